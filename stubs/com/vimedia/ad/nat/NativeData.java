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
}
