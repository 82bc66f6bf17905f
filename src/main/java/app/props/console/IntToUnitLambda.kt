/*
 * A stateless singleton (Int) -> Unit callback that ignores its argument. It serves as a no-op
 * integer handler.
 */
package app.props.console

object IntToUnitLambda : (Int) -> Unit {
    override fun invoke(value: Int) {
        // intentionally empty
    }
}
