/*
 * Read-only holder bundling a context, a name, an AppConfig and an enabled flag.
 */
package app.cpu.data

import android.content.Context
import app.ads.config.AppConfig

class FeedParams(val activity: Context,
                 val name: String,
                 val executor: AppConfig,
                 val enabled: Boolean)
