package app.item.model

/**
 * One folder an app keeps on shared storage (a row of the item records, see app.dao.RecordDaoImpl): the app's
 * package, the folder's kind, counts, a label, and its path (or, when that is empty, its other path), relative
 * to the external storage root.
 */
data class ItemDetail(
    val id: Long? = null,
    val packageName: String? = null,
    val type: String? = null,
    val count: Int? = null,
    val size: Int? = null,
    val label: String? = null,
    val path: String? = null,
    val altPath: String? = null,
    val flag: Int? = null,
    val extra: String? = null
)
