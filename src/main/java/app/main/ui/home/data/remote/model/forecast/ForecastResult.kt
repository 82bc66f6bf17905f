package app.main.ui.home.data.remote.model.forecast

import com.google.gson.annotations.SerializedName

/** The forecast reply, as far as the home title reads it. */
class ForecastResult {

    @SerializedName("title")
    var title: String? = null

}
