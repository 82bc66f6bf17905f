/*
 * Checks that GuideViewModelFactory builds GuideViewModel through a ViewModelProvider and refuses
 * any other ViewModel class.
 */
package app.guide.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideViewModelFactoryTest {

    class OtherViewModel : ViewModel()

    @Test
    fun makesTheGuideModelAndRefusesOthers() {
        val provider = ViewModelProvider(ViewModelStore(), GuideViewModelFactory())

        assertTrue(provider[GuideViewModel::class.java] is GuideViewModel)
        /**
         * The refusal for the unrelated class must be an IllegalArgumentException, not just any
         * exception.
         */
        val refused = runCatching { provider[OtherViewModel::class.java] }.exceptionOrNull()
        assertTrue("refused with $refused", refused is IllegalArgumentException)
    }
}
