/*
 * Shows two pages of video items in a ViewPager with custom tab views, and lets the user delete
 * what is selected. initView builds the pages, binds the TabLayout to the pager, swaps in custom
 * tab views and wires the two buttons. initData observes the shared selection and the view model's
 * errors. Both buttons read the selection held by ItemSelector: the delete button asks for
 * confirmation and then hands the work to LoadVideoListTask, while the clean button runs three
 * StepRunner steps in order. The view model is scoped to the activity, so other fragments of that
 * activity share the same instance.
 */
package com.vellafen.module.cyleLor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cleaner.cleanup.R
import com.cleaner.cleanup.databinding.CleanupFragmentVideoCleanBinding
import app.ui.base.binding.BaseBindingFragment
import app.holder.AppContext
import app.gallery.remove.DeleteTaskManager
import app.ui.popup.FragmentListAdapter
import app.ui.selection.ItemSelector
import app.storage3.SettingsStore as StorageUtil2
import app.utils.TabDialogHelper
import app.clean.media.ui.CleanDismissAction
import app.clean.media.ui.EmptyStateObserver
import app.clean.media.ui.FragmentStatusLambda
import app.clean.media.ui.LoadVideoListTask
import app.clean.media.ui.CyleLorFragment
import app.clean.media.ui.TabSelectListener
import app.clean.media.ui.VideoCleanMode1Action
import app.clean.media.ui.VideoCleanMode2Action
import app.clean.media.ui.VideoCleanObserver
import app.clean.media.ui.OnPageChangeListener
import androidx.lifecycle.lifecycleScope
import app.viewmodel.TaskViewModel
import com.dn.vi.app.base.helper.StepRunner
import com.guard.text.codec.core.TextDecoder
import com.vellafen.module.widget.TxTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shared.text.StringDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VideoCleanFragment : BaseBindingFragment<CleanupFragmentVideoCleanBinding, TaskViewModel>() {

    @JvmField
    var pendingResult: (() -> Unit)? = null
    @JvmField
    var loadingHelper: DeleteTaskManager? = null
    /**
     * Holds the LoadVideoListTask started by the last confirmed delete; each confirmation replaces
     * the previous one.
     */
    private var pendingTask: Runnable? = null
    /**
     * Custom tab views indexed by page: entry i becomes the view of tab i, so this list must hold
     * at least as many entries as the adapter has pages.
     */
    private val tabs = mutableListOf<TxTab>()
    private val tabFactory = TabDialogHelper()

    override fun getLayoutId() = R.layout.cleanup_fragment_video_clean


    companion object {
        const val INITIAL_PAGE = 0

        @JvmStatic
        fun modelOf(fragment: VideoCleanFragment): TaskViewModel = fragment.mModel
    }

    override fun initData() {
        // Both observers are bound to the fragment's lifecycle, so they stop receiving updates
        // once it is destroyed.
        ItemSelector.instance.selectedLiveData.observe(this, EmptyStateObserver(this))
        mModel.errors.observe(this, VideoCleanObserver(this))
    }

    override fun initView() {
        val adapter = mutableListOf<Fragment>().apply {
            // The two pages differ in span counts and in the boolean flag; page 0 gets the second
            // span counts with true, and page 1 gets the first with false.
            add(
                CyleLorFragment.newInstance(
                    tabFactory.getSecondSpanCounts(),
                    true,
                    TextDecoder.decode(byteArrayOf(), 187)
                )
            )
            add(
                CyleLorFragment.newInstance(
                    tabFactory.getFirstSpanCounts(),
                    false,
                    TextDecoder.decode(byteArrayOf(), 203)
                )
            )
        }
        mBinding.viewPager.adapter =
            FragmentListAdapter(
                adapter,
                childFragmentManager
            )
        mBinding.viewPager.addOnPageChangeListener(
            OnPageChangeListener(
                this
            )
        )
        // setupWithViewPager creates the tabs from the adapter, so it must run after the adapter
        // is set and before the custom views are assigned below.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // Evaluates to 2 here. It falls back to 0 if no adapter is set, in which case the loop
        // assigns nothing.
        val tabSize = mBinding.viewPager.adapter?.count ?: 0
        tabs.add(
            tabFactory.createTabLayout(
                StringDecoder.decode(byteArrayOf(), 113),
                tabFactory.createTabItems(
                    VideoCleanMode1Action(
                        this
                    ), VideoCleanMode2Action(this)
                )
            )
        )
        tabs.add(
            tabFactory.createTabLayout(
                TextDecoder.decode(byteArrayOf(), 206),
                tabFactory.createSecondaryTabItems(FragmentStatusLambda(this),
                    CleanDismissAction(this)
                )
            )
        )
        // getTabAt returns null for an index with no tab, and the safe call skips it.
        for (i in 0 until tabSize) {
            mBinding.tabLayout.getTabAt(i)?.let {
                it.customView = tabs[i]
            }
        }
        // the tabs' sort pop-ups, once each tab has its view (setupWithViewPager selects the first tab)
        mBinding.tabLayout.addOnTabSelectedListener(
            TabSelectListener()
        )
        // A limit of 2 keeps both pages alive while switching, so neither page is rebuilt.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.currentItem = INITIAL_PAGE
        mBinding.deleteButton.setOnClickListener {
                // With an empty selection the click does nothing: no event is saved and no dialog
                // opens.
                val selectedPhotos = ItemSelector.instance.selected
                if (selectedPhotos.isEmpty()) {
                    return@setOnClickListener
                }
                // Records the action with a label chosen by selectedIndex. Indices 2 and 4 have
                // their own labels and every other index, for example 3, falls to the else branch.
                // The same mapping is repeated for the confirm and cancel callbacks.
                StorageUtil2.saveAlbum(StringDecoder.decode(byteArrayOf(), 178), when (mModel.selectedIndex) {
                    2 -> TextDecoder.decode(byteArrayOf(), 123)
                    4 -> TextDecoder.decode(byteArrayOf(), 153)
                    else -> StringDecoder.decode(byteArrayOf(), 24)
                })
                // The first lambda runs on confirmation and starts the deletion, and the second
                // runs on cancel, where it only records the event.
                tabFactory.showConfirmDialog(requireActivity(), selectedPhotos, {
                    StorageUtil2.saveAlbum(StringDecoder.decode(byteArrayOf(), 70), when (mModel.selectedIndex) {
                        2 -> TextDecoder.decode(byteArrayOf(), 123)
                        4 -> TextDecoder.decode(byteArrayOf(), 153)
                        else -> StringDecoder.decode(byteArrayOf(), 24)
                    })
                    showLoading(TextDecoder.decode(byteArrayOf(), 162));
                    // The loading dialog cannot be dismissed by tapping outside, so it stays up
                    // until the task hides it.
                    setCanceledOnTouchOutside(false)
                    val task = LoadVideoListTask(this)
                    pendingTask = task
                    task.run()
                }, {
                    StorageUtil2.saveAlbum(StringDecoder.decode(byteArrayOf(), 52), when (mModel.selectedIndex) {
                        2 -> TextDecoder.decode(byteArrayOf(), 123)
                        4 -> TextDecoder.decode(byteArrayOf(), 153)
                        else -> StringDecoder.decode(byteArrayOf(), 24)
                    })
                }, TextDecoder.decode(byteArrayOf(), 31))
        }
        mBinding.cleanButton.setOnClickListener {
                val selectedPhotos = ItemSelector.instance.selected
                if (selectedPhotos.isEmpty()) {
                    return@setOnClickListener
                }
                StorageUtil2.saveAlbum(TextDecoder.decode(byteArrayOf(), 156), when (mModel.selectedIndex) {
                    2 -> TextDecoder.decode(byteArrayOf(), 123)
                    4 -> TextDecoder.decode(byteArrayOf(), 153)
                    else -> StringDecoder.decode(byteArrayOf(), 24)
                })
                showLoading(TextDecoder.decode(byteArrayOf(), 233));
                setCanceledOnTouchOutside(false)
                // Each step suspends until its continuation is resumed, so the steps run strictly
                // one after another. Counting only the delays, the loading dialog stays up for at
                // least 3 seconds.
                val steps = StepRunner(null).apply {
                    // delete the selected files in the background, then pause briefly
                    add(object : StepRunner.Step() {
                        override suspend fun runAndAwait(): Boolean = suspendCoroutine { cont ->
                            val next = StepRunner.StepContinuation(cont)
                            // Tied to the view's lifecycle: if the view is destroyed first, this
                            // coroutine is cancelled, next.resume is never called, and runAll
                            // stays suspended.
                            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                                selectedPhotos.forEach {
                                    // Each item gets a new manager with an empty callback, so the
                                    // loop does not wait for any result. An item whose attachment
                                    // is null throws inside this IO coroutine.
                                    DeleteTaskManager().removeItem(
                                        AppContext.getContext(),
                                        DeleteTaskManager.RemoveTask(it.attachment!!)
                                    ) {}
                                }
                                delay(2000L)
                                next.resume(true)
                            }
                        }
                    })
                    // update the loading text on the main thread, then pause briefly
                    add(object : StepRunner.Step() {
                        override suspend fun runAndAwait(): Boolean = suspendCoroutine { cont ->
                            val next = StepRunner.StepContinuation(cont)
                            viewLifecycleOwner.lifecycleScope.launch {
                                withContext(Dispatchers.Main) {
                                    showLoading(TextDecoder.decode(byteArrayOf(), 43))
                                }
                                delay(1000L)
                                next.resume(true)
                            }
                        }
                    })
                    add(object : StepRunner.Step() {
                        override suspend fun runAndAwait(): Boolean = suspendCoroutine { cont ->
                            val next = StepRunner.StepContinuation(cont)
                            // This final step closes the dialog shown by the clean button and
                            // completes at once.
                            hideLoading()
                            next.resume(true)
                        }
                    })
                }
                lifecycleScope.launch {
                    steps.runAll()
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getViewModel(): TaskViewModel {
        // Scoped to requireActivity(), so the fragment gets the activity's existing TaskViewModel
        // instead of one of its own. This keeps the model alive when the fragment's view is
        // recreated.
        return ViewModelProvider(
            requireActivity(),
            TaskViewModel.Factory()
        ).get(TaskViewModel::class.java)
    }

}
