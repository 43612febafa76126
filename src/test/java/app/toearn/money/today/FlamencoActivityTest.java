/*
 * Exercises FlamencoActivity against a local HTTP server that each test starts fresh on a free
 * port. open() starts the activity with that server's root as the "ferreTaok" extra. The tests
 * cover which address loads first (base + "empty", a kept last URL or a deferred deep link), what
 * the page client stores when a page finishes, the camera permission path, the file chooser round
 * trip, and UrlFetchTask's three outcomes.
 */
package app.toearn.money.today;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import app.prefs.DeepLinkPrefs;
import app.web.UrlFetchTask;

import com.facebook.applinks.AppLinkData;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlamencoActivityTest {
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, and the real port is read back for base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only /go redirects. Every response carries the same padded body, so the trimming can
            // be seen.
            boolean redirect = exchange.getRequestURI().getPath().equals("/go");
            if (redirect) {
                // fetchContent returns this header instead of fetching the page it names.
                exchange.getResponseHeaders().add("Location", "http://offer.test/x");
            }
            byte[] body = " 127.0.0.1 \n".getBytes(StandardCharsets.UTF_8);
            // The declared length is the exact byte count of the body.
            exchange.sendResponseHeaders(redirect ? 302 : 200, body.length);
            exchange.getResponseBody().write(body);
            // Closing ends the exchange; otherwise the client would keep waiting for more of the
            // response.
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
        // The deferred link is static, so it is reset here to keep the next test free of it.
        AppLinkData.setDeferredLink(null);
    }

    private FlamencoActivity open() {
        // onCreate fetches from this address while blocking, so the server from @Before must
        // already be running.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlamencoActivity.class).putExtra("ferreTaok", base);
        return Robolectric.buildActivity(FlamencoActivity.class, intent).setup().get();
    }

    private void store(String key, String value) {
        // Writes into the "my" preferences file, where the tests show "lasturl" being read and
        // written.
        RuntimeEnvironment.getApplication().getSharedPreferences("my", 0).edit().putString(key, value).apply();
    }

    @Test
    public void loadsTheBaseWithEmptyWhenNothingIsKept() {
        FlamencoActivity activity = open();
        // With no deep link and no last URL kept, the page is the base plus "empty".
        assertEquals(base + "empty", shadowOf(activity.webView).getLastLoadedUrl());
        // true means the long press is consumed.
        assertTrue(shadowOf(activity.webView).getOnLongClickListener().onLongClick(activity.webView));
    }

    @Test
    public void loadsTheLastAddress() {
        // A kept last URL is loaded in place of base + "empty".
        store("lasturl", "http://money.test/last");
        assertEquals("http://money.test/last", shadowOf(open().webView).getLastLoadedUrl());
    }

    @Test
    public void aDeferredLinkIsKeptAndLoadedAgainLater() {
        AppLinkData.setDeferredLink(Uri.parse("https://fb.test/app/promo"));
        FlamencoActivity activity = open();
        assertEquals("promo", DeepLinkPrefs.getDeeplink());
        assertEquals(base + "promo", shadowOf(activity.webView).getLastLoadedUrl());

        AppLinkData.setDeferredLink(null);
        // With no deferred link this time, the kept "promo" still loads through onCreate's check.
        assertEquals(base + "promo", shadowOf(open().webView).getLastLoadedUrl());
    }

    @Test
    public void aFinishedPageIsKeptAndAnOffSitePageBecomesTheAction() {
        // Seeds "action" to show that a page on the base site leaves it untouched.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("action", "http://old.test/").apply();
        FlamencoActivity activity = open();
        android.webkit.WebViewClient client = shadowOf(activity.webView).getWebViewClient();

        // Calls the client directly with no real page load.
        client.onPageFinished(activity.webView, base + "home");
        assertEquals(base + "home", DeepLinkPrefs.getPreferences().getString("lasturl", null));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals("http://old.test/", PreferenceManager.getDefaultSharedPreferences(activity).getString("action", null));

        // A page that is not on the base site replaces "action".
        client.onPageFinished(activity.webView, "http://offer.test/page");
        assertEquals("http://offer.test/page", PreferenceManager.getDefaultSharedPreferences(activity).getString("action", null));

        // An error with null request and error values still shows the "Welcome! " toast.
        client.onReceivedError(activity.webView, null, null);
        assertEquals("Welcome! ", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A minimal request that records what grant receives; granted stays null until grant is
     * called.
     */
    private static class Request extends PermissionRequest {
        String[] granted;

        @Override public Uri getOrigin() { return null; }
        @Override public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
        @Override public void grant(String[] resources) { granted = resources; }
        @Override public void deny() { }
    }

    @Test
    public void theCameraIsGrantedWhenHeldElseAskedFor() {
        FlamencoActivity activity = open();
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        Request request = new Request();
        // Without CAMERA held, the request is stored and the permission is asked for with code 1.
        chrome.onPermissionRequest(request);
        assertNull(request.granted);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A grant result of 0 is PERMISSION_GRANTED, so EasyPermissions goes on to call
        // grantCamera.
        activity.onRequestPermissionsResult(1, FlamencoActivity.cameraPermissions, new int[]{0});
        assertArrayEquals(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE}, request.granted);

        Request held = new Request();
        // Once CAMERA is held, a new request is granted at once.
        chrome.onPermissionRequest(held);
        assertArrayEquals(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE}, held.granted);
    }

    @Test
    public void theChoosersResultReachesThePage() {
        FlamencoActivity activity = open();
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        // A one-slot array lets the lambda store the result, since a lambda cannot assign a local
        // variable.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> callback = uris -> chosen[0] = uris;
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[0]; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
        };

        assertTrue(chrome.onShowFileChooser(activity.webView, callback, params));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri file = Uri.parse("content://files/1");
        // Delivers the result through onActivityResult using the request code the chooser was
        // started with.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, chosen[0]);
        // The callback is cleared after its single answer.
        assertNull(activity.uploadCallback);

        // With activity checking on, starting an intent that nothing resolves throws.
        // onShowFileChooser then returns false and shows a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertFalse(chrome.onShowFileChooser(activity.webView, callback, params));
        assertEquals("Cannot Open File Chooser", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fetchGivesTheLocationOrTheTrimmedBodyOrNull() throws Exception {
        assertEquals("http://offer.test/x", new UrlFetchTask(new URL(base + "go"), false).fetchContent(new URL(base + "go")));
        assertEquals("127.0.0.1", new UrlFetchTask(new URL(base), false).fetchContent(new URL(base)));
        // Binds a free port and closes it again, leaving nothing listening there. The refused
        // connection makes fetchContent return null.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        URL refused = new URL("http://127.0.0.1:" + closed + "/");
        assertNull(new UrlFetchTask(refused, false).fetchContent(refused));
    }
}
