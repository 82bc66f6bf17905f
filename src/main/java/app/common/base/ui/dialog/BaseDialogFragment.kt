package app.common.base.ui.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Base of the app's dialogs: a binding as content, the window's size, background and animation, a result code. */
abstract class BaseDialogFragment : DialogFragment() {
    private var resultCode = 0
    private var manager: FragmentManager? = null
    private var pendingTag: String? = null
    private val results = PublishSubject.create<Int>()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getDialogBackground(): Drawable? = null

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getAnimationStyle(): Int = 0

    /** The dialog's theme; 0 keeps the default one. */
    open val dialogStyle: Int = 0

    /** Where the window sits on the screen. */
    open val gravity: Int = Gravity.CENTER

    /** Sets up the shown dialog's window further (animations and the like). */
    open fun setupWindow(window: Window) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (dialogStyle != 0) setStyle(STYLE_NO_TITLE, dialogStyle)
    }

    fun getResultCode(): Int = resultCode

    fun setResultCode(code: Int) {
        resultCode = code
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).root

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(getDialogWidth(), getDialogHeight())
            getDialogBackground()?.let { setBackgroundDrawable(it) }
            if (getAnimationStyle() != 0) setWindowAnimations(getAnimationStyle())
            setGravity(gravity)
            setupWindow(this)
        }
    }

    /** Keeps where and under which tag [show] adds this dialog. */
    fun attach(manager: FragmentManager, tag: String?): BaseDialogFragment {
        this.manager = manager
        pendingTag = tag
        return this
    }

    fun show() {
        manager?.let { show(it, pendingTag) }
    }

    /** Shows this dialog in [manager] under [tag]; the stream hands back its result code once it is dismissed. */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        show(manager, tag)
        return results
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        results.onNext(resultCode)
        results.onComplete()
    }
}
