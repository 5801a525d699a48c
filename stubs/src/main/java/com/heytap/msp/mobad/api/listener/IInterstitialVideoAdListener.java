// Stand-in for OPPO's ad SDK: the full-screen (interstitial) video ad's listener.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialVideoAdListener extends IBannerAdListener {
    void onVideoPlayComplete();
}
