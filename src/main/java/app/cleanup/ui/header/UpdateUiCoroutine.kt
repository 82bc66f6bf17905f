/*
 * Waits two seconds on the IO dispatcher. Then, on the main thread, it grades each type-1 member
 * of the Config's group by size and updates the header once per such member. Finally it stops and
 * rewinds the animation view. Because invoke suspends, it must be called from a coroutine.
 */
package app.cleanup.ui.header

import app.cleanup.module.R
import app.download.model.Config
import com.vellafen.module.tx.TxUiHelper.GRADE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class UpdateUiCoroutine(val headerView: CleanupHeaderContainer, val scanState: Config) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            delay(2000)
        }
        withContext(Dispatchers.Main) {
            scanState.group?.members?.forEach {
                when (it.type) {
                    1 -> {
                        // Grade the pending junk by its size
                        val perfect = when {
                            // For example, 500,000 bytes is Perfect, 10 MB is Health and 60 MB is
                            // Warn; the first bound is 1,024,000 bytes, not 1 MiB.
                            it.size < 1024000L -> GRADE.Perfect
                            it.size < 50 * 1024 * 1024L -> GRADE.Health
                            else -> GRADE.Warn
                        }
                        when (perfect) {
                            GRADE.Perfect -> {
                                headerView.onCleanFinished(scanState.group!!.id)
                            }
                            GRADE.Health -> {
                                headerView.updateJunkSummary(scanState.group!!)
                            }
                            else -> {
                                headerView.binding.iconView.setBackgroundResource(R.drawable.cleanup_junk_waring)
                                headerView.updateJunkSummary(scanState.group!!)
                            }
                        }
                    }
                    else -> {}
                }
            }
            // This reset runs even when the group is null or has no type-1 members.
            headerView.binding.animationView.run {
                cancelAnimation()
                setProgress(0f)
            }
        }
    }
}
