// Stand-in for the MSA OAID SDK: answers at once like a supporting device, with an OAID derived
// from the device's ANDROID_ID, and returns 0.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean log, IIdentifierListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String oaid = UUID.nameUUIDFromBytes(("oaid:" + androidId).getBytes(StandardCharsets.UTF_8)).toString();
        Log.d("MdidSdk", "InitSdk: OAID " + oaid);
        listener.onSupport(true, new IdSupplier() {
            public boolean isSupported() {
                return true;
            }

            public String getOAID() {
                return oaid;
            }
        });
        return 0;
    }
}
