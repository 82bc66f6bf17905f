/*
 * Shows a non-cancelable welcome dialog, 80% of the screen wide, that explains the app and lists
 * two permission rows. createBinding inflates the layout and wires the buttons, so it must run
 * before onActivityCreated uses the binding. The confirm button records the current time in two
 * stores, pauses ServiceDelegate and closes; cancel closes with a different result code.
 * onActivityCreated fills an activity-scoped LinkTextViewModel and hands a list of LinkInfo items
 * to PermissionAdapter, whose PermissionViewHolder binds each item into its row layout.
 */
package app.about.links

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.pqzandroidjqh.vtctsfun.cum.R
import app.about.databinding.PermissionItemBinding
import app.about.databinding.WelcomeBinding
import app.lifecycle.core.storage.Storage
import app.base.core.adapter.BaseAdapter
import app.base.core.adapter.BaseViewHolder
import base.core.util.ScreenUtils
import app.core.AppComponentHolder
import app.store.local.prefs.cache.core.TimeFormatter
import app.common.base.ui.dialog.BaseDialogFragment
import app.cache.debug.EventDispatcher
import app.cache.debug.AppProxy
import app.zoom.config.ServiceDelegate
import kotlin.math.roundToInt

class WelcomeDialog : BaseDialogFragment() {

    companion object {
    }

    private lateinit var binding: WelcomeBinding

    /**
     * Scoped to the activity through requireActivity(), so other fragments of the same activity
     * that request LinkTextViewModel this way share one instance; lazy delays creation until
     * onActivityCreated first reads it.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LinkTextViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Stored in the lateinit field here because onActivityCreated reads it later; reading it
        // earlier would throw.
        binding = WelcomeBinding.inflate(inflater, container, false)


        // Confirm reports result code -1, writes the timestamp to both stores and pauses before
        // dismissing; dismissAllowingStateLoss still closes the dialog if the host state was
        // already saved.
        binding.btnConfirm.setOnClickListener {
            EventDispatcher.trackScreen(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 190))
            setResultCode(-1)
            // Read once so Storage and TimeFormatter receive the identical value.
            val currentTimeMillis = System.currentTimeMillis()
            Storage.getInstance().storedTime = currentTimeMillis
            TimeFormatter.putLong(
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 219),
                currentTimeMillis
            )
            ServiceDelegate.pause()
            dismissAllowingStateLoss()
        }
        // Cancel reports result code -2 and dismisses without writing any timestamp or pausing.
        binding.btnCancel.setOnClickListener {
            EventDispatcher.trackScreen(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 10))
            setResultCode(-2)
            dismissAllowingStateLoss()
        }

        return binding
    }




    override fun getDialogWidth(): Int {
        // For example, a 1080 px wide screen gives 1080 × 0.8 = 864 px.
        return (ScreenUtils.getScreenWidth() * 0.8f).roundToInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.trackScreen(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 239))
        binding.setViewModel(viewModel)

        // The content text is a fixed prefix followed by the app name.
        viewModel.contentLive.setValue(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 165) + AppProxy.getAppName()
        )
        val message =
            viewModel.linkify(AppComponentHolder.baseAppComponent.context().getText(R.string.open_welcome_continue_hint2))

        viewModel.messageLive.value = message

        // Without LinkMovementMethod, clickable spans in the linkified message would not react to
        // taps.
        binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()

        // The list always ends up with exactly two items, one per entry of str, in order.
        val str = Array(2) { "" }
        val list = mutableListOf<LinkInfo>()
        (0 until 2).forEach { index ->
            val action = str[index]
            val ioc = AppComponentHolder.baseAppComponent.context()
            // Each recognised action maps to its own icon, name and description strings, and the
            // action is kept on the item.
            val item = when (action) {
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 183) -> LinkInfo(
                    R.drawable.open__icon_cunchu, ioc.getString(R.string.open_perm_name_cunchu),
                    ioc.getString(R.string.open_perm_desc_cunchu), action
                )
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 129) -> LinkInfo(
                    R.drawable.open__icon_sheb, ioc.getString(R.string.open_perm_name_shebei),
                    ioc.getString(R.string.open_perm_desc_shebei), action
                )

                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 203) -> LinkInfo(
                    R.drawable.open__icon_map, ioc.getString(R.string.open_perm_name_weizhi),
                    ioc.getString(R.string.open_perm_desc_weizhi), action
                )
                else -> {
                    // An action that matches none of the cases still gets a row, with resource id
                    // 0 and empty texts.
                    LinkInfo(
                        0, "", "", action
                    )
                }
            }
            list.add(item)
        }


        binding.rvPermissions.apply {

            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL,
                false
            )

            // The adapter receives its own mutable copy of the list.
            adapter =
                PermissionAdapter(requireContext(), list.toMutableList())
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this off, back presses and outside taps do not close the dialog; only the two
        // buttons do.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    class PermissionAdapter(context: Context, list: MutableList<LinkInfo>?) :
        BaseAdapter<PermissionViewHolder, LinkInfo>(context, list) {

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
            val viewHolderT = viewHolder as PermissionViewHolder
            // If no element exists at this position, the row is left unbound.
            val item = getElementAtOffset(index) ?: return

            viewHolderT.bindItem(item)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // attachToParent is false because RecyclerView adds the row view itself.
            val binding = PermissionItemBinding.inflate(inflater, parent, false)
            return PermissionViewHolder(binding)
        }
    }

    class PermissionViewHolder(bind: PermissionItemBinding) :
        BaseViewHolder(bind) {

        override fun bind(data: Any?, index: Int) {
            // Any data that is not a LinkInfo makes this cast throw ClassCastException.
            bindItem(data as LinkInfo)
        }

        fun bindItem(item: LinkInfo) {
            (binding as PermissionItemBinding).setItem(item)
            (binding as PermissionItemBinding).oo00OOO()
        }
    }
}
