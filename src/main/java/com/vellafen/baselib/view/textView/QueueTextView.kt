/*
 * A horizontal row of three text views, first, second and end, each styled by its own color, text,
 * size and style attributes. All three are built and added in the constructor, so the lateinit
 * fields are set as soon as the view exists.
 */
package com.vellafen.baselib.view.textView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView

import com.vellafen.baselib.R

@SuppressLint("Recycle")
class QueueTextView constructor(context: Context) :
    LinearLayout(context, null) {
    lateinit var secondView: TextView
    lateinit var firstView: TextView
    lateinit var endView: TextView

    init {
        // No AttributeSet is passed, so attributes written on the XML tag aren't read; each value
        // comes from the theme or else from the defaults given below.
        val typeArray = context.obtainStyledAttributes(null, R.styleable.QueueTextView)

        val firstTextColor =
            typeArray.getColor(R.styleable.QueueTextView_first_textColor, resources.getColor(R.color.black))
        val firstText = typeArray.getString(R.styleable.QueueTextView_first_text)
        val firstTextSize = typeArray.getDimension(R.styleable.QueueTextView_first_textSize, 16f)
        // The style is passed to setTypeface, so 0 is normal, 1 bold, 2 italic and 3 bold italic.
        val firstTextStyle = typeArray.getInt(R.styleable.QueueTextView_first_textStyle, 0)


        val secondTextColor =
            typeArray.getColor(R.styleable.QueueTextView_second_textColor, resources.getColor(R.color.black))
        val secondText = typeArray.getString(R.styleable.QueueTextView_second_text)
        val secondTextSize = typeArray.getDimension(R.styleable.QueueTextView_second_textSize, 16f)
        val secondTextStyle = typeArray.getInt(R.styleable.QueueTextView_second_textStyle, 0)

        val endTextColor =
            typeArray.getColor(R.styleable.QueueTextView_end_textColor, resources.getColor(R.color.black))
        val endText = typeArray.getString(R.styleable.QueueTextView_end_text)
        val endTextSize = typeArray.getDimension(R.styleable.QueueTextView_end_textSize, 16f)
        val endTextStyle = typeArray.getInt(R.styleable.QueueTextView_end_textStyle, 0)

        // Text stays null when the attribute is missing, leaving that view empty.
        firstView = TextView(context)
        firstView.text = firstText
        firstView.setTextColor(firstTextColor)
        firstView.textSize = firstTextSize
        firstView.setTypeface(Typeface.DEFAULT, firstTextStyle)

        secondView = TextView(context)
        secondView.text = secondText
        secondView.setTextColor(secondTextColor)
        secondView.textSize = secondTextSize
        secondView.setTypeface(Typeface.DEFAULT, secondTextStyle)

        endView = TextView(context)
        endView.text = endText
        endView.setTextColor(endTextColor)
        endView.textSize = endTextSize
        endView.setTypeface(Typeface.DEFAULT, endTextStyle)

        // The adding order fixes the layout order: first, then second, then end.
        addView(firstView)
        addView(secondView)
        addView(endView)
    }

}
