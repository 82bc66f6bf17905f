package app.settings.precision.model

interface DecimalTable {
    fun getItems(): List<oOOo0o.o00oOoo.o0OooOoo>
    fun getValueToIndex(value: Float): Int
    fun getValueToPosition(value: Float): Int
}
