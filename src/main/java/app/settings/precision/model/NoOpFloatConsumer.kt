/*
 * A function object that accepts a float and ignores it.
 */
package app.settings.precision.model

object NoOpFloatConsumer : ((Float) -> Unit) {
    override fun invoke(value: Float) {}
}
