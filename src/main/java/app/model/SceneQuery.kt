/*
 * Describes a query by id and name plus three optional IntPair positions, and all five take part
 * in equality and hashing, so queries with the same id but different positions are distinct.
 */
package app.model

class SceneQuery(
    val queryId: String,
    val queryName: String,
    val start: IntPair?,
    val middle: IntPair?,
    val end: IntPair?,
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 117)).append(queryId)
            .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 206)).append(queryName)
            .append(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 76)).append(start)
            .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 196)).append(middle)
            .append(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 168)).append(end)
        return oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.oooO0o0o(byteArrayOf(-110), 187, builder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneQuery) return false

        if (queryId != other.queryId) return false
        if (queryName != other.queryName) return false
        // Positions compare through IntPair's own equals, and two null positions count as equal.
        if (start != other.start) return false
        if (middle != other.middle) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        var result = queryId.hashCode()
        result = 31 * result + queryName.hashCode()
        // Null positions add 0 but still multiply by 31, so with only start set the final result
        // is 961 times the value reached after start is folded in.
        result = 31 * result + (start?.hashCode() ?: 0)
        result = 31 * result + (middle?.hashCode() ?: 0)
        result = 31 * result + (end?.hashCode() ?: 0)
        return result
    }
}
