/*
 * Shows a charging screen from a view-binding layout: a Lottie animation loaded in initLayout, a
 * clock bound to a ClockViewModel shared across the activity, a popup toggled by tapping the image
 * view, a pulse animation on the text view, and a child fragment supplied by FragmentHost. Setup
 * is split across the fragment callbacks. The popup is only built once the image view's posted
 * block runs. The animator gets its target when the view starts and is cancelled when the view
 * lifecycle is destroyed, and AdsConfig state changes reach ProgressObserver while the view
 * exists.
 */
package app.charging.anim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.tz.gg.zz.lock.v.popup.EasyPopup

import app.ad.view.AdViewUtils
import app.ad.lifecycle.AdsConfig
import app.ui.fragment.host.FragmentHost
import app.common.lib.base.fragment.binding.BaseBindingFragment
import app.lottie.anim.LottieAnim
import app.lottie.anim.LottieAnimObservable
import app.widget.anim.PulseAnimation as AnimatorHolder
import app.guard.text.codec.core.StringCodec
import app.lifecycle.observer.SimpleLifecycleObserver
import app.lock.screen.charge.core.R
import app.lock.screen.charge.core.databinding.ChargeAnimBinding
import app.launch.tasks.PrefKeys
import app.clock.ticker.ClockViewModel

import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlinx.coroutines.launch

import oO0Oo0Oo.OooOO0o.o0oo0oo

class ChargeAnimFragment : BaseBindingFragment<ChargeAnimBinding>() {

    /**
     * Scoped to the activity, so other fragments of that activity get the same ClockViewModel
     * instance and it outlives this fragment's view; lazy delays creation until first use in
     * onActivityCreated, when the activity is available.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(ClockViewModel::class.java)
    }

    override fun initLayout() {
        // 解码字符串
        val bytes = ByteArray(20)
        // Runs from the last index down, so each byte is combined with its neighbour's value
        // before that neighbour is itself changed.
        for (i in 19 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 141).toByte()
        val assetName = String(bytes, Charsets.UTF_8)
        // The stream is bound to the destroy event, so a composition arriving after that does not
        // touch the binding.
        LottieAnimObservable(LottieAnim(assetName, ""))
            .compose(bindUntilDestroy())
            .subscribeBy(onNext = {
                binding.lottieView.setComposition(it)
            })
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChargeAnimBinding = ChargeAnimBinding.inflate(
        inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textView.text = o0oo0oo.oOo0o0O0(byteArrayOf(), 21)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 设置弹窗
        val imageView = binding.imageView
        // Deferred with post so the popup is set up after the current layout pass; by then the
        // fragment may be detached, hence the context check before requireContext, which would
        // throw.
        imageView.post {
            // 显示弹窗
            if (context != null) {
                val popup = EasyPopup()
                popup.dismissWhenTouchOutside = false
                popup.context = requireContext()
                popup.animationStyle = null
                popup.contentLayoutId = R.layout.lsc__popupwindow_settings
                popup.focusable = true
                // initializer
                popup.viewInitializer = NewsPopupInitializer(this)
                // onDismissListener
                val dismissListener = PopupDismissListener(
                    imageView
                )
                popup.dismissListener = dismissListener
                popup.apply()
                // Tapping the image toggles the popup; until the posted block runs, or if it was
                // skipped, the image has no click listener.
                imageView.setOnClickListener(PopupToggleClickListener(popup, imageView))
            }
        }

        // 时间
        binding.setViewModel(viewModel)
        // Runs as a coroutine so updating the time does not block onActivityCreated.
        scope.launch {
            viewModel.updateTime()
        }
        var prefs = PrefKeys.prefsSecond()
        // 解码字符串
        val keyBytes = ByteArray(27)
        for (i in 26 downTo 1) {
            keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
        }
        keyBytes[0] = (keyBytes[0].toInt() xor 212).toByte()
        prefs.record(String(keyBytes, Charsets.UTF_8))

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        AdsConfig.updateState
            .observe(viewLifecycleOwner, ProgressObserver(this))

        // 动画
        val animatorHolder = AnimatorHolder()
        animatorHolder.duration = 2800L
        // onStart fires on every return to the started state, so the target is reset to the
        // current binding's text view; onDestroy uses a safe call because animator is nullable.
        AdViewUtils.addLifecycleObserver(viewLifecycleOwner.lifecycle, object : SimpleLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                animatorHolder.animator?.cancel()
            }

            override fun onStart(owner: LifecycleOwner) {
                animatorHolder.setTarget(binding.textView)
            }
        })

        val adFragment =
            FragmentHost.shared.createFragment(0, StringCodec.decode(byteArrayOf(), 171))
        // createFragment can return null, in which case no child fragment is added; commit
        // schedules the add rather than running it at once.
        adFragment?.let {
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(
                R.id.container,
                it, StringCodec.decode(byteArrayOf(), 156))
            transaction.commit()
        }
    }

    companion object {
        // 解码字符串
        private val TAG = run {
            val bytes = ByteArray(1)
            // With a one-byte array the range 0 downTo 1 is empty, so only the step on the first
            // byte runs.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (101 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }
}
