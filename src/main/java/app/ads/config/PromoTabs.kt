/*
 * Models the promo tab section of a session config, which Gson fills through the field keys tab1
 * to tab4, each holding a Tab with a type, SDK identifiers and a promote id. Setters are private,
 * so values arrive only through deserialization. findTab reads the current session's instance and
 * maps an id to one of the four fields. Tab defines equality and hashing over type, sdkType,
 * sdkAppid and sdkCode, and a labelled toString.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName as FieldKey
import app.text.codec.core.bytes.ByteStringDecoder
import app.text.helper.TextBuildHelper
import app.config.SessionManager
import codec.strings.StringDecoder

class PromoTabs {
    @FieldKey("tab1")
    var homeTab: Tab? = null
        private set

    @FieldKey("tab2")
    var secondTab: Tab? = null
        private set

    @FieldKey("tab3")
    var thirdTab: Tab? = null
        private set

    @FieldKey("tab4")
    var fourthTab: Tab? = null
        private set

    companion object {
        /** The tab of the session's config under [id] (its key: tab1 to tab4), or null. */
        fun findTab(id: String): Tab? {
            // Returns null both when there is no current session and when that session has no
            // promo tabs, so callers cannot tell these cases apart from an unknown id.
            val tabs = SessionManager.currentSession()?.promoTabs ?: return null
            return when (id) {
                "tab1" -> tabs.homeTab
                "tab2" -> tabs.secondTab
                "tab3" -> tabs.thirdTab
                "tab4" -> tabs.fourthTab
                else -> null
            }
        }

        // Decoded once at class load; the results are not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 29)
            ByteStringDecoder.decode(byteArrayOf(), 39)
            ByteStringDecoder.decode(byteArrayOf(), 243)
            ByteStringDecoder.decode(byteArrayOf(), 7)
            ByteStringDecoder.decode(byteArrayOf(), 237)
            StringDecoder.decode(byteArrayOf(), 128)
        }
    }

    class Tab {
        @FieldKey("type")
        var type: String = ""
            private set

        @FieldKey("sdkType")
        var sdkType: String = ""
            private set

        @FieldKey("sdkAppid")
        var sdkAppid: String = ""
            private set

        @FieldKey("sdkCode")
        var sdkCode: String = ""
            private set

        /**
         * The JSON key is read as promoteld, exactly as written. promoteId appears in toString but
         * not in equals or hashCode.
         */
        @FieldKey("promoteld")
        var promoteId: String = ""
            private set

        /**
         * A Tab equals another Tab with the same four fields even when promoteId differs. For a
         * non-Tab argument, super.equals falls back to identity comparison, which is false here.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Tab)
                return other.type == type
                        && other.sdkType == sdkType
                        && other.sdkAppid == sdkAppid
                        && other.sdkCode == sdkCode
            return super.equals(other)
        }

        /**
         * Uses the same four fields as equals, so equal Tabs get equal hashes. type's hash is
         * scaled by 31, sdkType and sdkAppid are folded in through combineHash, and sdkCode's hash
         * is added last.
         */
        override fun hashCode(): Int {
            var result = type.hashCode() * 31
            result = TextBuildHelper.combineHash(sdkType, result, 31)
            result = TextBuildHelper.combineHash(sdkAppid, result, 31)
            return sdkCode.hashCode() + result
        }

        override fun toString(): String {
            val builder = StringBuilder().apply {
                append(ByteStringDecoder.decode(byteArrayOf(), 64))
                append(type)
                append(StringDecoder.decode(byteArrayOf(), 54))
                append(sdkType)
                append(StringDecoder.decode(byteArrayOf(), 125))
                append(sdkAppid)
                append(ByteStringDecoder.decode(byteArrayOf(), 234))
                append(sdkCode)
                append(ByteStringDecoder.decode(byteArrayOf(), 105))
                append(promoteId)
            }
            // The labelled builder is passed to TextBuildHelper.finishString with a byte pair and
            // a number, and that call's return is the string given back.
            return TextBuildHelper.finishString(byteArrayOf(27, 50), 60, builder)
        }
    }
}
