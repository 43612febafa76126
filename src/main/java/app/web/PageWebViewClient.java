/*
 * Web view client for FlamencoActivity that drives its progress bar and records visited pages.
 * Every finished page is saved as lasturl, which DeepLinkCallback reloads when no deep link
 * exists. For a page whose host is not found in the app's default host string, the URL replaces
 * the action in ActionStore, but only when an action already exists and differs from it.
 */
package app.web;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.prefs.DeepLinkPrefs;
import app.toearn.money.today.FlamencoActivity;

import java.net.MalformedURLException;
import java.net.URL;

@SuppressWarnings("WeakerAccess")
public class PageWebViewClient extends WebViewClient {
    public final FlamencoActivity activity;

    public PageWebViewClient(FlamencoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Saved for every finished page, including about:blank.
        DeepLinkPrefs.getPreferences().edit().putString("lasturl", url).apply();

        activity.progressBar.setVisibility(View.GONE);


        // about:blank is skipped for the action check.
        if(!url.equals("about:blank"))
        {
            String host = null;
            try {
                // A malformed URL leaves host null, which skips the action update.
                host = new URL(url).getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (host != null)
            {
                if(!FlamencoActivity.getDefaultHost(activity).contains(host))
                {

                    // With no action stored yet, nothing is written, so this branch only ever
                    // replaces an existing value.
                    if(ActionStore.instance.getAction() != null && !ActionStore.instance.getAction().equals(url))
                    {
                        // Memory and preferences are updated together, so the next getAction
                        // returns the new URL without rereading.
                        ActionStore.instance.action = url;
                        SharedPreferences.Editor editor = ActionStore.instance.prefs.edit();
                        editor.putString("action", ActionStore.instance.action);
                        editor.apply();
                    }
                }
            }
        }
    }

    @TargetApi(21)
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
        // Returns the default, so every link loads inside this WebView.
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
        // The same toast is shown for any failed resource, not only the main page.
        Toast.makeText(activity, "Welcome! ", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        // Hides the bar as soon as the new page is first drawn, before onPageFinished.
        activity.progressBar.setVisibility(View.GONE);
    }
}
