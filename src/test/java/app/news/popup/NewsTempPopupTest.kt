package app.news.popup

import app.cpu.data.IconIds
import app.download.model.BiConsumer
import app.scenes2.ScenesPreFragment
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** The weather pop-up (temperature drop, rain or snow): its evening check, its page and its icon. */
@RunWith(RobolectricTestRunner::class)
class NewsTempPopupTest {

    /** In the evening of a day it has not shown, it asks for the location, whose hidden URL answers nothing: no pop-up. */
    @Test
    fun eveningCheckStopsAtTheHiddenLocationRequest() {
        val saved = TimeZone.getDefault()
        val hour = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY)
        var offset = (21 - hour + 24) % 24
        if (offset > 14) offset -= 24
        TimeZone.setDefault(TimeZone.getTimeZone(if (offset < 0) "GMT$offset" else "GMT+$offset"))
        try {
            val popup = NewsTempPopup()
            assertFalse(runBlocking { popup.prepare(null) })
            assertFalse(popup.canShow(null))
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    /** Closing its page (the scene teaser) records today, so it shows no more today, and hands on false; icon by kind. */
    @Test
    fun closingThePageRecordsTheDay() {
        val popup = NewsTempPopup()
        var passed: Boolean? = null
        val page = popup.createFragment(BiConsumer { _, result -> passed = result }) as ScenesPreFragment
        page.resultCallback!!.accept(page, true)
        assertEquals(false, passed)
        assertEquals(Calendar.getInstance(Locale.CHINA).get(Calendar.DAY_OF_YEAR), MMKV.defaultMMKV().decodeInt("", -1))
        popup.kind = 3
        assertEquals(IconIds.news_tp__pop_weather_snow, popup.iconRes())
        popup.kind = 1
        assertEquals(IconIds.news_tp__pop_temp_down, popup.iconRes())
    }
}
