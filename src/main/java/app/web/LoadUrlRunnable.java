/*
 * Loads prefix plus suffix into the FlamencoActivity's WebView when run. WebView methods must be
 * called on the thread that created the view, so this has to run on the UI thread.
 */
package app.web;

import app.toearn.money.today.FlamencoActivity;

public class LoadUrlRunnable implements Runnable{
    public final String urlPrefix;
    public final String urlSuffix;
    public final FlamencoActivity activity;

    public LoadUrlRunnable(FlamencoActivity activity, String urlPrefix, String urlSuffix) {
        this.activity = activity;
        this.urlPrefix = urlPrefix;
        this.urlSuffix = urlSuffix;
    }

    @Override
    public void run() {
        activity.webView.loadUrl(urlPrefix + urlSuffix);
    }
}
