/*
 * Builds the on-screen container for an ad. A subclass turns the placement id, context and
 * optional lifecycle owner into an AdItem, and a view builder renders that item. The result is
 * wrapped in an AdContainerLayout sized from the item, and isReadyToShow is called after layout.
 */
package ad.view.container

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import ad.config.view.AdViewHost
import app.ad.base.RewardVideoAdapter
import app.ad.card.AdItem
import app.ui.notify.card.host.builder.ViewBuilder
import com.vellafen.apiimpl.ad.widget.AdContainerLayout
import java.lang.ref.SoftReference
import androidx.lifecycle.LifecycleOwner as TaskDataResponse
import adui.card.builder.DefaultViewBuilder
import adui.card.builder.CompactViewBuilder
import adui.widget.ids.ViewIds
import adsdk.util.codec.text.bytes.ByteStringDecoder
import adui.strings.StringDecoder

abstract class AdContainerFactory {
    abstract fun isReadyToShow(): Boolean
    @JvmField
    var viewRef: SoftReference<View>? = null
    abstract val type: String

    /**
     * Throws when the host has no context. The activity is passed on as a lifecycle owner only
     * when it is a FragmentActivity, and as null otherwise.
     */
    @Throws(Exception::class)
    fun createAdView(placementId: String, host: AdViewHost, builder: ViewBuilder?, adapter: RewardVideoAdapter?): View {
        //获取context对象
        val context = host.getContext() ?: throw Exception(StringDecoder.decode(byteArrayOf(), 58))
        //获取activity对象
        val activity = host.getActivity()
        //请求广告
        val adItem = createAdRequest(
            context,
            placementId,
            if (activity is FragmentActivity) activity as TaskDataResponse else null, adapter
        )
        //视图构造器构造，类型为 4 时总是使用紧凑构造器
        var viewBuilder: ViewBuilder = when {
            // An item whose count is 4 always uses CompactViewBuilder, even when a builder is
            // passed in. Otherwise the passed builder is used, with DefaultViewBuilder as the
            // fallback.
            adItem.count == 4 -> CompactViewBuilder()
            builder == null -> DefaultViewBuilder()
            else -> builder
        }
        val container = AdContainerLayout(context)
        val idCounter = ViewIds.placementId
        // A freshly made container has normally not been laid out, so the listener branch is the
        // usual path. The boolean from isReadyToShow is not used.
        if (container.isLaidOut && !container.isLayoutRequested()) {
            isReadyToShow()
        } else {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so isReadyToShow runs for the first
                    // layout pass only.
                    v.removeOnLayoutChangeListener(this);
                    isReadyToShow();
                }
            })
        }

        val view = viewBuilder.build(context, container, adItem);
        // Moves the built view's padding onto the container and clears it on the view, so the
        // inset is applied once, around the view.
        container.setPadding(view.paddingStart, view.paddingTop, view.paddingEnd, view.paddingBottom);
        view.setPadding(0, 0, 0, 0);
        val width = adItem.widthPx;
        val height = adItem.heightPx;
        val type = adItem.count;
        // The container takes its size and type from the AdItem, with a fixed size ratio of 1.0.
        container.layoutWidth = width;
        container.layoutHeight = height;
        container.layoutType = type;
        container.sizeRatio = 1.0f;

        container.addView(view);
        return container;
    }

    abstract fun createAdRequest(
        context: Context,
        placementId: String,
        activity: TaskDataResponse?, adapter: RewardVideoAdapter?
    ): AdItem

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 36)
        }
    }

}
