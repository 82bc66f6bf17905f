package app.ad.gdt.nativead;

import android.view.View;

/** The splash countdown's click: skips the splash, which counts as shown. */
public class SplashClickListener implements View.OnClickListener {
    public final GdtNativeSplashRenderer renderer;

    public SplashClickListener(GdtNativeSplashRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onClick(View v) {
        GdtNativeSplashRenderer.closeSplash(renderer, true);
    }
}
