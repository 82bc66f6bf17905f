/*
 * Holds ProgressViews, which mirrors a CashProgressLayout's observable fields onto two progress
 * bars and two labels. setView registers one callback on the progress, max-text and max-progress
 * fields and binds at once. Any later change to one of those fields reruns executeBindings, which
 * splits the progress value over the two bars at 30. The outer class cannot be instantiated.
 */
package appkit.lib.common.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/** lib_common's bindings under the holder name its widgets import them from. */
public final class RedPacketGoldPresenter {

    private RedPacketGoldPresenter() {
    }

    /** Binding of the cash progress layout (libcommon_layout_cash_progress), variable {@code view}. */
    public static class ProgressViews extends ViewDataBinding {

        public final ProgressBar firstProgressBar;
        public final ProgressBar secondProgressBar;
        public final TextView progressLabel;
        public final TextView maxLabel;
        private CashProgressLayout mView;

        public ProgressViews(Object component, View root) {
            // The four views are found by id here, so root must already contain them; any that are
            // missing stay null.
            super(component, root, 3);
            firstProgressBar = root.findViewById(R.id.first_progress_bar);
            secondProgressBar = root.findViewById(R.id.second_progress_bar);
            progressLabel = root.findViewById(R.id.progress_label);
            maxLabel = root.findViewById(R.id.max_label);
        }

        /** Binds the layout to its widget: progress, its label and the max text follow the widget's fields. */
        public void setView(CashProgressLayout view) {
            mView = view;
            Observable.OnPropertyChangedCallback rebind = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // The callback ignores which property changed and redraws all four views.
                    executeBindings();
                }
            };
            // Each call adds a new callback to the three fields, and callbacks from an earlier
            // call stay registered.
            view.getMProgress().addOnPropertyChangedCallback(rebind);
            view.getSMAX().addOnPropertyChangedCallback(rebind);
            view.getMMaxProgress().addOnPropertyChangedCallback(rebind);
            // Binding at once fills the views with the current values instead of waiting for the
            // first change.
            executeBindings();
        }

        @Override
        protected void executeBindings() {
            if (mView == null) {
                return;
            }
            Integer progress = mView.getMProgress().get();
            // A null progress counts as 0.
            int value = progress == null ? 0 : progress;
            // The first bar takes up to 30 and the second bar the rest. A progress of 45 gives 30
            // and 15, and a progress of 20 gives 20 and 0.
            firstProgressBar.setProgress(Math.min(value, 30));
            Integer max = mView.getMMaxProgress().get();
            // Only the second bar's max is set here: the widget's max progress, or 0 when it is
            // null. The first bar keeps whatever max it already has.
            secondProgressBar.setMax(max == null ? 0 : max);
            secondProgressBar.setProgress(Math.max(value - 30, 0));
            // The label shows the whole value (45 in the example above), not either bar's share.
            progressLabel.setText(String.valueOf(value));
            maxLabel.setText(mView.getSMAX().get());
        }
    }
}
