package com.cleaner.scenes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the one-key clean landing header (scenes_fragment_landing_header_one_key_clean): no bound views. */
public class ScenesFragmentLandingHeaderOneKeyCleanBinding extends ViewDataBinding {

    protected ScenesFragmentLandingHeaderOneKeyCleanBinding(View root) {
        super(null, root, 0);
    }

    public static ScenesFragmentLandingHeaderOneKeyCleanBinding bind(View view) {
        return new ScenesFragmentLandingHeaderOneKeyCleanBinding(view);
    }
}
