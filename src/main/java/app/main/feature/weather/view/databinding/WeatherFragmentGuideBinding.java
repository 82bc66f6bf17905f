/*
 * Inflates or wraps the guide weather layout and stores its temperature text and weather icon,
 * looked up by id in bind. inflate never attaches during inflation, so the root handed to bind is
 * the layout's own, and the parent gets the view only when attachToParent is true.
 */
package app.main.feature.weather.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of weather_fragment_guide: the weather icon and temperature of the city. */
public class WeatherFragmentGuideBinding extends ViewDataBinding {

    public final TextView temperature;
    public final ImageView weatherIcon;

    protected WeatherFragmentGuideBinding(View root, TextView temperature, ImageView weatherIcon) {
        super(null, root, 0);
        this.temperature = temperature;
        this.weatherIcon = weatherIcon;
    }

    public static WeatherFragmentGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.weather_fragment_guide, parent, false);
        if (attachToParent) {
            // Attaching with a null parent throws NullPointerException, so callers passing true
            // must also pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static WeatherFragmentGuideBinding bind(View root) {
        return new WeatherFragmentGuideBinding(root, (TextView) root.findViewById(R.id.temperature), (ImageView) root.findViewById(R.id.weather_icon));
    }
}
