// Stand-in for the LayaAir engine's native bridge: there is no JS, so RunJS logs the script it is handed.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static final String TAG = "ConchJNI";

    public static void RunJS(String js) {
        Log.d(TAG, "RunJS " + js);
    }
}
