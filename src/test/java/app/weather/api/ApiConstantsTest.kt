package app.weather.api

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The weather client as NewsTempPopup calls it: both service base URLs are hidden, so each request answers "". */
@RunWith(RobolectricTestRunner::class)
class ApiConstantsTest {

    @Test
    fun requestsStopAtTheHiddenBaseUrlsAndAnswerEmpty() = runBlocking {
        assertEquals("", ApiConstants.requestLocation())
        assertEquals("", ApiConstants.requestWeather(ApiConstants.Reading(1)))
    }
}
