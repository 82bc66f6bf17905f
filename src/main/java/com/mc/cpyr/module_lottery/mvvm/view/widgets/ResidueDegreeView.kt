/*
 * Shows a remaining-count label and an auto-draw switch, seeds both from XML attributes
 * (defaulting to 50 and true), and lets callers update them through autoNum and autoLottery.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.module_lottery.R

/**
 * 剩余次数
 */
class ResidueDegreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    lateinit var residueTextView: AppCompatTextView
    var autoNum = 50
        set(value) {
            field = value
            // A negative value is stored, but the label keeps its previous text.
            if (value >= 0) {
                residueTextView.text = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 1) + value
            }
        }

    lateinit var switchView: SwitchCompat
    var autoLottery = true
        set(value) {
            field = value
            // Setting isChecked here also fires any listener installed through setSwitchListener
            // whenever the state actually changes.
            switchView.isChecked = value
        }


    init {
        val view = View.inflate(context, R.layout.lottery_view_residue_degree, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ResidueDegreeView)

        val num: Int = typedArray.getInt(R.styleable.ResidueDegreeView_exchange_lottery_num, 50)
        val isAuto: Boolean = typedArray.getBoolean(R.styleable.ResidueDegreeView_isAuto, true)

        typedArray.recycle()

        switchView = view.findViewById(R.id.residue_degree_sv)
        residueTextView = view.findViewById(R.id.residue_degree_tv)

        // These assignments must follow the findViewById calls, because both setters touch
        // lateinit views that would otherwise throw.
        autoNum = num
        autoLottery = isAuto
    }

    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener) {
        switchView.setOnCheckedChangeListener(listener)
    }

}
