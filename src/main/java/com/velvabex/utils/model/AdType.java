/*
 * Its names are the keys of the position ids within a platform's settings.
 */
package com.velvabex.utils.model;

public enum AdType {
    RewardVideoAd,
    FullScreenVideoAd,
    BannerAd,
    InterstitialAd,
    NativeAd,
    SplashAd,
}
