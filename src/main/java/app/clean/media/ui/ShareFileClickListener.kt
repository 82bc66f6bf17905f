/*
 * On click, shares the single item selected in ItemSelector through a system chooser. Items with a
 * content URI are sent as they are. Otherwise the label is read as a file path, and an existing
 * file is turned into a URI before sending. Each branch first records the fragment model's
 * selected index with StringTable.
 */
package app.clean.media.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import java.io.File
import common.content.provider.AppFileProvider as aQuO
import app.toast.ToastUtils
import app.download.model.MediaSource
import app.ui.selection.ItemSelector
import app.utils.StringTable
import app.core.base.di.dagger.holder.ComponentHolder

    class ShareFileClickListener(val fragment: DocumentCleanFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            val selected = ItemSelector.instance.selected
            // With nothing selected, the click does nothing.
            if (selected.isEmpty()) {
                return
            }
            // Only one item can be shared at a time; more than one shows a toast and stops.
            if (selected.size > 1) {
                ToastUtils.showToastOnMainThread(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 30))
                return
            }
            val mediaSource : MediaSource = selected[0]
            // A content URI that is present is shared directly, without touching the file system.
            if (mediaSource.contentUri != null) {
                StringTable.registerText(DocumentCleanFragment.modelOf(fragment).selectedIndex)
                // requireActivity throws IllegalStateException if the fragment is not attached.
                val activity = fragment.requireActivity()
                val intent = Intent(
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 29)
                )
                intent.putExtra(
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 220), mediaSource.contentUri
                )
                intent.type = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 58)
                // createChooser lets the user pick the receiving app each time instead of using a
                // default.
                activity.startActivity(Intent.createChooser(intent, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 209)))
            } else {
                StringTable.registerText(DocumentCleanFragment.modelOf(fragment).selectedIndex)
                val activity = fragment.requireActivity()
                // Here the label is treated as a file path.
                val file = File(mediaSource.label)
                // A missing file ends the click silently, with no toast or chooser.
                if (file.exists()) {
                    val intent2 = Intent(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 22))
                    var contentUri: Uri
                    // A content URI from the file provider is required from Android N on
                    contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        aQuO.getUriForFile(ComponentHolder.baseAppComponent.context(), oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 202), file)
                    } else {
                        // Older releases share a plain file URI.
                        Uri.fromFile(file)
                    }
                    intent2.putExtra(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 8), contentUri)
                    intent2.setType(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 40))
                    activity.startActivity(Intent.createChooser(intent2, oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 118)))
                }
            }
        }
    }
