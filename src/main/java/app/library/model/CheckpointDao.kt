/*
 * Declares suspending checkpoint storage: fetch all of them or those selected by a timestamp,
 * insert or delete any number through varargs, or clear everything.
 */
package app.library.model

interface CheckpointDao {
    suspend fun getAll(): List<Checkpoint>

    suspend fun getSince(timestamp: Long): List<Checkpoint>

    suspend fun insertEntries(vararg checkpoints: Checkpoint)

    suspend fun delete(vararg checkpoints: Checkpoint)

    suspend fun clearAll()
}
