/*
 * Callback that ignores its input and reads one value from the session storage, discarding it.
 */
package app.config

import shared.strings.StringDecoder

object OnlineConfigLambda : (OnlineConfigData) -> Unit {
    override fun invoke(input: OnlineConfigData) {
        SessionManager.sessionStorage.getSessionValue(StringDecoder.decode(byteArrayOf(), 88))
    }
}
