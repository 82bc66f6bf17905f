package com.vellafen.module.tx

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.clean.fragment.action.CleanListObserver
import app.clean.fragment.action.CleanStartAction
import app.clean.fragment.action.SelectionToggler
import app.download.model.Config
import app.download.model.Group2
import app.download.model.MediaItem2
import app.download.model.MediaSource
import app.scenes.wifi.QQCacheCleanScenes
import app.scenes.wifi.WechatCacheCleanScenes
import app.store.model.TypedValue2
import app.base.service.router.api.registry.RouteRegistry
import app.cleanup.ui.header.ActionClickListener
import com.alibaba.android.arouter.exception.HandlerException
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import java.io.File
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The WeChat/QQ junk clean page: its header, junk list and file categories, fed by the chat-app scan. */
@RunWith(RobolectricTestRunner::class)
class TxCleanFragmentTest {

    private val lottie = LottieTask.EXECUTOR

    /** The scan's animations name hidden assets (""): their loads are held (and the composition cache cleared), so that no earlier or late failure reaches a later setup. */
    @Before
    fun holdLottieLoads() {
        LottieCompositionFactory.clearCache(ApplicationProvider.getApplicationContext())
        LottieTask.EXECUTOR = Executor { }
    }

    @After
    fun restoreLottie() {
        LottieTask.EXECUTOR = lottie
        LottieCompositionFactory.clearCache(ApplicationProvider.getApplicationContext())
    }

    private fun page(sceneType: Int = 2): TxCleanFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the scene's route hands the type over under its hidden key (""), as RouteIntArgSetter does
        val page = TxCleanFragment().apply { arguments = Bundle().apply { putInt("", sceneType) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    private fun junk(type1Size: Long, vararg sources: MediaSource) = Config(
        limit = 103,
        group = Group2(
            id = type1Size + 5_000_000L,
            members = mutableListOf(
                MediaItem2(type = 1, size = type1Size, sources = sources.toMutableList()),
                MediaItem2(type = 3, size = 5_000_000L, sources = mutableListOf())
            )
        )
    )

    /** The page (QQ here) shows its header and junk list, lists the three file categories and dims its clean button. */
    @Test
    fun pageShowsHeaderJunkListAndCategories() {
        val page = page(sceneType = 4)
        assertEquals(4, page.sceneType)
        assertEquals(4, page.junkContainer.state)
        assertSame(page.headerContainer.contentView, page.mBinding.hideView.getChildAt(0))
        assertSame(page.junkContainer.contentView, page.mBinding.hideView.getChildAt(1))
        assertEquals(listOf(2, 3, 4), page.junkContainer.categoryAdapter.items.map { (it as TypedValue2).type })
        assertFalse(page.junkContainer.binding.cleanButton.isClickable)
        assertEquals(0.5f, page.junkContainer.binding.cleanButton.alpha)
    }

    /**
     * A scan result groups the chat junk by kind with summed sizes, selects it all for the clean button and hands
     * the other kinds to their categories; deselecting every row makes the button inert again.
     */
    @Test
    fun scanResultFillsJunkListAndSelection() {
        val page = page()
        val result = junk(
            60_000_000L,
            MediaSource(index = 1, length = 40_000_000L), MediaSource(index = 1, length = 10_000_000L),
            MediaSource(index = 4, length = 10_000_000L)
        )
        CleanListObserver<Config>(page).onChanged(result)
        val list = page.junkContainer
        assertEquals(View.VISIBLE, list.binding.layoutContainer.visibility)
        assertEquals(View.GONE, list.binding.contentView.visibility)
        assertEquals(listOf(50_000_000L, 10_000_000L), list.junkItems.map { it.timeout })
        assertEquals(60_000_000L, page.mModel.items.value!!.startTime)
        assertTrue(list.binding.cleanButton.isClickable)
        assertEquals(1.0f, list.binding.cleanButton.alpha)
        val files = list.categoryAdapter.items.map { it as TypedValue2 }.first { it.type == 3 }
        assertSame(result.group!!.members!![1], files.extra)

        list.junkItems.toList().forEach { SelectionToggler(page).invoke(false, it) }
        assertEquals(0L, page.mModel.items.value!!.startTime)
        assertFalse(list.binding.cleanButton.isClickable)
    }

    /** Under 1000 KB of chat junk there is nothing to clean: the list gives way to its done view. */
    @Test
    fun littleJunkShowsDoneView() {
        val page = page()
        CleanListObserver<Config>(page).onChanged(junk(500_000L, MediaSource(index = 1, length = 500_000L)))
        assertEquals(View.GONE, page.junkContainer.binding.layoutContainer.visibility)
        assertEquals(View.VISIBLE, page.junkContainer.binding.contentView.visibility)
    }

    /** After a clean the header grades what is left: under 1000 KB it shows the page's done part. */
    @Test
    fun cleanResultUnderOneMegabyteShowsDonePart() {
        val page = page()
        page.headerContainer.bindData(page.requireContext(), Config(limit = 105, group = Group2(id = 500L,
            members = mutableListOf(MediaItem2(type = 1, size = 500L)))))
        assertEquals(View.VISIBLE, page.mBinding.showView.visibility)
        assertEquals(View.GONE, page.mBinding.hideView.visibility)
    }

    /**
     * The clean button collects the selected rows' files and registers the WeChat (100) or QQ (101) clean scene with
     * one step per row; the WeChat scene's end deletes those files.
     */
    @Test
    fun cleanStartRegistersSceneAndItsEndDeletesFiles() {
        val page = page()
        val file = File.createTempFile("wxjunk", ".cache").apply { writeText("junk") }
        CleanListObserver<Config>(page).onChanged(
            junk(60_000_000L, MediaSource(index = 1, length = 60_000_000L, label = file.absolutePath))
        )
        // the scene opens through its storage-permission page, whose route is hidden: ARouter refuses it there
        val started = runCatching { CleanStartAction(page).invoke() }
        assertTrue(started.exceptionOrNull() is HandlerException)
        assertEquals(listOf(file.absolutePath), page.selectedItems.map { it.label })
        val scene = ScenesManager.getInstance().getScene(100) as WechatCacheCleanScenes
        assertEquals(1, scene.taskItems.size)

        scene.finishCallback!!.invoke()
        assertFalse(file.exists())

        val qq = page(sceneType = 4)
        CleanListObserver<Config>(qq).onChanged(junk(60_000_000L, MediaSource(index = 4, length = 60_000_000L)))
        runCatching { CleanStartAction(qq).invoke() }
        assertEquals(1, (ScenesManager.getInstance().getScene(101) as QQCacheCleanScenes).tasks.size)
    }

    /** A category row hands its scan result to the detail page's registry, then routes to that page, whose path is hidden: the route stops there. */
    @Test
    fun categoryClickRegistersItsFilesAndStopsAtHiddenRoute() {
        val page = page()
        val files = MediaItem2(type = 3, size = 5_000_000L)
        val category = TypedValue2(type = 3, extra = files)
        val routed = runCatching { ActionClickListener(page.junkContainer).onItemClick(page.requireView(), 1, category) }
        assertSame(files, RouteRegistry.getInstance()[""])
        assertTrue(routed.isFailure)
    }
}
