package app.cleanup.album.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.cleanup.album.binder.AlbumItemBinder
import app.cleanup.album.databinding.CleanupDialogAlbumBinding
import app.model2.Record
import app.cleanup.common.list.MenuCallbacks
import app.core.lib.base.common.app.baseAppComponent
import app.core.lib.base.common.view.drawable.SpaceDivider
import app.core.lib.base.dialog.BaseBindingFragment
import app.guard.call.stub.HiddenCalls
import app.recycler.adapter.BaseQuickAdapter2
import shared.recycler.decoration.SpacingItemDecoration

class AlbumPickerFragment : BaseBindingFragment() {
    lateinit var binding: CleanupDialogAlbumBinding

    var pageLoader: MenuCallbacks.ItemClickListener<Record>? = null
    var items: MutableList<Record> = mutableListOf()

    val adapter: BaseQuickAdapter2 by lazy {
        val itemAdapter = BaseQuickAdapter2()
        val binder: MenuCallbacks = AlbumItemBinder()
        binder.itemClickListener = AlbumItemClickListener(this)
        itemAdapter.register(Record::class.java, binder)
        itemAdapter
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        val binding = CleanupDialogAlbumBinding.inflate(inflater, container, false)

        this.binding = binding

        binding.button.setOnClickListener(ShowMessageClickListener(this))

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(activity, 0).apply {
                // 7dp spacing converted to pixels
                val spacing = (
                    HiddenCalls.displayMetrics(byteArrayOf(), 28, baseAppComponent.application().resources).density *
                        7.0f + 0.5f
                    ).toInt()
                setDivider(SpaceDivider(spacing))
            },
        )
        binding.recyclerView.adapter = adapter

        return binding
    }

    // 312dp converted to pixels
    override fun getPeekHeight(): Int =
        (
            HiddenCalls.displayMetrics(byteArrayOf(), 28, baseAppComponent.application().resources).density *
                312.0f + 0.5f
            ).toInt()

    // 473dp converted to pixels
    override fun getMaxHeight(): Int =
        (
            HiddenCalls.displayMetrics(byteArrayOf(), 28, baseAppComponent.application().resources).density *
                473.0f + 0.5f
            ).toInt()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
