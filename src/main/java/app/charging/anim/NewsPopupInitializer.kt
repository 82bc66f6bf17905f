/*
 * Sets up the news popup's close item. A tap records a preference value, dismisses the popup and
 * opens a confirmation dialog built on the fragment's context. The dialog's positive button hands
 * off to ExitDialogClickListener with the same fragment, and its negative button does nothing.
 */
package app.charging.anim

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.base.util.text.codec.StringCodec
import app.cpu.data.StyleIds
import app.cpu.data.ViewIds
import app.launch.tasks.PrefKeys
import com.tz.gg.zz.lock.v.popup.EasyPopup
import support.codec.TextCodec

class NewsPopupInitializer(val fragment: ChargeAnimFragment) : EasyPopup.OnViewCreatedListener {
  override fun onViewCreated(contentView: View, popup: EasyPopup) {
    // The cast throws if pw_item_close_news in the popup layout is not a TextView.
    val view = contentView.findViewById<View>(ViewIds.pw_item_close_news) as TextView
    view.text = StringCodec.decode(byteArrayOf(), 240)
    view.setOnClickListener {
      val bytes = ByteArray(1)
      for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
      }
      bytes[0] = (bytes[0].toInt() xor 81).toByte()
      // Records a one-byte string in the second preference store before the popup closes; the
      // toggle and dismiss listeners use the same pattern with other values.
      PrefKeys.prefsSecond()
          .record(String(bytes, Charsets.UTF_8))
      popup.dismiss()
      // requireContext throws if the fragment is no longer attached when the tap arrives.
      val context = fragment.requireContext()
      val builder = AlertDialog.Builder(context, StyleIds.Theme_AppCompat_Light_Dialog_Alert)
      builder.setMessage(StringCodec.decode(byteArrayOf(), 130))
      builder.setTitle(StringCodec.decode(byteArrayOf(), 143))
      val listener: DialogInterface.OnClickListener = ExitDialogClickListener(fragment)
      builder.setPositiveButton(StringCodec.decode(byteArrayOf(), 98), listener)
      val noOpListener = NoOpDialogListener
      builder.setNegativeButton(TextCodec.decode(byteArrayOf(), 162), noOpListener)
      val dialog = builder.create()
      dialog.show()
      // getButton only returns the buttons after show() has created them, so the colour changes
      // must come after show().
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
      dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
    }
  }
}
