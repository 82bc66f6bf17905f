/*
 * Gives an ad the Activity, Context and parent view of an ImageHost held by soft reference, and
 * puts the ad view into that parent. Once the ImageHost is collected, lookups return null and
 * attachView throws.
 */
package ad.config.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import ad.util.codec.text.bytes.decoder.StringDecoder
import ad.api.host.view.AdHost
import app.ui.host.ImageHost
import strings.codec.ByteStringDecoder
import java.lang.ref.SoftReference

class AdViewHost : AdHost {
	@JvmField
	var containerRef: SoftReference<ImageHost>? = null

	override fun getActivity(): Activity? {
		var result = container?.getActivity()
		if (result == null) {
			val parent = container?.getParent()
			val type = parent?.context
			if (type != null) {
				if (type is Activity) {
					result = type
				} else if (type is ContextWrapper) {
					val wrapper = type.baseContext
					if (wrapper is Activity) {
						result = wrapper
					}
				}
			}
		}
		return result
	}

	fun getContext(): Context? {
		var result: Context? = container?.getActivity()
		if (result == null) {
			result = container?.getParent()?.context
		}
		return result
	}

	override fun attachView(view: View?, message: String) {
		if (view == null) throw Exception(ByteStringDecoder.decode(byteArrayOf(), 52) + message + "]")
		val parent = container?.getParent() ?: throw Exception(StringDecoder.decode(byteArrayOf(), 172) + message + "]")
		// Clearing first leaves the new view as the parent's only child.
		parent.removeAllViews()
		parent.addView(view)
	}

	val container: ImageHost?
		get() = containerRef?.get()

	companion object {
		init {
			// The decoded value is not used.
			StringDecoder.decode(byteArrayOf(), 208)
		}
	}
}
