/*
 * Creates a new MutableLiveData per call and serves as the lazy initializer for stateHolder.
 */
package animation.animators

import common.lifecycle.MutableLiveData

internal object StateHolderFactory : () -> MutableLiveData<AnimationState> {
    override fun invoke(): MutableLiveData<AnimationState> {
        return MutableLiveData()
    }
}
