/*
 * Callback with a single method that receives a new width and height in pixels, so it can be
 * written as a lambda.
 */
package app.permission.dialog

fun interface SizeListener {
    fun onSizeChanged(widthPx: Int, heightPx: Int)
}
