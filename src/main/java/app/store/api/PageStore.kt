/*
 * Declares a suspending store contract over VersionInfo, LegacyVersionInfo and SceneParcel lists:
 * read methods return lists, write methods return a Boolean, and computeSize alone is
 * non-suspending.
 */
package app.store.api

import app.model.LegacyVersionInfo
import app.model.SceneParcel
import app.model.VersionInfo

interface PageStore {
    fun computeSize(i: Int): Int
    suspend fun deleteAll(list: List<VersionInfo>): Boolean
    suspend fun getAll(): List<VersionInfo>
    suspend fun getCached(): List<LegacyVersionInfo>
    suspend fun getExpired(): List<VersionInfo>
    suspend fun getPending(): List<VersionInfo>
    suspend fun getStale(): List<SceneParcel>
    suspend fun insertAll(list: List<VersionInfo>): Boolean
    suspend fun replaceAll(list: List<LegacyVersionInfo>): Boolean
}
