/*
 * Mirrors the progress of an AdsConfig in the fragment's binding as a percentage text and a frame
 * of the wave animation. Any value that is not an AdsConfig throws ClassCastException.
 */
package app.lock.ads.content

import android.view.View
import app.page.databinding.AppInfoHelper as ProgressBinding
import app.ad.lifecycle.AdsConfig
import androidx.lifecycle.Observer

class ProgressObserver<T>(private val viewHolder: PopupSettingsFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val config = value as AdsConfig
        val progress = config.progress

        // Zero or negative progress leaves both views unchanged.
        if (progress <= 0) {
            return
        }

        val progressBinding = viewHolder.binding as ProgressBinding

        val textView = progressBinding.progressText
        textView.text = "$progress%"
        textView.visibility = View.VISIBLE

        val waveRipple = progressBinding.progressAnimation
        // Prozent auf einen Animations-Frame umrechnen, mindestens Frame 1
        val frame = if (progress * 58 / 100 > 1) progress * 58 / 100 else 1
        waveRipple.setFrame(frame)
        waveRipple.visibility = View.VISIBLE
    }
}
