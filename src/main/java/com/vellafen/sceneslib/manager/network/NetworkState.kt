package com.vellafen.sceneslib.manager.network

/** The state of a network connection as the app follows it. */
enum class NetworkState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    ERROR_AUTHENTICATING,
    ERROR_TIMEOUT,
    UNKNOWN,
}
