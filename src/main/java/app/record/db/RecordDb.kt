package app.record.db

import io.reactivex.rxjava3.core.Single

/** The ad show records, by key and time: what the console counts against the config's limits. */
object RecordDb {
    private val dao = RecordDao()

    fun recordDao(): RecordDao = dao
}

class RecordDao {
    /** Recorded keys with their times; nothing in the app writes here yet. */
    private val records = ArrayList<Pair<String, Long>>()

    fun countByKey(key: String): Single<Int> = countByKeySince(key, 0L)

    fun countByKeySince(key: String, since: Long): Single<Int> = Single.fromCallable {
        synchronized(records) { records.count { it.first == key && it.second >= since } }
    }
}
