package com.vellafen.apiimpl.news.entity

/** One article of the news api. */
class News {
    var title: String? = null
    var from: String? = null
    var timestamp: String? = null
    var imageUrls: List<String>? = null
    var url: String? = null
}
