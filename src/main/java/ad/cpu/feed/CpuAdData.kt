package ad.cpu.feed

import android.view.View
import app.cpu.data.FeedEntry
import com.baidu.mobads.sdk.api.IBasicCPUData
import core.util.ref.ValueRef

class CpuAdData: FeedEntry() {
    lateinit var basicCpuData: IBasicCPUData
    var targetView: ValueRef<View>? = null
    var label: String = ""
    companion object
}
