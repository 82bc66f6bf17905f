package animation.animators

import androidx.lifecycle.MutableLiveData

internal object StateHolderFactory : () -> MutableLiveData<AnimationState> {
    override fun invoke(): MutableLiveData<AnimationState> {
        return MutableLiveData()
    }
}
