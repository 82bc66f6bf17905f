package app.camera

import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The torch switch: its camera service name is hidden, so turning on stops at the service lookup. */
@RunWith(RobolectricTestRunner::class)
class TorchControllerTest {

    @Test
    fun turnOnStopsAtTheHiddenServiceNameAndTheTorchStaysOff() {
        turnOff()
        assertFalse(torchOn)
        assertThrows(NullPointerException::class.java) { turnOn() }
        assertFalse(torchOn)
    }
}
