package ad.api.host.view

import android.app.Activity
import android.view.View

/** Where an ad is shown: its activity, and the place its view goes. */
interface AdHost {
    fun getActivity(): Activity?

    fun attachView(view: View?, message: String)
}
