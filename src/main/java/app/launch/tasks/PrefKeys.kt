/*
 * Holds preference store names, each decoded from a byte array with its own key when the object is
 * first used. It returns PrefStores.Store instances opened by those names.
 */
package app.launch.tasks

import app.base.core.prefs.PrefStores
import app.base.text.XorBytes
import app.text.codec.ByteStrings
import app.lottie.strings.XorStrings

object PrefKeys {
    val keyTag: String = run {
        val bytes = byteArrayOf()
        XorBytes.decode(bytes, 10)
        String(bytes, Charsets.UTF_8)
    }

    /**
     * keyFirst, keyThird and keySecond each decode a two-byte array through ByteStrings.xorDecode.
     */
    val keyFirst: String = run {
        val bytes = byteArrayOf(-13, -97)
        ByteStrings.xorDecode(bytes, 134, bytes, Charsets.UTF_8)
    }

    val keyThird: String = run {
        val bytes = byteArrayOf(70, 46)
        ByteStrings.xorDecode(bytes, 45, bytes, Charsets.UTF_8)
    }

    val keySecond: String = run {
        val bytes = byteArrayOf(-70, -37)
        ByteStrings.xorDecode(bytes, 206, bytes, Charsets.UTF_8)
    }

    init {
        val unusedBytes = byteArrayOf()
        XorBytes.decode(unusedBytes, 230)
        String(unusedBytes, Charsets.UTF_8)
    }

    /**
     * getPrefsDefault and prefsSecond open the same store, because both use keyTag.
     */
    @JvmStatic
    fun getPrefsDefault(): PrefStores.Store = PrefStores.getPrefs(keyTag)
    @JvmStatic
    fun buildIntMap(value: Int): Map<String, String> = mapOf(XorStrings.decode(byteArrayOf(), 222) to value.toString())
    fun prefsFirst(): PrefStores.Store = PrefStores.getPrefs(keyFirst)
    fun prefsSecond(): PrefStores.Store = PrefStores.getPrefs(keyTag)
    /**
     * prefsThird uses keySecond and prefsFourth uses keyThird, so the key cannot be told from the
     * method name.
     */
    fun prefsThird(): PrefStores.Store = PrefStores.getPrefs(keySecond)
    fun prefsFourth(): PrefStores.Store = PrefStores.getPrefs(keyThird)
}
