package app.base.weather.lib.data.store

import androidx.lifecycle.MutableLiveData
import app.base.weather.lib.data.remote.api.model.CityInfo
import app.download.model.Outcome

/** The city the weather is shown for; null until one is picked. */
object CityStore {
    val selectedCity = MutableLiveData<Outcome<CityInfo>?>()
}
