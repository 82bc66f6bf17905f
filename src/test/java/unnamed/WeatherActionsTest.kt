package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base.weather.lib.R
import app.main.data.local.entity.city.CityRequest
import app.main.feature.weather.view.ui.page.home.event.AddEventModel
import app.main.feature.weather.view.ui.page.home.guide.GuideFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The weather views of the home guide and event pages, filled from a city's cached weather. */
@RunWith(RobolectricTestRunner::class)
class WeatherActionsTest {

    private val json = """{"skycon":"CLEAR_DAY","items":[{"value":"21.7"},{"value":"-3.9"}]}"""

    private fun <F : Fragment> show(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The guide page shows the icon (large) and the range of the truncated values. */
    @Test
    fun guidePageShowsTheCityWeather() {
        val page = show(GuideFragment())
        page.city.value = CityRequest("c1", json)
        assertEquals(View.VISIBLE, page.mBinding.weatherIcon.visibility)
        assertEquals(R.drawable.weather_icon_sunny, shadowOf(page.mBinding.weatherIcon.drawable).createdFromResId)
        assertEquals("-3~21\u00B0", page.mBinding.temperature.text.toString())
    }

    /** The event page shows the small icon and the same range. */
    @Test
    fun eventPageShowsTheCityWeather() {
        val page = show(AddEventModel())
        page.city.value = CityRequest("c1", json)
        assertEquals(R.drawable.ic_sunny_small, shadowOf(page.mBinding.weatherIcon.drawable).createdFromResId)
        assertEquals("-3~21\u00B0", page.mBinding.temperature.text.toString())
    }

    /** A blank key or no cached weather leaves the views hidden; an unknown index throws. */
    @Test
    fun missingWeatherLeavesTheViewsAndUnknownIndexThrows() {
        val page = show(GuideFragment())
        page.city.value = CityRequest("", json)
        page.city.value = CityRequest("c1", null)
        assertEquals(View.GONE, page.mBinding.temperature.visibility)
        assertEquals("", page.mBinding.temperature.text.toString())
        assertThrows(NullPointerException::class.java) { WeatherIconAction(2, page).invoke(CityRequest("c1", json)) }
    }
}
