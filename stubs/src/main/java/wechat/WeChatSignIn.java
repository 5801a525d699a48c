// Stand-in for WeChat sign-in: no WeChat is asked; the openid, answered on the main looper, is
// derived from the app id and the device's ANDROID_ID.
package wechat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.Consumer;

public class WeChatSignIn {
    public static void requestOpenId(Context context, String appId, Consumer<String> callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String openid = "o" + UUID.nameUUIDFromBytes((appId + ":" + androidId).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        Log.d("WeChatSignIn", "sign in to " + appId);
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(openid));
    }
}
