/*
 * Logs ad lifecycle callbacks as readable text by implementing ADManager.o0oo0oo. The callbacks
 * that log build a message from decoded text pieces and the ADParam summary returned by
 * describeParam, then pass it to AdConfig.log with a decoded tag. ooO0O0OO logs nothing. One
 * shared instance is reached through the companion, and the class holds no mutable state.
 */
package ad.config.view

import app.ad.loader.AdConfig
import app.ad.common.log.output.log
import app.sdk.ad.callback.AdLoadResult
import app.text.helper.TextBuildHelper
import app.text.codec.string.impl.StringDecoder
import codec.bytes.ByteStringDecoder
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam

class AdStatusLogger : ADManager.o0oo0oo {

    companion object {
        /**
         * The instance is built on first access, and the default synchronized lazy gives every
         * thread the same object.
         */
        val instance by lazy { AdStatusLogger() }

        init {
            // Runs once when the class is loaded; the decoded value is discarded
            StringDecoder.decode(byteArrayOf(), 159)
        }
    }

    override fun o0oo0oo(p: ADParam) {
        // Writes a single line: a decoded prefix followed by the parameter summary.
        AdConfig.log(StringDecoder.decode(byteArrayOf(), 145), ByteStringDecoder.decode(byteArrayOf(), 161) + describeParam(p))
    }

    /**
     * Adds a label for the status after the summary and a trailing space. A code matching none of
     * the branches adds no label, so status 99 ends the text with just the space before "[99]".
     */
    override fun oO0Oo00o(p: ADParam, nStauts: Int) {
        var str = ByteStringDecoder.decode(byteArrayOf(), 81) + describeParam(p) + " "
        if (nStauts == ADParam.ADItemStaus_Loading) {
            str += StringDecoder.decode(byteArrayOf(), 244)
        } else if (nStauts == ADParam.ADItemStaus_LoadFail) {
            str += StringDecoder.decode(byteArrayOf(), 207)
        } else if (nStauts == ADParam.ADItemStaus_LoadSuccess) {
            str += StringDecoder.decode(byteArrayOf(), 89)
        } else if (nStauts == ADParam.ADItemStaus_LoadUnknow) {
            str += StringDecoder.decode(byteArrayOf(), 133)
        } else if (nStauts == ADParam.ADItemStaus_Opening) {
            str += ByteStringDecoder.decode(byteArrayOf(), 144)
        } else if (nStauts == ADParam.ADItemStaus_Opened) {
            str += ByteStringDecoder.decode(byteArrayOf(), 110)
        } else if (nStauts == ADParam.ADItemStaus_Closing) {
            str += ByteStringDecoder.decode(byteArrayOf(), 105)
        } else if (nStauts == ADParam.ADItemStaus_Closed) {
            str += ByteStringDecoder.decode(byteArrayOf(), 53)
        }
        // Extra detail appears only for ADItemStaus_LoadFail with a non-null loadError. Each
        // non-empty field among code, message, platformCode and platformMessage is wrapped in
        // decoded delimiters, while null or empty fields add nothing. The built text then passes
        // through TextBuildHelper.appendAndBuild. Every other case interpolates an empty string
        // after the bracketed code.
        AdConfig.log(StringDecoder.decode(byteArrayOf(), 29), "$str[$nStauts] ${
            if (nStauts == ADParam.ADItemStaus_LoadFail) {
                val loadError = p.loadError
                if (loadError != null) {
                    val s = StringBuilder().apply {
                        append(ByteStringDecoder.decode(byteArrayOf(), 83))
                        append(loadError.code?.takeIf { it.isNotEmpty() }?.let {
                            ByteStringDecoder.decode(byteArrayOf(), 188) + it + ByteStringDecoder.decode(byteArrayOf(), 130)
                        } ?: "")
                        append(loadError.message?.takeIf { it.isNotEmpty() }?.let {
                            StringDecoder.decode(byteArrayOf(), 112) + it + ByteStringDecoder.decode(byteArrayOf(), 36)
                        } ?: "")
                        append(loadError.platformCode?.takeIf { it.isNotEmpty() }?.let {
                            StringDecoder.decode(byteArrayOf(), 25) + it + StringDecoder.decode(byteArrayOf(), 210)
                        } ?: "")
                        append(loadError.platformMessage?.takeIf { it.isNotEmpty() }?.let {
                            ByteStringDecoder.decode(byteArrayOf(), 205) + it
                        } ?: "")
                    }
                    TextBuildHelper.appendAndBuild(byteArrayOf(-34), 131, s)
                } else ""
            } else ""
        }")
    }

    /**
     * This callback is accepted but writes no log line.
     */
    override fun ooO0O0OO(p: ADParam) {}

    override fun oOOoo0O0(p: ADParam, result: ADDefine.ADResult, ret: AdLoadResult?) {
        if (result == ADDefine.ADResult.SUCCESS) {
            AdConfig.log(StringDecoder.decode(byteArrayOf(), 148), StringDecoder.decode(byteArrayOf(), 70) + describeParam(p))
        } else {
            // If ret is null, Kotlin string concatenation renders the failure detail as the
            // literal "null".
            AdConfig.log(StringDecoder.decode(byteArrayOf(), 153), ByteStringDecoder.decode(byteArrayOf(), 59) + describeParam(p) + StringDecoder.decode(byteArrayOf(), 195) + ret?.describe())
        }
    }

    fun describeParam(p: ADParam?): String {
        // A null parameter still yields a fixed decoded text, so callers always get a string.
        return if (p == null) {
            ByteStringDecoder.decode(byteArrayOf(), 211)
        } else {
            // Six fields are always joined in this order, each preceded by its own decoded
            // separator.
            ByteStringDecoder.decode(byteArrayOf(), 43) + p.positionName + ByteStringDecoder.decode(byteArrayOf(), 109) + p.type + ByteStringDecoder.decode(byteArrayOf(), 19) + p.strategyName + ByteStringDecoder.decode(byteArrayOf(), 2) + p.platformName + ByteStringDecoder.decode(byteArrayOf(), 228) + p.id + ByteStringDecoder.decode(byteArrayOf(), 205) + p.ecpm
        }
    }
}
