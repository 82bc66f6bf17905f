package com.vellafen.vest.green23wifi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.award.databinding.LibcommonFragmentPhraseWrongTipsDialogBinding
import app.cleanup.databinding.CleanupItemPointBinding
import app.feature.h5.draw.databinding.H5DrawEpBinding
import app.menu.databinding.TitleBinding
import app.wifi.master.main.databinding.WifiPasswordInputBinding
import com.app.home.main.databinding.WifiFragmentHomeBinding
import com.mc.cpyr.module_mirorio.databinding.ScratchLayoutMirorioBinding
import net.pqzandroidjqh.vtctsfun.cum.R
import oO0Oo0Oo.OooOO0o.o0oo0oo
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The modules' binding mappers: each hands back the tree's binding of its layout when the root carries the tag it
 * expects (hidden: the decoder hands its input back, so the tag a mapper compares with is the decoder's answer).
 */
@RunWith(RobolectricTestRunner::class)
class ModuleBinderMappersTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun root(layoutId: Int, tag: Any?): View =
        LayoutInflater.from(context).inflate(layoutId, null, false).also { it.tag = tag }

    private fun hiddenTag(key: Int): String = o0oo0oo.oOo0o0O0(byteArrayOf(), key)

    private fun bound(mapper: DataBinderMapper, layoutId: Int, key: Int) =
        mapper.getDataBinder(null, root(layoutId, hiddenTag(key)), layoutId)

    @Test
    fun eachModuleMapperBindsItsLayoutsUnderTheirTags() {
        assertTrue(bound(com.mc.cpyr.lib_common.DataBinderMapperImpl(), R.layout.libcommon_fragment_phrase_wrong_tips_dialog, 36)
                is LibcommonFragmentPhraseWrongTipsDialogBinding)
        assertTrue(bound(com.mc.cpyr.module_mirorio.DataBinderMapperImpl(), R.layout.scratch_layout_mirorio, 241)
                is ScratchLayoutMirorioBinding)
        assertTrue(bound(com.tz.dln.h5play.DataBinderMapperImpl(), R.layout.layout_h5_draw_ep, 247) is H5DrawEpBinding)
        assertTrue(bound(com.vellafen.module.cleanup.DataBinderMapperImpl(), R.layout.cleanup_item_point, 102)
                is CleanupItemPointBinding)
        assertTrue(bound(com.vellafen.module.wifi.DataBinderMapperImpl(), R.layout.wifi_password_input, 68)
                is WifiPasswordInputBinding)
        assertTrue(bound(DataBinderMapperImpl(), R.layout.wifi_item_menu_title, 190) is TitleBinding)
    }

    /** A root without a tag, or with another one (here the layout file's own), is refused; a layout of another module is not this mapper's. */
    @Test
    fun rootsWithoutTheirTagAreRefused() {
        val mapper = com.vellafen.module.wifi.DataBinderMapperImpl()
        val layout = R.layout.wifi_password_input
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, root(layout, null), layout) }
        assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, root(layout, "layout/wifi_password_input_0"), layout)
        }
        assertNull(mapper.getDataBinder(null, root(R.layout.scratch_layout_mirorio, null), R.layout.scratch_layout_mirorio))
    }

    /**
     * Through the app's mapper: a layout the tree's own mappers bind still gets their binding; one that only lib_common's
     * mapper knows (chained from the home page's and the vest module's mappers) reaches it, and it stops at the hidden
     * tag (the layout file carries its plain one).
     */
    @Test
    fun appMapperReachesTheChainedModuleMappers() {
        val inflater = LayoutInflater.from(context)
        assertTrue(DataBindingUtil.inflate<WifiFragmentHomeBinding>(inflater, R.layout.wifi_fragment_home, null, false)
                is WifiFragmentHomeBinding)
        assertThrows(IllegalArgumentException::class.java) {
            DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.libcommon_dialog_card_reissue, null, false)
        }
    }
}
