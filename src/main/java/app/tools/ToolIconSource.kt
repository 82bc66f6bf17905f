/*
 * Serves a fixed list of tool entries and maps each entry code to a ToolIconRes value, as an
 * ItemRepository. loadAll yields codes 111 to 811 in steps of 100, and countOf turns any such code
 * into an icon. containsAll answers false for every input.
 */
package app.tools

import app.ToolIconRes
import app.cache.item.model.ExpiringItem
import app.cache.item.store.ItemRepository

import shared.codec.ByteStringDecoder

class ToolIconSource : ItemRepository {
    /**
     * Returns an icon value, not a count. Each when tests one code, and any other code, including
     * 111, falls through to the weather icon; for example 511 gives the open-flashlight icon.
     */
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

    override suspend fun containsAll(itemsToCheck: List<ExpiringItem>): Boolean {
        return false
    }

    override suspend fun loadAll(): List<ExpiringItem> {
        // A new list is built each call, with codes in ascending order.
        val list = ArrayList<ExpiringItem>()
        list.add(ExpiringItem(111))
        list.add(ExpiringItem(211))
        list.add(ExpiringItem(311))
        list.add(ExpiringItem(411))
        list.add(ExpiringItem(511))
        list.add(ExpiringItem(611))
        list.add(ExpiringItem(711))
        list.add(ExpiringItem(811))
        return list
    }

    companion object {
        /**
         * Runs once on first companion initialization; the decoded result is discarded.
         */
        init {
            ByteStringDecoder.decode(byteArrayOf(), 60)
        }
    }
}
