package app.zoom.viewmodel

import androidx.lifecycle.LiveData
import app.storage6.KvStore
import oO0Oo0Oo.o0Ooo000.OoooO_2

class ZoomViewModel private constructor() {

    /** The text-size level, 1..3. */
    val scaleState = OoooO_2<Int>()

    private val scaleLiveData: LiveData<Float> by lazy {
        oOo00000.o0oo0oo.o0oo0oo.oOOoo0O0.o0oo0oo.oOoOO0oo(scaleState, ScaleMapper(this))
    }

    val scale: LiveData<Float>
        get() = scaleLiveData

    init {
        val count = KvStore.getInstance().getCount()
        // Only levels 1..3 are valid; anything else falls back to 2
        val scaleValue =
            if (count != 1 && count != 2 && count != 3) {
                2
            } else {
                count
            }
        scaleState.oOo00000(scaleValue)
    }

    /** The level of a step (0..2) of the text-size bar. */
    fun scaleOf(progress: Int): Int = progress + 1

    /** The bar step (0..2) of the current level. */
    fun currentLevel(): Int = (scaleState.value ?: 2) - 1

    companion object {
        private val instanceLazy = lazy { ZoomViewModel() }
        val instance: ZoomViewModel
            get() = instanceLazy.value
    }
}
