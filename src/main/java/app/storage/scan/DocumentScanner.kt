/*
 * Reports, for each package key in a map, the total size of matching folders under a stored
 * document-tree root, and sends one MediaItem2 per key to a callback. load reads the root URI from
 * shared preferences and walks the tree's top level for directories whose document id matches a
 * key, handing each one to matchChildren. matchChildren recurses only along directories that lie
 * on a wanted path, and for each exact match builds a UriGrant whose endTime adds up file lengths
 * through scanDirectory. load then looks up grants by path for each detail, sums their sizes and
 * attaches the package icon. The shared running and skipNext flags decide whether a load goes
 * ahead.
 */
package app.storage.scan

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.common.text.codec.impl.StringCodec
import app.core.base.di.component.provider.AppComponentProvider
import app.storage.uri.UriGrant
import app.item.model.ItemDetail
import app.download.model.MediaItem2
import app.download.model.MediaSource
import net.api.client.text.TextUtils2
import io.reactivex.rxjava3.functions.Consumer
import oO0Oo0Oo.OooOO0o.o0oo0oo

/**
 * Scanner that collects per-package directory sizes through SAF tree operations.
 */
class DocumentScanner : SizeLoaderBase() {

    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 102)
        }
    }

    override fun load(packageMap: Map<String, List<ItemDetail>>, userId: Int, callback: Consumer<MediaItem2>) {
        // A pending skip uses up one call: the flag is cleared and this load does nothing, so the
        // next call runs normally.
        if (skipNext.get()) { skipNext.set(false); return }
        running.set(true)

        val ctx = AppComponentProvider.baseAppComponent.context()
        val prefs = ctx.getSharedPreferences(StringCodec.decode(byteArrayOf(), 149), 0)
        val rootUriStr = prefs.getString(StringCodec.decode(byteArrayOf(), 53), "")
        // uriGrants stays null when no root string is stored or the root cannot be opened as a
        // tree, and in both cases the load ends below without any callback.
        val uriGrants = if (!rootUriStr.isNullOrEmpty()) {
            val rootPrefs = AppComponentProvider.baseAppComponent.context()
                .getSharedPreferences(StringCodec.decode(byteArrayOf(), 158), 0)
            val rootUri = Uri.parse(rootPrefs.getString(StringCodec.decode(byteArrayOf(), 118), ""))
            val found = ArrayList<UriGrant>()
            val treeUri = DocumentFile.fromTreeUri(ctx, rootUri)?.uri
            if (treeUri != null) {
                val collector = Consumer<UriGrant> { found.add(it) }
                // Only top-level directories are examined here; a directory matches when its
                // document id equals the decoded prefix, a slash and a key, and the first such key
                // wins.
                for (child in DocumentFile.fromTreeUri(ctx, treeUri)!!.listFiles()) {
                    if (!child.isDirectory) continue
                    val docId = DocumentsContract.getDocumentId(child.uri)
                    var matchedKey: String? = null
                    for (pkgKey in packageMap.keys) {
                        if (docId == o0oo0oo.oOo0o0O0(byteArrayOf(), 104) + "/" + pkgKey) {
                            matchedKey = pkgKey
                            break
                        }
                    }
                    if (matchedKey != null) {
                        matchChildren(ctx, child.uri, packageMap[matchedKey]!!, collector)
                    }
                }
                found
            } else {
                null
            }
        } else {
            null
        }

        if (uriGrants == null) return      // no root configured or it is not a document tree

        for ((key, details) in packageMap) {
            // Clearing running between keys stops further callbacks, but keys already reported are
            // not withdrawn.
            if (!running.get()) return

            val buffer = ArrayList<MediaSource>()
            var folder = ""
            var total = 0L

            for (d in details) {
                // The folder label comes from the first detail with a non-null type; later types
                // are ignored.
                if (folder.isEmpty()) folder = d.type ?: ""
                val subId = TextUtils2.pickNonEmpty(d)
                if (subId.isNullOrEmpty()) continue

                val path = StringCodec.decode(byteArrayOf(), 236) + subId
                val grant = uriGrants.firstOrNull { it.uriString == path }
                // A detail is counted only when a grant with exactly this path exists and measured
                // a positive size; for example, grants of 4096 and 0 bytes add 4096 to total and
                // one entry to buffer.
                if (grant == null || grant.endTime <= 0) continue

                buffer.add(createEntry(key, d, subId, grant.endTime, userId, grant.uri))
                total += grant.endTime
            }

            val iconContext = AppComponentProvider.baseAppComponent.context()
            var icon: Drawable? = null
            try {
                val pm = iconContext.packageManager
                val info = pm.getPackageInfo(key, 0)
                icon = info.applicationInfo.loadIcon(iconContext.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {}

            callback.accept(
                MediaItem2(null, folder, key, icon, total, null, buffer, userId)
            )
        }
    }

    // ------------------------------------------------------------------
    // Directory size scanning
    // ------------------------------------------------------------------

    fun scanDirectory(context: Context, treeUri: Uri, consumer: Consumer<Long>) {
        val children = DocumentFile.fromTreeUri(context, treeUri)!!.listFiles()
        // Directories are counted before any length is reported, so an over-wide directory
        // contributes nothing from this level down, not even its own files.
        var dirCount = 0
        for (f in children) if (f.isDirectory) dirCount++
        if (dirCount > 20) return           // skip trees with more than 20 sub-directories

        // Each file's length is emitted on its own, so the consumer receives a flattened recursive
        // walk and must do the summing itself.
        for (child in children) {
            if (child.isFile) {
                consumer.accept(child.length())
            } else {
                val sub = child.uri
                scanDirectory(context, sub, consumer)
            }
        }
    }

    // ------------------------------------------------------------------
    // Package directory matching
    // ------------------------------------------------------------------

    fun matchChildren(context: Context, treeUri: Uri,
                      details: List<ItemDetail>,
                      sink: Consumer<UriGrant>) {
        val children = DocumentFile.fromTreeUri(context, treeUri)!!.listFiles()
        for (child in children) {
            if (!child.isDirectory) continue
            val docId = DocumentsContract.getDocumentId(child.uri)
            var matched = false
            for (detail in details) {
                if (docId == StringCodec.decode(byteArrayOf(), 65) + TextUtils2.pickNonEmpty(detail)) {
                    matched = true
                    break
                }
            }
            if (matched) {
                val target = child.uri
                val dir = DocumentFile.fromTreeUri(context, target)!!
                val grant = UriGrant()
                // uriString holds the document id, which load compares with its own decoded prefix
                // plus sub id, so both prefixes must agree for a grant to be found.
                grant.uriString = docId
                grant.title = dir.name
                grant.startTime = dir.lastModified()
                grant.owner = dir.type
                grant.uri = dir.uri
                // Each file length is added to endTime, so it ends up as the matched directory's
                // byte total; for example, files of 100 and 250 bytes give 350.
                scanDirectory(context, target, Consumer { grant.endTime += it })
                sink.accept(grant)
            } else {
                // Descend while this directory lies on the way to a wanted path
                var descend = false
                for (detail in details) {
                    val prefix = StringCodec.decode(byteArrayOf(), 245)
                    // A directory is entered only when its id is a leading part of some wanted
                    // path, which limits the walk to branches that can still reach a match.
                    if ((prefix + TextUtils2.pickNonEmpty(detail)).startsWith(docId)) {
                        descend = true; break
                    }
                }
                if (descend) {
                    matchChildren(context, child.uri, details, sink)
                }
            }
        }
    }
}
