/*
 * Inflates three clean-module layouts and asks the module's data-binding mapper for each one's
 * binding class, then checks that the mapper lists the gallery module's mapper among its
 * dependencies.
 */
package com.vellafen.moduleclean

import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.cleanup.res.databinding.HeaderBinding
import base.cleanup.module.databinding.SortPopWindowBinding
import com.vellafen.module.tx.databinding.CleanupFragmentTxCleanBinding
import net.pqzandroidjqh.vtctsfun.cum.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The clean module's mapper: the TX clean page (cleanup_fragment_tx_clean), its header and the sort pop-up. */
@RunWith(RobolectricTestRunner::class)
class ModuleCleanMapperTest {

    /**
     * Inflated with no parent; the root gets a tag before it reaches the mapper, which is given
     * the root view together with the layout id.
     */
    private fun root(layout: Int): View =
        LayoutInflater.from(ApplicationProvider.getApplicationContext()).inflate(layout, null).also { it.tag = "" }

    @Test
    fun mapsTheCleanLayouts() {
        val mapper = DataBinderMapperImpl()
        assertTrue(mapper.getDataBinder(null, root(R.layout.cleanup_fragment_tx_clean), R.layout.cleanup_fragment_tx_clean) is CleanupFragmentTxCleanBinding)
        assertTrue(mapper.getDataBinder(null, root(R.layout.cleanup_tencent_clean_header), R.layout.cleanup_tencent_clean_header) is HeaderBinding)
        assertTrue(mapper.getDataBinder(null, root(R.layout.cleanup_sort_pop_window), R.layout.cleanup_sort_pop_window) is SortPopWindowBinding)
        // collectDependencies is how a merged mapper reaches other modules' layouts.
        assertTrue(mapper.collectDependencies().any { it is com.vellafen.gallery.DataBinderMapperImpl })
    }
}
