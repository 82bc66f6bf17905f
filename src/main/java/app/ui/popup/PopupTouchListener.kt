package app.ui.popup

import android.view.MotionEvent
import android.view.View
import com.vellafen.module.widget.SortPopWindow

// Dismisses the sort popup when a touch lands outside of it.
class PopupTouchListener(val popWindow: SortPopWindow) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            popWindow.dismiss()
        }
        return false
    }
}
