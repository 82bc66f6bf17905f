/*
 * Provides a full-screen dialog base that cannot be cancelled, where subclasses only supply a
 * data-binding object. onCreateBinding blocks back-key and outside-touch dismissal, then stores
 * the subclass's binding so the binding property can read it. It returns that same binding to the
 * parent class. onStart dims the content behind the dialog. show displays nothing unless the
 * slider state still has room and ads are enabled.
 */
package app.award.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.settings.precision.model.SliderController
import app.feature.redpacket.ui.work.UpdateScheduler
import app.base.ui.core.common.util.ScreenUtils
import app.base.ui.core.dialog.BaseDialogFragment

abstract class BaseBindingDialogFragment<T : ViewDataBinding> : BaseDialogFragment() {
    /**
     * This is set only in onCreateBinding. Reading binding before then throws, because the
     * lateinit property is still uninitialized.
     */
    private lateinit var _binding: T
    val binding: T
        get() = _binding

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The dialog can be null at this point. If it is, the safe calls skip these three settings
        // without any error.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(DismissKeyListener())
        _binding = createBinding(inflater, container)
        return _binding
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Width and height both come from the full screen size. With the transparent background, only
     * the binding's own views are visible.
     */
    override fun dialogWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun dialogHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun windowBackground(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow: Window? = dialog?.window
        val lp: WindowManager.LayoutParams? = dialogWindow?.attributes
        // The attributes object is reassigned to the window after the change, so the window
        // applies the 0.8 dim.
        lp?.dimAmount = 0.8f
        dialogWindow?.attributes = lp
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val controller = SliderController.instance
        // initialize runs before state is read, so the comparison uses the values it sets up.
        controller.initialize()
        val state = controller.state
        // shown only when max exceeds current and ads are enabled
        if (state.max - state.current > 0f && UpdateScheduler.isAdEnable) {
            super.show(manager, tag)
        }
    }
}
