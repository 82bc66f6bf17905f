/*
 * Value type with no fields besides a constant type of 0. Any two instances are equal and share
 * one hash.
 */
package app.wechat.model

import app.text.helper.TextBuildHelper

class EmptyData {
    val type: Int = 0
    override fun equals(other: Any?): Boolean {
        return this === other || (other is EmptyData && null == null && null == null && null == null)
    }

    override fun hashCode(): Int {
        var result = type
        // Kotlin's null.hashCode() returns 0, so starting from type 0 each step stays 0 and
        // hashCode always returns 0.
        result = 31 * result + null.hashCode()
        result = 31 * result + null.hashCode()
        result = 31 * result + null.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()

        TextBuildHelper.appendInt(byteArrayOf(), 213, builder, type)

        TextBuildHelper.appendObject(byteArrayOf(), 93, builder, null)
        TextBuildHelper.appendString(byteArrayOf(), 216, builder, null)

        TextBuildHelper.appendObject(byteArrayOf(), 246, builder, null)
        return TextBuildHelper.closeToString(byteArrayOf(), 105, builder)
    }


}
