/*
 * Shows a confirmation dialog for a batch of recycled items. Before the view is built, the caller
 * must hand in the items and a mode through setData, and a ConfirmListener through setListener.
 * createBinding inflates the layout and uses the mode to pick which of two layouts is shown. It
 * then wires the three buttons, fills four text views from the item count and from labels chosen
 * by the first item's path, and requests an ad for the ad container. If the list is empty, the
 * dialog dismisses itself instead.
 */
package app.cleanup.album.guide

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.loader.AdLoader
import app.ui.notify.card.host.group.GroupHostFactory
import app.data.entity.RecycledItem
import app.ui.binding.RecycledConfirmBinding
import app.gallery.nativead.NativeAdRenderer
import app.util.TextStyler
import app.common.codec.strings.core.StringCodec
import app.text.helper.TextBuildHelper
import core.lib.common.ui.dialog.BaseBindingDialog
import app.base.ui.common.core.widget.drawable.AppInfoHelper
import guard.strings.StringDecoder

/**
 * Gives BaseBindingDialog its view through createBinding and its background through
 * getBackgroundDrawable.
 */
class RecycledConfirmDialog : BaseBindingDialog() {
    /**
     * Assigned only in createBinding, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecycledConfirmBinding

    /**
     * Read only by createBinding, so its content must be in place before the dialog is shown; the
     * first element must have a non-null originalPath.
     */
    val items = mutableListOf<RecycledItem>()
    /**
     * Stays empty unless setData runs; a mode that matches neither branch leaves both layouts as
     * the XML inflates them.
     */
    private var mode: String = ""

    internal var listener: ConfirmListener? = null

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 46)
            StringCodec.decode(byteArrayOf(), 176)
        }
    }

    /**
     * 接收数据
     */
    fun setData(
        items: List<RecycledItem>,
        mode: String
    ) {
        // Passing this dialog's own items list would empty it at clear, leaving nothing to add
        // back.
        this.mode = mode
        this.items.clear()
        this.items.addAll(items)
    }

    /**
     * 接收外部监听
     */
    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    /**
     * The mode and items are read here, so setData has to come first.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = RecycledConfirmBinding.inflate(
            inflater,
            container,
            false
        )

        // 根据模式切换显示的布局
        when (mode) {
            // Each mode branch shows one layout and hides the other.
            StringCodec.decode(byteArrayOf(), 155) -> {
                TextBuildHelper.applyLayoutVisibilityFromBytes(
                    byteArrayOf(),
                    146,
                    binding.primaryLayout,
                    View.VISIBLE
                )
                TextBuildHelper.setLayoutVisibilityFromBytes(
                    byteArrayOf(),
                    125,
                    binding.secondaryLayout,
                    View.GONE
                )
            }

            StringDecoder.decode(byteArrayOf(), 78) -> {
                TextBuildHelper.setLayoutVisibilityFromBytes(
                    byteArrayOf(),
                    17,
                    binding.secondaryLayout,
                    View.VISIBLE
                )
                TextBuildHelper.setLayoutVisibilityFromBytes(
                    byteArrayOf(),
                    55,
                    binding.primaryLayout,
                    View.GONE
                )
            }
        }

        // 设置监听
        binding.closeButton.setOnClickListener(DismissClickListener(this))
        binding.deleteButton.setOnClickListener(DeleteClickListener(this))
        binding.confirmButton.setOnClickListener(CallbackClickListener(this))

        // 逻辑判定

        val i = items.size
        // recreated without its items (they are handed in before show): nothing to confirm
        if (i == 0) {
            // Returns the inflated binding anyway, because the method must still hand back a
            // binding.
            dismissAllowingStateLoss()
            return binding
        }
        // Only the first item's path drives the labels for the whole batch, and the !! throws
        // NullPointerException if it is null.
        val itemPath = items[0].originalPath!!
        // A boolean check on the path with arguments false and 2 selects one of two decoded
        // labels; that label goes into the count text.
        val inputLabel = when (oOOo0o.oo0Oo00.o00Oo0O0.o00Oo0oo(
            itemPath,
            StringCodec.decode(byteArrayOf(), 109),
            false,
            2
        )) {
            true -> StringCodec.decode(byteArrayOf(), 201)

            false -> StringDecoder.decode(byteArrayOf(), 202)
        }

        // Makes the same kind of check with a different decoded argument; its false branch reuses
        // index 201, the value of inputLabel's true branch.
        val inputLabel2 = when (oOOo0o.oo0Oo00.o00Oo0O0.o00Oo0oo(
            itemPath,
            StringCodec.decode(byteArrayOf(), 185),
            false,
            2
        )) {
            true -> StringDecoder.decode(byteArrayOf(), 239)

            false -> StringCodec.decode(byteArrayOf(), 201)
        }

        // The title is inputLabel2 followed by a fixed decoded suffix.
        binding.titleText.text = inputLabel2 + StringDecoder.decode(byteArrayOf(), 53)

        binding.descText.text =
            TextBuildHelper.bindTextViewFromBytes(
                byteArrayOf(),
                75,
                binding.descText
            ).append(StringDecoder.decode(byteArrayOf(), 164)).append(inputLabel2).toString()

        val styler = TextStyler()
        // The count and inputLabel are joined and colored once; for 3 items, 3 and inputLabel form
        // one span, reused by both texts below.
        val countText = styler.colorText(TextBuildHelper.concatIntString(i, inputLabel), Color.parseColor(StringCodec.decode(byteArrayOf(), 170)))

        // 设置文字
        binding.messageText.setText(
            SpannableStringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 85))
                .append(countText)
                .append(
                    styler.colorText(
                        StringCodec.decode(byteArrayOf(), 213),
                        Color.parseColor(StringCodec.decode(byteArrayOf(), 39))
                    )
                )
        )

        // The summary is the shared count span plus its own colored suffix.
        binding.summaryText.setText(
            SpannableStringBuilder()
                .append(countText)
                .append(
                    styler.colorText(
                        StringCodec.decode(byteArrayOf(), 89),
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), 145))
                    )
                )
        )

        // 加载广告
        AdLoader.getInstance().loadAd(
            StringDecoder.decode(byteArrayOf(), 177),
            GroupHostFactory.wrap(binding.adContainer),
            this@RecycledConfirmDialog,
            NativeAdRenderer(),
            callback = { }
        )

        // The ad request above passes an empty callback, so load results are not handled by this
        // dialog.
        return binding
    }

    override fun getBackgroundDrawable(): Drawable = AppInfoHelper(context, 0)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 回调点击事件的按钮
    interface ConfirmListener {
        /**
         * Implemented by the caller and held in listener; the button click classes receive the
         * dialog, not the listener.
         */
        fun delete()

        fun confirm()
    }
}
