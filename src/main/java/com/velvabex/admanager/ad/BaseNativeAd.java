package com.velvabex.admanager.ad;

import android.widget.FrameLayout;

import com.velvabex.utils.model.AdType;

public abstract class BaseNativeAd extends BaseAd {
    /** Where the ad's views go; set before the ad loads. */
    protected FrameLayout mAdContainer;

    public BaseNativeAd() {
        adType = AdType.NativeAd;
    }

    /** x and bottom are offsets from the bottom left corner. */
    public abstract void show(int x, int bottom, int width, int height);

    public abstract void hide();
}
