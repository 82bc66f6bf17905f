/*
 * Tests BgmService's playback lifecycle. BgmService.start sends a start intent, which the shadow
 * application captures. The service is built from that intent, and then driven by onStartCommand
 * calls with the "action_pause", "action_play" and "action_stop" actions. After each call the test
 * checks the service's mediaPlayer field.
 */
package app.music.bgm

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class BgmServiceTest {
    @Test
    fun startPlaysTheLoopAndStopReleasesIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // ShadowMediaPlayer needs media info for any data source before it can prepare; this gives
        // a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        BgmService.start(app)
        val started = shadowOf(app).nextStartedService
        assertEquals(BgmService::class.java.name, started.component!!.className)

        // Runs onCreate and then onStartCommand with the captured intent, flags 0 and start id 1.
        val controller = Robolectric.buildService(BgmService::class.java, started).create().startCommand(0, 1)
        val service = controller.get()
        assertTrue(service.mediaPlayer!!.isLooping)
        assertTrue(service.mediaPlayer!!.isPlaying)

        // paused and played again, the loop goes on (a call in the wrong state throws, as on a device)
        shadowOf(service.mediaPlayer!!).invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.ASSERT
        service.onStartCommand(Intent(app, BgmService::class.java).setAction("action_pause"), 0, 2)
        assertFalse(service.mediaPlayer!!.isPlaying)
        service.onStartCommand(Intent(app, BgmService::class.java).setAction("action_play"), 0, 3)
        assertTrue(service.mediaPlayer!!.isPlaying)

        // The reference is kept because stop clears the field; the END state shows the player was
        // released.
        val player = service.mediaPlayer!!
        service.onStartCommand(Intent(app, BgmService::class.java).setAction("action_stop"), 0, 4)
        assertNull(service.mediaPlayer)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }
}
