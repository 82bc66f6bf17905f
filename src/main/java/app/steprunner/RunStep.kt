package app.steprunner

import com.dn.vi.app.base.helper.StepRunner

/**
 * Suspending extension that only delegates to StepRunner.execute.
 */
suspend fun StepRunner.runStep(): Unit = this.execute()
