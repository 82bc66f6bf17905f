/*
 * Handles a click on the BaseTab highlight by passing it on to the real target view with
 * performClick, then reports an analytics event that carries the current guide's type as a string.
 */
package quavilor.guide.setup

import android.view.View

import app.text.helper.TextBuildHelper as HiddenCalls
import app.cache.debug.EventDispatcher as Analytics
import support.codec.StringCipher

class NetworkTestViewModel(val tab: BaseTab) :
    View.OnClickListener  {
    override fun onClick(view: View?) {
        tab.owner.targetView.performClick()
        val guideType = tab.owner.guideManager.quavilorGuide.value.type.toString()
        val params = HiddenCalls.createParams(byteArrayOf(), 78, guideType)
        // guideType is passed to createParams and is also put into the params under a separate
        // decoded key.
        params.put(StringCipher.decode(byteArrayOf(), 80), guideType)
        HiddenCalls.dispatch(byteArrayOf(), 243, Analytics, params)
    }
}
