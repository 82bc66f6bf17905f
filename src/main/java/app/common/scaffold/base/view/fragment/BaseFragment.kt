package app.common.scaffold.base.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the scaffold's pages: the layout of [getLayoutRes] as the view (none when 0), set up by [initLayout];
 * [scope] lives as long as the page.
 */
abstract class BaseFragment : Fragment() {

    val scope: CoroutineScope
        get() = lifecycleScope

    abstract fun getLayoutRes(): Int

    abstract fun initLayout()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = getLayoutRes()
        return if (layout != 0) inflater.inflate(layout, container, false) else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }
}
