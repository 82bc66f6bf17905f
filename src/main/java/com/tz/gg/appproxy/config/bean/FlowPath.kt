/*
 * Holds a flow's source, style, scene parameters and an ordered list of path strings, and answers
 * lookups by path name or by 1-based step number. Every public query first calls parser, which
 * lazily fills transient caches: a name-to-entry map, the path names in order, and a combined key.
 * Equality and hashing both rest on that key. Once the caches are built, later changes to paths
 * are not picked up.
 */
package com.tz.gg.appproxy.config.bean

import java.io.ObjectInputStream
import java.io.Serializable

import codec.ByteStringDecoder.StringDecoder

import com.protect.builder.strings.StringBuilderHelper

import com.protect.codec.strings.bytes.ByteStringDecoder

class FlowPath(
    val from: String,
    val style: String,
    val paths: MutableList<String>,
    val senseParams: String = ""
) : Serializable {

    /**
     * Lookup from name to entry; it is refilled only while empty, so it stays fixed after the
     * first parse of a non-empty list.
     */
    @Transient
    private var pathHash: Map<String, PathEntry> = mapOf()

    @Transient
    private var _flowKey: String = ""

    @Transient
    private var pathNames: MutableList<String> = mutableListOf()

    // deserialization skips the initializers above: the transient fields start empty again
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        pathHash = mapOf()
        _flowKey = ""
        pathNames = mutableListOf()
    }

    /**
     * Builds both caches on demand. With duplicate names the map keeps the last entry, while
     * pathNames keeps every occurrence, so step lookups still see each position.
     */
    private fun parser() {
        if (paths.isNotEmpty() && pathHash.isEmpty()) {
            val map = HashMap<String, PathEntry>()
            pathNames.clear()
            paths.forEach {
                val path = if (it.isNotEmpty()) {
                    val entries = it.split(*arrayOf<String>())
                    when {
                        entries.isEmpty() -> PathEntry("", "")
                        entries.size == 1 -> PathEntry(entries[0], "")
                        entries.size > 1 -> PathEntry(entries[0], entries[1])
                        else -> PathEntry("", "")
                    }
                } else {
                    // Empty path strings still get a blank entry, which keeps step numbering
                    // aligned with the paths list.
                    PathEntry("", "")
                }
                map[path.name] = path
                pathNames.add(path.name)
            }
            pathHash = map
        }
        // The key always contains "/", so once it is built it is never empty again and is not
        // recomputed.
        if (_flowKey.isEmpty()) {
            //flowKey由from、style、场景参数和全部路径拼接而成
            val params = senseParams.trim().ifEmpty { null } ?: ""
            _flowKey = paths.joinToString(ByteStringDecoder.decode(byteArrayOf(), 233)) {
                val noNullPath = it.ifEmpty { null } ?: ""
                noNullPath
            }
            _flowKey = arrayOf(from, style, params).joinToString(StringDecoder.decode(byteArrayOf(), 184)) {
                it
            } + "/" + _flowKey
        }

    }

    fun containsPath(path: String): Boolean {
        parser()
        // Empty input is rejected up front, so the blank entries added for empty paths never
        // match.
        return if (path.isEmpty()) {
            false
        } else {
            pathHash.containsKey(path)
        }
    }

    fun containsStep(step: Int): Boolean {
        return containsPath(getStepPath(step))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an exact class comparison, and both sides are parsed before their keys are
        // compared.
        if (other?.javaClass != FlowPath::class.java) return false
        other as FlowPath
        parser()
        other.parser()
        return _flowKey == other._flowKey
    }

    fun getPathAdName(path: String): String {
        parser()
        return if (path.isEmpty()) {
            ""
        } else {
            pathHash[path]?.adName ?: ""
        }
    }

    fun getStepAdName(step: Int): String = getPathAdName(getStepPath(step))

    /**
     * Steps are 1-based. With paths [a, b], step 2 gives index 1 and returns "b", while step 0 or
     * step 3 falls outside the indices and yields "".
     */
    fun getStepPath(step: Int): String {
        parser()
        val stepIndex = step - 1
        return if (stepIndex in pathNames.indices) pathNames[stepIndex] else ""
    }

    /**
     * Derived from the same key as equals, so equal instances produce equal hashes.
     */
    override fun hashCode(): Int {
        parser()
        return _flowKey.hashCode() * 31
    }

    class PathEntry(
        @JvmField val name: String,
        @JvmField val adName: String
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PathEntry) return false
            if (name != other.name) return false
            return adName == other.adName
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = result * 31 + adName.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 216))
                .append(name).append(ByteStringDecoder.decode(byteArrayOf(), 126))
                .append(adName)
            return StringBuilderHelper.appendDecodedAndBuild(byteArrayOf(69), 108, builder)
        }

    }

    val flowKey: String
        get() {
            parser()
            return _flowKey
        }

    /**
     * A single-entry map whose value is the flow key; reading it triggers parsing.
     */
    val param: Map<String, String>
        get() = mapOf(ByteStringDecoder.decode(byteArrayOf(), 203) to flowKey)


}
