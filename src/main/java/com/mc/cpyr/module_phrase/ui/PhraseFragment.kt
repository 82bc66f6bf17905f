/*
 * Runs the phrase game screen. initData sets both lists to four-column grids, starts StatManager
 * and wires the toolbar and reward button. It then registers observers on the game repository and
 * on the activity-scoped view model, and shows a splash ad in adContainer. Each observer is built
 * with this fragment, so the public fields (adapters, adView, job, pendingCount) are state that
 * the fragment and its observers share. All observers are tied to viewLifecycleOwner, and
 * onDestroyView cancels job and recycles adView.
 */
package com.mc.cpyr.module_phrase.ui

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ad.status.callback.AdLoader as AdManager
import app.game.core.common.data.user.GameRepository
import app.lottery.animation.effect.ToastUtils as GameModelHolder
import app.device.NetworkHelper
import app.game.core.phrase.R
import app.ui.fragment.BaseBindingFragment
import app.cache.entry.Label as AnswerItem
import app.game.core.phrase.databinding.PhraseBinding
import phrase.ui.count.PhraseStateObserver as CountDataObserver
import app.game.core.phrase.viewmodel.ErrorDataObserver
import phrase.ui.count.WalletBalanceObserver as GameDataObserver
import app.game.core.phrase.viewmodel.LazyStateObserver
import app.game.core.phrase.viewmodel.PhraseDataObserver
import phrase.ui.count.PhraseToolbarListener
import phrase.ui.count.PhraseViewModel
import phrase.ui.count.PhraseViewModelFactory
import phrase.ui.count.PhraseCountObserver as ResultDataObserver
import game.phrase.adapter.AnswerPhraseAdapter as AnswerAdapter
import game.phrase.adapter.PhraseAdapter
import app.sdk.stat.core.StatManager
import com.common.lib.util.stat.EventReporter
import app.support.text.codec.core.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.Job
import phrase.ui.count.PhraseDialogObserver

/**
 * 成语页面
 */
@Route(path = "/phrase/new")
class PhraseFragment: BaseBindingFragment<PhraseBinding>(), View.OnClickListener {

    companion object {
        const val INITIAL_INDEX = 0

        init {
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 233)
        }
    }

    /**
     * Scoped to the activity, so fragments of the same activity share this instance; the first
     * access needs an attached fragment because requireActivity throws otherwise.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), PhraseViewModelFactory()).get(PhraseViewModel::class.java)
    }

    /**
     * Built by StateFactory on first use, which at the latest is the first resetAdView call.
     */
    val lottieConfig by lazy(StateFactory)

    /**
     * Stays null until assigned elsewhere; findAnswerIcon returns null while it is unset.
     */
    var answerAdapter: AnswerAdapter? = null

    var phraseAdapter: PhraseAdapter? = null

    var adView: View? = null

    /**
     * Cancelled in onDestroyView so it does not outlive the view.
     */
    var job: Job? = null

    //不大于0时可领取奖励
    var pendingCount: Int? = Int.MAX_VALUE

    override fun getLayoutId(): Int = R.layout.game_phrase_fragment_phrase

    override fun initData() {
        Log.i(StringDecoder.decode(byteArrayOf(), 102), StringDecoder.decode(byteArrayOf(), 121))
        binding.phraseList.apply {
            //每排4个
            layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)

        }
        // Same layout as phraseList: four columns, vertical, not reversed.
        binding.answerList.apply {
            layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        }

        // prepare is called before start on the shared instance.
        StatManager.instance.also {
            it.prepare()
            it.start()
        }

        val gameSln = GameRepository.getInstance()
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        gameSln.getGameLiveData().observe(viewLifecycleOwner, GameDataObserver<Float>(this))

        binding.toolbar.setToolbarListener(PhraseToolbarListener(this))
        binding.rewardButton.setOnClickListener(this)

        // Each observer gets this fragment and receives updates only while the view lifecycle is
        // active.
        viewModel.phraseData.observe(viewLifecycleOwner, PhraseDataObserver(this))
        viewModel.resultData.observe(viewLifecycleOwner, ResultDataObserver<Any>(this))
        viewModel.errorData.observe(viewLifecycleOwner, ErrorDataObserver(this))
        viewModel.countData.observe(viewLifecycleOwner, CountDataObserver<Int>(this))
        viewModel.lazyState.observe(viewLifecycleOwner, LazyStateObserver(this))
        viewModel.clickCount.observe(viewLifecycleOwner, PhraseDialogObserver<Int>(this))

        EventReporter.report(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 35))

        AdManager.showSplash(
            StringDecoder.decode(byteArrayOf(), 138),
            binding.adContainer,
            this,
            callback = SplashAdCallback()
        )
    }

    /**
     * Chooses by enum ordinal, so reordering AdStatus changes which statuses get reported;
     * ordinals 3 and 4 each report an event and every other status is ignored.
     */
    private inner class SplashAdCallback: (AdStatus)->Unit {
        override fun invoke(status: AdStatus) {
            when(status.ordinal) {
                3 ->{
                    EventReporter.report(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 19))
                }
                4 ->{
                    EventReporter.report(StringDecoder.decode(byteArrayOf(), 155))
                }
            }
        }

    }

    /**
     * Hands the current view back to lottieConfig and then drops the reference; calling it again
     * passes null.
     */
    fun resetAdView() {
        lottieConfig.recycleView(adView)
        adView = null
    }

    /**
     * Returns null if there is no lazy state, no selectedIndex or no adapter, or if position
     * selectedIndex is not laid out as an AnswerViewHolder; e.g. selectedIndex 2 with that row on
     * screen gives that holder's icon.
     */
    fun findAnswerIcon(): View? {
        val index = viewModel.lazyStateHolder()
            ?.selectedIndex ?: return null
        val answerAdapter = this.answerAdapter ?: return null

        (binding.answerList
            .findViewHolderForLayoutPosition(index) as? AnswerAdapter.AnswerViewHolder)
            ?.also {
                return it.icon
            }
        return null
    }

    override fun onClick(view: View?) {
        if (view == binding.rewardButton) {
            // The !! throws if pendingCount is null; the starting value Int.MAX_VALUE blocks
            // claiming until an observer lowers it to 0 or below.
            if (pendingCount!! <= 0) {
                viewModel.claimReward(requireActivity())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancel runs after super.onDestroyView, and the ad view is then recycled.
        job?.cancel()
        resetAdView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the model is set back to PHRASE after returning from another
        // screen.
        GameModelHolder.setModel(Model.PHRASE)
    }

    inner class AnswerItemClickListener :
        AnswerAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, index: Int, data: AnswerItem?) {
            //没有网络时不能操作
            if (!NetworkHelper.isNetworkAvailable()) {
                requireContext().apply {
                    val message = getString(R.string.network_cnn_err)
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
                return
            }

            // Runs before the null check, so the ad view is cleared even when data is null.
            resetAdView()

            if (data == null) {
                return
            }

            EventReporter.report(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 184))

            // The click is passed on only when the network is available and data is non-null.
            viewModel.onClickAnswer2(requireActivity(), data)
        }
    }

}
