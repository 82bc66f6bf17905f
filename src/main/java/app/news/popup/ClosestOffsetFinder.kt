/*
 * Stores a checkpoint built from the current start id and anchor offset, deletes every entry that
 * getSince returns for the limit, then measures the largest remaining count against the anchor
 * offset.
 */
package app.news.popup

import app.library.model.Checkpoint
import com.tz.gg.zz.popup.entity.ScenesBatteryDatabase as BatteryScenePopup
import kotlin.jvm.internal.Ref

class ClosestOffsetFinder(private val cache: BatteryScenePopup, private val startId: Ref.LongRef, private val anchorOffset: Ref.IntRef, private val limit: Ref.LongRef) {

    suspend fun find(): Int {
        val dao = cache.checkpointDao()
        dao.insertEntries(Checkpoint(startId.element, anchorOffset.element))

        dao.getSince(limit.element).forEach {
            dao.delete(it)
        }

        // If the largest count is 9 and the anchor offset is 4, the result is 5; a null or empty
        // list from getAll gives -1.
        return dao.getAll()?.maxByOrNull {
            it.count
        }?.count?.minus(anchorOffset.element) ?: -1
    }
}
