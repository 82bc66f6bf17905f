/*
 * Holds one shared slider whose current float lives in observable live data, backed by a lazily
 * built precision view model that supplies the maximum, step tables, multiplier and precision.
 * Every public entry point first runs the one-time setup. Steps come from the active table and are
 * capped so the value never rises past the maximum. Adjust applies a step to the live data and
 * then persists it.
 */
package app.settings.precision.model

import app.ads.anim.FloatFormatter
import com.mc.cpyr.lib_common.game.bank.Decimal
import kotlin.LazyThreadSafetyMode
import kotlin.random.Random
import common.strings.ByteStringDecoder
import common.lifecycle.MutableLiveData

class SliderController {
    companion object {
        /**
         * Synchronized lazy creation gives concurrent first callers the same instance.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SliderController() }
        val instance: SliderController by instanceLazy
    }

    private val liveDataLazy = lazy {
        // Setup runs before the live data is created, so the first access to liveData also builds
        // sliderState.
        ensureInitialized()
        MutableLiveData<Float>()
    }
    val liveData: MutableLiveData<Float>
        get() = liveDataLazy.value

    private lateinit var sliderState: PrecisionViewModel

    val value: Float
        get() {
            ensureInitialized()
            return liveData.value ?: 0f
        }

    private fun ensureInitialized() {
        // This check makes setup happen only once; later calls return immediately.
        if (!this::sliderState.isInitialized) {
            sliderState = PrecisionViewModel().apply {
                defaultValue = 8.88f
                precision = Decimal.THREE_DECIMAL
                defaultMinValue = 100f
                defaultMaxValue = 90f
                table = PrecisionTables()
                loadSettings(NoOpFloatConsumer)
            }
            sliderState.loadSettings(FloatSetterLambda(this))
        }
    }

    /** The wallet's maximum and current value. */
    class State(val max: Float, val current: Float)

    val state: State
        get() {
            ensureInitialized()
            return State(sliderState.defaultMaxValue, value)
        }

    fun initialize() = ensureInitialized()

    val stepCount: Int get() = ensureInitialized().let {
        val table = sliderState.selectActiveTable()
        table?.valueToIndex(sliderState.value) ?: 1
    }

    fun adjust(step: Float) {
        // Does nothing until the live data holds a value; the same access also triggers setup
        // through the lazy initializer.
        val currentValue = liveData.value ?: return
        val updatedValue = (currentValue + step).coerceAtMost(sliderState.defaultMaxValue)
        liveData.update(updatedValue)
        sliderState.persistValue(updatedValue)
    }

    fun computeStep(random: Boolean = false): Float = ensureInitialized().let {
        var step = 0f
        val table = sliderState.selectActiveTable()
        if (table != null) {
            val stepsCount = sliderState.selectActiveTable()?.valueToIndex(sliderState.value) ?: 1
            val baseStep = if (table.items.isNotEmpty()) {
                // The position is clamped to the last item, so values beyond the table reuse its
                // final entry; in random mode the sampled item is also scaled by the step count.
                val index = table.valueToPosition(sliderState.value).coerceAtMost(table.items.size - 1)
                if (random) {
                    (table.items[index].random(Random) * stepsCount).toFloat()
                } else {
                    table.items[index].random(Random).toFloat()
                }
            } else {
                sliderState.logger.warn(PrecisionViewModel::class.java.simpleName + ByteStringDecoder.decode(byteArrayOf(), 235))
                1f
            }

            // The step never goes past the remaining distance to the maximum.
            val adjustedStep = baseStep / sliderState.multiplier
            val remaining = sliderState.defaultMaxValue - sliderState.value
            // For example, with max 90, value 85, multiplier 2 and base step 20, the adjusted step
            // is 10 but only 5 remains, so the step is 5; at or above the max it is 0.
            step = when {
                remaining - adjustedStep > 0 -> adjustedStep
                remaining > 0 -> remaining
                else -> 0f
            }
            sliderState.logger.debug(ByteStringDecoder.decode(byteArrayOf(), 102) + step)
        }
        step
    }

    fun formatValue(value: Float): String {
        ensureInitialized()
        return FloatFormatter.formatFloat(value, sliderState.precision.unit)
    }
}
