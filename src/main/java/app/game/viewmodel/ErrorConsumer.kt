/*
 * Handles a failed settings fetch by installing default Settings2, so progress becomes 50 and
 * loading receives true, then posts a toast and logs the error.
 */
package app.game.viewmodel

import app.game.settings.Settings2
import o0Ooo000.o0oo0oo.o0oo0oo.ooO0O0OO.oo00O0oO_2

class ErrorConsumer(val viewModel: GameViewModel) : oo00O0oO_2<Throwable> {

    override fun accept(error: Throwable) {

        viewModel.settings = Settings2()
        viewModel.progress = viewModel.settings.limit
        viewModel.loading.oOo00000(viewModel.settings.enabled)
        viewModel.toast.oOo00000(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 69) + viewModel.progress.toString())

        // A null message is appended as the text null.
        viewModel.tag.error(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 93) + error.message)
    }
}
