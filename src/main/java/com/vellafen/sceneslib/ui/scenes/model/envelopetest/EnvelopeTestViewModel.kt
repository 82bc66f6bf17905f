package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import androidx.lifecycle.MutableLiveData
import app.device.launchInScope
import app.model.PriorityItem
import app.ui.base.binding.CommonViewModel
import kotlinx.coroutines.delay
import kotlin.random.Random

/**
 * The red-envelope test: unlocks each app of the list (a locked one has a negative priority) and keeps the share
 * of the round's apps that are done.
 */
class EnvelopeTestViewModel : CommonViewModel() {
    /** Whether the device is online: an app is unlocked only then. */
    var request: Boolean = false
    val taskQueue = MutableLiveData<List<PriorityItem>>()
    val progress = MutableLiveData<Int>()
    var taskCount: Int = 0
    private var finished = 0

    /** When the round started; setting it starts a new round. */
    var startTime: Long = 0L
        set(value) {
            field = value
            finished = 0
        }

    /**
     * Unlocks the app at [index] after a short wait; its priority becomes the time it took, in ms, and its row
     * shows the result (state 2).
     */
    fun unlockRedPacket(list: List<PriorityItem>, index: Int) {
        launchInScope {
            delay(Random.nextLong(20L, 300L))
            if (request) {
                list[index].priority = (System.currentTimeMillis() - startTime).toInt()
            }
            list[index].enabled = 2
            taskQueue.value = ArrayList(list)
            finished++
            progress.value = minOf(100, finished * 100 / maxOf(1, taskCount))
        }
    }
}
