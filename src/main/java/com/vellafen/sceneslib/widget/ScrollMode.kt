package com.vellafen.sceneslib.widget

/** How [CoverScrollView] scrolls: by default it scrolls itself and lets its content scroll. */
enum class ScrollMode {
    DEFAULT,
}
