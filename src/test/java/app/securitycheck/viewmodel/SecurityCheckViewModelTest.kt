package app.securitycheck.viewmodel

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SecurityCheckViewModelTest {

    /**
     * The security page's model, made by its factory, runs its three tasks in turn: the encryption check passes
     * (no connected Wi-Fi), the DNS answers differ from the (hidden) expected ones and the signing certificate
     * does not match, so two problems are counted and the progress ends at 100.
     */
    @Test
    fun threeTasksCountTheDnsAndCertificateProblems() = runBlocking {
        val model = ViewModelProvider(ViewModelStore(), SecurityCheckViewModelFactory())
            .get(SecurityCheckViewModel::class.java)
        val tasks = model.getTaskData().items!!
        assertEquals(3, tasks.size)
        for (task in tasks) {
            assertTrue(task.action())
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(100F, model.progress.value)
        assertEquals(2, model.attemptCount.value)
    }
}
