package com.mc.cpyr.lib_common.widgets.marqueeview

/** An item a MarqueeView shows by its [text]. */
interface MarqueeItem {
    fun text(): CharSequence
}
