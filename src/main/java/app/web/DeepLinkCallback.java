/*
 * Handles the result of a Facebook deferred app-link lookup by choosing the URL that the
 * FlamencoActivity's WebView loads. When link data is present, it saves the target's last path
 * segment as the deep link and loads the base URL plus the saved deep link. When link data is
 * absent and no deep link was saved before, it loads the last visited URL, or failing that the
 * base URL plus "empty".
 */
package app.web;

import android.net.Uri;

import app.prefs.DeepLinkPrefs;
import app.toearn.money.today.FlamencoActivity;

import com.facebook.applinks.AppLinkData;

public class DeepLinkCallback implements AppLinkData.CompletionHandler
{
    public final FlamencoActivity activity;

    public DeepLinkCallback(FlamencoActivity activity) {
        this.activity = activity;
    }

    public void onDeferredAppLinkDataFetched(AppLinkData result) {
        String url;
        if (result != null) {
            Uri deepLinkUri = result.getTargetUri();
            activity.deepLink = deepLinkUri.getLastPathSegment();
            DeepLinkPrefs.getPreferences().edit().putString("deeplink", activity.deepLink).apply();

            // The suffix is read back through DeepLinkPrefs rather than taken from
            // activity.deepLink.
            url = FlamencoActivity.getBaseUrl(activity) + DeepLinkPrefs.getDeeplink();
            FlamencoActivity.loadInWebView(activity, url);
        } else if (DeepLinkPrefs.getDeeplink().length() == 0) {
            // lasturl is written by PageWebViewClient after every finished page.
            String lasturl =  DeepLinkPrefs.getPreferences().getString("lasturl", "");
            if (lasturl.length() != 0) {
                url = lasturl;
                FlamencoActivity.loadInWebView(activity, url);
            } else {
                url = FlamencoActivity.getBaseUrl(activity) + "empty";
                FlamencoActivity.loadInWebView(activity, url);
            }
        }
    }
}
