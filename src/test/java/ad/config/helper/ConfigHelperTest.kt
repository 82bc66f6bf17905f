/*
 * Builds a position list by hand and runs ConfigHelper.fetchAdPositions on it inside runBlocking.
 * The resulting key list is then queried twice over: through items for the kept ids, and through
 * findItem for single lookups.
 */
package ad.config.helper

import android.app.Application
import com.vimedia.core.kinetic.config.ADConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ad config's positions become the key list the ad rules read (ConfigFetchLambda, after AppInitializer's callback). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigHelperTest {

    /**
     * Builds one ADPosition in which company, type and id may each be null, so a test can leave
     * out any one of them.
     */
    private fun position(company: String?, type: String?, id: String?) = ADConfig.ADPosition().apply {
        oO0Oo00o = company
        setType(type)
        ooO0O0OO = id
    }

    @Test
    fun positionsLackingCompanyTypeOrIdAreLeftOut() = runBlocking {
        val config = ADConfig().apply {
            oO0Oo00o = ADConfig.ADPositionList().apply {
                add(position("gdt", "native", "p1"))
                add(position(null, "native", "p2"))
                add(position("csj", null, "p3"))
                add(position("csj", "video", null))
                add(position("csj", "video", "p5"))
            }
        }

        val list = ConfigHelper.fetchAdPositions(config)

        // Positions p2, p3 and the third csj entry each lack one field, so only p1 and p5 remain,
        // in input order.
        assertEquals(listOf("p1", "p5"), list.items.map { it.value })
        // The test expects findItem("p1", 2) to give the gdt entry and findItem("video", 1) to
        // give p5, so the second argument picks which field is matched.
        assertEquals("gdt", list.findItem("p1", 2)?.name)
        assertEquals("p5", list.findItem("video", 1)?.value)
        // p2 was dropped for its null company, so looking it up finds nothing.
        assertNull(list.findItem("p2", 2))
    }

    /**
     * A config whose position list is empty is expected to make fetchAdPositions throw
     * NullPointerException.
     */
    @Test(expected = NullPointerException::class)
    fun anEmptyConfigIsAnError() {
        runBlocking { ConfigHelper.fetchAdPositions(ADConfig().apply { oO0Oo00o = ADConfig.ADPositionList() }) }
    }
}
