/*
 * Runs the red envelope scene in a scene host and checks three things. Showing its permission step
 * puts the envelope test page in place even though showing it throws. Its landing header orders
 * the test apps. The view model unlocks each app and completes the round both online and offline.
 * The apps come from items(), whose last argument is the priority; a negative priority counts as
 * locked and zero or more as unlocked.
 */
package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.download.model.Consumer
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import app.landing.header.fragment.EnvelopeHeaderFragment
import app.model.PriorityItem
import app.scenes.wifi.RedPacketScene
import app.scenes.wifi.sceneHost
import com.cleaner.scenes.databinding.EnvelopeHeaderBinding
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RedEnvelopeTest {

    /**
     * Priorities 50, -1 and 10 sort as 10 (id 3), 50 (id 1), then the locked -1 (id 2), giving the
     * order 3, 1, 2.
     */
    private fun items() = listOf(PriorityItem(1, "a", "", 50), PriorityItem(2, "b", "", -1), PriorityItem(3, "c", "", 10))

    /** The red envelope scene (19) shows the envelope test page, which stops at its hidden title colour. */
    @Test
    fun redPacketSceneShowsTheEnvelopeTestPage() {
        val (activity, container) = sceneHost()
        val error = runCatching {
            RedPacketScene().showPermissionFragment(activity, container, Consumer<Boolean> { })
            activity.supportFragmentManager.executePendingTransactions()
        }.exceptionOrNull()
        // Walks the cause chain, as the exception can arrive wrapped.
        assertTrue(generateSequence(error) { it.cause }.any { it is StringIndexOutOfBoundsException })
        assertTrue(activity.supportFragmentManager.fragments.any { it is EnvelopeTestFragment })
    }

    /** The scene's landing header lists the tested apps, unlocked ones first by time, locked ones last (alike among them). */
    @Test
    fun landingHeaderListsTheAppsUnlockedFirst() {
        val (activity, container) = sceneHost()
        val scene = RedPacketScene().apply { items = items() }
        // The scene is set as current in the activity's shared model before its landing style is
        // shown.
        ViewModelProvider(activity, CoolDownViewModelFactory())[ScenesViewModel::class.java].currentScene = scene
        scene.showStyleFragment(activity, container, com.vellafen.sceneslib.entity.ScenesLandingStyle.values()[0])
        activity.supportFragmentManager.executePendingTransactions()
        val header = activity.supportFragmentManager.fragments.filterIsInstance<EnvelopeHeaderFragment>().single()
        val adapter = (header.mBinding as EnvelopeHeaderBinding).recyclerView.adapter as MultiTypeAdapter
        assertEquals(listOf(3, 1, 2), adapter.items.map { (it as PriorityItem).id })
        val (locked, lockedToo) = PriorityItem(4, "d", "", -1) to PriorityItem(5, "e", "", -2)
        // Two locked items with different negative priorities compare equal both ways.
        assertEquals(0, locked.compareTo(lockedToo))
        assertEquals(0, lockedToo.compareTo(locked))
    }

    /** Online, each app is unlocked with its time; offline it stays locked; either way the round reaches 100 %. */
    @Test
    fun unlockingNeedsTheNetworkAndFillsTheRound() {
        listOf(true, false).forEach { online ->
            val model = EnvelopeTestViewModel().apply { request = online }
            // All start locked, so only the unlock step can give them a priority of zero or more.
            val list = items().onEach { it.priority = -1 }
            // taskCount is set to the number of items unlocked below, and progress is expected to
            // reach 100 after all of them.
            model.taskCount = list.size
            model.startTime = System.currentTimeMillis()
            list.indices.forEach { model.unlockRedPacket(list, it) }
            // Advances the main looper by one second so delayed work posted by the unlocks runs
            // before the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(100, model.progress.value)
            assertTrue(model.taskQueue.value!!.all { (it.priority >= 0) == online && it.enabled == 2 })
        }
    }
}
