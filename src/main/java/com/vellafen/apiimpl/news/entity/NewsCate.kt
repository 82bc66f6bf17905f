package com.vellafen.apiimpl.news.entity

/** One channel of the news api: its name, key `c`, and whether it is shown. */
class NewsCate {
    var name: String = ""
    var c: String = ""
    var available: Boolean = false
}
