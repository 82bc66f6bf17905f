/*
 * Pairs a name with a group, and only these two take part in equality and hashing, so the mutable
 * startIndex and endIndex never affect whether two keys match.
 */
package app.model

class SceneKey(
    val name: String,
    val group: String,
) {
    /**
     * Both indices stay -1 until a caller assigns them.
     */
    var startIndex: Int = -1
    var endIndex: Int = -1

    override fun toString(): String {
        val builder = StringBuilder()
            .append(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 12)).append(name)
            .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 45)).append(group)
        return oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.o0O0O0o(byteArrayOf(), 4, builder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneKey) return false

        if (name != other.name) return false
        if (group != other.group) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + group.hashCode()
        return result
    }
}
