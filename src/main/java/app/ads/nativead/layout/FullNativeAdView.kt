/*
 * Builds a full-size native ad layout from a view binding and hands its parts to the base builder.
 * createContentView must run first. It inflates the binding and starts a looping animation. Each
 * create getter afterwards reads its view from that binding, so calling one earlier throws because
 * the lateinit binding is not yet set.
 */
package app.ads.nativead.layout

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.card.AdItem
import app.ui.notify.card.host.builder.AbstractViewBuilder
import app.ads.nativead.databinding.AdRenderFullNativeBinding
import lib.codec.ByteStringDecoder

internal class FullNativeAdView : AbstractViewBuilder() {
    /**
     * Replaced on each createContentView call, so the getters return views from the latest
     * inflation.
     */
    lateinit var binding: AdRenderFullNativeBinding
    override fun createContentView(context: Context, group: ViewGroup, builder: AdItem): View {
        val inflater = LayoutInflater.from(context)
        // The group supplies layout parameters only; the root is not attached here but returned
        // for the caller to add.
        binding = AdRenderFullNativeBinding.inflate(inflater, group, false)
        binding.animationView.apply {
            imageAssetsFolder = ByteStringDecoder.decode(byteArrayOf(), 218)
            setAnimation(ByteStringDecoder.decode(byteArrayOf(), 222))
            // The animation repeats without end once started.
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
        return binding.root
    }

    override fun createContainerView(): ViewGroup {
        return binding.adContainer
    }

    override fun createActionView(): View {
        return binding.actionView
    }

    override fun createIconView(): ImageView {
        return binding.iconView
    }

    override fun createPictureView(): ImageView {
        return binding.pictureView
    }

    override fun createTitleView(): TextView {
        return binding.titleView
    }

    override fun createSubtitleView(): TextView {
        return binding.subtitleView
    }
}
