/*
 * Runs a task list screen: on first display it sends an event, writes the header text, starts
 * loading task data and wires three view-model LiveData streams to observers for text, list and
 * single rows. pendingResult is a one-shot callback that PendingResultConsumer runs and then
 * clears.
 */
package ad.reward.internal.handlers.scenes.task

import ad.reward.internal.handlers.AdSplashViewModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ad.reward.internal.handlers.TaskDataResponse
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.strings.StringCipher
import app.base.ui.BaseBindingFragment
import app.cache.debug.EventDispatcher
import app.download.model.BiConsumer
import app.model.NamedAction
import app.page.databinding.ScenesTaskBinding
import app.tasks.scenes.SceneTaskAdapter
import app.text.codec.StringDecoder
import app.text.helper.TextBuildHelper
import com.drakeet.multitype.MultiTypeAdapter

class ScenesTaskFragment : BaseBindingFragment() {

    /**
     * Scoped to the activity, so this fragment shares one AdSplashViewModel instance with the
     * activity's other fragments.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(requireActivity())
            .get(AdSplashViewModel::class.java)
    }

    private val adapterLazy by lazy {
        return@lazy MultiTypeAdapter().apply {
            // Only NamedAction rows are registered, each drawn by SceneTaskAdapter.
            register(NamedAction::class, SceneTaskAdapter())
        }
    }

    val adapter: MultiTypeAdapter get() { return adapterLazy }
    val viewModel: AdSplashViewModel get() { return viewModelLazy }

    var pendingResult: BiConsumer<Fragment, Boolean>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return ScenesTaskBinding.inflate(inflater, container, false)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        // Each byte is XOR-chained with the previous one, the first with a fixed key
        val eventBytes = ByteArray(1)
        for (i in eventBytes.size - 1 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (224 xor eventBytes[0].toInt()).toByte()
        val eventName = String(eventBytes, Charsets.UTF_8)
        EventDispatcher.dispatchEvent(eventName, viewModel.getAdParams())

        val b = (binding as ScenesTaskBinding)
        val builder = TextBuildHelper.textBuilder(byteArrayOf(), 121, b.textView)
        val textBytes = ByteArray(24)
        // Runs from the end downward so each byte is combined with its predecessor before that
        // predecessor changes.
        for (i in 23 downTo 1) {
            textBytes[i] = (textBytes[i].toInt() xor textBytes[i - 1].toInt()).toByte()
        }
        textBytes[0] = (textBytes[0].toInt() xor 144).toByte()
        b.textView.text = builder.append(String(textBytes, Charsets.UTF_8))
            .append(StringCipher.decode(byteArrayOf(), 111)).toString()

        // Runs in the view model's scope, so it is not cancelled when this view is destroyed, only
        // when the view model is cleared.
        viewModel.viewModelScope.launch { TaskDataResponse(viewModel, PendingResultConsumer(this@ScenesTaskFragment)) }

        val b1 = (binding as ScenesTaskBinding)
        // Set before the observers below, so the recycler view already has a layout manager when
        // ListObserver attaches the adapter.
        b1.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Observers use viewLifecycleOwner, so they stop receiving updates when this view is
        // destroyed.
        viewModel.readyLiveData.observe(viewLifecycleOwner, TextObserver(this))
        viewModel.itemsLiveData.observe(viewLifecycleOwner, ListObserver(this))
        viewModel.countLiveData.observe(viewLifecycleOwner, PositionObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        val logTag = StringDecoder.decode(byteArrayOf(), 47)
    }
}
