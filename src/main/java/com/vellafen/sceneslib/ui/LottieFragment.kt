package com.vellafen.sceneslib.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.download.model.Consumer
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.binding.CommonViewModel

/**
 * Base of the scenes' animation pages: once its views are up the page shows itself, plays its intro with the
 * title, then its content, then its loop until the tasks end, and then reports itself hidden.
 */
abstract class LottieFragment : BaseBindingFragment<ViewDataBinding, CommonViewModel>() {

    override fun initData() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notifyVisibility(true)
        bindTitle(Consumer {
            bindContent(Consumer {
                observeAnimation(Consumer { notifyVisibility(false) })
            })
        })
    }

    /** Plays the intro; [consumer] hears when it has ended. */
    open fun bindTitle(consumer: Consumer<Boolean>) {
        consumer.accept(true)
    }

    /** Shows the content; [consumer] hears when it is shown. */
    open fun bindContent(consumer: Consumer<Boolean>) {
        consumer.accept(true)
    }

    /** Plays the loop while the tasks run; [consumer] hears when they have ended. */
    open fun observeAnimation(consumer: Consumer<Boolean>) {
        consumer.accept(true)
    }

    open fun notifyVisibility(visible: Boolean) {}
}
