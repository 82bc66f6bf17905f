/*
 * Forwards a unified native ad's events to its ADParam and passes app download status changes to
 * the record's download listener. Clicks and exposure become onClicked and onADShow, and errors
 * are only logged. onADStatusChanged maps the SDK's app status to calls on the record's
 * mDownloadListener.
 */
package app.ad.gdt.nativead;

import android.util.Log;
import android.view.View;

import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;

import java.util.Objects;

import app.text.helper.TextBuildHelper;
import app.core.ad.data.NativeAdRecord;

public class GdtUnifiedAdEventListener extends NativeADEventListenerWithClickInfo {

    public final ADParam adParam;
    public final NativeAdRecord adRecord;
    public final NativeUnifiedADData adData;
    public final AppDownloadHandler downloadHandler;

    public GdtUnifiedAdEventListener(AppDownloadHandler downHandler, ADParam adParam, NativeUnifiedADData adData, NativeAdRecord adRecord){
        this.downloadHandler = downHandler;
        this.adRecord = adRecord;
        this.adParam = adParam;
        this.adData = adData;
    }


    @Override
    public void onADStatusChanged() {
        NativeData record = adRecord;
        // Throws NullPointerException when no download handler was given, before any status is
        // read.
        Objects.requireNonNull(downloadHandler);
        if (adData != null) {
            // Status 1 calls oOOoo0O0(). Status 4 calls oO0Oo00o with the current progress and
            // then ooO0O0OO(). Status 8 calls only ooO0O0OO(). Any other value, a null record or a
            // null listener does nothing.
            int appStatus = adData.getAppStatus();
            if (appStatus != 1) {
                if (appStatus != 4) {
                    if (appStatus != 8) {
                        return;
                    }
                } else if (record != null) {
                    NativeData.o0oo0oo downloadListener = record.mDownloadListener;
                    if (downloadListener != null) {
                        downloadListener.oO0Oo00o(adData.getProgress());
                    }
                }
                if (record != null) {
                    NativeData.o0oo0oo downloadListener = record.mDownloadListener;
                    if (downloadListener != null) {
                        downloadListener.ooO0O0OO();
                    }
                }
            } else if (record != null) {
                NativeData.o0oo0oo downloadListener = record.mDownloadListener;
                if (downloadListener != null) {
                    downloadListener.oOOoo0O0();
                }
            }
        }
    }

    @Override
    public void onADClicked(View view) {
        adParam.onClicked();
    }


    @Override
    public void onADExposed() {
        adParam.onADShow();
    }

    @Override
    public void onADError(AdError adError) {
        // Errors are logged only; the ADParam status is not changed.
        Log.i("ad-gdt",TextBuildHelper.newBuilderWith("GDTNativeRendererAgent AdError = ").append(adError.getErrorMsg()).toString());//GDTNativeRendererAgent AdError =
    }
}
