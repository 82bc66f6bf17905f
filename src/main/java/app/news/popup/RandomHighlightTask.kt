/*
 * Puts text containing a random number into the given provider's current item, with that number
 * coloured and bolded. The decoded text and the number are appended to one builder before it is
 * built, so the two CallHelper calls must stay in this order.
 */
package app.news.popup

import android.graphics.Color
import app.news.BaseTabProvider as PromoPopupProvider
import app.support.calls.CallHelper
import app.text.helper.TextBuildHelper
import strings.ByteStringDecoder.StringDecoder

class RandomHighlightTask(private val repository: PromoPopupProvider) {

    // Puts a random number between 1 and 10 into the popup text and highlights it.
    suspend fun run(): Boolean {
        val randomNum = (1..10).random().toString()
        val builder = StringBuilder()
        CallHelper.appendDecodedWith(byteArrayOf(), 182, builder, randomNum)
        val textInfo = CallHelper.appendDecodedAndBuild(byteArrayOf(), 18, builder)
        val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 184))

        val targetWords = arrayOf(randomNum)
        val spannableResult = TextBuildHelper.setPartialForegroundAndBold(textInfo, targetWords, highlightColor)
        // Each run replaces the item's content, and run always returns true.
        repository.currentItem().content = spannableResult
        return true
    }
}
