/*
 * Wraps DataBindingUtil.inflate, passing the layout id, parent and attach flag straight through,
 * and types the result only as ViewDataBinding.
 */
package common.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates a layout and gives back its binding. */
object BindingInflater {
    /**
     * JvmStatic lets Java callers use inflate without the INSTANCE field.
     */
    @JvmStatic
    fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)
}
