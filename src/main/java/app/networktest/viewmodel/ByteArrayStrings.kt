/*
 * Each of the four extensions passes the bytes and key unchanged to the same CoreDecoder call, so
 * all four return the same string for the same input.
 */
package app.networktest.viewmodel

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

fun ByteArray.decodeString(key: Int): String = CoreDecoder.oOo0o0O0(this, key)
fun ByteArray.decryptString(key: Int): String = CoreDecoder.oOo0o0O0(this, key)
fun ByteArray.revealString(key: Int): String = CoreDecoder.oOo0o0O0(this, key)
fun ByteArray.unmaskString(key: Int): String = CoreDecoder.oOo0o0O0(this, key)
