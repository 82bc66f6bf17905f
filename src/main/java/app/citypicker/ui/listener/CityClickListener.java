/*
 * Click handler for a city row that hands the adapter item at a fixed position to the picker
 * activity.
 */
package app.citypicker.ui.listener;

import android.view.View;

import com.tz.gg.zz.citypicker.ui.CityPickerActivity;
import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

import app.citypicker.model.CityInfo;

public class CityClickListener implements View.OnClickListener {

    public final SimpleBaseAdapter adapter;
    public final int position;

    public CityClickListener(SimpleBaseAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's click listener is cast to CityPickerActivity, so any other non-null type
        // throws ClassCastException. The item is read at click time from whatever sits at the
        // stored index then.
        final Object activity = adapter.onItemClickListener;
        if (null != activity)
            ((CityPickerActivity) activity).onCitySelected((CityInfo) adapter.items.get(position));
    }

}
