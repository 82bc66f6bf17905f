package com.common.framework.ui.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the screens that host a page: once created, the subclass sets up the window, then its views, then
 * loads the page its intent names.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow(savedInstanceState)
        initView(savedInstanceState)
        loadFragmentFromIntent()
    }

    open fun initWindow(savedInstanceState: Bundle?) {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun loadFragmentFromIntent() {}
}
