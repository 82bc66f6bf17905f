// Stand-in for the VIMedia SDK's native ad data (com.vimedia, no public artifact): the SDK hands out none.
package com.vimedia.ad.nat;

import android.graphics.Bitmap;
import android.view.View;
import java.util.List;

public class NativeData {
    public List<String> mImageList;
    public String mIconUrl;
    public Bitmap mLogoBitmap;

    public String getRenderType() { return ""; }

    /** The media view, if the platform renders one. */
    public View oOOoo0O0() { return null; }

    /** Title. */
    public String ooO0O0OO() { return null; }

    /** Description. */
    public String oO0Oo00o() { return null; }

    /** Button text. */
    public String o0oo0oo() { return null; }

    /** Told of the download of the ad's app: its progress, done, started. */
    public interface o0oo0oo {
        void oO0Oo00o(int progress);

        void ooO0O0OO();

        void oOOoo0O0();
    }

    /** Registers the views of the ad's container that take clicks. */
    public interface ooO0O0OO {
        void o0oo0oo(android.view.ViewGroup container, List<View> clickViews, android.widget.FrameLayout.LayoutParams params);
    }

    public o0oo0oo mDownloadListener;
    public ooO0O0OO mRegisterListener;
    public View mediaView;
}
