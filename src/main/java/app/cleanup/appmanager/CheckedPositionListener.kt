package app.cleanup.appmanager

import android.widget.CompoundButton
import runtime.collections.ArrayLists

class CheckedPositionListener(
    val host: AppManagerAdapter,
    val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        host.cleanHelper.itemChecked.put(
            ArrayLists.getAppInfo(host.activity, position).placementId,
            isChecked
        )
        host.calculateSelectedSize()
    }

}
