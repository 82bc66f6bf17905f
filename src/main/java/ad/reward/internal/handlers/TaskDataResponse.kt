/*
 * Runs the owner's task group before the splash continues. With no tasks it waits 2 s. Otherwise
 * it publishes the list and runs each task in order, updating its state and the progress count. It
 * then waits for the owner to be ready within what remains of an 8 s window, measured from the
 * start of the tasks. Every path ends by giving the consumer true.
 */
package ad.reward.internal.handlers

import app.download.model.Consumer
import app.launch.tasks.PrefKeys
import kotlinx.coroutines.delay

internal suspend fun TaskDataResponse(owner: AdSplashViewModel, consumer: Consumer<Boolean>) {
    val tasks = owner.config.taskGroup()?.items
    if (tasks == null || tasks.isEmpty()) {
        delay(2000)
        consumer.accept(true)
        return
    }

    val startTime = System.currentTimeMillis()

    // loading state
    owner.itemsLiveData.value = tasks

    // execute tasks sequentially
    val count = tasks.size
    for (i in 0 until count) {
        val task = tasks[i]
        // The state becomes 2 before the action and 3 after it, so a throwing action leaves the
        // task at 2 and the consumer is never called.
        task.state = 2
        owner.countLiveData.value = i
        task.action()
        task.state = 3
        if (i < tasks.size - 1) owner.countLiveData.value = i
    }

    // Elapsed covers only the task loop. For example, 3000 ms leaves awaitReady a 5000 ms budget.
    // Past 8000 ms the wait is skipped, so the budget never goes negative.
    val elapsed = System.currentTimeMillis() - startTime
    // if taking > 8s, skip to callback
    if (elapsed > 8000) {
        consumer.accept(true)
        return
    }

    val prefs1 = PrefKeys.prefsThird()
    val category = AdSplashViewModel.logTag
    val bytes1 = ByteArray(19)
    for (i in 18 downTo 1) bytes1[i] = (bytes1[i].toInt() xor bytes1[i - 1].toInt()).toByte()
    bytes1[0] = (bytes1[0].toInt() xor 229).toByte()
    prefs1.log("$category ${String(bytes1, Charsets.UTF_8)}")

    // wait out the rest of the 8 s window
    owner.awaitReady(8000 - elapsed)

    val prefs2 = PrefKeys.prefsThird()
    val category2 = AdSplashViewModel.logTag
    val bytes2 = ByteArray(17)
    for (i in 16 downTo 1) bytes2[i] = (bytes2[i].toInt() xor bytes2[i - 1].toInt()).toByte()
    bytes2[0] = (bytes2[0].toInt() xor 137).toByte()
    prefs2.log("$category2 ${String(bytes2, Charsets.UTF_8)}")
    consumer.accept(true)
}
