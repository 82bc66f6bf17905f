/*
 * Casts each observed value to Float and shows it, truncated, as the dialog's progress.
 */
package app.connecting.viewmodel

import oO0Oo0Oo.o0Ooo000.oo000o0o

class ProgressObserver<T>(val owner: WifiConnectingDialog) : oo000o0o<T> {
    override fun onChanged(t: T) {
        owner.binding.progressBar.progress = (t as Float).toInt()
    }
}
