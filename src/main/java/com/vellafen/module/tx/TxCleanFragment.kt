/*
 * Builds a clean page from two view containers added to the binding's hideView: a header made with
 * the scene type and a junk list whose category adapter holds types 2, 3 and 4. initView reads the
 * scene type from the arguments before building the containers that take it; initData then
 * observes the scan chain's results and the view model's items, and starts the scan in the view's
 * lifecycle scope. Action objects built with this fragment reach back into it, and the companion
 * hands them the two containers.
 */
package com.vellafen.module.tx

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.clean.fragment.action.CleanListObserver
import app.clean.fragment.action.CleanStartAction
import app.clean.fragment.action.CleanViewToggleAction
import app.clean.fragment.action.NavigateOnInvokeLambda
import app.clean.fragment.action.SelectionToggler
import app.clean.fragment.action.TxCleanObserver
import app.cleanup.ui.header.CleanupHeaderContainer
import app.cleanup.ui.header.JunkCleanupContainer
import app.download.model.Config
import app.download.model.MediaSource
import app.jobs.executor.ScanLambda
import app.scan.chain.ChainFactory
import app.store.model.CacheEntry
import app.store.model.TypedValue2
import app.ui.base.binding.BaseBindingFragment
import app.util.strings.StringDecoder
import app.viewmodel.ItemListViewModel
import com.vellafen.module.tx.databinding.CleanupFragmentTxCleanBinding
import kotlinx.coroutines.launch
import net.pqzandroidjqh.vtctsfun.cum.R

/**
 * The WeChat (scene type 2) or QQ (4) junk clean page: a header with the scan state, the junk list with its
 * clean button, and the file categories; scans the chat-app sources when shown.
 */
class TxCleanFragment : BaseBindingFragment<CleanupFragmentTxCleanBinding, ItemListViewModel>() {
    /**
     * Stays 2 until initView reads the arguments; mode then copies it.
     */
    var sceneType: Int = 2
    var mode: Int = 2

    /** The files the clean started last removes. */
    val selectedItems: MutableList<MediaSource> = ArrayList()

    lateinit var headerContainer: CleanupHeaderContainer
    lateinit var junkContainer: JunkCleanupContainer

    /**
     * Built on first use, in initData, as a chain over every category.
     */
    private val repository by lazy { ChainFactory.createCompactChain(includeAllCategories = true) }

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_tx_clean

    override fun getViewModel(): ItemListViewModel =
        ViewModelProvider(this, ItemListViewModel.Factory()).get(ItemListViewModel::class.java)

    override fun initView() {
        // Falls back to 2 both when there are no arguments and when the key is absent.
        sceneType = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 114), 2) ?: 2
        mode = sceneType
        headerContainer = CleanupHeaderContainer(requireContext(), sceneType, CleanViewToggleAction(this))
        junkContainer = JunkCleanupContainer(
            requireContext(), CleanStartAction(this), SelectionToggler(this), NavigateOnInvokeLambda(this)
        )
        // The junk container gets the same scene type as its state.
        junkContainer.state = sceneType
        mBinding.hideView.addView(headerContainer.view)
        mBinding.hideView.addView(junkContainer.view)
        // Each label is the decoded string at index 60 plus the type, so types 2, 3 and 4 read
        // indexes 62, 63 and 64.
        junkContainer.categoryAdapter.setData(listOf(2, 3, 4).map {
            TypedValue2(type = it, label = StringDecoder.decode(byteArrayOf(), 60 + it))
        })
        junkContainer.categoryAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        // Both observers are bound to the view's lifecycle, so they stop with the view and start
        // again with a new one.
        repository.results.observe(viewLifecycleOwner, CleanListObserver<Config>(this))
        mModel.items.observe(viewLifecycleOwner, TxCleanObserver<CacheEntry>(this))
        // The scan coroutine belongs to the view's scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ScanLambda(repository).invoke() }
    }

    companion object {
        fun headerContainer(fragment: TxCleanFragment): CleanupHeaderContainer? = fragment.headerContainer

        fun junkContainer(fragment: TxCleanFragment): JunkCleanupContainer? = fragment.junkContainer
    }
}
