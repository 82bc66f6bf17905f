package com.vellafen.module.viewContainer

import android.content.Context
import android.view.View

/**
 * A part of a page kept apart from its fragment: it makes its view once ([view]) and shows the data handed to
 * [bindData].
 */
abstract class BaseViewContainer<T>(val context: Context) {
    lateinit var contentView: View

    /** The container's view, made on first use. */
    val view: View by lazy { createView(context) }

    abstract fun createView(context: Context): View

    fun attachContentView(view: View) {
        contentView = view
    }

    open fun bindData(context: Context, data: Any) {}
}
