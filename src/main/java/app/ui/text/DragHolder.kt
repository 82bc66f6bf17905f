package app.ui.text

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.cleanup.adapter.GalleryAdapter
import app.cleanup.adapter.GalleryPreviewAdapter
import app.cleanup.album.guide.AlbumPickerFragment
import app.folder.ui.ClearDragStateLambda
import app.folder.ui.DialogClickListener
import app.folder.ui.FinishClickListener2
import app.folder.ui.GalleryScrollListener
import app.folder.ui.ItemClickListener
import app.folder.ui.ItemSelectListener
import app.folder.ui.NavigateClickListener
import app.folder.ui.PageListObserver
import app.folder.ui.RemoveStatusHandler
import app.folder.ui.SelectItemLambda
import app.folder.ui.ThumbnailClickListener
import app.folder.ui.ThumbnailListObserver
import app.folder.ui.ThumbnailScrollSync
import app.folder.ui.binding.GalleryBinding
import app.gallery.viewmodel.GalleryRepository
import app.gallery.viewmodel.GalleryViewModel
import app.gallery.viewmodel.loadBuckets
import app.gallery.viewmodel.loadMediaData
import app.list.adapter.ItemTypeAdapter
import app.model2.Record
import app.model2.Track
import com.vellafen.gallery.view.GalleryLayoutManager
import gallery.job.Job
import gallery.job.JobRunner
import gallery.job.recycled.MediaRemover
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.properties.ObservableProperty as o0oo0oo
import kotlin.reflect.KProperty as oOOO0OOo

/**
 * The photo gallery: the images of one folder (album) as a big horizontal pager with a thumbnail strip below, the
 * two kept in step while either is dragged ([galleryDrag]). The delete button sends the shown image to the recycle
 * bin (MediaRemover); once it is gone it leaves both lists and its size is added to the summary.
 */
class DragHolder : FragmentActivity() {
    // Change listener that writes every new value into the holder's text view.
    class TextSetter(
        private val captured2: Any,
        superArg: Any,
        private val holder: DragHolder
    ) : o0oo0oo<Any>(superArg) {
        override fun afterChange(
            property: oOOO0OOo<*>,
            oldValue: Any,
            newValue: Any
        ) {
            val newValue = newValue as String
            val oldValue = oldValue as String
            val textView = holder.binding.textView
            textView.text = newValue
        }
    }

    /** Which list the user is dragging: the other one follows it; DELETE is none. */
    enum class GalleryDrag { DELETE, PREVIEW, THUMBNAIL }

    companion object {
        /** The request MediaRemover asks the user's permission to delete under. */
        const val REQUEST_REMOVE_MEDIA = 100

        /** The number of images one load asks for. */
        const val PAGE_SIZE = 1000

        @JvmStatic
        fun binding(holder: DragHolder): GalleryBinding = holder.binding

        /** The pager's layout manager: its selectedIndex is the image shown. */
        @JvmStatic
        fun stateOf(holder: DragHolder): GalleryLayoutManager = holder.pagerLayout

        @JvmStatic
        fun pagerAdapter(holder: DragHolder): ItemTypeAdapter = holder.pagerAdapter

        @JvmStatic
        fun thumbAdapter(holder: DragHolder): ItemTypeAdapter = holder.thumbAdapter

        /** Shows the number of images left, or the empty view when there are none. */
        @JvmStatic
        fun refresh(holder: DragHolder) {
            val empty = holder.thumbnails.isEmpty()
            holder.binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
            holder.binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
            refreshTitle(holder)
        }

        @JvmStatic
        fun refreshTitle(holder: DragHolder) {
            val index = if (holder.thumbnails.isEmpty()) 0 else holder.pagerLayout.selectedIndex + 1
            holder.binding.countText.text = "$index/${holder.thumbnails.size}"
        }

        /** Shows the image at [position] in both lists. */
        @JvmStatic
        fun selectPosition(holder: DragHolder, position: Int) {
            if (position !in holder.thumbnails.indices) return
            holder.pagerLayout.selectedIndex = position
            holder.binding.recyclerView.scrollToPosition(position)
            holder.binding.thumbnailList.scrollToPosition(position)
            SelectItemLambda(holder).invoke(position)
            holder.binding.recyclerView.post { ClearDragStateLambda(holder).invoke() }
        }

        @JvmStatic
        fun selectRecord(holder: DragHolder, track: Track) {
            holder.current = track
            refreshTitle(holder)
        }

        /** Sends [item] to the recycle bin; [RemoveStatusHandler] takes the outcome. */
        @JvmStatic
        fun startDrag(holder: DragHolder, item: Track) {
            holder.lifecycleScope.launch(Dispatchers.IO) {
                JobRunner().enqueue(MediaRemover(Job.Wrapper(item), holder, RemoveStatusHandler(holder, item)))
            }
        }
    }

