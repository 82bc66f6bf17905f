package com.vellafen.sceneslib.entity

/** The group a scene belongs to: every scene, the Wi-Fi ones, the cleaner ones. */
enum class SceneCategory {
    ALL,
    WIFI,
    CLEANER,
}
