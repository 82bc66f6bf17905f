/*
 * Checks that the gallery module's data-binding mapper maps three inflated layouts, each with a
 * tagged root, to their binding classes and lists the kits module's mapper among its dependencies,
 * so layouts from both modules resolve through it.
 */
package com.vellafen.gallery

import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.folder.ui.binding.GalleryBinding
import app.ui.binding.MediaPreviewBinding
import com.app.gallery.databinding.CleanupxItemRecycledBinding
import net.pqzandroidjqh.vtctsfun.cum.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gallery module's mapper: the tree's bindings of the gallery page, the preview page (media_preview_layout) and a recycle-bin row. */
@RunWith(RobolectricTestRunner::class)
class GalleryMapperTest {

    /**
     * Generated data-binding mappers read the root's tag and refuse an untagged root, so the root
     * gets the empty string as its tag.
     */
    private fun root(layout: Int): View =
        LayoutInflater.from(ApplicationProvider.getApplicationContext()).inflate(layout, null).also { it.tag = "" }

    @Test
    fun mapsTheGalleryLayouts() {
        val mapper = DataBinderMapperImpl()
        assertTrue(mapper.getDataBinder(null, root(R.layout.cleanupx_activity_gallery), R.layout.cleanupx_activity_gallery) is GalleryBinding)
        assertTrue(mapper.getDataBinder(null, root(R.layout.media_preview_layout), R.layout.media_preview_layout) is MediaPreviewBinding)
        assertTrue(mapper.getDataBinder(null, root(R.layout.cleanupx_item_recycled), R.layout.cleanupx_item_recycled) is CleanupxItemRecycledBinding)
        // Layouts that this mapper does not own are resolved through this dependency.
        assertTrue(mapper.collectDependencies().any { it is com.tz.gg.kits.DataBinderMapperImpl })
    }
}
