// Stand-in for OPPO's ad SDK: one loaded native ad, which the app draws and reports.
package com.heytap.msp.mobad.api.params;

import android.view.View;

import java.util.List;

public interface INativeAdData {
    String getTitle();
    List<INativeAdFile> getImgFiles();
    boolean isAdValid();
    void onAdShow(View view);
    void onAdClick(View view);
}
