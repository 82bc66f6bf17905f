// Stand-in for the com.dn.vi base library's step runner, which no registry serves.
package com.dn.vi.app.base.helper

/** Runs its steps one after the other. */
class StepRunner(private val steps: List<suspend () -> Unit>) {
    suspend fun execute() {
        steps.forEach { it() }
    }
}
