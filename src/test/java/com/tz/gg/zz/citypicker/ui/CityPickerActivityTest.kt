package com.tz.gg.zz.citypicker.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.citypicker.model.CityInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The city picker, opened by its manifest entry: it loads the city database and hands a tapped city back. */
@RunWith(RobolectricTestRunner::class)
class CityPickerActivityTest {

    private fun open(): CityPickerActivity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent().setComponent(ComponentName(context, CityPickerActivity::class.java))
        assertEquals(CityPickerActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(CityPickerActivity::class.java, intent).setup().get()
    }

    /** The database and its query are hidden (empty): the load fails, the list stays empty and stops refreshing. */
    @Test
    fun hiddenQueryLeavesTheListEmpty() {
        val page = open()
        val deadline = System.currentTimeMillis() + 5000
        while (page.cityList.refreshing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertFalse(page.cityList.refreshing)
        assertEquals(0, page.adapter.itemCount)
    }

    /** A tapped row is the picked city: the page closes with it as its result. */
    @Test
    fun tappedCityIsTheResult() {
        val page = open()
        val city = CityInfo().apply { id = "1"; name = "A" }
        page.showCities(listOf(city))
        val list = page.cityList.recyclerView
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        assertEquals("A", (list.getChildAt(0) as android.widget.TextView).text.toString())
        list.getChildAt(0).performClick()
        assertTrue(page.isFinishing)
        val result = shadowOf(page).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("1", result.getParcelableExtra<CityInfo>(CityInfo::class.java.name)!!.id)
    }
}
