package com.velvabex.admanager.ad;

import android.app.Activity;

import com.velvabex.utils.GLogger;
import com.velvabex.utils.model.AdType;

/**
 * One ad of one platform. init makes the SDK's ad and starts its load; the events are logged with
 * the ad's type and position id.
 */
public abstract class BaseAd {
    protected AdType adType;
    protected Activity mActivity;
    public String adPosId = "";

    public abstract void init(Activity activity, String adPosId);

    public void destroy() {
        GLogger.d("%s %s destroyed", adType, adPosId);
    }

    protected void onError(int code, String msg) {
        GLogger.w("%s %s error %d: %s", adType, adPosId, code, msg);
    }

    private void sendEvent(String event) {
        GLogger.d("%s %s %s", adType, adPosId, event);
    }

    protected void sendOnLoadEvent() {
        sendEvent("load");
    }

    protected void sendOnShowEvent() {
        sendEvent("show");
    }

    protected void sendOnClickEvent() {
        sendEvent("click");
    }

    protected void sendOnCloseEvent() {
        sendEvent("close");
    }
}
