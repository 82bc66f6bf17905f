package gallery.recycle.page

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.data.entity.RecycledItem
import app.folder.ui.ListUpdateObserver
import app.folder.ui.MultiSelectClickListener
import app.folder.ui.PageTitleListener
import app.folder.ui.PreviewPagerAdapter
import app.folder.ui.RecycledCleanupFragment
import app.gallery.viewmodel.MediaStore2
import app.gallery.viewmodel.RecycledViewModel
import com.vellafen.baselib.view.loading.LoadingDialog
import com.vellafen.gallery.RecycledClickListener
import com.vellafen.gallery.datebase.GalleryDataBase
import gallery.job.JobRegistry
import net.pqzandroidjqh.vtctsfun.cum.R
import oO0Oo0Oo.OooOO0o.o0oo0oo

/**
 * The recycle bin: a pager of two [RecycledCleanupFragment] pages (images, then videos) over the items of the
 * gallery database, with the selected page's title above and an empty view when the bin holds nothing.
 */
class GalleryPager : FragmentActivity() {

    companion object {
        /** Shows the pager, or the empty view when the bin holds no item. */
        @JvmStatic
        fun refresh(pager: GalleryPager) {
            val empty = pager.pages.isEmpty()
            pager.findViewById<View>(R.id.pager).visibility = if (empty) View.GONE else View.VISIBLE
            pager.findViewById<View>(R.id.empty_view).visibility = if (empty) View.VISIBLE else View.GONE
        }

        /** The items selected in the bin's pages. */
        @JvmStatic
        fun selectedItems(pager: GalleryPager): List<RecycledItem> = JobRegistry.instance.jobs.value ?: emptyList()
    }

    /** Every item of the bin, as the database last gave them. */
    val pages = mutableListOf<RecycledItem>()

    var pageTitle: String = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.title_view)?.text = value
        }

    /** Shown while the restore runs. */
    val loadingDialog by lazy { LoadingDialog(this) }

    private val factory by lazy {
        RecycledViewModel.RecycledViewModelFactory(MediaStore2(GalleryDataBase.database.value.dao))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanupx_activity_recycled)
        // the bin's image and video folders, as MediaStore2 names them
        val images = o0oo0oo.oOo0o0O0(byteArrayOf(), 157)
        val videos = o0oo0oo.oOo0o0O0(byteArrayOf(), 134)
        val pager = findViewById<ViewPager>(R.id.pager)
        pager.adapter = PreviewPagerAdapter(
            this,
            arrayListOf(RecycledCleanupFragment.newInstance(images), RecycledCleanupFragment.newInstance(videos)),
            listOf(images, videos),
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        val titles = PageTitleListener(this)
        pager.addOnPageChangeListener(titles)
        titles.onPageSelected(0)
        findViewById<View>(R.id.recycled_delete).setOnClickListener(MultiSelectClickListener(this))
        findViewById<View>(R.id.recycled_restore).setOnClickListener(RecycledClickListener(this))
        ViewModelProvider(this)[RecycledViewModel::class.java].allItems.observe(this, ListUpdateObserver<RecycledItem>(this))
    }
}
