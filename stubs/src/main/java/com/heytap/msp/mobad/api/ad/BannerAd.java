// Stand-in for OPPO's ad SDK: a banner ad, whose view is a plain coloured strip.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {
    private final String posId;
    private final View adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        this.posId = posId;
        adView = new View(activity);
        adView.setBackgroundColor(Color.rgb(255, 160, 0));
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    /**
     * Every load here is answered by the manager without contacting a server, so it succeeds
     * unless failNextLoad was called.
     */
    public void loadAd() {
        MobAdManager.load("banner " + posId, listener::onAdReady,
                code -> listener.onAdFailed(code, "banner load failed"));
    }

    /**
     * Only logs; the strip view stays wherever the caller added it.
     */
    public void destroyAd() {
        Log.d(MobAdManager.TAG, "destroy banner " + posId);
    }
}
