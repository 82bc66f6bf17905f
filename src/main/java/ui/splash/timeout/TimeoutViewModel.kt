/*
 * Holds load progress and an optional job that is cancelled on clear.
 */
package ui.splash.timeout

import app.ui.base.binding.CommonViewModel
import o00ooo0o.o0oo0oo.oO000O
import oO0Oo0Oo.o0Ooo000.OoooO_2

class TimeoutViewModel : CommonViewModel() {

    var job: oO000O? = null

    // Load progress in percent
    val progress = OoooO_2<Float>()

    override fun onCleared() {
        job?.cancel()
    }
}
