/*
 * Builds the RemoteViews for the speed widget: a text with unit and formatted size, a progress bar
 * scaled against the largest total stored in MMKV, and two click targets that broadcast to
 * SceneActionReceiver.
 */
package widget.speed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.device.info.TrafficMonitor
import app.storage.MmkvStore
import app.text.codec.core.impl.StringCodec
import app.receiver.SceneActionReceiver
import net.pqzandroidjqh.vtctsfun.cum.R
import oO0Oo0Oo.OooOO0o.o0oo0oo

object SpeedWidgetViews {

    init {
        StringCodec.decode(byteArrayOf(), 92)
    }

    /**
     * Returns null and prints the stack trace if building any part throws.
     */
    fun buildRemoteViews(context: Context, totalBytes: Long): RemoteViews? {
        try {
            val views = RemoteViews(context.packageName, R.layout.q8p)

            views.setTextViewText(
                R.id.s2n,
                TrafficMonitor.getUnit(totalBytes) + " " + TrafficMonitor.formatSize(totalBytes)
            )

            // The largest value seen so far is kept as the scale of the progress bar
            val maxBytes = Math.max(MmkvStore.instance.kv.decodeLong(StringCodec.decode(byteArrayOf(), 68), 0), totalBytes)
            // True only when totalBytes is at least the stored value; then maxBytes is written
            // back.
            if (totalBytes >= maxBytes) {
                MmkvStore.instance.kv.encode(o0oo0oo.oOo0o0O0(byteArrayOf(), 108), maxBytes)
            }
            // Percent of the maximum: stored 2000 and total 500 give 25; with both at 0 the
            // quotient is NaN and toInt yields 0.
            views.setProgressBar(R.id.zrm, 100, (totalBytes * 1.0f / maxBytes * 100).toInt(), false)

            views.setOnClickPendingIntent(
                R.id.mdt,
                buildPendingIntent(context, SceneActionReceiver.actionShow)
            )
            views.setOnClickPendingIntent(
                R.id.lk1,
                buildPendingIntent(context, SceneActionReceiver.actionBringToFront)
            )

            return views
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun buildPendingIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(action)
        intent.setClass(
            context,
            SceneActionReceiver::class.java
        )
        // Both click targets use request code 0, but their intents differ in action, so each gets
        // its own PendingIntent.
        return PendingIntent.getBroadcast(
            context, 0,
            intent, PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
