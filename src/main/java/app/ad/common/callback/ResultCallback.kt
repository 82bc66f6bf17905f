package app.ad.common.callback

/** Told the result of an ad task: its status and a message. */
fun interface ResultCallback<S, M> {
    fun onResult(status: S, msg: M)
}
