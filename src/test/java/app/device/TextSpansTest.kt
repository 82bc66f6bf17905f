package app.device

import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextSpansTest {

    /** A keyword missing from the text is passed over; the keywords after it are still highlighted (colour and size). */
    @Test
    fun aMissingKeywordSkipsOnlyItself() {
        val keys = arrayOf("absent", "12", "MB")
        val coloured = TextSpans.highlightColor("freed 12 MB", keys, 0xFF00FF00.toInt())
        assertEquals(listOf(6, 9), coloured.getSpans(0, coloured.length, ForegroundColorSpan::class.java).map { coloured.getSpanStart(it) })
        val sized = TextSpans.highlightSize("freed 12 MB", keys, 20)
        assertEquals(listOf(6, 9), sized.getSpans(0, sized.length, AbsoluteSizeSpan::class.java).map { sized.getSpanStart(it) })
    }
}
