/*
 * Static access to the "deeplink" string in the private "my" SharedPreferences file.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class DeepLinkPrefs {
    public static Context context;

    public static SharedPreferences getPreferences() {
        return context.getSharedPreferences("my", Context.MODE_PRIVATE);
    }

    /**
     * Must run before getPreferences or getDeeplink, which both use this context.
     */
    public static void setContext(Context context) {
        DeepLinkPrefs.context = context;
    }

    public static String getDeeplink() {
        return getPreferences().getString("deeplink", "");
    }
}
