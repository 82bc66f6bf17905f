package com.vellafen.api.biz.ad.entity.ad

/** The ad platform an ad came from. */
enum class AdSource {
    GDT, HEAD_LINE, KUAISHOU, TOPON, BAIDU, SIGMOB, MTG, UNKNOWN
}
