/*
 * Base requiring subclasses to supply a key-value store and serializer.
 */
package app.cpu.data

abstract class NewsSourceBase {
    abstract val diskKv: KeyValueStore
    abstract val serializer: Any
}
