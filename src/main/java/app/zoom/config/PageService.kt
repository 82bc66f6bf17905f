/*
 * Declares the page service contract: starting and launching activities, pause and initialize
 * hooks, session, token, version, enabled state, and TokenListener registration.
 */
package app.zoom.config

import android.content.Context
import android.content.Intent

interface PageService {

    fun startActivity(context: Context, intent: Intent)

    fun pause()

    fun initialize(context: Context)

    val session: Session

    fun launch(context: Context, intent: Intent)

    fun addListener(listener: TokenListener)

    val token: String

    val version: String

    fun removeListener(listener: TokenListener)

    fun clearListeners()

    val isEnabled: Boolean
}
