/*
 * Runs one ByteStringDecoder.decrypt call when the class first initializes.
 */
package oo00O0oO.oo00oooO.o0oo0oo.oo00O0oO.o00Oo0O0.bootstrap

import lottery.util.ByteStringDecoder

class Bootstrap {

    companion object {
        init {
            ByteStringDecoder.decrypt(byteArrayOf(), 216)
        }
    }
}
