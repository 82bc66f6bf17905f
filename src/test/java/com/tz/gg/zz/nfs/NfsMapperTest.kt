/*
 * Checks that the news/scenes data-binding mapper turns four inflated layouts into their bindings
 * and also pulls in the kits module's mapper. Each layout is inflated by a helper that tags its
 * root, then handed to the mapper with its layout id; the ad card's binding is also checked
 * against the views of that same root.
 */
package com.tz.gg.zz.nfs

import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.page.databinding.AdLayoutBindingImpl
import app.page.databinding.ScenesTaskBinding
import app.page.feed.scenes.data.databinding.AdCardsBinding
import net.pqzandroidjqh.vtctsfun.cum.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news/scenes module's mapper: the ad card's binding with its views, the tree's bindings of its other layouts. */
@RunWith(RobolectricTestRunner::class)
class NfsMapperTest {

    /**
     * Inflates with no parent and tags the root with the empty string, because generated
     * data-binding mappers read the root's tag to pick a binding and refuse an untagged root.
     */
    private fun root(layout: Int): View =
        LayoutInflater.from(ApplicationProvider.getApplicationContext()).inflate(layout, null).also { it.tag = "" }

    @Test
    fun mapsTheAdCardAndTheScenePages() {
        val mapper = DataBinderMapperImpl()
        val card = root(R.layout.es_content_ad_view)
        // The cast fails the test if the ad card maps to any other binding class.
        val ad = mapper.getDataBinder(null, card, R.layout.es_content_ad_view) as AdLayoutBindingImpl
        // The binding holds the very root that was passed in, and adBtn is the view found under
        // that id in it: the mapper binds the given views rather than inflating new ones.
        assertSame(card, ad.rootLayout)
        assertSame(card.findViewById<View>(R.id.adBtn), ad.adBtn)
        assertNotNull(ad.iconIV)
        assertNotNull(ad.logo)
        assertTrue(mapper.getDataBinder(null, root(R.layout.nf_fragment_scenes_result), R.layout.nf_fragment_scenes_result)
            is app.feature.scenes.display.generated.databinding.LayoutIds)
        assertTrue(mapper.getDataBinder(null, root(R.layout.nf_fragment_scenes_task), R.layout.nf_fragment_scenes_task) is ScenesTaskBinding)
        assertTrue(mapper.getDataBinder(null, root(R.layout.cs__layout_ad_cards), R.layout.cs__layout_ad_cards) is AdCardsBinding)
        // Layouts of the kits module can be resolved through this mapper because it lists that
        // module's mapper among its dependencies.
        assertTrue(mapper.collectDependencies().any { it is com.tz.gg.kits.DataBinderMapperImpl })
    }
}
