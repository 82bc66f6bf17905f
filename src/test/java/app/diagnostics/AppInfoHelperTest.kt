/*
 * Checks that AppInfoHelper falls back to version code 1 when the build config can't be read,
 * leaving the asset provider with no entries.
 */
package app.diagnostics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppInfoHelperTest {

    @Test
    fun theVersionCodeIsOneWhenTheBuildConfigCannotBeRead() {
        // the config's asset name is hidden (""): AssetStreamProvider reads nothing
        assertEquals(1, AppInfoHelper.getVersionCode())
        assertTrue(AssetStreamProvider.instance.getEntries().isEmpty())
    }
}
