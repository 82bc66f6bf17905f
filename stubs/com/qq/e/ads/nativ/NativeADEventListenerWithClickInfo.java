// Stand-in for the GDT ad SDK's (com.qq.e) event listener that gets the clicked view, which no package registry serves.
package com.qq.e.ads.nativ;

import android.view.View;

public abstract class NativeADEventListenerWithClickInfo implements NativeADEventListener {
    @Override
    public final void onADClicked() {
        onADClicked(null);
    }

    public abstract void onADClicked(View view);
}
