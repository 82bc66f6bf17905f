/*
 * Binds slot keys in a multitype list to native ad item views. Each view holder wraps its frame
 * layout in a group host. On a key's first bind, a load is started into that host and the returned
 * handle is stored on the key. Later binds reuse that handle to track the new host instead of
 * loading again. Load status updates flow back through AdBindConsumer to statusConsumer.
 */
package app.ads.nativead.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.download.model.Consumer
import app.ad.loader.AppInfoHelper as AdLoader
import app.ui.notify.card.host.group.GroupHostFactory
import app.ui.notify.card.host.group.ViewGroupHost
import app.ads.nativead.R
import app.guide.key.GuideKey as SlotKey
import com.drakeet.multitype.ItemViewBinder as ItemBinder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.LifecycleOwner as AnimationSource
import lib.codec.ByteStringDecoder
import adui.card.builder.DefaultViewBuilder as DefaultAdRender

internal class NativeAdAdapter(private val loader: AnimationSource, val statusConsumer: Consumer<AdStatus>) :
    ItemBinder<SlotKey, NativeAdAdapter.NativeAdViewHolder>() {

    companion object {
        init {
            //类加载时解码字符串
            ByteStringDecoder.decode(byteArrayOf(), 239)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): NativeAdViewHolder {
        //创建item对象
        val view = inflater.inflate(R.layout.ad_item_native_ad, parent, false)
        //返回view容器
        return NativeAdViewHolder(view)
    }

    override fun onBindViewHolder(holder: NativeAdViewHolder, key: SlotKey) {
        val target = holder.adView
        //模型是第一次使用
        val handler = key.listener
        if (handler == null) {
            // Uses the default render when the key supplies none. Storing the returned handle on
            // the key sends every later bind of this key into the reuse branch below.
            key.listener = AdLoader.instance.loadAdWithSize(key.name, target, loader, key.target ?: DefaultAdRender(), n = AdBindConsumer(this))
        } else {
            //模型已经加载过一次了,进行复用
            handler.track(target, key.target ?: DefaultAdRender())
        }
    }

    //为了复用视图对象引用,必须定义ViewHolder
    class NativeAdViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val container: FrameLayout
        val adView: ViewGroupHost
        init {
            //第一次初始化赋值
            container = root.findViewById(R.id.item_ad_layout)
            // The host is created once per holder, so a recycled holder keeps the same host.
            adView = GroupHostFactory.wrap(container)
        }
    }
}
