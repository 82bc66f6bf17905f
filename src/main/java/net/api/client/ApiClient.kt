/*
 * One lazily created instance holds the app's OkHttpClient in httpClient, which callers may
 * replace.
 */
package net.api.client

import okhttp3.OkHttpClient

/** The app's shared HTTP client. */
class ApiClient private constructor() {
    var httpClient: OkHttpClient? = OkHttpClient()

    companion object {
        @JvmStatic
        val instance: ApiClient by lazy { ApiClient() }
    }
}
