/*
 * Holds one scene entry, where type, key and title are fixed at construction and every other
 * property can be reassigned later. Equality and hashing are written out by hand over all fourteen
 * properties in the same order, so two instances match only when every field matches, and the hash
 * agrees with that test. Because mutable fields take part, an instance changed after being put in
 * a hashed set or used as a map key can no longer be found there.
 */
package app.model

import com.vellafen.sceneslib.entity.SceneCategory

/**
 * Only the first eight parameters are required; tag defaults to an empty string, category to ALL,
 * items and note to null, timestamp to zero and enabled to false.
 */
class SceneInfo(
    val type: Int,
    val key: String,
    val title: String,
    var path: String,
    var subtitle: String,
    var thumbnail: String,
    var summary: CharSequence,
    var description: CharSequence,
    var tag: String = "",
    var items: (() -> Unit)? = null,
    var timestamp: Long = 0,
    var category: SceneCategory? = SceneCategory.ALL,
    var note: CharSequence? = null,
    var enabled: Boolean = false,
) {
    /**
     * Alternates a label from a helper call with each property value, in declaration order, then
     * returns what the final helper call produces from the assembled builder.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 24)).append(type)
            .append(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 213)).append(key)
            .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 146)).append(title)
            .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 240)).append(path)
            .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 72)).append(subtitle)
            .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 166)).append(thumbnail)
            .append(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 29)).append(summary)
            .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 138)).append(description)
            .append(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 245)).append(tag)
            .append(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 211)).append(items)
            .append(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 56)).append(timestamp)
            .append(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 66)).append(category)
            .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 52)).append(note)
            .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 64)).append(enabled)
        return oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.oooO0o0o(byteArrayOf(37), 12, builder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneInfo) return false

        if (type != other.type) return false
        if (key != other.key) return false
        if (title != other.title) return false
        if (path != other.path) return false
        if (subtitle != other.subtitle) return false
        if (thumbnail != other.thumbnail) return false
        // CharSequence fields compare with equals, so a String and a StringBuilder holding the
        // same text count as different.
        if (summary != other.summary) return false
        if (description != other.description) return false
        if (tag != other.tag) return false
        // The lambda is compared by its own equals, so separately created lambdas usually make
        // otherwise identical entries unequal.
        if (items != other.items) return false
        if (timestamp != other.timestamp) return false
        if (category != other.category) return false
        if (note != other.note) return false
        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from type and folds each property in with a multiplier of 31, with null
        // properties adding 0; for example, type 2 gives 62 plus key's hash after the next line.
        var result = type
        result = 31 * result + key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        // booleans contribute 1 or 0
        result = 31 * result + (if (enabled) 1 else 0)
        return result
    }
}
