package com.velvabex.admanager.ad;

import com.velvabex.utils.model.AdType;

public abstract class BaseBannerAd extends BaseAd {
    public BaseBannerAd() {
        adType = AdType.BannerAd;
    }

    /** x and bottom are offsets from the bottom left corner. */
    public abstract void show(int x, int bottom, int width, int height);

    public abstract void hide();
}
