/*
 * Keeps three formatted text LiveData values for the time, date and day in step with the clock.
 * updateTime stamps one shared Calendar with the system time, then posts it and each formatted
 * string. It runs once at construction and again whenever the receiver gets either of its matched
 * actions. start and stop register and unregister that receiver, and an atomic flag makes repeated
 * calls do nothing.
 */
package app.clock.ticker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.MutableLiveData
import app.base.core.lib.log.impl.Logger
import app.base.core.lib.arch.viewmodel.base.BaseViewModel
import app.clock.ticker.common.TimeTicker
import app.util.strings.codec.bytes.ByteStringDecoder
import strings.decoder.StringDecoder

class ClockViewModel : BaseViewModel(), TimeTicker {
    private val tracker = Logger.getPerformanceLogger(StringDecoder.decode(byteArrayOf(), 248))

    class DateFormats {
        var timeFormat = StringDecoder.decode(byteArrayOf(), 85)
        var dateFormat = ByteStringDecoder.decode(byteArrayOf(), 22)
        var dayFormat = ByteStringDecoder.decode(byteArrayOf(), 49)
    }

    /**
     * The patterns are read on each updateTime call, so a changed field applies from the next
     * update.
     */
    private val formats = DateFormats()
    val timeText: MutableLiveData<CharSequence> = MutableLiveData()
    val dateText: MutableLiveData<CharSequence> = MutableLiveData()
    val dayText: MutableLiveData<CharSequence> = MutableLiveData()
    private val currentTime: MutableLiveData<Calendar> = MutableLiveData()
    /**
     * The first updateTime call in init creates this Calendar, and creating it sets currentTime
     * synchronously before any post.
     */
    private val calendarLazy: Lazy<Calendar> =
        lazy {
            Calendar.getInstance().also {
                currentTime.setValue(it)
            }
        }

    private val calendar: Calendar by calendarLazy
    private val registered = AtomicBoolean()

    private val tickReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                when (intent.action) {
                    ByteStringDecoder.decode(byteArrayOf(), 76),
                    StringDecoder.decode(byteArrayOf(), 92),
                    -> updateTime()
                }
            }
        }

    init {
        updateTime()
        start()
    }

    override fun start() {
        // The flag flips only from false to true, so a second start never registers the receiver
        // twice.
        if (registered.compareAndSet(false, true)) {
            val filter =
                IntentFilter().apply {
                    addAction(StringDecoder.decode(byteArrayOf(), 11))
                    addAction(ByteStringDecoder.decode(byteArrayOf(), 7))
                }
            application.registerReceiver(tickReceiver, filter)
            tracker.track(StringDecoder.decode(byteArrayOf(), 209))
        }
    }

    fun updateTime() {
        calendar.timeInMillis = System.currentTimeMillis()
        // The same Calendar instance is posted every time, so any kept reference changes on the
        // next update.
        currentTime.postValue(calendar)
        timeText.postValue(DateFormat.format(formats.timeFormat, calendar))
        dateText.postValue(DateFormat.format(formats.dateFormat, calendar))
        dayText.postValue(DateFormat.format(formats.dayFormat, calendar))
    }

    override fun stop() {
        // This unregisters only after a successful start, so a second stop is skipped.
        if (registered.compareAndSet(true, false)) {
            application.unregisterReceiver(tickReceiver)
            tracker.track(ByteStringDecoder.decode(byteArrayOf(), 41))
        }
    }
}
