/*
 * Builds a native ad item from SDK data for one ad configuration and tracks whether it was shown
 * and released. createAdRequest returns the softly cached item or, if none, fetches native data,
 * picks or creates a media view, wraps it for the MTG source, sizes it from configured params and
 * caches it. isReadyToShow reports the show once, guarded by an atomic flag, and removes this
 * loader from the shared cache. release clears the view and session entry and, when the config
 * check passes, the cached item and the param status, choosing that status from the flag
 * isReadyToShow set.
 */
package ad.config.view

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.net.toUri
import androidx.media.MediaObserver
import androidx.media2.common.MediaMetadata
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer
import androidx.media2.widget.VideoView
import app.ad.cache.AdCacheManager
import ad.view.container.AdContainerFactory
import app.ad.base.RewardVideoAdapter
import ad.config.helper.AdParamHelper as AdConfigHelper
import app.log.Logger
import app.ad.card.AdItem
import ad.group.entry.AdKey
import app.ad.core.common.log.i
import app.storage4.AppContextHolder
import app.sdk.platform.manager.AdSdkManager
import app.sdk.ad.callback.AdSessionRegistry
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.widget.AdImageView
import com.vimedia.ad.common.ADParam
import java.lang.ref.SoftReference
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.LifecycleOwner as oo0Oo00_2

class NativeAdLoader(
    val adInfo: AdKey,
    val adParam: ADParam
) : AdContainerFactory() {
    val logTag = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 168)+"${adInfo.name}]"

    var cachedAd: SoftReference<AdItem?>? = null

    val adId = adParam.id
    val ecpm = adParam.ecpm
    /**
     * Set to true by the first isReadyToShow call only; release reads it to decide between the
     * closed status and lock status 0.
     */
    val shown = AtomicBoolean(false)

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override val type get() = adInfo.type

    override fun createAdRequest(
        context: Context,
        sourceName: String,
        lifecycleOwner: oo0Oo00_2?,
        listener: RewardVideoAdapter?
    ): AdItem {
        // The soft reference can be cleared by the garbage collector under memory pressure, in
        // which case a fresh item is built and cached again.
        return cachedAd?.get() ?: run {
            AdSessionRegistry.getInstance()
            val data = AdSdkManager.getInstance().getNativeData(adParam)
                ?: throw Exception(
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo
                        .o0oo0oo(byteArrayOf(), 11)
                )
            adParam.positionName = sourceName

            var mediaView: View? = data.oOOoo0O0()
            // The render type string is matched against three values mapped to 1, 2 and 3;
            // anything else, including no match at all, becomes 4.
            val videoAdType: Int = when (data.renderType) {
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo
                    .o0oo0oo(byteArrayOf(), 129) -> 1

                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo
                    .o0oo0oo(byteArrayOf(), 253) -> 2

                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo
                    .o0oo0oo(byteArrayOf(), 83) -> 3

                else -> 4
            }
            // A view is built here only when the SDK supplied none; an SDK-provided view is used
            // as is.
            if (mediaView == null) {
                Logger.i(
                    logTag,
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 66)
                )
                val imageList = data.mImageList
                // One image URL is picked at random, so repeated builds can show different images;
                // a null or empty list falls back to an empty string.
                val imageUrl = imageList?.randomOrNull() ?: ""
                // type 3 is played as a video, every other type is shown as an image
                mediaView = if (videoAdType == 3) {
                    VideoView(context).apply {
                        val videoItem = UriMediaItem.Builder(imageUrl.toUri())
                            .setMetadata(
                                MediaMetadata.Builder()
                                    .putString(MediaMetadata.METADATA_KEY_TITLE, "Video")
                                    .build()
                            )
                            .build()
                        val player = MediaPlayer(context)
                        setPlayer(player)
                        player.setMediaItem(videoItem)
                        // Preparation is asynchronous, and playback starts only once the prepare
                        // future completes, with the listener run on a single-thread executor.
                        player.prepare()
                            .addListener({ player.play() }, Executors.newSingleThreadExecutor())
                        // With no lifecycle owner, no observer is attached to the player.
                        lifecycleOwner?.lifecycle?.addObserver(MediaObserver(player))
                    }
                } else {
                    AdImageView(context).apply {
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        setImageUrl(imageUrl)
                    }
                }
            }
            val adSource = AdConfigHelper.resolveAdSource(adParam)
            // The view is detached from any previous parent first, because Android throws when
            // addView receives a child that already has a parent.
            if (adSource == AdSource.MTG) {
                mediaView = RelativeLayout(AppContextHolder.context).apply {
                    (mediaView!!.parent as? ViewGroup)?.removeAllViews()
                    addView(mediaView)
                }
            }

            AdItem(
                adParam.id,
                data.ooO0O0OO() ?: "",
                data.oO0Oo00o() ?: "",
                mediaView!!,
                videoAdType,
                data.mImageList,
                data.o0oo0oo() ?: oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 130),
                data.mIconUrl ?: "",
                data.mLogoBitmap
            ).apply {
                // A missing or non-numeric param yields 0f, which gives a size of 0 after
                // conversion.
                val pxWidth: Float =
                    (adParam.params[oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 36)] as String?)
                        ?.toFloatOrNull() ?: 0f

                val pxHeight: Float =
                    (adParam.params[oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo
                        .o0oo0oo(
                            byteArrayOf(),
                            186
                        )] as String?)?.toFloatOrNull() ?: 0f

                // the configured sizes are converted with the screen density
                widthPx = (pxWidth * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                // Adding 0.5 before truncating rounds to the nearest pixel, for example 100 at
                // density 2.75 gives 275.5 and then 275.
                heightPx =
                    (pxHeight * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                val builder = StringBuilder()
                oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.oOoOo0oo(byteArrayOf(), 34, builder, videoAdType)
                Logger.i(
                    logTag,
                    builder.append(
                        oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(
                            byteArrayOf(),
                            106
                        )
                    ).append(pxWidth)
                        .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 105))
                        .append(pxHeight).toString()
                )
                // The raw native data and the caller's listener are wrapped so the item keeps them
                // after this method returns.
                dataSource = NativeAdDataSource(data)
                adListener = NativeAdListener(listener)
            }.also {
                cachedAd = SoftReference(it)
            }
        }
    }

    /**
     * Every path returns true; only the first call on this instance reports the show and removes
     * it from the cache, and later calls return at once.
     */
    override fun isReadyToShow(): Boolean {
        // 防止同一个广告发生多次展示埋点上报
        if (!shown.compareAndSet(false, true)) return true
        Logger.i(
            logTag,
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 10)
        )
        adParam.onSelfShow()
        adParam.onADShow()
        // The cache list for this loader's key is looked up by adInfo.value, and only this
        // instance is removed from it.
        val cachedLoaders = AdCacheManager.instance.cacheByKey[adInfo.value]
        if (!cachedLoaders.isNullOrEmpty()) cachedLoaders.remove(this)
        return true
    }

    /**
     * The view reference and the session entry for this ad id are always cleared, while the cached
     * item and the param status change only when the config check passes.
     */
    fun release() {
        viewRef = null
        AdSessionRegistry.getInstance().sessions.put(adParam.id, null)
        if (AdConfigHelper.checkEnabled(adInfo)) {
            cachedAd = null
            Logger.i(
                logTag,
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(
                    byteArrayOf(),
                    187
                ) + shown.get()
            )
            // A shown ad is marked closed, and one that was never shown gets lock status 0
            // instead.
            if (shown.get()) adParam.setStatusClosed()
            else adParam.setLockStatus(0)
        }
    }
}
