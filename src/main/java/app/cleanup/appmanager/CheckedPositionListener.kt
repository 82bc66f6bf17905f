/*
 * Records a row's checkbox state in the clean helper's tag flags, keyed by the item name at that
 * position, then recomputes the selected size.
 */
package app.cleanup.appmanager

import android.widget.CompoundButton

class CheckedPositionListener(
    val host: AppManagerAdapter,
    val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        host.cleanHelper.tagFlags.put(
            host.items.elementAt(position).name,
            isChecked
        )
        host.calculateSelectedSize()
    }

}
