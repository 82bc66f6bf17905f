package app.tools

import app.ToolIconRes
import app.tools.model.AbstractTool
import app.cache.item.store.ItemRepository

import shared.codec.ByteStringDecoder

class ToolIconSource : ItemRepository {
    override fun countOf(itemType: Int): Int {
        when (itemType) {
            211 -> return ToolIconRes.cleanup_icon_tools_calendar
        }
        when (itemType) {
            311 -> return ToolIconRes.cleanup_icon_tools_flow
        }
        when (itemType) {
            411 -> return ToolIconRes.cleanup_icon_tools_parameter
        }
        when (itemType) {
            511 -> return ToolIconRes.cleanup_icon_tools_flashlight_open
        }
        when (itemType) {
            611 -> return ToolIconRes.cleanup_icon_tools_font
        }
        when (itemType) {
            711 -> return ToolIconRes.cleanup_icon_tools_alarm
        }
        when (itemType) {
            811 -> return ToolIconRes.cleanup_icon_tools_album
        }
        return ToolIconRes.cleanup_icon_tools_weather
    }

    override suspend fun containsAll(itemsToCheck: List<AbstractTool>): Boolean {
        return false
    }

    override suspend fun loadAll(): List<AbstractTool> {
        val list = ArrayList<AbstractTool>()
        list.add(AbstractTool(111))
        list.add(AbstractTool(211))
        list.add(AbstractTool(311))
        list.add(AbstractTool(411))
        list.add(AbstractTool(511))
        list.add(AbstractTool(611))
        list.add(AbstractTool(711))
        list.add(AbstractTool(811))
        return list
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 60)
        }
    }
}
