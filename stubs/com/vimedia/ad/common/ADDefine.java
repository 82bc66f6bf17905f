// Stand-in for the VIMedia SDK's ad definitions (com.vimedia, no public artifact).
package com.vimedia.ad.common;

public class ADDefine {
    public enum ADResult { SUCCESS, FAIL }
}
