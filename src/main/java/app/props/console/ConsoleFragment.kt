/*
 * Hosts a console page whose list rows each pair a label with a value taken from the current
 * session. It also has a checkbox that saves a multi-segment preference. buildConsoleItems
 * supplies the rows. Each row's nextSegment finds the session and its config, returns placeholder
 * text if either is missing, and otherwise passes both to the row's getValue. createBindingView
 * must run before consoleList is read, because binding is lateinit.
 */
package app.props.console

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.common.lib.core.storage.kv.KvPrefs as Prefs
import app.config.OnlineConfigData
import app.config.SessionManager
import app.ads.config.RemoteConfig
import app.cache.debug.AppProxy
import app.props.databinding.ConsoleBinding
import app.props.settings.PropsSettings
import app.online.time.BootClock
import app.text.codec.TextDecoder
import support.strings.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

internal class ConsoleFragment : BaseBindingFragment() {
    lateinit var binding: ConsoleBinding

    override val consoleList: RecyclerView
        get() = this.binding.pages

    override suspend fun buildConsoleItems(): ArrayList<ConsoleItem> {
        // The capacity of 2 is only a starting size; the list grows to hold all three rows.
        val items = ArrayList<ConsoleItem>(2)
        items.add(NumberItem())
        items.add(StringValueItem())
        items.add(TimeItem())
        return items
    }

    override fun createBindingView(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        this.binding = ConsoleBinding.inflate(inflater, group, false)
        // The checkbox starts from the stored value, which defaults to false. Each toggle writes
        // straight back under the same key, so no separate save step is needed.
        this.binding.multiSegmentCheck.isChecked = Prefs.getBoolean(
            PropsSettings.MULTI_SEGMENT_KEY,
            false
        )
        this.binding.multiSegmentCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            Prefs.putBoolean(
                PropsSettings.MULTI_SEGMENT_KEY,
                isChecked
            )
        }
        return this.binding
    }

    class NumberItem : LabelItem(TextDecoder.decode(byteArrayOf(), 100)) {
        override suspend fun getValue(
            config: OnlineConfigData,
            item: RemoteConfig
        ): CharSequence {
            // Reports the privacy-granted flag as the text true or false.
            return AppProxy.isPrivacyGranted().toString()
        }
    }

    class StringValueItem : LabelItem(StringDecoder.decode(byteArrayOf(), 49)) {
        override suspend fun getValue(
            config: OnlineConfigData,
            item: RemoteConfig
        ): CharSequence {
            // Joining with an empty string turns the label into text; if label is null, this gives
            // the text null instead of failing.
            return item.label + ""
        }
    }

    class TimeItem : LabelItem(StringDecoder.decode(byteArrayOf(), 37)) {
        override suspend fun getValue(
            config: OnlineConfigData,
            item: RemoteConfig
        ): CharSequence {
            val time = BootClock.getBootTime()
            // Date treats the boot time as milliseconds since the epoch; the formatter uses the
            // default locale.
            return SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 103)).format(Date(time))
        }
    }

    abstract class ItemBase<F>(leading: CharSequence) : TextSegmentBase(leading) {
        // Falls back to a placeholder text when there is no session or no config yet
        @Suppress("UNCHECKED_CAST")
        override suspend fun nextSegment(): CharSequence? {
            val session = SessionManager.getCurrentSession()
                ?: return TextDecoder.decode(byteArrayOf(), 162)
            val item = session.bConfig
                ?: return StringDecoder.decode(byteArrayOf(), 121)
            // The cast to F is unchecked, so a wrong F only fails where getValue uses the item.
            return getValue(session, item as F)
        }

        abstract suspend fun getValue(config: OnlineConfigData, item: F): CharSequence
    }

    /**
     * Fixes F to RemoteConfig, so these rows get the session's config already typed.
     */
    abstract class LabelItem(leading: CharSequence) : ItemBase<RemoteConfig>(leading)

    internal companion object
}
