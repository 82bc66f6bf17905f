/*
 * Shows sizeText with the view model's query when the query is non-empty and starts with neither
 * of two decoded prefixes. Otherwise it hides sizeText.
 */
package app.cleanup.filter

import android.view.View
import app.manager.AppManagerActivity
import app.util.text.codec.core.StringDecoder
import oO0Oo0Oo.o0Ooo000.oo000o0o

class VisibilityTextWatcher<T>(@JvmField val activity: AppManagerActivity) : oo000o0o<T> {
    override fun onChanged(text: T) {
        // The changed value is not used; every check reads viewModel.query instead.
        val text2 = text as String?
        val notEmpty = !activity.viewModel.query.value.equals("", false)
        // Both conditions need a non-null query because of the !! operators.
        val cond1 =
            notEmpty and !activity.viewModel.query.value?.startsWith(
                StringDecoder.decode(byteArrayOf(), 23)
            )!!
        val cond2 =
            !activity.viewModel.query.value?.startsWith(StringDecoder.decode(byteArrayOf(), 98))!!
        if (cond1 and cond2) {
            activity.sizeText.visibility = View.VISIBLE
            activity.sizeText.text = activity.viewModel.query.value
        } else {
            activity.sizeText.visibility = View.GONE
        }
    }
}
