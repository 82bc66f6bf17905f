/*
 * Supplies the fragment for an ad page: it reads the current session's dConfig, picks one of its
 * items at random and wraps it in a WebViewFragment. When a step fails, a message is logged
 * through PrefKeys.prefsThird() and create returns null instead of a fragment. onEvent turns the
 * launcher's clearTop off and enabled on.
 */
package app.ads.fragment

import androidx.fragment.app.Fragment
import app.ads.config.AdTaskInfo
import app.ads.config.RemoteConfig
import app.bridge.core.service.listener.Listener
import app.config.SessionManager
import app.flow.fragment.FragmentFactory
import app.flow.fragment.FragmentProvider
import app.launch.tasks.PrefKeys
import app.navigation.ActivityLauncher
import kotlin.random.Random

class AdPageFactory(request: FragmentFactory.FragmentRequest): FragmentProvider {

    override fun onEvent(publisher: ActivityLauncher) {
        publisher.clearTop = false
        publisher.enabled = true
    }

    override fun create(channel: RemoteConfig.NewsChannel, cancellationSignal: Listener): Fragment? {
        // Messages are decoded in place: each byte is xor-ed with the one before it, the first with a key
        val online = SessionManager.currentSession()?.dConfig?: run {
            PrefKeys.prefsThird().log(run {
                val bytes = ByteArray(16)
                for (i in 15 downTo 1) bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                bytes[0] = (bytes[0].toInt() xor 66).toByte()
                String(bytes, Charsets.UTF_8)
            })
            return null
        }

        // hasItems is checked before items is read, and the !! on the next step depends on this
        // check.
        if (online.hasItems.not()) {
            PrefKeys.prefsThird().log(run {
                val bytes = ByteArray(22)
                for (i in 21 downTo 1) bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                bytes[0] = (bytes[0].toInt() xor 251).toByte()
                String(bytes, Charsets.UTF_8)
            })
            return null
        }

        // randomOrNull yields null only for an empty list, so an empty items list is also logged
        // and gives null.
        val configs = online.items!!.randomOrNull(Random)?:run {
            PrefKeys.prefsThird().log(run {
                val bytes = ByteArray(17)
                for (i in 16 downTo 1) bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                bytes[0] = (bytes[0].toInt() xor 81).toByte()
                String(bytes, Charsets.UTF_8)
            })
            return null
        }

        return wrapPage(configs)

    }

    /**
     * Builds the page straight from taskInfo, with none of the session or config checks done in
     * create.
     */
    fun wrapPage(taskInfo: AdTaskInfo): WebViewFragment {
        return WebViewFragment.create(taskInfo)
    }
}
