/*
 * Logs the down, move, up, cancel and outside touch actions and claims each of them by returning
 * true, while other actions go to the LinearLayout handling. The when matches on the raw action
 * and not the masked one, so multi-touch pointer actions always take the else branch.
 */
package com.vellafen.gallery.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout

import app.core.text.codec.strings.StringDecoder
import shared.codec.ByteStringDecoder

class TouchLayout : LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event gives a null action, which matches no branch and is passed to
        // super.onTouchEvent.
        return when (event?.action) {

            MotionEvent.ACTION_DOWN -> {

                Log.d(ByteStringDecoder.decode(byteArrayOf(), 243), StringDecoder.decode(byteArrayOf(), 153))
                // Returning true on DOWN is what lets this view receive the MOVE and UP events of
                // the same gesture.
                true
            }
            MotionEvent.ACTION_MOVE -> {
                Log.d(
                    StringDecoder.decode(byteArrayOf(), 173),
                    ByteStringDecoder.decode(byteArrayOf(), 200) + event.x + StringDecoder.decode(byteArrayOf(), 223) + event.y
                )
                true
            }
            MotionEvent.ACTION_UP -> {
                Log.d(StringDecoder.decode(byteArrayOf(), 204), ByteStringDecoder.decode(byteArrayOf(), 29))
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                Log.d(StringDecoder.decode(byteArrayOf(), 6), ByteStringDecoder.decode(byteArrayOf(), 238))
                true
            }
            MotionEvent.ACTION_OUTSIDE -> {
                Log.d(StringDecoder.decode(byteArrayOf(), 45), ByteStringDecoder.decode(byteArrayOf(), 186))
                true
            }
            else -> super.onTouchEvent(event)
        }
    }


    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
