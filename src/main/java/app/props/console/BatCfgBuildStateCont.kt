/*
 * Holds the suspended state of OlConsoleFragment.BatCfgCi.buildState between suspension points.
 * The saved fields keep its locals, and label records where to resume. invokeSuspend stores the
 * result and re-enters buildState with this object.
 */
package app.props.console

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class BatCfgBuildStateCont(
    val owner: OlConsoleFragment.BatCfgCi,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var savedCfg: Any? = null
    var savedList: Any? = null
    var savedState: Any? = null
    var savedTarget: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this call as a resumption. buildState is re-entered with a null first
        // argument.
        this.label = this.label or Int.MIN_VALUE
        return owner.buildState(null, this)
    }
}
