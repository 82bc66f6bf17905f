/*
 * Maps a float value to an index and a position among items.
 */
package app.settings.precision.model

interface DecimalTable {
    val items: List<oOOo0o.o00oOoo.o0OooOoo>
    fun valueToIndex(value: Float): Int
    fun valueToPosition(value: Float): Int
}
