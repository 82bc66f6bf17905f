/*
 * Scales a TextView's text size by a shared zoom factor. The constructor reads a base size in
 * pixels, falling back to the view's current size, and builds an observer that sets the size to
 * that base times the latest scale. attach subscribes that observer to the shared scale, tied to
 * an activity's lifecycle when one is found.
 */
package app.textscale

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.zoom.viewmodel.ZoomViewModel
import app.clock.ticker.ui.R
import strings.decoder.StringDecoder

class TextScaler {
    val textView: TextView
    val scaleObserver: Observer<Float>
    var baseTextSize = 1F
    var scale = 1F
    var textSizeUnit: Int
    constructor(textView: TextView, context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        this.textView = textView
        val a = context.obtainStyledAttributes(attrs, R.styleable.TextScale, defStyleAttr, 0)
        baseTextSize = a.getDimension(R.styleable.TextScale_android_textSize, 0F)
        // getDimension yields pixels
        textSizeUnit = TypedValue.COMPLEX_UNIT_PX
        a.recycle()
        // A missing attribute reads as 0, so the view's own pixel size is used instead.
        if (baseTextSize < 1F) baseTextSize = textView.textSize
        scaleObserver =
                object : Observer<Float> {
                    override fun onChanged(scale: Float) {
                        this@TextScaler.scale = scale
                        // baseTextSize never changes, so scales do not compound: a 20 px base at
                        // scale 1.5 gives 30 px.
                        this@TextScaler.textView.setTextSize(
                                textSizeUnit,
                                (this@TextScaler.baseTextSize * this@TextScaler.scale),
                        )
                    }
                }
    }

    fun attach() {
        // Only the context and its direct base context are checked, and anything else gives null.
        val lifecycleOwner: LifecycleOwner? =
                when (val context = textView.context) {
                    is FragmentActivity -> context
                    is ContextWrapper ->
                            when (val baseContext = context.baseContext) {
                                is FragmentActivity -> baseContext
                                else -> null
                            }
                    else -> null
                }
        if (null != lifecycleOwner) {
            ZoomViewModel.instance.scale.observe(lifecycleOwner, scaleObserver)
        } else {
            // Without a lifecycle owner, the observer stays subscribed until it is removed
            // explicitly.
            ZoomViewModel.instance.scale.observeForever(scaleObserver)
        }
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 120)
    }
}
