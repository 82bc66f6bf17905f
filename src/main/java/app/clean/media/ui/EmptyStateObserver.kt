package app.clean.media.ui

import androidx.lifecycle.Observer
import com.vellafen.module.cyleLor.VideoCleanFragment

class EmptyStateObserver<T>(
    @JvmField val fragment: VideoCleanFragment
) : Observer<T> { override fun onChanged(it: T) {
    if ((it as List<*>).isEmpty()) {
        // 禁用按钮
        fragment.binding.cleanButton.isClickable = false
        fragment.binding.cleanButton.alpha = 0.5f
        fragment.binding.selectAllButton.isClickable = false
        fragment.binding.selectAllButton.alpha = 0.5f
    } else {
        // 启用按钮
        fragment.binding.cleanButton.isClickable = true
        fragment.binding.cleanButton.alpha = 1.0f
        fragment.binding.selectAllButton.isClickable = true
        fragment.binding.selectAllButton.alpha = 1.0f
    }
}
}
