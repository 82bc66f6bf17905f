package app.core.ad.manager;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/** Places the views of ads into its container, one by name; a view put under a name replaces the one before. */
public class AdLoader {
    private final ViewGroup container;
    private final Map<String, View> views = new HashMap<>();

    public AdLoader(ViewGroup container) {
        this.container = container;
    }

    public void addAdView(View view, String name) {
        View old = views.put(name, view);
        if (old != null) container.removeView(old);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
