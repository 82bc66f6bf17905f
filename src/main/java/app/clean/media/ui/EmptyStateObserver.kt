/*
 * Watches a list and switches the fragment's clean and delete buttons together: an empty list
 * makes both unclickable at half opacity, and any other list restores full clickability and
 * opacity.
 */
package app.clean.media.ui

import androidx.lifecycle.Observer
import com.vellafen.module.cyleLor.VideoCleanFragment

class EmptyStateObserver<T>(
    @JvmField val fragment: VideoCleanFragment
) : Observer<T> { override fun onChanged(it: T) {
    // The observed value must be a List, or this cast throws.
    if ((it as List<*>).isEmpty()) {
        // 禁用按钮
        fragment.mBinding.cleanButton.isClickable = false
        fragment.mBinding.cleanButton.alpha = 0.5f
        fragment.mBinding.deleteButton.isClickable = false
        fragment.mBinding.deleteButton.alpha = 0.5f
    } else {
        // 启用按钮
        fragment.mBinding.cleanButton.isClickable = true
        fragment.mBinding.cleanButton.alpha = 1.0f
        fragment.mBinding.deleteButton.isClickable = true
        fragment.mBinding.deleteButton.alpha = 1.0f
    }
}
}
