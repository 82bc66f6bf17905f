/*
 * Holds a Baidu IBasicCPUData, an optional View consumer and a label; basicCpuData must be
 * assigned before it is read.
 */
package ad.cpu.feed

import android.view.View
import app.cpu.data.FeedEntry
import com.baidu.mobads.sdk.api.IBasicCPUData
import io.reactivex.rxjava3.functions.Consumer

class CpuAdData: FeedEntry() {
    lateinit var basicCpuData: IBasicCPUData
    var targetView: Consumer<View>? = null
    var label: String = ""
    companion object
}
