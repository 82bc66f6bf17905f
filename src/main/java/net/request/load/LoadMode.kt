package net.request.load

import io.reactivex.rxjava3.core.ObservableSource
import kotlinx.coroutines.rx3.awaitFirst

/** Which value of a stream a suspended request waits for (kotlinx-coroutines-rx3's await mode). */
enum class LoadMode {
    FIRST
}

/** Waits for the stream's value that [mode] names; a failure of the stream is thrown. */
suspend fun <T : Any> ObservableSource<T>.awaitResult(mode: LoadMode): T = when (mode) {
    LoadMode.FIRST -> awaitFirst()
}
