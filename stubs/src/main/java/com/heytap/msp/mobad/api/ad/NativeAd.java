// Stand-in for OPPO's ad SDK: a native ad. A load gives one ad with a title and one image file,
// a plain square written to the cache; shows and clicks reported on it are logged.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class NativeAd {
    private final Context context;
    private final String posId;
    private final INativeAdListener listener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        // The one ad is built locally, never fetched. A failure set with failNextLoad reaches
        // onAdFailed.
        MobAdManager.load("native " + posId, () -> listener.onAdSuccess(Collections.singletonList(new Data())),
                code -> listener.onAdFailed(new NativeAdError(code, "native load failed")));
    }

    public void destroyAd() {
        Log.d(MobAdManager.TAG, "destroy native " + posId);
    }

    private class Data implements INativeAdData {
        private final File image = new File(context.getCacheDir(), "native_" + posId + ".png");

        Data() {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(0, 150, 136));
            try (FileOutputStream out = new FileOutputStream(image)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                Log.w(MobAdManager.TAG, "native image not written", e);
            }
        }

        public String getTitle() {
            return "Native ad " + posId;
        }

        public List<INativeAdFile> getImgFiles() {
            return Collections.singletonList(() -> "file://" + image.getAbsolutePath());
        }

        /**
         * Fixed true here, so an ad from this stub never expires.
         */
        public boolean isAdValid() {
            return true;
        }

        /**
         * Only logs and reports nothing onward, so tests find shows and clicks in the manager's
         * log tag.
         */
        public void onAdShow(View view) {
            Log.d(MobAdManager.TAG, "native " + posId + " shown");
        }

        public void onAdClick(View view) {
            Log.d(MobAdManager.TAG, "native " + posId + " clicked");
        }
    }
}
