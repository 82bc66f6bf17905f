/*
 * Before each activity is adapted, refreshes AutoSize's screen size from that activity and sets
 * the design size by orientation, so layouts scale against a 360 by 640 dp design.
 */
package app.ui.base

import android.app.Activity
import android.content.res.Configuration

import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

class AutoSizeListener : onAdaptListener {
    override fun onAdaptBefore(target: Any?, activity: Activity) {
        // The size is re-read on every adaptation, so rotation and window changes are picked up.
        AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0])
        AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1])
        // Landscape swaps the axes: 640 dp wide by 360 dp high.
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360)
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
        }
    }

    override fun onAdaptAfter(target: Any?, activity: Activity) {
        // Nothing to adjust after adaptation.
    }
}
