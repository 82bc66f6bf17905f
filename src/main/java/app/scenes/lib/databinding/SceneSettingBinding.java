/*
 * Binds the setting dialog's title, message and two buttons. inflate creates the dialog view from
 * its layout and then binds it. setTitle and setMessage store the value and write it straight into
 * the matching text view, so the text appears at once instead of on a later binding pass.
 */
package app.scenes.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.scenes.lib.R;

/** Binding of the system-setting permission dialog (scenes_dialog_scene_setting): title and message variables, two buttons. */
public class SceneSettingBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView messageText;
    public final Button confirmButton;
    public final Button cancelButton;

    protected String mTitle;
    protected String mMessage;

    public SceneSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
            TextView messageText, Button confirmButton, Button cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    /**
     * A null title is stored and passed on to setText, which shows empty text.
     */
    public void setTitle(String title) {
        mTitle = title;
        titleText.setText(title);
    }

    public void setMessage(String message) {
        mMessage = message;
        messageText.setText(message);
    }

    public static SceneSettingBinding bind(View view) {
        return new SceneSettingBinding(null, view, 0,
                (TextView) view.findViewById(R.id.title_text),
                (TextView) view.findViewById(R.id.message_text),
                (Button) view.findViewById(R.id.confirm_button),
                (Button) view.findViewById(R.id.cancel_button));
    }

    public static SceneSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated with attachToRoot false, so parent only provides layout params. The view is
        // added by hand below when asked.
        View view = inflater.inflate(R.layout.scenes_dialog_scene_setting, parent, false);
        // The view is added only when attach is true and a parent exists. With a null parent, the
        // returned view stays unattached even if attach is true.
        if (attach && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }
}
