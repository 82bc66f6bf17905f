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
import app.about.R
import app.about.databinding.PermissionItemBinding
import app.about.databinding.WelcomeBinding
import app.lifecycle.core.storage.Storage
import app.base.core.adapter.BaseAdapter
import app.base.core.adapter.BaseViewHolder
import app.base.core.util.ActionType
import app.base.core.util.getApp
import app.base.data.prefs.Preferences
import app.base.dialog.BaseDialog
import app.cache.debug.EventDispatcher
import app.cache.debug.AppProxy
import app.zoom.config.ServiceDelegate
import kotlin.math.roundToInt

class WelcomeDialog : BaseDialog() {

    companion object {
    }

    private lateinit var binding: WelcomeBinding

    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LinkTextViewModel::class.java)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = WelcomeBinding.inflate(inflater, container, false)


        binding.btnConfirm.setOnClickListener {
            EventDispatcher.trackScreen(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 190))
            setResult(-1)
            val currentTimeMillis = System.currentTimeMillis()
            Storage.getInstance().storedTime(currentTimeMillis)
            Preferences.putLong(
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 219),
                currentTimeMillis
            )
            ServiceDelegate.pause()
            dismissAllowingStateLoss()
        }
        binding.btnCancel.setOnClickListener {
            EventDispatcher.trackScreen(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 10))
            setResult(-2)
            dismissAllowingStateLoss()
        }

        return binding
    }




    override fun getDialogWidth(): Int {
        return (ActionType.getScreenWidth() * 0.8f).roundToInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.trackScreen(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 239))
        binding.setViewModel(viewModel)

        viewModel.titleLive.oOo00000(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 165) + AppProxy.getAppName()
        )
        val message =
            viewModel.linkify(getApp().getText(R.string.open_welcome_continue_hint2))

        viewModel.messageLive.oOo00000(message)

        binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()

        val str = arrayOf<String>()
        val list = mutableListOf<LinkInfo>()
        (0 until 2).forEach { index ->
            val action = str[index]
            val ioc = getApp()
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

            adapter =
                PermissionAdapter(requireContext(), list.toMutableList())
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    class PermissionAdapter(context: Context, list: MutableList<LinkInfo>?) :
        BaseAdapter<PermissionViewHolder, LinkInfo>(context, list) {

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
            val viewHolderT = viewHolder as PermissionViewHolder
            val item = getElementAtOffset(index) ?: return

            viewHolderT.bindItem(item)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = PermissionItemBinding.inflate(inflater, parent, false)
            return PermissionViewHolder(binding)
        }
    }

    class PermissionViewHolder(bind: PermissionItemBinding) :
        BaseViewHolder(bind) {

        override fun bind(data: Any?, index: Int) {
            bindItem(data as LinkInfo)
        }

        fun bindItem(item: LinkInfo) {
            (binding as PermissionItemBinding).setItem(item)
            (binding as PermissionItemBinding).oo00OOO()
        }
    }
}
