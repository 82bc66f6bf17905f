package com.common.base.ui.app.core

import androidx.appcompat.app.AppCompatActivity

/** Base of the screens whose pages can step back: [navigateBack] acts as the back key. */
open class BaseActivity : AppCompatActivity() {

    open fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
    }
}
