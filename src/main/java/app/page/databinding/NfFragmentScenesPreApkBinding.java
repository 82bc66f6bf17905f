/*
 * Binds the pre-install page, whose layout has two sets of views: tvTitle, tvSummary, rvApps and
 * btnAction for a list of apps, and titleText, contentText, appIcon, appName and button for a
 * single app. bind looks each up by id under one view, and inflate builds that view from the
 * layout.
 */
package app.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * Binding of the pre-install page (nf_fragment_scenes_pre_apk): the apps part (title, summary, app grid, action
 * button) and the one-app part (title, content, icon, name, button), over the root the finger hint is drawn in.
 */
public class NfFragmentScenesPreApkBinding extends ViewDataBinding {

    public final FrameLayout rootLayout;
    public final TextView tvTitle;
    public final TextView tvSummary;
    public final RecyclerView rvApps;
    public final Button btnAction;
    public final TextView titleText;
    public final TextView contentText;
    public final ImageView appIcon;
    public final TextView appName;
    public final Button button;

    /**
     * The views are stored as passed, null included.
     */
    protected NfFragmentScenesPreApkBinding(View root, FrameLayout rootLayout, TextView tvTitle, TextView tvSummary,
            RecyclerView rvApps, Button btnAction, TextView titleText, TextView contentText, ImageView appIcon,
            TextView appName, Button button) {
        super(null, root, 0);
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
        this.tvSummary = tvSummary;
        this.rvApps = rvApps;
        this.btnAction = btnAction;
        this.titleText = titleText;
        this.contentText = contentText;
        this.appIcon = appIcon;
        this.appName = appName;
        this.button = button;
    }

    /**
     * findViewById searches the whole subtree under view, and an id not present leaves its field
     * null.
     */
    public static NfFragmentScenesPreApkBinding bind(View view) {
        return new NfFragmentScenesPreApkBinding(view, view.findViewById(R.id.root_layout),
                view.findViewById(R.id.tv_title), view.findViewById(R.id.tv_summary), view.findViewById(R.id.rv_apps),
                view.findViewById(R.id.btn_action), view.findViewById(R.id.title_text),
                view.findViewById(R.id.content_text), view.findViewById(R.id.app_icon), view.findViewById(R.id.app_name),
                view.findViewById(R.id.button));
    }

    public static NfFragmentScenesPreApkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unlike the other bindings here, attachToParent goes straight to LayoutInflater: when
        // true with a non-null parent, the call returns the parent, so bind's root is the parent
        // and each id is searched under it.
        return bind(inflater.inflate(R.layout.nf_fragment_scenes_pre_apk, parent, attachToParent));
    }
}
