/*
 * Registered under a router path, this H5Play implementation launches TallaRaActivity and reports
 * through isAvailable whether that launch succeeded.
 */
package app.ad.h5

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.tallara.TallaRaActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.h5.H5Play

@Route(path = "/h5/play")
class H5PlayProvider : H5Play {
    override fun init(context: Context?) {

    }

    /**
     * Checking availability starts the activity as a side effect. A non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK, and any launch exception returns false.
     */
    override fun isAvailable(context: Context): Boolean {
        val i = Intent(context, TallaRaActivity::class.java)
        if (context !is Activity) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(i)
        } catch (e: Exception) {
            return false
        }
        return true
    }
}
