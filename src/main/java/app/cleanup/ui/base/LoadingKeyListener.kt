package app.cleanup.ui.base

import android.content.DialogInterface
import android.view.KeyEvent

/** Keeps a loading dialog up: it takes the back key. */
class LoadingKeyListener private constructor() : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK

    companion object {
        @JvmField
        val INSTANCE = LoadingKeyListener()
    }
}
