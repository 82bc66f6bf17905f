package app.base.common.lib.support.expiring

import android.content.Context

/** The device's locale as its callers compare it: language and country, e.g. "zh_CN". */
object ExpiringValue {
    fun normalize(context: Context): String = context.resources.configuration.locales[0].toString()
}
