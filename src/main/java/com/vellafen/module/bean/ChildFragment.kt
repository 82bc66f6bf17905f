package com.vellafen.module.bean

/** The page the media clean screen shows: images, videos or documents. */
enum class ChildFragment {
    IMG, VIDEO, DOCUMENT
}
