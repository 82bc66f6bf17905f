package app.ads.config

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnlineConfigModelsTest {

    private val gson = GsonBuilder().setFieldNamingStrategy(TaskDataResponse()).create()

    /** The config keys (@FieldKey) name the fields; a field whose short name is not in the hidden tables keeps its own name. */
    @Test
    fun onlineConfigParsesByItsKeys() {
        val config = gson.fromJson(
            """{"appid":"a1","code":"c1","sdkType":"gdt","primaryToken":"p1"}""",
            AppConfig::class.java
        )
        assertEquals("a1", config.appId)
        assertEquals("c1", config.code)
        assertEquals("gdt", config.sdkType)
        assertEquals("p1", config.primaryToken)
        assertEquals("a1", SafeConfigView(config).appId)
        assertTrue(ConfigSummary(config).toString().contains("a1"))
    }

    /** A slot group has items only when its list holds some. */
    @Test
    fun slotGroupHasItemsOnlyWithAList() {
        assertEquals(false, gson.fromJson("{}", AdSlotGroup::class.java).hasItems)
        assertEquals(false, gson.fromJson("""{"items":[]}""", AdSlotGroup::class.java).hasItems)
        val group = gson.fromJson("""{"items":[{"url":"u","taskid":"t"}]}""", AdSlotGroup::class.java)
        assertTrue(group.hasItems)
        assertEquals("u", group.items!![0].url)
        assertEquals("t", group.items!![0].taskId)
    }
}
