package app.award.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/** Keeps the back key from closing a reward dialog: it closes through its own buttons only. */
class DismissKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
