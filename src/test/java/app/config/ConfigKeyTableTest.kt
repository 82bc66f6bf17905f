package app.config

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigKeyTableTest {

    /** A key outside the table (its keys are hidden, so here every key) has no value. */
    @Test
    fun unknownKeyHasNoValue() {
        assertNull(StringDecoder.decode("tab_news"))
    }
}
