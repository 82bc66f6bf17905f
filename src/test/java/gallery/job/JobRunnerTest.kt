/*
 * Checks two storage helpers on their own: how the job runner queues a job that a running job
 * enqueues, and FileUtils' copy and name helpers on files in a JUnit temporary folder. Each test
 * builds its own runner or files.
 */
package gallery.job

import app.storage4.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JobRunnerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun jobsEnqueuedWhileRunningRunAfterInOrder() {
        val runner = JobRunner()
        val order = ArrayList<String>()
        runner.enqueue(object : Job {
            override fun doJob(): Boolean {
                order.add("first")
                // Enqueued from inside doJob, the second job has to wait: the expected order shows
                // it runs only after the first job returns, not nested inside its call.
                runner.enqueue(object : Job {
                    override fun doJob(): Boolean { order.add("second"); return true }
                })
                order.add("first done")
                return true
            }
        })
        assertEquals(listOf("first", "first done", "second"), order)
        assertTrue(runner.isIdle)
    }

    @Test
    fun copyFileCopiesAndRefusesMissingSource() {
        // The 3000 bytes follow a rising pattern that wraps past 127, so a copy that dropped or
        // reordered bytes would fail the content check.
        val src = tmp.newFile("a.jpg").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        val dst = java.io.File(tmp.root, "b.jpg")
        assertTrue(FileUtils.copyFile(src.path, dst.path))
        assertTrue(src.readBytes().contentEquals(dst.readBytes()))
        // A missing source gives false rather than an exception.
        assertFalse(FileUtils.copyFile(java.io.File(tmp.root, "none").path, dst.path))
        assertEquals("b.jpg", FileUtils.getFileName(dst.path))
    }
}
