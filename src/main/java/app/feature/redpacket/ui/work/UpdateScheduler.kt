package app.feature.redpacket.ui.work

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.mc.cpyr.lib_common.http.NetworkUpdate
import core.di.baseAppComponent
import java.util.concurrent.TimeUnit

/**
 * Whether the reward server's host answered the last network probe ([NetworkUpdate]), which the reward
 * dialogs need before they show, and the scheduling of the next probe.
 */
object UpdateScheduler {
    private const val NETWORK_UPDATE = "network_update"

    /** Set by each probe; taken as reachable until the first probe has answered. */
    @Volatile
    @JvmStatic
    var updateEnabled: Boolean = true

    val isAdEnable: Boolean
        get() = updateEnabled

    /** Runs the network probe once, [delaySeconds] seconds from now (replacing one already waiting). */
    fun scheduleNetworkUpdate(delaySeconds: Int) {
        val request = OneTimeWorkRequestBuilder<NetworkUpdate>()
            .setInitialDelay(delaySeconds.toLong(), TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(baseAppComponent.context)
            .enqueueUniqueWork(NETWORK_UPDATE, ExistingWorkPolicy.REPLACE, request)
    }
}
