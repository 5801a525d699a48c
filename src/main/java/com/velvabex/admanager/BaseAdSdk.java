package com.velvabex.admanager;

import android.app.Activity;

import com.velvabex.admanager.ad.BaseAd;
import com.velvabex.utils.model.AdType;

/** An ad platform: makes the ads of its SDK. */
public abstract class BaseAdSdk {
    public interface InitCallback {
        void execute();
    }

    /** A new, not yet initialised ad of this type for the activity; null when the platform has none. */
    public abstract BaseAd createAd(AdType type, Activity activity);
}
