package sdk.base.common.kit.fragment.runner

/**
 * Runs its steps one after the other: a step answers whether the run goes on. When all passed [onComplete] runs,
 * when one answered false [onCancel] runs and the rest are skipped.
 */
class Runner(val name: String?) {
    var onComplete: Runnable? = null
    var onCancel: Runnable? = null
    private val steps = ArrayList<suspend () -> Boolean>()

    fun add(step: suspend () -> Boolean) {
        steps.add(step)
    }

    suspend fun start() {
        for (step in steps) {
            if (!step()) {
                onCancel?.run()
                return
            }
        }
        onComplete?.run()
    }
}
