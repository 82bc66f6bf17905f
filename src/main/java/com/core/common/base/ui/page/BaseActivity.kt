package com.core.common.base.ui.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of the screens that host pages: once created, the subclass sets its content in [initContentView]. */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun initContentView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
    }
}
