// Stand-in for OPPO's ad SDK: the splash ad's listener.
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener {
    void onAdShow();
    void onAdShow(String msg);
    void onAdClick();
    void onAdDismissed();
    void onAdFailed(String msg);
    void onAdFailed(int code, String msg);
}
