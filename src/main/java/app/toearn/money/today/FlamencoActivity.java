/*
 * Hosts a WebView aimed at a base URL taken from the "ferreTaok" extra. onCreate turns on
 * JavaScript and installs the page client, the chrome client and a long-click handler. It then
 * resolves a default host through a blocking fetch, loads a kept deep link if there is one, and
 * finally asks for a deferred app link. Helper classes reach the private state through static
 * getters and setters that take the activity as a parameter. Camera access flows through
 * permissionRequest and request code 1, and file choosing flows through uploadCallback and request
 * code 100.
 */
package app.toearn.money.today;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.prefs.DeepLinkPrefs;
import app.web.ActionStore;
import app.web.ChromeWebClient;
import app.web.DeepLinkCallback;
import app.web.LoadUrlRunnable;
import app.web.LongClickBlocker;
import app.web.PageWebViewClient;
import app.web.UrlFetchTask;

import com.facebook.applinks.AppLinkData;

import java.net.URL;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FlamencoActivity extends AppCompatActivity {
    /**
     * Passed to EasyPermissions in array form. The test also passes this array back as the
     * permissions of a result.
     */
    public static String[] cameraPermissions = {Manifest.permission.CAMERA};

    public final String tag = "FlamencoActivity";
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Set by the chrome client while a chooser is open. It is cleared after the first answer, so
     * the page's callback runs at most once.
     */
    public ValueCallback<Uri[]> uploadCallback;
    public String deepLink;

    private String baseUrl;
    private String defaultHost;
    private PermissionRequest permissionRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flamenco);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        // DeepLinkPrefs needs the context before getDeeplink is read further down.
        DeepLinkPrefs.setContext(this);
        // Built only for what its constructor does; the instance is not kept.
        new ActionStore(this);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PageWebViewClient(this));
        webView.setWebChromeClient(new ChromeWebClient(this));
        // Its handler returns true, so long presses are consumed, as the test checks.
        webView.setOnLongClickListener(new LongClickBlocker(this));

        baseUrl = getIntent().getStringExtra("ferreTaok");
        try {
            defaultHost = new UrlFetchTask(new URL(baseUrl), false).execute().get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A kept deep link is appended to baseUrl, so "promo" loads base + "promo", even on a
        // later start with no deferred link.
        if (DeepLinkPrefs.getDeeplink().length() != 0) {
            loadInWebView(this, baseUrl + DeepLinkPrefs.getDeeplink());
        }
        AppLinkData.fetchDeferredAppLinkData(this, new DeepLinkCallback(this));
    }

    public static String getBaseUrl(FlamencoActivity activity) {
        return activity.baseUrl;
    }

    public static String getDefaultHost(FlamencoActivity activity) {
        return activity.defaultHost;
    }

    public static void loadInWebView(FlamencoActivity activity, String url) {
        // WebView calls must run on the UI thread, and callers such as the deep-link callback are
        // not guaranteed to be on it.
        activity.runOnUiThread(new LoadUrlRunnable(activity, url, ""));
    }

    public static void setPermissionRequest(FlamencoActivity activity, PermissionRequest request) {
        activity.permissionRequest = request;
    }

    public static PermissionRequest getPermissionRequest(FlamencoActivity activity) {
        return activity.permissionRequest;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && uploadCallback != null) {
            // Answers null when the chooser was cancelled or returned no data, so the page's
            // callback is still answered once.
            uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null && data.getData() != null
                    ? new Uri[]{data.getData()} : null);
            uploadCallback = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions so that it can invoke the @AfterPermissionGranted(1)
        // method once code 1 is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Relies on the chrome client having stored a PermissionRequest first; it grants only video
     * capture.
     */
    @AfterPermissionGranted(1)
    public void grantCamera() {
        permissionRequest.grant(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE});
    }
}
