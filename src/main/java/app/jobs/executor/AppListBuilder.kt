/*
 * Groups item details into per-package lists, each headed by a synthetic entry for the app, and
 * adds a header-only group for every listed package that has no items. The grouping key comes from
 * the packageKey extension, the header's folder from StorageFiles, and the label of item-less
 * packages from the PackageManager of the app context in AppGraph.
 */
package app.jobs.executor

import android.content.pm.PackageManager
import app.di.AppGraph
import app.item.model.ItemDetail
import net.api.client.text.TextUtils2 as ItemSources
import app.storage4.StorageFiles
import strings.decoder.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

object AppListBuilder {
    private val active = AtomicBoolean(true)
    private val finished = AtomicBoolean(false)
    private val TAG = StringDecoder.decode(byteArrayOf(), 90)

    /**
     * Keys keep insertion order: packages seen among the items come first, in item order, and then
     * the remaining packages in list order. For example, two items for "p", one whose source lies
     * inside p's app folder and one outside, yield "p" mapped to [header, second item].
     */
    fun groupByPackage(packages: List<String>, items: List<ItemDetail>): Map<String, MutableList<ItemDetail>> {
        val groups = LinkedHashMap<String, MutableList<ItemDetail>>()
        for (item in items) {
            val pkg = item.packageKey()
            // Each group starts with an entry describing the app itself
            val list = groups.getOrPut(pkg) {
                // getOrPut builds this header only for the first item of a key, so later items of
                // the same package reuse it; the first item's type fills the slot that holds the
                // app label in the package-only header below.
                mutableListOf(
                    ItemDetail(
                        0L,
                        pkg,
                        item.type,
                        1,
                        0,
                        StringDecoder.decode(byteArrayOf(), 36),
                        StorageFiles.getAppDirectory(pkg),
                        "",
                        1,
                    ),
                )
            }

            val appFolder = StorageFiles.getAppDirectory(pkg)
            val source = ItemSources.pickNonEmpty(item)
            // A null source gives false, so such an item is kept in the list.
            val isInAppFolder = source?.startsWith(appFolder, ignoreCase = true) == true

            // Items stored under the app's own folder are left out and are represented only by the
            // header.
            if (!isInAppFolder) {
                list.add(item)
            }

        }
        for (pkg in packages) {
            // Groups already built from items are left unchanged; only packages with no items get
            // a header here.
            groups.getOrPut(pkg) {
                val app = AppGraph.baseAppComponent.context
                // Stays empty when the package is not found, so the header is still added, with a
                // blank label.
                var name: CharSequence = ""
                try {
                    val packageInfo = app.packageManager.getPackageInfo(pkg, 0)
                    name = try {
                        packageInfo.applicationInfo!!.loadLabel(app.packageManager)
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        ""
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                val appView = ItemDetail(
                    0L,
                    pkg,
                    name.toString(),
                    1,
                    0,
                    StringDecoder.decode(byteArrayOf(), 171),
                    StorageFiles.getAppDirectory(pkg),
                    "",
                    1,
                )
                mutableListOf(appView)
            }
        }
        return groups
    }

    fun ItemDetail.packageKey(): String {
        val value = packageName
        // Null, empty or this one decoded name all map to the empty key, so those items share one
        // group.
        return if (value.isNullOrEmpty() || value == StringDecoder.decode(byteArrayOf(), 130)) "" else value
    }
}
