/*
 * Declares two resolution methods that each map a context and an optional intent to an int.
 */
package app.bridge.core.service.resolver

import android.content.Context
import android.content.Intent

interface IntentResolver {
    fun resolve(context: Context, intent: Intent?): Int

    fun resolveFallback(context: Context, intent: Intent?): Int
}
