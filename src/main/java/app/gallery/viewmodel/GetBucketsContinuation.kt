/*
 * Suspending call to the view model's dao getBuckets; its result is ignored.
 */
package app.gallery.viewmodel

import android.content.Context

internal suspend fun loadBuckets(viewModel: GalleryViewModel, context: Context) {
    viewModel.dao.getBuckets(context)
}
