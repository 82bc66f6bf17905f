/*
 * Click listener with an empty body; AlertDialog still closes itself after the button press.
 */
package app.charging.anim

import android.content.DialogInterface

object NoOpDialogListener : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {

  }
}
