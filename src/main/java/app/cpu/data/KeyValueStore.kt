/*
 * Defines a string key-value contract whose writes may throw IOException and whose reads signal a
 * missing value with NoSuchElementException.
 */
package app.cpu.data

import java.io.IOException
import java.util.NoSuchElementException

interface KeyValueStore {
    @Throws(IOException::class)
    fun put(key: String, value: String)

    @Throws(NoSuchElementException::class)
    fun get(key: String): String
}
