// Stand-in for the GDT splash countdown view of the com.libAD ad library (no public artifact): counts down the
// seconds in its text and tells its listener when it ends.
package com.libAD.GDTnativeAD;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GDTCountDownView extends TextView {

    public interface oO0Oo00o {
        default void onEnd() {}
    }

    private oO0Oo00o listener;
    private int seconds = 5;

    public GDTCountDownView(Context context) { super(context); }

    public GDTCountDownView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setCountDownTimerListener(oO0Oo00o listener) { this.listener = listener; }

    /** Starts the countdown. */
    public void o0oo0oo() {
        setText(String.valueOf(seconds));
        postDelayed(this::tick, 1000);
    }

    private void tick() {
        seconds--;
        setText(String.valueOf(seconds));
        if (seconds > 0) {
            postDelayed(this::tick, 1000);
        } else if (listener != null) {
            listener.onEnd();
        }
    }
}
