/*
 * Shows a city's weather on the add-event page. onCreateView builds the binding, and onViewCreated
 * observes city with the view's lifecycle owner. Each city value, including one set before the
 * view started, runs two WeatherIconAction objects, built with 0 and 1, in that order.
 */
package app.main.feature.weather.view.ui.page.home.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.main.data.local.entity.city.CityRequest
import app.main.feature.weather.view.databinding.WeatherFragmentAddEventBinding
import unnamed.WeatherIconAction

/** The event-adding page's weather: the icon and temperature range of the [city] shown. */
class AddEventModel : Fragment() {

    /**
     * This is set only in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: WeatherFragmentAddEventBinding

    /** The city whose cached weather the page shows. */
    val city = MutableLiveData<CityRequest>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = WeatherFragmentAddEventBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val showIcon = WeatherIconAction(0, this)
        val showRange = WeatherIconAction(1, this)
        // viewLifecycleOwner drops this observer when the view is destroyed, so a recreated view
        // does not add a second one.
        city.observe(viewLifecycleOwner) {
            showIcon(it)
            showRange(it)
        }
    }
}
