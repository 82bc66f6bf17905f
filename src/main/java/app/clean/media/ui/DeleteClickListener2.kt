/*
 * Handles a click on the image-clean screen when items are selected. It saves a bucket picked from
 * the model's selected index, then opens a confirm dialog with two callbacks. The first callback
 * saves another bucket, shows loading, blocks outside touches and starts a new ScanMediaTask. The
 * second callback only saves a bucket.
 */
package app.clean.media.ui

import android.view.View
import app.ui.selection.ItemSelector
import app.storage3.SettingsStore
import app.common.crypto.string.codec.StringDecoder
import strcodec.core.TextDecoder

internal class DeleteClickListener2(val fragment: ImgCleanFragment) :
  View.OnClickListener {
  override fun onClick(v: View?) {
    val items = ItemSelector.getInstance().selected
    // With no selection the click does nothing: no bucket is saved and no dialog appears.
    if (items.isEmpty()) return

    val bucket = when (ImgCleanFragment.modelOf(fragment).selectedIndex) {
      2 -> StringDecoder.decode(byteArrayOf(), 123)
      4 -> StringDecoder.decode(byteArrayOf(), 153)
      else -> TextDecoder.decode(byteArrayOf(), 24)
    }
    // This save happens before the dialog opens, so it stays recorded whatever the dialog outcome.
    SettingsStore.saveBucket(StringDecoder.decode(byteArrayOf(), 6), bucket)
    fragment.dialogHelper?.showConfirmDialog(fragment.requireActivity(),
      items,
      {
        // The index is read again when the callback runs, so a selection changed after the click
        // is used here.
        val bucket1 = when (ImgCleanFragment.modelOf(fragment).selectedIndex) {
          2 -> StringDecoder.decode(byteArrayOf(), 123)
          4 -> StringDecoder.decode(byteArrayOf(), 153)
          else -> TextDecoder.decode(byteArrayOf(), 24)
        }
        SettingsStore
          .saveBucket(TextDecoder.decode(byteArrayOf(), 127), bucket1)
        fragment.showLoading(TextDecoder.decode(byteArrayOf(), 123))
        fragment.setCanceledOnTouchOutside(false)
        // A new task replaces any earlier one in refreshTask and runs at once.
        fragment.refreshTask = ScanMediaTask(fragment)
        fragment.refreshTask!!.run()
      },
      {
        val record = when (ImgCleanFragment.modelOf(fragment).selectedIndex) {
          2 -> StringDecoder.decode(byteArrayOf(), 123)
          4 -> StringDecoder.decode(byteArrayOf(), 153)
          else -> TextDecoder.decode(byteArrayOf(), 24)
        }
        SettingsStore
          .saveBucket(TextDecoder.decode(byteArrayOf(), 169), record)
      },
      TextDecoder.decode(byteArrayOf(), 154))
  }
}
