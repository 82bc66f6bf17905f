package com.vellafen.module.tx

import android.text.SpannableStringBuilder
import app.framework.base.core.util.format.SizeFormatter
import util.strings.StringDecoder

/** Texts and grades of the WeChat/QQ junk clean page. */
object TxUiHelper {

    /** How much junk is left: under 1000 KB all is well, under 50 MB healthy, above that a warning. */
    enum class GRADE { Perfect, Health, Warn }

    fun getJunkLevel(size: Long): GRADE = when {
        size < 1024000L -> GRADE.Perfect
        size < 52428800L -> GRADE.Health
        else -> GRADE.Warn
    }

    /** Appends the found junk size after its label. */
    fun appendJunkSize(text: SpannableStringBuilder, size: Long) {
        text.append(StringDecoder.decode(byteArrayOf(), 31))
            .append(SizeFormatter.formatNumber(size) + SizeFormatter.formatUnit(size))
    }

    /** The result line after a clean: the size cleaned and the size still found. */
    fun formatCleanResult(cleaned: Long, remaining: Long): CharSequence {
        return SpannableStringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 87))
            .append(SizeFormatter.formatNumber(cleaned) + SizeFormatter.formatUnit(cleaned))
            .append(StringDecoder.decode(byteArrayOf(), 88))
            .append(SizeFormatter.formatNumber(remaining) + SizeFormatter.formatUnit(remaining))
    }
}
