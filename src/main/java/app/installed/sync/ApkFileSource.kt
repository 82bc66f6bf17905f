/*
 * Queries the device media store for matching files and turns each row into a MediaItem2 that
 * describes an installable package archive. scan walks the cursor and passes each row to
 * createItem, which reads the archive's package info through PackageManager. createItem returns
 * null for rows it skips, so the receiver only sees items that were built. accept3 later deletes
 * the file named by each source label of an accepted item.
 */
package app.installed.sync

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import app.base.framework.common.di.holder.AppComponentHolder
import app.base.framework.common.util.file.FileUtils
import app.download.model.MediaItem2
import app.download.model.MediaSource
import app.scan.chain.filter.ScanFilter
import app.storage4.StorageFiles
import app.util.strings.codec.runtime.StringCodec
import app.text.helper.TextBuildHelper
import io.reactivex.rxjava3.functions.Consumer
import text.cipher.StringCipher

class ApkFileSource : ScanFilter() {
   /**
    * Returns true once every source label has been passed to StorageFiles.delete, and also when
    * the item has null or empty sources. Any exception stops the loop, so later sources are left
    * in place and false is returned.
    */
   override fun accept3(item: MediaItem2): Boolean {
      var result = false
      try {
         val mediaSource = item.sources
         if (mediaSource != null && mediaSource.isNotEmpty()) {
            for (ms in mediaSource) {
               StorageFiles.delete(ms.label)
            }
         }
         result = true
      } catch (e: Exception) {
      }

      return result
   }

   override fun scan(receiver: Consumer<MediaItem2>): Boolean {
      var cursor: Cursor? = null
      try {
         // The volume name and the selection come from decode calls. The query runs against the
         // shared application context.
         val uri: Uri = MediaStore.Files.getContentUri(StringCodec.decode(byteArrayOf(), 209))
         val selection = StringCipher.decode(byteArrayOf(), 167)
         cursor = AppComponentHolder.baseAppComponent.getContext().contentResolver.query(uri,
                 arrayOf<String>(), selection, arrayOf<String>(), null)
         // A null cursor is the only path on which scan returns false; the finally block then has
         // nothing to close.
         if (cursor == null) {
            Log.i(StringCipher.decode(byteArrayOf(), 198), StringCipher.decode(byteArrayOf(), 22))
            return false
         }

         // getColumnIndexOrThrow throws if a column is missing. The catch below logs it, and scan
         // still returns true.
         val displayNameIndex = cursor.getColumnIndexOrThrow(StringCipher.decode(byteArrayOf(), 185))
         val dataIndex = cursor.getColumnIndexOrThrow(StringCipher.decode(byteArrayOf(), 47))
         val sizeIndex = cursor.getColumnIndexOrThrow(StringCodec.decode(byteArrayOf(), 227))
         while (cursor.moveToNext()) {
            val displayName = cursor.getString(displayNameIndex)
            val filePath: String = cursor.getString(dataIndex)
            val fileSize = cursor.getLong(sizeIndex)
            Log.i(StringCodec.decode(byteArrayOf(), 220), StringCipher.decode(byteArrayOf(), 96) + displayName + StringCodec.decode(byteArrayOf(), 66) + filePath + StringCodec.decode(byteArrayOf(), 175) + fileSize)
            // A null result means the row was skipped for a non-positive size or an unreadable
            // archive.
            val item = createItem(displayName, fileSize, filePath)

            if (item != null) {
               receiver.accept(item)
            }
         }
         // Both the normal exit and the exception path return true, and finally closes the cursor
         // on every exit.
         return true
      } catch (e: Exception) {
         e.printStackTrace()
      } finally {
         if (cursor != null) {
            cursor.close()
         }
      }

      return true
   }

   /**
    * Builds one item per archive, or returns null. For example, fileSize 0 logs and returns null
    * before the file is touched.
    */
   fun createItem(displayName: String, fileSize: Long, filePath: String): MediaItem2? {
      if (fileSize <= 0L) {
         Log.d(StringCipher.decode(byteArrayOf(), 34), StringCipher.decode(byteArrayOf(), 126))
         return null
      } else {
         val context = AppComponentHolder.baseAppComponent.getContext()
         var pi: PackageInfo? = null
         var packageInfo: PackageInfo? =
            null

         val apkFile = FileUtils.getFileByPath(filePath)
         // Archive parsing is attempted only when the path resolves to an existing regular file;
         // otherwise packageInfo stays null.
         if (apkFile != null && apkFile.exists() && apkFile.isFile) {
            try {
               val pm = context.packageManager
               if (pm != null) {
                  pi = pm.getPackageArchiveInfo(filePath, 0)
               }

               packageInfo = pi
            } catch (e: Exception) {
               e.printStackTrace()
            }
         }

         // Null here covers a missing file, a null PackageManager, a parse failure, or a thrown
         // exception.
         if (packageInfo == null) {
            Log.d(StringCodec.decode(byteArrayOf(), 215), StringCodec.decode(byteArrayOf(), 97))
            return null
         } else {
            val pkgName = packageInfo.packageName
            // The label reads "v", then the version name, a space, and one of two decoded labels.
            // Which label is used depends on whether an installed package with the same name is
            // enabled; for example, version "1.2" gives "v1.2 " followed by that label.
            val versionText = TextBuildHelper.newBuilderWithChar('v')
                    .append(packageInfo.versionName)
                    .append(' ')
                    .append(
                            if (isEnabled(
                                            context,
                                            packageInfo.packageName
                                    )
                            ) StringCipher.decode(byteArrayOf(), 229) else StringCipher.decode(byteArrayOf(), 219)
                    )
                    .toString()
            val localSources = java.util.ArrayList<MediaSource>()
            // The item gets exactly one source, which carries the version label, the file size and
            // the file path.
            localSources.add(
                    MediaSource(
                            "",
                            0,
                            6,
                            StringCipher.decode(byteArrayOf(), 232),
                            versionText,
                            0L,
                            fileSize,
                            filePath,
                            null, 0, null
                    )
            )
            // If loadIcon throws NameNotFoundException, the icon stays null.
            var icon: Drawable? =
               null
            try {
               val pm2 = context.packageManager
               icon = packageInfo.applicationInfo.loadIcon(pm2)
            } catch (e: PackageManager.NameNotFoundException) {
            }

            return MediaItem2(5, displayName, pkgName, icon, fileSize, null, localSources, 0)
         }
      }
   }

   /**
    * Returns true only if the package is installed and its ApplicationInfo is enabled. Any lookup
    * failure, including a package that is not installed, yields false.
    */
   private fun isEnabled(context: Context, packageName: String): Boolean {
      var enabled = false
      try {
         enabled = context.packageManager.getApplicationInfo(packageName, 0).enabled
      } catch (e: Exception) {
      }
      return enabled
   }

   companion object {
      /**
       * Runs one decode call when the class is first initialized and discards its result.
       */
      init {
         StringCodec.decode(byteArrayOf(), 242)
      }
   }

}
