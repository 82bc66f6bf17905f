package quavilor.guide.setup

import android.view.View

import app.reflect.call.HiddenCalls
import app.stats.Analytics
import support.codec.StringCipher

class NetworkTestViewModel(val tab: BaseTab) :
    View.OnClickListener  {
    override fun onClick(view: View?) {
        tab.owner.targetView.performClick()
        val guideType = tab.owner.guideManager.quavilorGuide.value.type.toString()
        val params = HiddenCalls.newEventParams(byteArrayOf(), 78, guideType)
        params.put(StringCipher.decode(byteArrayOf(), 80), guideType)
        HiddenCalls.invokeWith(byteArrayOf(), 243, Analytics, params)
    }
}
