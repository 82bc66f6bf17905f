/*
 * Fills a header view from the activity-scoped WifiApViewModel. If the model's current log entry
 * carries credentials, it shows the SSID and then either the password or, when the password is
 * null or empty, an underlined clickable action. Without credentials, both the status and the
 * action get fixed texts. The action's visibility follows whether a non-empty password exists. A
 * click on the action passes three launchers to startActivityBySupported, which tries them in
 * order until one succeeds.
 */
package app.scenes.model.ap

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseBindingFragment
import app.common.text.codec.impl.StringDecoder
import app.text.helper.TextBuildHelper
import app.scenes.model.ap.ApHeaderBinding
import oO0Oo0Oo.OooOO0o.o0oo0oo

/**
 * The header fragment.
 */
class ApHeaderFragment : BaseBindingFragment() {
    /**
     * Asking the activity's provider returns the instance shared with anything else that asks it
     * for this class. The value is lazy because requireActivity throws before the fragment is
     * attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(WifiApViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return ApHeaderBinding.inflate(inflater, container, false)
    }

    /**
     * The casts to ApHeaderBinding below hold only because createBinding inflates that type.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (binding as ApHeaderBinding).titleText.text = o0oo0oo.oOo0o0O0(byteArrayOf(), 79)
        (binding as ApHeaderBinding).subtitleText.text = o0oo0oo.oOo0o0O0(byteArrayOf(), 6)

        // The current value is read just once, so a later change of logEntries does not refresh
        // these texts.
        val credentials = viewModel.logEntries.value?.data
        if (credentials != null) {
            (binding as ApHeaderBinding).statusText.text = TextBuildHelper
                    .bindTextViewFromBytes(
                            byteArrayOf(),
                            104,
                            (binding as ApHeaderBinding).statusText
                    )
                    .append(o0oo0oo.oOo0o0O0(byteArrayOf(), 162))
                    .append(credentials.ssid)
                    .toString()

            // An empty string is treated like null, so both take the clickable path.
            if (credentials.password.isNullOrEmpty()) {
                (binding as ApHeaderBinding).actionText.apply {
                    text = o0oo0oo.oOo0o0O0(byteArrayOf(), 159)
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    // The first launcher to return true stops the rest. If all three return false,
                    // nothing starts and nothing is reported.
                    setOnClickListener { v ->
                        startActivityBySupported(
                                v.context,
                                ApiService(this@ApHeaderFragment),
                                ClassNameLauncher(this@ApHeaderFragment),
                                OneTimeWorkRequest(this@ApHeaderFragment)
                        )
                    }
                }
            } else {
                (binding as ApHeaderBinding).actionText.text = TextBuildHelper
                        .bindTextViewFromBytes(
                                byteArrayOf(),
                                68,
                                (binding as ApHeaderBinding).actionText
                        )
                        .append(StringDecoder.decode(byteArrayOf(), 229))
                        .append(credentials.password)
                        .toString()
            }
        } else {
            (binding as ApHeaderBinding).statusText.text = o0oo0oo.oOo0o0O0(byteArrayOf(), 18)
            (binding as ApHeaderBinding).actionText.text = StringDecoder.decode(byteArrayOf(), 38)
        }

        (binding as ApHeaderBinding).setActionVisible(!credentials?.password.isNullOrEmpty())
    }

    /**
     * Tries the launchers in order and stops at the first one that starts its activity.
     */
    private fun startActivityBySupported(
        context: Context,
        vararg launchers: ActivityStarter
    ) {
        for (launcher in launchers) {
            // When no launchers are passed, the loop simply ends and nothing is started.
            if (launcher.startActivity(context)) {
                break
            }
        }
    }

    /**
     * One way of starting an activity from this fragment.
     */
    interface ActivityStarter {

        /**
         * @param context the context the activity is started from.
         * @return whether the activity could be started.
         */
        fun startActivity(context: Context): Boolean
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
