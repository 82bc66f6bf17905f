/*
 * Provides the logger tag from a name decoded at initialization.
 */
package app.storage4

import app.log.Logger
import app.text.decode.StringDecoder

object PrefsName : Logger() {

  var prefsName: String={ StringDecoder.decode(byteArrayOf(), 104)}()

  override val tag: String get() = prefsName
}
