package app.main.ui.home.data.remote.model.forecast

import com.google.gson.annotations.SerializedName

/** The forecast reply, as far as the home title and the weather views read it. */
class ForecastResult {

    @SerializedName("title")
    var title: String? = null

    /** The forecast values by day, today first. */
    @SerializedName("items")
    var items: List<Item>? = null

    class Item {
        @SerializedName("value")
        var value: String? = null
    }

}
