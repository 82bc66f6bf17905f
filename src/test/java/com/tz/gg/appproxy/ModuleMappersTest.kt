/*
 * Inflates layouts from the app's R, tags each root, and asks the generated DataBinderMapperImpl
 * classes for bindings. The app proxy mapper returns console bindings for its three layouts and
 * null for the kits tab layout. It also lists the pipe mapper among its dependencies. The kits
 * mapper returns its tab bindings, lists the app proxy mapper and gives 0 for a null tag. A null
 * tag makes getDataBinder throw a RuntimeException, and a tag naming another layout makes it throw
 * an IllegalArgumentException.
 */
package com.tz.gg.appproxy

import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.feature.proxy.console.databinding.NqdtLayoutConsoleBinding
import app.kits.tab.ui.databinding.TabItemBinding
import app.props.console.databinding.ConsoleListBinding
import app.props.databinding.ConsoleBinding
import app.ui.modules.kits.databinding.TabHomeBinding
import net.pqzandroidjqh.vtctsfun.cum.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app proxy and kits modules' binding mappers: each hands back the binding of its layouts for a root carrying
 * the layout's tag (hidden, so ""), refuses an untagged or wrongly tagged root, and lists its module chain.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleMappersTest {

    /**
     * Inflates with no parent so the inflated view is its own root, and the tag sits on the very
     * view the mapper receives.
     */
    private fun root(layout: Int, tag: Any?): View =
        LayoutInflater.from(ApplicationProvider.getApplicationContext()).inflate(layout, null).also { it.tag = tag }

    @Test
    fun appProxyMapperBindsTheConsolePages() {
        val mapper = DataBinderMapperImpl()
        val page = root(R.layout.ppp_layout_console, "")
        val binding = mapper.getDataBinder(null, page, R.layout.ppp_layout_console)
        assertTrue(binding is ConsoleBinding)
        // The binding must wrap the view that was passed in, not a second inflation of the layout.
        assertSame(page, binding!!.root)
        assertTrue(mapper.getDataBinder(null, root(R.layout.ppp_layout_console_list, ""), R.layout.ppp_layout_console_list) is ConsoleListBinding)
        assertTrue(mapper.getDataBinder(null, root(R.layout.nqdt_layout_console, ""), R.layout.nqdt_layout_console) is NqdtLayoutConsoleBinding)
        assertNull(mapper.getDataBinder(null, root(R.layout.kits_item_tab, ""), R.layout.kits_item_tab))
        assertTrue(mapper.collectDependencies().any { it is com.tz.gg.pipe.DataBinderMapperImpl })
    }

    @Test
    fun kitsMapperBindsTheTabLayoutsAfterAppProxy() {
        val mapper = com.tz.gg.kits.DataBinderMapperImpl()
        assertTrue(mapper.getDataBinder(null, root(R.layout.kits_item_tab, ""), R.layout.kits_item_tab) is TabItemBinding)
        assertTrue(mapper.getDataBinder(null, root(R.layout.kits__layout_tab_home, ""), R.layout.kits__layout_tab_home) is TabHomeBinding)
        assertTrue(mapper.collectDependencies().any { it is DataBinderMapperImpl })
        assertEquals(0, mapper.getLayoutId(null))
    }

    @Test(expected = RuntimeException::class)
    fun untaggedRootIsRefused() {
        DataBinderMapperImpl().getDataBinder(null, root(R.layout.ppp_layout_console, null), R.layout.ppp_layout_console)
    }

    @Test(expected = IllegalArgumentException::class)
    fun rootOfAnotherLayoutIsRefused() {
        // The tag is a layout-style name but not the one for kits_item_tab, so the mismatch
        // between tag and layout id is what is refused.
        com.tz.gg.kits.DataBinderMapperImpl().getDataBinder(null, root(R.layout.kits_item_tab, "layout/other_0"), R.layout.kits_item_tab)
    }
}
