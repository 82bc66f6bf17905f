package app.xml

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XmlConfigReaderTest {

    @Test
    fun aFileThatCannotBeReadLeavesNoEntries() {
        val reader = XmlConfigReader.AssetLoader("no-such-config.xml", "config")

        // the failure is logged, not thrown; every key then reads as empty
        assertTrue(reader.getEntries().isEmpty())
        assertEquals("", reader.getValue("version"))
    }
}
