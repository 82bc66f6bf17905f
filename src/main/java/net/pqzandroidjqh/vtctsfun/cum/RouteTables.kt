package net.pqzandroidjqh.vtctsfun.cum

import android.content.Context

/**
 * Hands ARouter the route tables that its annotation processor wrote (module "app") and ARouter's own (module
 * "arouterapi"), through ARouter's cache of table names, so that it finds them without scanning a dex (there is
 * none under Robolectric).
 */
internal object RouteTables {
    private const val PACKAGE = "com.alibaba.android.arouter.routes.ARouter$$"
    private val TABLES = listOf("app", "arouterapi").flatMap { module ->
        listOf("Root", "Providers", "Interceptors").map { PACKAGE + it + "$$" + module }
    }

    fun register(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        val tables = TABLES.filter { exists(it) }.toSet()
        context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", tables)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .apply()
    }

    private fun exists(name: String) = try {
        Class.forName(name)
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
