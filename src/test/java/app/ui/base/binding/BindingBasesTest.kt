/*
 * Robolectric tests for the binding base classes. A fragment built on BaseBindingFragment is
 * attached to a FragmentActivity and checked for three things: its binding backs the fragment
 * view, the binding follows the view lifecycle, and initData runs before initView. The same
 * fragment is then driven through its view model's finishFlag and loadingFlag LiveData. A
 * BindingListAdapter registered in a MultiTypeAdapter is checked to receive a data-binding
 * instance for a plainly inflated item view.
 */
package app.ui.base.binding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.ImageTextBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.data.model.EmptyMarker
import com.drakeet.multitype.MultiTypeAdapter
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BindingBasesTest {

    class WalletModel : CommonViewModel()

    /**
     * steps records the order in which the base class calls the two setup hooks.
     */
    class WalletFragment : BaseBindingFragment<CommonUserWalletViewBinding, WalletModel>() {
        val steps = ArrayList<String>()
        /**
         * ViewModelProvider(this) scopes the model to this fragment, so repeated calls return the
         * same instance.
         */
        override fun getViewModel() = ViewModelProvider(this)[WalletModel::class.java]
        override fun getLayoutId() = R.layout.libcommon_view_user_wallet
        override fun initView() { steps += "view" }
        override fun initData() { steps += "data" }
    }

    /**
     * The item layout is inflated with a plain LayoutInflater, not DataBindingUtil, so the test
     * expects BindingViewHolder to attach a binding itself.
     */
    class TextAdapter : BindingListAdapter<String>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
            Holder(inflater.inflate(R.layout.news_layout_error, parent, false))

        inner class Holder(view: View) : BindingViewHolder(view) {
            // The cast holds here only because this binder is registered for String items alone.
            override fun bindData(data: Any) { (itemView.findViewById<TextView>(R.id.text)).text = data as String }
        }
    }

    /**
     * commitNow attaches the fragment synchronously, and draining the main looper runs posted
     * work, so observers and setup hooks have run before any assertion.
     */
    private fun startWith(fragment: WalletFragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun bindingPageReadsDataThenSetsUpViewsAndFinishesItsActivityOnFinishFlag() {
        val fragment = WalletFragment()
        val activity = startWith(fragment)

        assertSame(fragment.mBinding.root, fragment.view)
        assertSame(fragment.viewLifecycleOwner, fragment.mBinding.lifecycleOwner)
        // "data" before "view" shows that initData is called ahead of initView.
        assertEquals(listOf("data", "view"), fragment.steps)

        // false must leave the activity alone; only true finishes it.
        fragment.mModel.finishFlag.value = false
        assertFalse(activity.isFinishing)
        fragment.mModel.finishFlag.value = true
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loadingFlagTakesDownTheLoadingDialog() {
        val fragment = WalletFragment()
        startWith(fragment)

        fragment.showLoading("")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Posting any EmptyMarker value to loadingFlag dismisses the dialog that showLoading
        // opened.
        fragment.mModel.loadingFlag.value = EmptyMarker()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun listAdapterBindsThePlainInflatedItemViewAndItsItemInAMultiTypeList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = MultiTypeAdapter(listOf("12", "34"))
        adapter.register(String::class.java, TextAdapter())
        val parent = FrameLayout(activity)

        // getItemViewType(1) resolves to the type registered for String, so creation goes through
        // TextAdapter.onCreateViewHolder; position 1 holds "34".
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(1)) as TextAdapter.Holder
        adapter.bindViewHolder(holder, 1)

        assertSame(holder.binding, DataBindingUtil.getBinding(holder.itemView))
        // binding<ImageTextBinding>() casts the generic binding, and its root is the inflated item
        // view.
        assertSame(holder.itemView, holder.binding<ImageTextBinding>().rootLayout)
        assertEquals("34", holder.itemView.findViewById<TextView>(R.id.text).text.toString())
        // After bindViewHolder the binding has no work left pending.
        assertFalse(holder.binding!!.hasPendingBindings())
    }
}
