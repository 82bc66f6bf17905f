/*
 * Applies settings fetched by GameViewModel: stores them, sets progress to their limit, passes the
 * enabled flag to loading and posts a toast that ends in the remaining count.
 */
package app.game.viewmodel

import app.game.settings.Settings2
import o0Ooo000.o0oo0oo.o0oo0oo.ooO0O0OO.oo00O0oO_2

class SettingsConsumer(val viewModel: GameViewModel) : oo00O0oO_2<Settings2> {

    override fun accept(settings: Settings2) {

        if (settings != null){

            viewModel.settings = settings
            viewModel.progress = settings.limit
            viewModel.loading.oOo00000(settings.enabled)
            viewModel.toast.oOo00000(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 195) + viewModel.progress.toString())
            return
        }

        // The fallback applies default Settings2, as ErrorConsumer does, which gives progress 50.
        viewModel.settings = Settings2()
        viewModel.progress = viewModel.settings.limit
        viewModel.loading.oOo00000(viewModel.settings.enabled)
        viewModel.toast.oOo00000(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 214) + viewModel.progress.toString())
    }
}
