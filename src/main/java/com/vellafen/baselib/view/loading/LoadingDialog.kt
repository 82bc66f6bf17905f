/*
 * A centered, wrap-content loading dialog whose optional message text is hidden when empty. The
 * message can be set before or after the dialog is created, and onCreate pushes any stored value
 * into the text view.
 */
package com.vellafen.baselib.view.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.vellafen.baselib.R

class LoadingDialog(context: Context) : Dialog(context, R.style.BaseLoadingDialog) {
    var messageView: TextView? = null
    var message: String? = null
        set(value) {
            field = value
            // Before onCreate the view is still null, so the value is only stored in the field.
            messageView?.also {
                val vis: Int //0表示可见。4为InVisible 8为Gone
                // Null or empty text hides the view with GONE, so it takes no space in the dialog.
                if (!TextUtils.isEmpty(value)) {
                    it.text = value
                    vis = View.VISIBLE
                } else {
                    vis = View.GONE
                }
                it.visibility = vis
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            val lp = window.attributes
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.CENTER
            }
        }
        val rootView = View.inflate(context, R.layout.base_progress_loading, null)
        messageView = rootView.findViewById<View>(R.id.loading_text_tv) as TextView
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.CENTER
        setContentView(rootView, lp)
        // Reassigning the field runs the setter now that the view exists, applying a message that
        // was set before the dialog was shown.
        message = message
    }
}
