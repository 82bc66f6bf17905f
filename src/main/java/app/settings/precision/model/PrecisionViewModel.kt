/*
 * Holds a float setting and the scale used to step it. loadSettings answers from the cached value
 * when nonzero. Otherwise it fetches a remote config entry and parses it into AppInfoHelper. On
 * the main thread it then sets value, the default bounds and decimalFactor, feeds valueLiveData
 * and calls back. multiplier reads decimalFactor, and selectActiveTable picks table or null by the
 * ToastUtils model's ordinal.
 */
package app.settings.precision.model

import app.base.lib.core.app.di.baseAppComponent
import app.common.base.lib.util.log.Logger
import app.base.lib.core.remote.config.RemoteConfig
import app.lottery.animation.effect.ToastUtils
import app.ads.timer.JsonTimestampParser
import app.util.text.codec.impl.StringCipher
import com.google.gson.Gson
import com.mc.cpyr.lib_common.game.bank.Decimal
import kotlin.NoWhenBranchMatchedException
import kotlin.math.pow

class PrecisionViewModel {

    /**
     * Zero means not loaded. loadSettings returns any nonzero value at once, but every fallback
     * sets defaultValue (0), so the next call fetches again.
     */
    var value = 0f
    var table: DecimalTable? = null
    var activeTable: DecimalTable? = null
    var disposables: o0Ooo000.o0oo0oo.o0oo0oo.oOOoo0O0.o0oo0oo? = o0Ooo000.o0oo0oo.o0oo0oo.oOOoo0O0.o0oo0oo()
    val valueLiveData = oO0Oo0Oo.o0Ooo000.OoooO_2<Float>()

    val gson: Gson = baseAppComponent.gson()
    var defaultMinValue = 100f
    var defaultValue: Float = 0f
    var defaultMaxValue: Float = 100f

    var precision = Decimal.THREE_DECIMAL

    var decimalFactor = 0f

    /** The scale of the step table: the config's decimal factor, or the precision's (10^decimals) until it answers. */
    val multiplier: Float
        get() = if (decimalFactor != 0f) decimalFactor else 10f.pow(precision.unit)

    // Scale factor chosen by the enum position: 0, 10, 100, 1000
    private fun applyDecimal(decimal: Decimal) {
        // For example, a decimalUnit matching the entry of ordinal 2 gives 100, so multiplier is
        // 100. Ordinal 0 gives 0, leaving multiplier at 10^precision.unit.
        decimalFactor = when (decimal.ordinal) {
            0 -> 0f
            1 -> 10f
            2 -> 100f
            3 -> 1000f
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Modes 0..4 use the table, mode 5 disables it, any other mode keeps the current one
    fun selectActiveTable(): DecimalTable? {
        when (ToastUtils.model.ordinal) {
            0, 1, 2, 3, 4 -> activeTable = table
            5 -> activeTable = null
        }
        return activeTable
    }

    val logger: Logger.Tagged
        get() = Logger.tag(StringCipher.decode(byteArrayOf(), 14))

    fun loadSettings(callback: (Float) -> Unit) {
        if (value != 0f) {
            callback(value)
            return
        }

        // When disposables is null, nothing is fetched and the callback is never called.
        val disposables = this.disposables
        if (disposables != null) {
            // The same decoded key names the config entry and is handed to the parser.
            val key = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 246)
            disposables.add(
                RemoteConfig.instance().fetch(key)
                    .map(JsonTimestampParser<String, AppInfoHelper>(key, AppInfoHelper::class.java))
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        { appInfo: AppInfoHelper? ->
                            if (appInfo != null) {
                                // value is read from maxText. A missing field or non-numeric text
                                // falls back to defaultValue.
                                value = try {
                                    appInfo.maxText?.toFloat() ?: defaultValue
                                } catch (e: Exception) {
                                    logger.info(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 38) + e.message)
                                    defaultValue
                                }
                                // Picks the Decimal whose unit equals decimalUnit; no match or a
                                // null unit gives THREE_DECIMAL. Only decimalFactor changes here,
                                // and precision keeps its value.
                                val unit = Decimal.entries.firstOrNull { it.unit == appInfo.decimalUnit }
                                    ?: Decimal.THREE_DECIMAL
                                applyDecimal(unit)
                                // The minimum bound is read from valueText, and the maximum below
                                // from minText. Each keeps its previous value if the field is
                                // absent or unparsable.
                                defaultMinValue = try {
                                    appInfo.valueText?.toFloat() ?: defaultMinValue
                                } catch (e: Exception) {
                                    logger.info(StringCipher.decode(byteArrayOf(), 187) + e.message)
                                    defaultMinValue
                                }
                                defaultMaxValue = try {
                                    appInfo.minText?.toFloat() ?: defaultMaxValue
                                } catch (e: Exception) {
                                    logger.info(StringCipher.decode(byteArrayOf(), 198) + e.message)
                                    defaultMaxValue
                                }
                                // valueLiveData receives the value before the callback runs.
                                valueLiveData.oOo00000(value)
                                logger.info(StringCipher.decode(byteArrayOf(), 47) + value)
                                callback(value)
                            } else {
                                // A null parse result, like a fetch error, resets value to
                                // defaultValue and still calls back, so a subscribed load always
                                // answers.
                                value = defaultValue
                                callback(value)
                            }
                        },
                        { error: Throwable ->
                            logger.error(StringCipher.decode(byteArrayOf(), 124) + error.message)
                            value = defaultValue
                            callback(value)
                        }
                    )
            )
        }
    }

    // Keeps the slider's value as the current one (in memory).
    fun persistValue(value: Float) {
        // A nonzero value stored here makes later loadSettings calls answer at once without
        // fetching.
        this.value = value
    }

    companion object {
        init {
            // Runs once, when the companion is first initialized, and its result is discarded.
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 44)
        }
    }

}
