package ui.splash.timeout

import kotlinx.coroutines.delay

class LoadTimeoutCoroutine(private val viewModel: TimeoutViewModel, private val totalMs: Long) {

     // Posts the elapsed share of totalMs in percent every 100 ms until the time is up
     suspend fun loadTimeout() {
        val startTime = System.currentTimeMillis()
        delay(100)
        while (true) {
            val time = System.currentTimeMillis() - startTime
             if (time >= totalMs) {
                 break
             }
             viewModel.progress.oOo00000(100f * time / totalMs)
             delay(100)
         }
     }
}
