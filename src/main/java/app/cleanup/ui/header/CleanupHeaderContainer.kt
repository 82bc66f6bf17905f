/*
 * Builds and updates the header of the clean-up screen: a data-bound layout with a toolbar, a
 * title, a summary line and a looping Lottie animation. The host must call createView first,
 * because binding is lateinit and every other method reads it. Each later bindData call passes a
 * Config whose limit selects the state: 100 or 101 starts the animation, 102 builds a randomly
 * styled summary in a ScopeHelper coroutine, and 105 picks the background and text by junk level.
 * At the end of each call, bindData stores the limit and the group id so the next call can compare
 * against them. onFinished runs only through onCleanFinished, and only when the reported size is
 * below 1,024,000.
 */
package app.cleanup.ui.header

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.vellafen.module.tx.TxUiHelper
import com.vellafen.module.viewContainer.BaseViewContainer
import androidx.databinding.DataBindingUtil
import shared.text.StringDecoder
import app.cleanup.res.LayoutIds
import app.cleanup.res.DrawableIds
import app.cleanup.res.databinding.HeaderBinding
import app.store.model.TextRecord
import app.utils.StorageUtils
import app.base.core.util.size.format.BackgroundResolver
import app.framework.base.core.util.format.SizeFormatter
import app.security.strings.codec.bytes.ByteStringDecoder
import app.storage4.ScopeHelper
import app.download.model.Config
import app.download.model.Group2

/**
 * 清理页面的头部容器，展示垃圾扫描结果和清理动画
 */
