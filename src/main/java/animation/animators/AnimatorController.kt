package animation.animators

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import common.lifecycle.MutableLiveData
import app.base.lifecycle.ObscureDefaultLifecycleObserver
import app.ad.view.AdViewUtils
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper

abstract class AnimatorController(
    private var owner: LifecycleOwner, block: MutableLiveData<AnimationState>.() -> Unit
) {
    val stateHolder: MutableLiveData<AnimationState> by lazy(StateHolderFactory)

    init {
        val lifecycle: Lifecycle? = owner.lifecycle
        val observer = object : ObscureDefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {}

            override fun onResume(owner: LifecycleOwner) {
                this@AnimatorController.resume()
            }

            override fun onPause(owner: LifecycleOwner) {
                this@AnimatorController.pause()
            }

            override fun onStart(owner: LifecycleOwner) {}

            override fun onStop(owner: LifecycleOwner) {}

            override fun onDestroy(owner: LifecycleOwner) {
                this@AnimatorController.cancel()
                lifecycle?.removeObserver(
                    ObscureDefaultLifecycleObserverWrapper(
                        this
                    )
                )
            }
        }
        if (lifecycle != null) {
            AdViewUtils.addLifecycleObserver(lifecycle, observer)
        }
        block.invoke(stateHolder)
    }

    /**
     * Controls the animation to change state.
     * @param view The View object that is being animated.
     * @param duration The length of the animation.
     * @param values The set of values that the animation will animate between over time.
     */
    abstract fun start(view: View, duration: Long, vararg values: Float)
    abstract fun cancel()
    abstract fun pause()
    abstract fun resume()
}