    lateinit var binding: GalleryBinding

    var galleryDrag = GalleryDrag.DELETE

    /** The images of the folder shown. */
    val thumbnails = mutableListOf<Track>()

    /** The images sent to the recycle bin from this screen. */
    val selected = mutableListOf<Track>()

    /** The image shown. */
    var current: Track? = null

    /** The folder picker the title opens. */
    var dialog: DialogFragment? = null

    /** The album picker: the folder picker the title opens, once the albums are loaded. */
    var albumPicker: AlbumPickerFragment?
        get() = dialog as? AlbumPickerFragment
        set(value) {
            dialog = value
        }

    /** What to run once the user allowed a delete (the removal that asked). */
    var updateAction: (() -> Unit)? = null

    /** The folder's name, shown in the title. */
    var title: Any by TextSetter(this, "", this)

    /** The kind of media the folder holds (the type GalleryRepository loads by). */
    var subtitle: String = ""

    /** The folder's bucket id. */
    var header: String = Int.MIN_VALUE.toString()

    val pagerAdapter = ItemTypeAdapter()
    val thumbAdapter = ItemTypeAdapter()
    lateinit var pagerLayout: GalleryLayoutManager

    private val factory by lazy { GalleryViewModel.GalleryViewModelFactory(GalleryRepository()) }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = factory

    val viewModel: GalleryViewModel by lazy { ViewModelProvider(this)[GalleryViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        pagerAdapter.register(Track::class.java, GalleryAdapter())
        thumbAdapter.register(Track::class.java, GalleryPreviewAdapter().apply { itemClickListener = ThumbnailClickListener(this@DragHolder) })
        pagerLayout = GalleryLayoutManager(this).apply {
            onItemSelectedListener = ItemSelectListener
            onItemClickListener = ItemClickListener
        }
        pagerLayout.attach(binding.recyclerView)
        binding.recyclerView.adapter = pagerAdapter
        binding.thumbnailList.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        binding.thumbnailList.adapter = thumbAdapter

        // a thumbnail is this much narrower than a page: the lists scroll in that ratio
        val scale = Ref.FloatRef().apply { element = 0.2f }
        binding.recyclerView.addOnScrollListener(ThumbnailScrollSync(this, scale, Ref.FloatRef()))
        binding.thumbnailList.addOnScrollListener(GalleryScrollListener(this, Ref.IntRef(), scale, Ref.FloatRef()))

        binding.back.setOnClickListener(FinishClickListener2(this))
        binding.textView.setOnClickListener(DialogClickListener(this))
        binding.recycledButton.setOnClickListener(NavigateClickListener)
        binding.deleteButton.setOnClickListener { current?.let { startDrag(this, it) } }

        viewModel.items.observe(this, ThumbnailListObserver<List<Track>>(this))
        viewModel.recentItems.observe(this, PageListObserver<List<Record>>(this))
        lifecycleScope.launch { loadBuckets(viewModel, this@DragHolder) }
        refresh()
    }

    /** Loads the images of the folder [header] holds. */
    fun refresh() {
        lifecycleScope.launch { loadMediaData(viewModel, this@DragHolder, header, PAGE_SIZE, 0, subtitle) }
    }

    /** The delete button is live while there is an image to delete. */
    fun updateSelectionState() {
        binding.deleteButton.isEnabled = thumbnails.isNotEmpty()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_REMOVE_MEDIA && resultCode == RESULT_OK) {
            val action = updateAction
            updateAction = null
            action?.invoke()
        }
    }
}
