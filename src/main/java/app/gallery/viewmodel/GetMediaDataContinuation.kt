/*
 * Suspending call that passes the paging and selection arguments straight to the view model's dao
 * getMediaData.
 */
package app.gallery.viewmodel

import android.content.Context

internal suspend fun loadMediaData(
    viewModel: GalleryViewModel,
    context: Context,
    bucketId: String,
    offset: Int,
    limit: Int,
    selection: String
) {
    viewModel.dao.getMediaData(context, bucketId, offset, limit, selection)
}