class CleanupHeaderContainer(
    context: Context,
    private val pageType: Int,
    private val onFinished: () -> Unit,
) : BaseViewContainer<Config>(context) {
    /**
     * Assigned in createView, so any method called before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HeaderBinding
    /**
     * Holds the group id from the previous bindData call. State 105 subtracts the current id from
     * it, so 5000 before and 1200 now gives 3800, which is passed to formatCleanResult.
     */
    private var lastJunkSize = 0L
    /**
     * Holds the previous limit. It is read only to avoid restarting the animation when the last
     * state was 101.
     */
    private var lastState = 0
    /**
     * Should be set before a limit of 100 or 101 arrives. primary is passed as the image-assets
     * folder and secondary as the animation to load.
     */
    var animationConfig: TextRecord? = null

    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.cleanup_tencent_clean_header, null, false)
        attachContentView(view)
        // Binds to contentView, which attachContentView set from the inflated view. The !! throws
        // if the layout has no data binding.
        binding = DataBindingUtil.bind<HeaderBinding>(contentView)!! as HeaderBinding

        binding.toolbarLayout.rootView.setBackgroundResource(android.R.color.transparent)

        binding.animationView.addAnimatorListener(AnimationEndListener(binding.animationView))
        return contentView
    }

    internal fun onCleanFinished(size: Long) {
        binding.titleView.text = ByteStringDecoder.decode(byteArrayOf(), 121)
        binding.summaryView.isVisible = false
        // The threshold is 1024 × 1000 = 1,024,000. A size of 1,000,000 calls onFinished, while
        // 2,000,000 only changes the title and hides the summary.
        if (size < 1024 * 1000) {
            onFinished()
        }
    }

    internal fun updateJunkSummary(group: Group2) {
        // Adds up the sources of every member. A null member list or null sources count as 0.
        val count = group.members?.sumOf { it.sources?.size ?: 0 } ?: 0
        val size = group.id
        val text = SpannableStringBuilder()
        // Picks from 1 to 3 inclusive, so repeated calls can show different wording for the same
        // group.
        val textStyle = (1..3).random()
        when (textStyle) {
            1 -> {
                TxUiHelper.appendJunkSize(text, size)
            }

            2 -> {
                // 以20MB为单位计数
                val gbSize = size / 20971520L
                // Sizes below 20971520 (20 × 1024 × 1024) fall back to style 1. For example,
                // 50,000,000 gives a count of 2.
                if (gbSize < 1) {
                    TxUiHelper.appendJunkSize(text, size)
                } else {
                    // Plain and colorized segments alternate here. Color.parseColor throws
                    // IllegalArgumentException if a decoded color string cannot be parsed.
                    text.append(ByteStringDecoder.decode(byteArrayOf(), 250))
                        .append(
                            StorageUtils.colorize(
                                SizeFormatter.formatNumber(size) +
                                        SizeFormatter.formatUnit(
                                            size
                                        ),
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), 152))
                            )
                        )
                        .append(
                            StorageUtils.colorize(
                                StringDecoder.decode(byteArrayOf(), 81),
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), 175))
                            )
                        )
                        .append(StringDecoder.decode(byteArrayOf(), 135))
                        .append(
                            StorageUtils.colorize(
                                ByteStringDecoder.decode(byteArrayOf(), 197),
                                Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 91))
                            )
                        )
                        .append(
                            StorageUtils.colorize(
                                gbSize.toString(),
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), 73))
                            )
                        )
                        .append(
                            StorageUtils.colorize(
                                StringDecoder.decode(byteArrayOf(), 12),
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), 101))
                            )
                        )
                }
            }

            3 -> {
                // Style 3 uses the source count and the storage-usage percent from StorageUtils
                // instead of the size.
                text.append(StringDecoder.decode(byteArrayOf(), 75))
                    .append(
                        StorageUtils.colorize(
                            count.toString(),
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), 130))
                        )
                    )
                    .append(
                        StorageUtils.colorize(
                            StringDecoder.decode(byteArrayOf(), 20),
                            Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 86))
                        )
                    )
                    .append(ByteStringDecoder.decode(byteArrayOf(), 93))
                    .append(
                        StorageUtils.colorize(
                            ByteStringDecoder.decode(byteArrayOf(), 7),
                            Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 212))
                        )
                    )
                    .append(
                        StorageUtils.colorize(
                            StorageUtils.getStorageUsagePercent().toString(),
                            Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 22))
                        )
                    )
            }
        }
        // Only the title is replaced here. Summary visibility is left as it was.
        binding.titleView.text = text

    }

    override fun bindData(context: Context, data: Any) {
        // Throws ClassCastException if data is not a Config, and the smart cast lets the rest of
        // the method read limit and group.
        data as Config
        val toolbar = binding.toolbarLayout.toolbar
        // Only page types 2 and 4 set a toolbar title; any other value keeps whatever title the
        // toolbar already had.
        when (pageType) {
            2 -> {
                toolbar.title = ByteStringDecoder.decode(byteArrayOf(), 160)
            }

            4 -> {
                toolbar.title = StringDecoder.decode(byteArrayOf(), 56)
            }

            else -> {}
        }
        // Sets a new listener on every bind, replacing the previous one.
        toolbar.setNavigationOnClickListener(FinishActivityOnClickListener(this, context))
        when (data.limit) {
            105 -> {
                val info = data.group
                // When group is null, its id counts as 0 here and in every later use within this
                // branch.
                val lastCount = lastJunkSize - (info?.id ?: 0L)

                // 取最后一个类型为1的成员的大小
                val imageSize =
                    info?.members?.lastOrNull { it.type == 1 }?.size
                        ?: 0L
                // Branches on the ordinal of the level computed from the size of the last type-1
                // member. Ordinals other than 0, 1 and 2 change nothing.
                when (TxUiHelper.getJunkLevel(imageSize).ordinal) {
                    2 -> {
                        binding.rootView.setBackgroundResource(DrawableIds.cleanup_junk_waring)
                        binding.titleView.text = TxUiHelper.formatCleanResult(lastCount, info?.id ?: 0L)
                        binding.summaryView.text =
                            StringDecoder.decode(byteArrayOf(), 195)
                    }

                    // Same text as level 2, but the background comes from BackgroundResolver
                    // instead of the warning drawable.
                    1 -> {
                        binding.rootView.setBackgroundResource(
                            BackgroundResolver.resolveBackgroundRes(
                                this.context
                            )
                        )
                        binding.titleView.text = TxUiHelper.formatCleanResult(lastCount, info?.id ?: 0L)
                        binding.summaryView.text =
                            StringDecoder.decode(byteArrayOf(), 189)
                    }

                    // Level 0 is treated as finished, and the current id is passed on, which may
                    // trigger onFinished.
                    0 -> {
                        onCleanFinished(info?.id ?: 0L)
                    }
                }
            }

            // A repeated 100 restarts the animation, because only a previous 101 is skipped.
            100, 101 -> {
                // 已处于101状态时不重复启动动画
                if (lastState != 101) {
                    val lottie = binding.animationView
                    // The animation loops from the start forever. AnimationEndListener pauses the
                    // view if the animator ends or is cancelled.
                    lottie.repeatCount = LottieDrawable.INFINITE
                    lottie.repeatMode = LottieDrawable.RESTART
                    lottie.setImageAssetsFolder(animationConfig?.primary)
                    lottie.setAnimation(animationConfig?.secondary)
                    lottie.playAnimation()
                    binding.titleView.text =
                        StringDecoder.decode(byteArrayOf(), 230)
                    binding.summaryView.isVisible = false
                }
            }

            // Runs asynchronously, so the summary may appear after lastState and lastJunkSize have
            // already been updated. It returns without changes when group is null.
            102 -> {
                ScopeHelper.launch {
                    updateJunkSummary(data.group ?: return@launch)
                }
            }
        }
        // Updated after every call, including limits that matched no branch.
        lastState = data.limit
        // A null group stores 0, so the next state 105 computes lastCount as minus the new id.
        lastJunkSize = data.group?.id ?: 0
    }

    /**
     * Pauses the given view when its animator ends or is cancelled, so playback stops until
     * playAnimation is called again.
     */
    internal class AnimationEndListener(private val animationView: LottieAnimationView) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            animationView.pauseAnimation()
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            animationView.pauseAnimation()

        }
    }
}
