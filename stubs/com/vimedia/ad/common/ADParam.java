// Stand-in for the VIMedia SDK's ad parameters (com.vimedia, no public artifact): the SDK makes none, as it has no ads.
package com.vimedia.ad.common;

import java.util.HashMap;

public class ADParam {
    public static final int ADItemStaus_Loading = 0;
    public static final int ADItemStaus_LoadFail = 1;
    public static final int ADItemStaus_LoadSuccess = 2;
    public static final int ADItemStaus_LoadUnknow = 3;
    public static final int ADItemStaus_Opening = 4;
    public static final int ADItemStaus_Opened = 5;
    public static final int ADItemStaus_Closing = 6;
    public static final int ADItemStaus_Closed = 7;

    /** Why a load failed. */
    public static class LoadError {
        public String getCode() { return ""; }

        public String getMessage() { return ""; }

        public String getPlatformCode() { return ""; }

        public String getPlatformMessage() { return ""; }
    }

    private final HashMap<String, Object> params = new HashMap<>();
    private String positionName = "";
    private int status = ADItemStaus_LoadUnknow;
    private int lockStatus;

    public int getId() { return 0; }

    public int getEcpm() { return 0; }

    public String getPositionName() { return positionName; }

    public void setPositionName(String positionName) { this.positionName = positionName; }

    public String getType() { return ""; }

    public String getStrategyName() { return ""; }

    public String getPlatformName() { return ""; }

    public HashMap<String, Object> getParams() { return params; }

    public void setExtraInfo(String key, String value) { params.put(key, value); }

    public int getStatus() { return status; }

    public int getLockStatus() { return lockStatus; }

    public void setLockStatus(int lockStatus) { this.lockStatus = lockStatus; }

    public LoadError getLoadError() { return null; }

    public boolean isDiscarded() { return false; }

    public void setStatusLoadSuccess() { status = ADItemStaus_LoadSuccess; }

    public void setStatusOpened() { status = ADItemStaus_Opened; }

    public void setStatusClosed() { status = ADItemStaus_Closed; }

    public void onSelfShow() {}

    public void onADShow() {}

    /** The events of a splash ad that has no param. */
    public enum EVENTStatus { SHOW, CLICKED }

    /** Told when the native data of this param closes. */
    public interface oO0Oo00o {
        void o0oo0oo();
    }

    private oO0Oo00o nativeDataCloseListener;
    private com.vimedia.ad.nat.NativeData nativeData;

    public static void splashTrack(String platform, EVENTStatus status, String positionId) {}

    public String getOpenType() { return ""; }

    public void onClicked() {}

    public void onDataLoaded() {}

    public void openSuccess() { status = ADItemStaus_Opened; }

    public void openFail(String code, String message) { status = ADItemStaus_Closed; }

    public void setStatusLoadFail(String code, String message) { status = ADItemStaus_LoadFail; }

    public void setmNativeDataColseListener(oO0Oo00o listener) { nativeDataCloseListener = listener; }

    public void setNativeDataLoadSuccess(com.vimedia.ad.nat.NativeData data) {
        nativeData = data;
        status = ADItemStaus_LoadSuccess;
    }
}
