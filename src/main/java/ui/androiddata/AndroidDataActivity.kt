/*
 * Shows a dialog-style activity, routed by its ARouter path, that closes when its root layout is
 * tapped. Its description highlights one substring with a larger size, a colour and bold type. The
 * full text, the substring and the colour are decoded at runtime. Styling is applied only when the
 * colour is non-zero and the substring is found.
 */
package ui.androiddata

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.androiddata.R
import app.support.security.codec.text.ByteStringDecoder
import app.text.helper.TextBuildHelper
import com.alibaba.android.arouter.facade.annotation.Route
import protect.strings.StringDecoder

@Route(path = "/rp/androidData")
open class AndroidDataActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(getDrawable(R.drawable.shape_android_data_activity))
        setContentView(R.layout.dialog_android_data_activity)
        findViewById<RelativeLayout>(R.id.root_layout)!!.setOnClickListener {
            finish()
        }
        val tv = findViewById<View>(R.id.desc) as TextView
        val pre = ByteStringDecoder.decode(byteArrayOf(), 151)
        val high = ByteStringDecoder.decode(byteArrayOf(), 253)
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a
        // recognised colour.
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 142))
        tv.text = SpannableString(pre).apply {
            if (color != 0) {
                // indexOf returns -1 when high is absent, which leaves the text unstyled. For
                // example, if high starts at index 4 and has length 3, the spans cover index 4 up
                // to 7, exclusive.
                val start = pre.indexOf(high)
                if (start >= 0) {
                    val end = start + high.length
                    setSpan(AbsoluteSizeSpan(22, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    TextBuildHelper.setForegroundColorSpan(color, this, start, start + high.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    TextBuildHelper.setStyleSpan(Typeface.BOLD, this, start, start + high.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
}
