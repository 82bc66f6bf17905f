package com.vellafen.sceneslib.entity

/**
 * The style of a scene's landing page. The controllers choose the header and the body by ordinal:
 * 0 the default header, 1 the content header with more scenes, 2 the clean header with more scenes,
 * 7 the news body (header by the manager's content-header flag).
 */
enum class ScenesLandingStyle {
    DEFAULT,
    SPEED,
    CLEAN,
    STYLE_3,
    STYLE_4,
    STYLE_5,
    STYLE_6,
    NEWS,
}
