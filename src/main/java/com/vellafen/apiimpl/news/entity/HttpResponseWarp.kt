package com.vellafen.apiimpl.news.entity

/** A news api answer whose `data` wraps a second answer holding the list. */
class HttpResponseWarp<T> {
    var data: HttpResponse<T>? = null
}
