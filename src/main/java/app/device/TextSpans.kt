package app.device

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.text.helper.TextBuildHelper

object TextSpans {
    /**
     * 高亮文本中的关键字
     * @param srcText 原始文本
     * @param keyWords 要高亮的关键字
     * @param highlightColor 高亮颜色
     * @return 带高亮的SpannableString
     */
    fun highlightColor(srcText: String, keyWords: Array<String>, highlightColor: Int): SpannableString {
        val keyWords2 = keyWords.copyOf(keyWords.size)

        val spannable = SpannableString(srcText)
        var searchIndex: Int
        @Suppress("VARIABLE_CANNOT_BE_INITIALIZED_BEFORE_DECLARATION") var startIndex: Int
        // No color to apply, return the text as is.
        if (highlightColor == 0)
            return spannable

        for (keyWord in keyWords2) {
            if (keyWord == null)
                continue

            startIndex = 0
            searchIndex = srcText.indexOf(keyWord, startIndex)
            if (searchIndex < 0)
                continue

            // Add color span for each keyword.
            TextBuildHelper.setForegroundColorSpan(highlightColor, spannable, searchIndex, searchIndex + keyWord.length, 0x21)
            val isTitle = false
            applyBold(spannable, isTitle, searchIndex, searchIndex + keyWord.length)
        }
        return spannable
    }

    /**
     * 高亮文本中的关键字
     * @param srcText 原始文本
     * @param keyWords 要高亮的关键字
     * @param fontSize 高亮大小
     * @return 带高亮的SpannableString
     */
    fun highlightSize(srcText: String, keyWords: Array<String>, fontSize: Int): SpannableString {
        val keyWords2 = keyWords.copyOf(keyWords.size)

        val spannable = SpannableString(srcText)
        var searchIndex: Int
        @Suppress("VARIABLE_CANNOT_BE_INITIALIZED_BEFORE_DECLARATION") var startIndex: Int
        // No font size to apply, return the text as is.
        if (fontSize <= 0)
            return spannable

        for (keyWord in keyWords2) {
            if (keyWord == null)
                continue

            startIndex = 0
            searchIndex = srcText.indexOf(keyWord, startIndex)
            if (searchIndex < 0)
                continue

            // Add fontsize span for each keyword.
            spannable.setSpan(AbsoluteSizeSpan(fontSize, true), searchIndex, searchIndex + keyWord.length, 0x21)
            val isTitle = false
            applyBold(spannable, isTitle, searchIndex, searchIndex + keyWord.length)
        }
        return spannable
    }

    fun applyBold(spannable: SpannableString, isTitle: Boolean, searchIndex: Int, searchIndex2: Int) {
        // 使用粗体
        if (isTitle)
            TextBuildHelper.setStyleSpan(Typeface.BOLD, spannable, searchIndex, searchIndex2, 0x21)
    }
}
