// Stand-in for OPPO's ad SDK: the interstitial ad's listener.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener {
    void onAdReady();
    void onAdShow();
    void onAdClick();
    void onAdClose();
    void onAdFailed(String msg);
    void onAdFailed(int code, String msg);
}
