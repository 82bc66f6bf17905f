package app.main.scenes.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.main.scenes.R;

/** Binding of the envelope scene screen (scenes_activity_envelope_test): the frame its scene pages go into. */
public class ScenesActivityEnvelopeTestBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    protected ScenesActivityEnvelopeTestBinding(View root, FrameLayout frameLayout) {
        super(null, root, 0);
        this.frameLayout = frameLayout;
    }

    public static ScenesActivityEnvelopeTestBinding bind(View view) {
        return new ScenesActivityEnvelopeTestBinding(view, view.findViewById(R.id.frame_layout));
    }
}
