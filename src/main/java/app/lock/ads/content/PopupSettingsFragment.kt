/*
 * Shows a screen that plays a Lottie animation, pulses its title text, opens a settings popup from
 * an icon and loads an ad into a container. initLayout builds an animation name from bytes and
 * sets each loaded composition on the animation view until the fragment is destroyed.
 * onActivityCreated records a screen event and builds the popup after the icon's next
 * message-queue turn. It then attaches the activity-scoped ClockViewModel, observes
 * AdsConfig.updateState and ties the pulse to the view lifecycle. Last, it requests an ad whose
 * slot updates go to StateConsumer. Every step casts binding to AppInfoHelper, so the inflated
 * layout must produce that binding type.
 */
package app.lock.ads.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ad.lifecycle.AdsConfig
import app.ad.loader.AdLoader
import app.ad.view.AdViewUtils
import app.base.binding.BaseBindingFragment
import app.cache.debug.EventDispatcher
import app.clock.ticker.ClockViewModel
import app.cpu.data.LayoutIds
import app.lifecycle.observer.SimpleLifecycleObserver
import app.lottie.anim.LottieAnim
import app.lottie.anim.LottieAnimObservable
import app.page.databinding.AppInfoHelper
import app.text.codec.StringDecoder
import app.ui.notify.card.host.group.GroupHostFactory
import app.widget.anim.PulseAnimation
import com.tz.gg.zz.lock.v.popup.EasyPopup
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Fragment for displaying popup settings.
 */
class PopupSettingsFragment : BaseBindingFragment() {
    /**
     * The name is rebuilt from back to front: indices 19 down to 1 are each XORed with their left
     * neighbour before that neighbour changes. Byte 0 is XORed with a fixed constant last.
     */
    override fun initLayout() {
        // Decodes the obfuscated animation name in place
        val nameBytes = ByteArray(20)
        var nameIndex = 19
        while (nameIndex >= 1) {
            nameBytes[nameIndex] = (nameBytes[nameIndex].toInt() xor nameBytes[nameIndex - 1].toInt()).toByte()
            nameIndex--
        }
        nameBytes[0] = (nameBytes[0].toInt() xor 141).toByte()
        val lottieAnim = LottieAnim(String(nameBytes, Charsets.UTF_8), "")
        // bindUntilDestroy ends the subscription with the fragment, so a late composition is not
        // set on a dead view.
        LottieAnimObservable(lottieAnim)
                .compose(bindUntilDestroy())
                .subscribeBy(onNext = { composition ->
                    (binding as AppInfoHelper).animationView.setComposition(composition)
                })
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(
                inflater, LayoutIds.ec__layout_empty_screen, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Decodes the obfuscated event name in place
        val eventBytes = ByteArray(16)
        // Uses the same back-to-front XOR pass as initLayout, over 16 bytes.
        var eventIndex = 15
        while (eventIndex >= 1) {
            eventBytes[eventIndex] = (eventBytes[eventIndex].toInt() xor eventBytes[eventIndex - 1].toInt()).toByte()
            eventIndex--
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 55).toByte()
        EventDispatcher.trackScreen(String(eventBytes, Charsets.UTF_8))
        // Initialize popup settings
        val button: ImageView = (binding as AppInfoHelper).settingsIcon
        // Runs after the icon gets its turn in the message queue. The context check exits early if
        // the fragment has been detached by then.
        button.post {
            val btn = button ?: return@post
            val context = context ?: return@post

            val easyPopup = EasyPopup()
            easyPopup.dismissWhenTouchOutside = false
            easyPopup.context = requireContext()
            easyPopup.animationStyle = null
            easyPopup.contentLayoutId = LayoutIds.cs__popupwindow_settings
            easyPopup.focusable = true
            easyPopup.viewInitializer = CardPopupInitializer(this)
            easyPopup.dismissListener = ButtonReenableListener(btn)
            easyPopup.apply()

            // The click handler is installed only after the popup is built, so taps before this
            // runnable runs do not open it.
            btn.setOnClickListener(PopupToggleListener(easyPopup, btn))
        }

        (binding as AppInfoHelper).viewModel = viewModelLazy.value

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        AdsConfig.updateState.observe(viewLifecycleOwner, ProgressObserver(this))

        val pulseHelper = PulseAnimation()
        pulseHelper.duration = 2800L
        // Set up pulse animation on the target view
        AdViewUtils.addLifecycleObserver(viewLifecycleOwner.lifecycle,
                object : SimpleLifecycleObserver {
                    // The target is set again on each start. onDestroy uses a null-safe cancel, so
                    // it is harmless if no animator was ever created.
                    override fun onStart(owner: LifecycleOwner) {
                        pulseHelper.setTarget((binding as AppInfoHelper).titleText)
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        pulseHelper.animator?.cancel()
                    }
                })

        val adLoader = AdLoader.getInstance()
        // Decodes the obfuscated ad slot name in place
        val slotBytes = ByteArray(12)
        var slotIndex = 11
        while (slotIndex >= 1) {
            slotBytes[slotIndex] = (slotBytes[slotIndex].toInt() xor slotBytes[slotIndex - 1].toInt()).toByte()
            slotIndex--
        }
        // Uses the same XOR pass over 12 bytes, with its own constant on byte 0.
        slotBytes[0] = (138 xor slotBytes[0].toInt()).toByte()
        // The ad is shown in adContainer, wrapped by GroupHostFactory. Slot state changes reach
        // StateConsumer through callback.
        adLoader
                .loadAd(
                        String(slotBytes, Charsets.UTF_8),
                        GroupHostFactory.wrap((binding as AppInfoHelper).adContainer),
                        this,
                        ContentAdViewHolder(),
                        callback = StateConsumer<Any>(this)
                )
    }

    /**
     * Resolved on first access with requireActivity, which throws if the fragment is not attached.
     * The model is scoped to the activity, so other fragments of that activity can share the same
     * ClockViewModel.
     */
    @JvmField
    val viewModelLazy: Lazy<ClockViewModel> = lazy {
        ViewModelProvider(requireActivity()).get(ClockViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleText: TextView = (binding as AppInfoHelper).titleText
        // The title is set here, once the view and binding exist.
        titleText.text = StringDecoder.decode(byteArrayOf(), 211)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 90)
        }
    }
}
