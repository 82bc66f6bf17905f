/*
 * On click, saves a settings value, then uninstalls the selected items of the adapter that belongs
 * to the pager's current page.
 */
package app.cleanup.filter

import android.view.View
import app.manager.AppManagerActivity
import app.storage3.SettingsStore
import app.util.text.codec.core.StringDecoder

class TabClickListener(
    @JvmField val activity: AppManagerActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        SettingsStore.saveValue(StringDecoder.decode(byteArrayOf(), 171))
        // Each page of the pager has its own adapter, keyed 1 to 3
        val currentFragment = activity.pagerAdapter?.getPrimaryItem()
        if (currentFragment is AppUseFrequencyFragment) {
            activity.viewModel.itemsById.get(1)?.uninstallSelected()
        } else if (currentFragment is AppSizeFragment) {
            activity.viewModel.itemsById.get(2)?.uninstallSelected()
        } else {
            // Any other page, including a null primary item, falls through to key 3.
            activity.viewModel.itemsById.get(3)?.uninstallSelected()
        }
    }
}
