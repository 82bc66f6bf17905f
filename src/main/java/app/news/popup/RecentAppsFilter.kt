/*
 * Scans the app files and keeps each one whose package lookup reports it enabled, or whose last
 * use is more than three days old. The kept apps are sorted by installedAt, newest first, and
 * stored in the controller's pages. The count label is then updated with a decoded message that
 * contains the page count, with the count highlighted in a decoded colour. The method always
 * returns true, and a lookup that throws counts as not enabled.
 */
package app.news.popup

import android.graphics.Color
import app.core.AppComponentHolder as BaseApplication
import app.text.helper.TextBuildHelper as TextHighlighter
import app.diagnostics.MessageLogger
import app.library.model.AppShortcut
import app.storage.scanner.StorageScanner
import app.text.codec.StringDecoder
import app.text.helper.TextBuildHelper
import textcodec.runtime.ByteStringDecoder

class RecentAppsFilter(
    private val state: TabController
) {

    suspend fun filter(): Boolean {

        val allApps =
            StorageScanner.listAppFiles()

        val recentList =
            mutableListOf<AppShortcut>()

        for (app in allApps) {

            val context =
                BaseApplication.baseAppComponent.context()

            val pm =
                context.packageManager

            // Any exception from the lookup, such as a missing package, yields false, so the app
            // can then pass only through the age test.
            val enabled =
                try {

                    pm.getApplicationInfo(
                        app.label,
                        0
                    ).enabled

                } catch (e: Exception) {
                    false
                }

            val now =
                System.currentTimeMillis()

            val usageTime =
                app.lastUsed

            val diff =
                now - usageTime

            MessageLogger.logInfo(
                StringDecoder.decode(byteArrayOf(), 32),
                StringDecoder.decode(byteArrayOf(), 51) +
                        enabled +
                        ByteStringDecoder.decode(byteArrayOf(), 146) +
                        diff
            )

            // Three days in milliseconds is 259,200,000, which fits in Int range; an app with a
            // diff of 300,000,000 passes even when disabled.
            val isValid =
                enabled ||
                        diff > (24 * 60 * 60 * 1000 * 3)

            if (isValid) {

                recentList.add(app)
            }
        }

        val sorted =
            recentList.sortedWith(
                DescendingComparator()
            )

        state.pages.set(sorted)

        // A null current page list gives a count of 0.
        val size =
            state.currentPages()
                ?.size ?: 0

        val count =
            size.toString()

        val builder =
            StringBuilder()

        TextBuildHelper.appendDecoded(
            byteArrayOf(),
            57,
            builder,
            count
        )

        val message =
            TextBuildHelper.finishDecoded(
                byteArrayOf(),
                43,
                builder
            )

        state.countLabel().update(
            TextHighlighter.highlight(
                message,
                arrayOf(count),
                Color.parseColor(
                    ByteStringDecoder.decode(byteArrayOf(), 14)
                )
            )
        )

        return true
    }
}
