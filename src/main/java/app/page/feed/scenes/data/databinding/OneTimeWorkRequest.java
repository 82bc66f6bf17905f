package app.page.feed.scenes.data.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout lsc__layout_bat_cha_kl_container: its root (the code reads none of its views). */
public class OneTimeWorkRequest extends ViewDataBinding {

    public OneTimeWorkRequest(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
