// Stand-in for OPPO's ad SDK: a reward video ad. A show plays through: start, reward, complete, close.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    private final String posId;
    private final IRewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * fetchTimeout only appears in the log and no timeout is applied.
     */
    public void loadAd(RewardVideoAdParams params) {
        MobAdManager.load("reward video " + posId + " within " + params.fetchTimeout + " ms", listener::onAdSuccess,
                code -> listener.onAdFailed(code, "reward video load failed"));
    }

    public void showAd() {
        long start = SystemClock.uptimeMillis();
        MobAdManager.play("show reward video " + posId, () -> {
            listener.onVideoPlayStart();
            // Every show grants the reward, with no arguments, before completion.
            listener.onReward();
            listener.onVideoPlayComplete();
            listener.onVideoPlayClose(SystemClock.uptimeMillis() - start);
        });
    }

    public void destroyAd() {
        Log.d(MobAdManager.TAG, "destroy reward video " + posId);
    }
}
