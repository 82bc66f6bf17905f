package app.networktest.viewmodel

import android.view.View
import androidx.lifecycle.Observer
import app.scenes.databinding.FragmentNetworkTestBinding

/** Shows the ad hint of the speed test page once the scene's ad has loaded, and hides the hint block otherwise. */
class SceneObserver<T>(val holder: NetworkTestFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val binding = holder.mBinding as FragmentNetworkTestBinding
        if (value == true) {
            binding.includeLayout.textView.visibility = View.VISIBLE
        } else if (binding.includeLayout.textView.visibility == View.VISIBLE) {
            binding.includeLayout.root.visibility = View.INVISIBLE
        }
    }
}
