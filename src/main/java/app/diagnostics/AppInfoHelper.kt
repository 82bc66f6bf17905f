/*
 * Builds a one-line summary of the version code, app name and channel, then hands it to a
 * navigation route request. getVersionCode reads a value from the shared AssetStreamProvider,
 * which loads its entries on first use. showAppInfo and showBuildInfo follow the same steps and
 * differ only in their decoded labels and route arguments.
 */
package app.diagnostics

import app.R
import app.base.util.ResourceUtils
import app.cache.debug.AppProxy
import app.router.support.ArouterNavigator
import app.security.TextDecoder
import strings.ByteStringDecoder.StringDecoder

object AppInfoHelper {

    /**
     * A missing entry or a non-integer value falls back to 1, so "12" gives 12 but "1.2" gives 1.
     */
    fun getVersionCode(): Int {
        return AssetStreamProvider.instance
            .getValue(StringDecoder.decode(byteArrayOf(), 88))?.toIntOrNull() ?: 1
    }

    fun showAppInfo() {
        val appName = ResourceUtils.getString(R.string.app_name)
        val channel = AppProxy.getChannel()

        // Decoded labels alternate with version code, app name and channel, in that fixed order.
        val info = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 91)).append(getVersionCode())
            .append(StringDecoder.decode(byteArrayOf(), 23)).append(appName)
            .append(StringDecoder.decode(byteArrayOf(), 156)).append(channel)
            .toString()

        ArouterNavigator.navigate(
            null,
            ArouterNavigator.RouteRequest(
                info,
                TextDecoder.decode(byteArrayOf(), 115),
                TextDecoder.decode(byteArrayOf(), 103)
            )
        )
    }

    fun showBuildInfo() {
        val appName = ResourceUtils.getString(R.string.app_name)
        val channel = AppProxy.getChannel()

        // Same layout as showAppInfo, but with its own labels and route arguments.
        val info = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 214)).append(getVersionCode())
            .append(TextDecoder.decode(byteArrayOf(), 139)).append(appName)
            .append(StringDecoder.decode(byteArrayOf(), 25)).append(channel)
            .toString()

        ArouterNavigator.navigate(
            null,
            ArouterNavigator.RouteRequest(
                info,
                StringDecoder.decode(byteArrayOf(), 113),
                StringDecoder.decode(byteArrayOf(), 183)
            )
        )
    }

}
