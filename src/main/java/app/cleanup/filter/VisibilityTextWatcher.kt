package app.cleanup.filter

import android.view.View
import app.manager.AppManagerActivity
import app.util.text.codec.core.StringDecoder
import oO0Oo0Oo.o0Ooo000.oo000o0o
import oOOo0o.oo0Oo00.o00Oo0O0
import oOOo0o.oo0Oo00.o00Oo0oo

class VisibilityTextWatcher<T>(@JvmField val activity: AppManagerActivity) : oo000o0o<T> {
    override fun onChanged(text: T) {
        val text2 = text as String?
        val notEmpty = !activity.viewModel.sizeLabel.ooO0O0OO().o00Oo0O0("", false)
        val cond1 =
            notEmpty and !activity.viewModel.sizeLabel.ooO0O0OO()?.o00Oo0oo(
                StringDecoder.decode(byteArrayOf(), 23)
            )!!
        val cond2 =
            !activity.viewModel.sizeLabel.ooO0O0OO()?.o00Oo0oo(StringDecoder.decode(byteArrayOf(), 98))!!
        if (cond1 and cond2) {
            activity.sizeText.visibility = View.VISIBLE
            activity.sizeText.text = activity.viewModel.sizeLabel.ooO0O0OO()
        } else {
            activity.sizeText.visibility = View.GONE
        }
    }
}
