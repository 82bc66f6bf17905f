/*
 * Backs a RecyclerView list of MediaItem2 entries, showing each one's icon, label, a date or
 * relative last-use text, file size and a selection checkbox. Selection lives in the DownloadState
 * view model's tagFlags map, which is keyed by item name and shared with the hosting activity, so
 * checks survive view recycling. calculateSelectedSize sums the sizes of flagged items into that
 * view model, and uninstallSelected launches one intent per flagged item. updateItems swaps in a
 * new data set after dropping zero-size entries and recomputing totalSize.
 */
package app.cleanup.appmanager

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.holder.AppContext
import app.logging3.AppLog
import app.model3.AppUsageHelper
import app.model3.MediaItem2
import app.state.DownloadState
import app.text.decoder.ByteStringDecoder
import app.text.helper.TextBuildHelper
import lib.ByteStringDecoder.StringDecoder
import oOOo0o.oo0Oo00.o00Oo0O0
import app.manager.AppManagerActivity
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * showDate chooses between an absolute timestamp and a relative last-use text in each row.
 */
open class AppManagerAdapter(
    var items: MutableSet<MediaItem2>,
    val activity: Activity,
    var showDate: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The cast throws ClassCastException unless the activity is an AppManagerActivity, and the
     * view model is scoped to that activity, so its state is shared with it.
     */
    var cleanHelper: DownloadState =
        ViewModelProvider(activity as AppManagerActivity).get(DownloadState::class.java)
    /**
     * Holds the sum of fileSize over every item, not only selected ones, and is rebuilt only in
     * init and updateItems.
     */
    var totalSize = BigDecimal(0L)
    var listener: OnItemCheckedListener? = null

    /**
     * Every item starts unselected, and items that share a name share one flag.
     */
    init {
        items.forEach {
            cleanHelper.tagFlags[it.name] = false
            totalSize = totalSize.add(BigDecimal(it.fileSize()))
        }
        activity.packageManager
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = if (items.isEmpty()) 0 else items.size

    /**
     * Removes zero-size entries from the passed set itself, so the caller's set changes too. It
     * then recomputes totalSize from what remains and redraws every row.
     */
    fun updateItems(items: MutableSet<MediaItem2>) {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().fileSize() == 0L) iterator.remove()
        }
        totalSize = BigDecimal(0L)
        items.forEach { totalSize = totalSize.add(BigDecimal(it.fileSize())) }
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Recomputes from zero on each call rather than adjusting a running value, so it stays correct
     * after any mix of checks. Example: flagged sizes of 1000 and 2048 bytes give 3048, which is
     * formatted as a short file size and combined with decoded text into query.
     */
    open fun calculateSelectedSize() {
        cleanHelper.totalSize.value = BigDecimal(0L)
        items.forEach {
            if (cleanHelper.tagFlags[it.name] == true) cleanHelper.totalSize.value =
                cleanHelper.totalSize.value?.add(BigDecimal(it.fileSize()))
        }
        cleanHelper.query.value = cleanHelper.totalSize.value?.let {
            TextBuildHelper.buildWithDecoded(
                byteArrayOf(19), 58,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 199))
                    .append(Formatter.formatShortFileSize(AppContext.getContext(), it.toLong()))
            )
        }
    }

    /**
     * Rows map to positions by the set's iteration order through elementAt, which walks the set on
     * every call.
     */
    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, pos: Int) {
        val holder: ViewHolder = holder1 as ViewHolder
        holder.icon.setImageDrawable(items.elementAt(pos).icon)

        holder.name.text = items.elementAt(pos).url
        val lastUsage = AppUsageHelper.lastUsed(activity, items.elementAt(pos).name)
        if (showDate) {
            val item = items.elementAt(pos)
            // A zero timestamp shows blank text.
            holder.lastUsed.text = if (item.timestamp == 0L) "" else {
                val format = SimpleDateFormat(ByteStringDecoder.decode(byteArrayOf(), 227), Locale.CHINA)
                val formatted = format.format(Date(item.timestamp))
                // a date matching this prefix is shown as a fixed text instead
                if (o00Oo0O0.o00Oo0oo(formatted, StringDecoder.decode(byteArrayOf(), 69), false, 2))
                    StringDecoder.decode(byteArrayOf(), 120)
                else format.format(Date(item.timestamp))
            }
        } else
            holder.lastUsed.text = if (lastUsage == null) StringDecoder.decode(byteArrayOf(), 73) else {
                val elapsed = System.currentTimeMillis() - lastUsage
                when {
                    lastUsage == 0L -> ByteStringDecoder.decode(byteArrayOf(), 111)
                    elapsed < 0L -> ByteStringDecoder.decode(byteArrayOf(), 88)
                    else -> {
                        // relative time since last use: days, months or more than a year
                        val weeks = elapsed / (1000 * 60 * 60 * 24 * 7)
                        val days = elapsed / (1000 * 60 * 60 * 24)
                        val month = days / 30
                        val hours = elapsed / (1000 * 60 * 60)
                        val minutes = elapsed / (1000 * 60)
                        // Months are whole days divided by 30. Example: 45 days gives month 1 and
                        // the month-count text, while 20 days gives month 0 and, since hours is
                        // 480, the day-count text. Under 24 hours, a fixed text is shown.
                        when (val monthCount = month.toInt()) {
                            0 -> if (hours.toInt() < 24) StringDecoder.decode(byteArrayOf(), 21)
                            else TextBuildHelper.appendDecoded(
                                byteArrayOf(), 42,
                                StringBuilder().append(days.toInt())
                            )
                            in 1..11 -> TextBuildHelper.appendDecoded(
                                byteArrayOf(), 219,
                                StringBuilder().append("").append(monthCount)
                            )
                            // Twelve months covers days 360 to 389, so this case splits: below 365
                            // shows the month count, exactly 365 a fixed text, and above 365
                            // another text. Thirteen months or more fall to the last branch.
                            12 -> {
                                val dayNumber = days.toInt()
                                when {
                                    dayNumber < 365 -> TextBuildHelper.appendDecoded(
                                        byteArrayOf(), 78,
                                        StringBuilder().append("").append(monthCount)
                                    )
                                    dayNumber == 365 -> StringDecoder.decode(byteArrayOf(), 115)
                                    else -> ByteStringDecoder.decode(byteArrayOf(), 62)
                                }
                            }
                            else -> ByteStringDecoder.decode(byteArrayOf(), 229)
                        }.toString()
                    }
                }
            }
        // An empty path shows blank text, and File.length reports 0 for a file that does not
        // exist.
        holder.size.text = if (TextUtils.isEmpty(items.elementAt(pos).filePath)) "" else Formatter.formatShortFileSize(
            AppContext.getContext(),
            File(items.elementAt(pos).filePath).length()
        )

        // android.icu.text.SimpleDateFormat needs API 24, so the log line is built only from that
        // level up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val tag = ByteStringDecoder.decode(byteArrayOf(), 47)
            val message = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 241)).append(items.elementAt(pos).url)
                .append(StringDecoder.decode(byteArrayOf(), 238))
                .append(StringDecoder.decode(byteArrayOf(), 66)).append(items.elementAt(pos).name)
                .append(ByteStringDecoder.decode(byteArrayOf(), 12))
                .append(ByteStringDecoder.decode(byteArrayOf(), 134)).append(lastUsage)
                .append(StringDecoder.decode(byteArrayOf(), 208))
                .append(StringDecoder.decode(byteArrayOf(), 74))
            val dateText = if (lastUsage != null)
                android.icu.text.SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 206)).format(lastUsage)
            else null
            AppLog.logMessage(tag, message.append(dateText).toString())
        }

        // Detaching the listener before setting isChecked keeps a recycled row's old listener from
        // firing for its previous position.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = cleanHelper.tagFlags[items.elementAt(pos).name] == true
        // Both listener objects receive the adapter and this bound position.
        holder.checkBox.setOnCheckedChangeListener(CheckedPositionListener(this, pos))
        holder.itemView.setOnClickListener(ItemClickListener(this, pos))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cleanup_item_app_manager, parent, false))
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not search again.
     */
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_appIcon)
        val name: TextView = view.findViewById(R.id.tv_appName)
        val lastUsed: TextView = view.findViewById(R.id.tv_appNoUseTime)
        val size: TextView = view.findViewById(R.id.tv_appSize)
        val checkBox: CheckBox = view.findViewById(R.id.app_select)
    }

    /**
     * Starts one activity per flagged item, with data built from a decoded prefix plus the item
     * name. loading is set only if at least one activity was started, and otherwise a toast is
     * shown. The flags are not cleared here.
     */
    open fun uninstallSelected() {
        var count = 0
        items.forEach {
            if (cleanHelper.tagFlags[it.name] == true) {
                count++
                Intent().apply {
                    action = StringDecoder.decode(byteArrayOf(), 246)
                    data = Uri.parse("${ByteStringDecoder.decode(byteArrayOf(), 115)}${it.name}")
                    ContextCompat.startActivity(activity, this, null)
                }
            }
        }
        notifyDataSetChanged()
        if (count > 0) cleanHelper.loading.value = true
        else Toast.makeText(activity, StringDecoder.decode(byteArrayOf(), 88), Toast.LENGTH_SHORT).show()
    }

    fun setOnItemCheckedListener(listener: OnItemCheckedListener) {
        this.listener = listener
    }

    /**
     * Callback that receives a row position and is stored through setOnItemCheckedListener.
     */
    interface OnItemCheckedListener {
        fun onItemChecked(pos: Int)
    }
}
