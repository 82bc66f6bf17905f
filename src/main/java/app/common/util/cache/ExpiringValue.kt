package app.common.util.cache

/** A value that counts as unset ([get] gives null) once [ttlMillis] have passed since it was set. */
class ExpiringValue<T>(private val ttlMillis: Long) {
    @Volatile
    private var value: T? = null

    @Volatile
    private var setAt = 0L

    fun get(): T? = if (System.currentTimeMillis() - setAt < ttlMillis) value else null

    fun set(value: T?) {
        this.value = value
        setAt = System.currentTimeMillis()
    }
}
