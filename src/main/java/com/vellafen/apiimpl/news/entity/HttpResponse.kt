package com.vellafen.apiimpl.news.entity

/** A news api answer: its payload under `data`. */
class HttpResponse<T> {
    var data: T? = null
}
