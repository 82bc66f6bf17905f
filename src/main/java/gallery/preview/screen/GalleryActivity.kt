package gallery.preview.screen

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cleanup.adapter.PreviewAdapter
import app.core.strings.codec.ByteStringDecoder
import app.data.entity.RecycledItem
import app.folder.ui.DialogClickListener2
import app.folder.ui.FinishClickListener
import app.folder.ui.ItemClickHandler
import app.folder.ui.ListChangeObserver
import app.folder.ui.PageChangeListener
import app.folder.ui.PreviewClickListener
import app.folder.ui.PreviewPageUpdater
import app.gallery.viewmodel.MediaStore2
import app.gallery.viewmodel.RecycledViewModel
import app.list.adapter.ItemTypeAdapter
import app.ui.binding.MediaPreviewBinding
import com.vellafen.gallery.datebase.GalleryDataBase
import net.pqzandroidjqh.vtctsfun.cum.R
import support.strings.StringDecoder

/**
 * The recycle bin's preview: a pager over the items of the bin's folder that its page handed over (see
 * app.folder.ui.PreviewClickListener2), opened at the tapped item, with the position and the deletion time above,
 * restore and delete below.
 */
class GalleryActivity : FragmentActivity() {

    companion object {
        @JvmStatic
        fun binding(activity: GalleryActivity): MediaPreviewBinding = activity.binding

        /** Shows the current item's position and deletion time. */
        @JvmStatic
        fun updatePageTitle(activity: GalleryActivity) {
            if (activity.items.isNotEmpty()) PreviewPageUpdater(activity).update()
        }
    }

    /** The items of the folder, as the database last gave them. */
    val items = mutableListOf<RecycledItem>()

    /** The page shown. */
    var currentPosition = 0

    /** The item the bin's page opened the preview at. */
    var selectedItem: RecycledItem? = null

    val adapter = ItemTypeAdapter()

    lateinit var binding: MediaPreviewBinding

    private val factory by lazy {
        RecycledViewModel.RecycledViewModelFactory(MediaStore2(GalleryDataBase.database.value.dao))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.media_preview_layout, null)
        binding = MediaPreviewBinding(null, root)
        setContentView(root)
        // the keys PreviewClickListener2 hands the item and the folder under
        val args = intent.getBundleExtra(ByteStringDecoder.decode(byteArrayOf(), 168))
        selectedItem = if (Build.VERSION.SDK_INT >= 33) {
            args?.getParcelable(ByteStringDecoder.decode(byteArrayOf(), 109), RecycledItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            args?.getParcelable(ByteStringDecoder.decode(byteArrayOf(), 109))
        }
        val folder = args?.getString(StringDecoder.decode(byteArrayOf(), 163)) ?: ""

        adapter.register(RecycledItem::class.java, PreviewAdapter().apply { itemClickListener = ItemClickHandler(this@GalleryActivity) })
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener(this))
        binding.back.setOnClickListener(FinishClickListener(this))
        binding.resumeMedia.setOnClickListener(PreviewClickListener(this))
        binding.deleteMedia.setOnClickListener(DialogClickListener2(this))
        ViewModelProvider(this)[RecycledViewModel::class.java].getItemsFor(folder)
            .observe(this, ListChangeObserver<List<RecycledItem>>(this))
    }

    /** Shows the current page's position and time. */
    fun refresh() {
        updatePageTitle(this)
    }

    /** A message with an OK and a cancel button. */
    fun showDialog(message: String, onOk: () -> Unit, onCancel: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onOk() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .show()
    }

    /** Asks before an action: [onConfirm] runs on OK. */
    fun showConfirmDialog(message: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
        showDialog(message, onConfirm, onCancel)
    }
}
