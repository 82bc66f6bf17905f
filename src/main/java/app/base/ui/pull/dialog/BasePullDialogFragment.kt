package app.base.ui.pull.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.base.ui.pull.data.store.Helper
import io.reactivex.rxjava3.core.Maybe

/** Base of the dialogs that hand back a result: the subclass's binding is the content; its result comes through [Helper]. */
abstract class BasePullDialogFragment : DialogFragment() {

    abstract fun setupView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        setupView(inflater, container).root

    /** Shows this dialog in [manager] under [tag]; the next result dispatched through [Helper] (code and data). */
    fun showForResult(manager: FragmentManager, tag: String?): Maybe<Pair<Int, Map<String, Any?>>> {
        val result = Helper.instance!!.results().firstElement().cache()
        result.subscribe()
        show(manager, tag)
        return result
    }
}
