/*
 * Keeps the resume state of OlConsoleFragment.HomeCfgCi.buildState. savedIndex and savedState
 * carry its locals across suspension, and label marks the resume point. invokeSuspend re-enters
 * buildState after setting label's sign bit.
 */
package app.props.console

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HomeCfgBuildStateCont(
    val owner: OlConsoleFragment.HomeCfgCi,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var savedIndex: Int = 0
    var savedState: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.buildState(null, this)
    }
}
