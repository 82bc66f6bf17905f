/*
 * Watches activity lifecycle events to notice when the whole app has gone to the background and,
 * on the next resume, may show a fullscreen ad dialog. onActivityStopped records the stop time
 * once the process is no longer in the foreground. onActivityResumed checks that more than 20
 * seconds have passed before calling showAdFragment, then clears the flag. The dialog reports its
 * status to the shared AdStatusHandler instance, and one lazily built instance holds this state.
 */
package app.ad.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ads.dialog.AdDialogFragment
import app.core.framework.base.activity.ExemptActivity
import app.diagnostics.MessageLogger
import app.diagnostics.ProcessUtils
import app.strings.StringDecoder
import support.text.StringDecryptor

class AdLoader : Application.ActivityLifecycleCallbacks {

    /**
     * True only between a stop that left the process out of the foreground and the next resume.
     */
    var wasStopped = false
    /**
     * Overwritten on each stop while wasStopped is false, then frozen until the next resume; for
     * example, a stop at 0 and a resume at 25000 gives 25000 > 20000, so the ad shows.
     */
    var stopTimeMillis = 0L

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        MessageLogger.logInfo(
                StringDecryptor.decode(byteArrayOf(), 109),
                StringDecryptor.decode(byteArrayOf(), 67) + wasStopped + StringDecryptor.decode(byteArrayOf(), 77) + (System.currentTimeMillis() - stopTimeMillis)
        )
        // 应用退到后台超过 20 秒后回到前台时展示广告
        if (wasStopped && System.currentTimeMillis() - stopTimeMillis > 20 * 1000 && activity is FragmentActivity && activity is ExemptActivity) {
            showAdFragment(activity)
        }
        // Cleared on every resume, shown or not, so one trip to the background yields at most one
        // ad.
        wasStopped = false
    }

    fun showAdFragment(activity: FragmentActivity) {
        MessageLogger.logInfo(StringDecryptor.decode(byteArrayOf(), 132), StringDecoder.decode(byteArrayOf(), 52))
        val dialogKey = StringDecoder.decode(byteArrayOf(), 11)
        val dialog = AdDialogFragment.show(
                dialogKey,
                false,
                AdStatusHandler.instance
        )
        val fragmentManager = activity.supportFragmentManager
        val tagBytes = ByteArray(16)
        // Each byte from the end is xored with its predecessor, then byte 0 with 130, and the text
        // becomes the prefix of the fragment tag before dialogKey.
        for (index in 15 downTo 1) {
            tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[index - 1].toInt()).toByte()
        }
        tagBytes[0] = (tagBytes[0].toInt() xor 130).toByte()
        dialog.attach(fragmentManager, "${String(tagBytes, Charsets.UTF_8)}#$dialogKey").show()
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        if (wasStopped.not()) {
            // Switching between this app's own activities keeps the process in the foreground, so
            // the flag stays false.
            wasStopped = ProcessUtils.isAppInForeground().not()
            stopTimeMillis = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    companion object {
        init {
            StringDecryptor.decode(byteArrayOf(), 133)
        }

        val instance: AdLoader by lazy { AdLoader() }
    }

}
