package app.base.core.common.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** Base of the screens shown over the lock screen. */
abstract class LockActivity : AppCompatActivity()
