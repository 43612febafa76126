/*
 * Chrome callbacks for a FlamencoActivity's WebView: they mirror load progress into the activity's
 * progress bar, answer page requests for camera capture, and open the system file chooser for file
 * inputs. A camera request is stored on the activity first. It is then granted at once if the
 * camera permissions are held, or otherwise sent through EasyPermissions with request code 1. A
 * file choice comes back to the activity under request code 100 and is delivered through its
 * uploadCallback.
 */
package app.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import app.toearn.money.today.FlamencoActivity;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

public class ChromeWebClient extends WebChromeClient {
    public final FlamencoActivity activity;

    public ChromeWebClient(FlamencoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        // At 100 the bar is reset to 0, so it starts empty for the next load; hiding it is left to
        // PageWebViewClient.
        if (newProgress == 100) {
            activity.progressBar.setProgress(0);
        }
    }


    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        Log.i(activity.tag, "onPermissionRequest");
        // PermissionRequest exists only from API 21, so on older devices the request gets no
        // answer here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Stored before the resources are checked; the granted path below reads it back from
            // the activity instead of using the local parameter.
            FlamencoActivity.setPermissionRequest(activity, request);
            String[] requestedResources = request.getResources();
            // Only the first video-capture entry is acted on because of the break below; other
            // resources, such as audio, are neither granted nor denied here.
            for (String r : requestedResources) {
                if (r.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                    // Only video capture requests are handled.
                    boolean permissionGranted = EasyPermissions.hasPermissions(activity,
                            FlamencoActivity.cameraPermissions);
                    if (permissionGranted) {
                        Log.i(activity.tag, "onPermissionRequest: granted");
                        FlamencoActivity.getPermissionRequest(activity).
                                grant(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE});

                    } else {
                        // Permissions are missing, so PermissionHelper wraps the activity and
                        // supplies the platform OK and Cancel labels for the rationale dialog.
                        PermissionHelper helper = PermissionHelper.newInstance(activity);
                        String okText = helper.getContext().getString(android.R.string.ok);
                        String cancelText = helper.getContext().getString(android.R.string.cancel);
                        String[] perms = FlamencoActivity.cameraPermissions;
                        // Rechecks the same permissions that were just found missing, so in
                        // practice the request branch below is the one that runs.
                        if (EasyPermissions.hasPermissions(helper.getContext(), perms)) {
                            // Already held: report every permission as granted.
                            Object host = helper.getHost();
                            // Builds a results array the same length as perms, with every entry
                            // PERMISSION_GRANTED (two permissions give GRANTED, GRANTED), and
                            // hands it to EasyPermissions as if a request with code 1 had just
                            // returned.
                            int[] results = new int[perms.length];
                            for (int index = 0; index < perms.length; index++) {
                                results[index] = PackageManager.PERMISSION_GRANTED;
                            }
                            EasyPermissions.onRequestPermissionsResult(1, perms, results, host);
                        } else {
                            // -1 selects the default dialog theme and 1 is the request code the
                            // permission result is delivered under.
                            helper.requestPermissions("This com needs access to your camera so you can take pictures.",
                                    okText, cancelText, -1, 1, perms);
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public boolean onShowFileChooser(
            WebView webView, ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        // A chooser that is still pending is answered with null first, so the page's earlier file
        // input is released before the new callback replaces it.
        if (activity.uploadCallback != null) {
            activity.uploadCallback.onReceiveValue(null);
            activity.uploadCallback = null;
        }
        activity.uploadCallback = filePathCallback;

        Intent intent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent = fileChooserParams.createIntent();
        }

        try {
            activity.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            // Returning false tells the WebView this client will not call the callback, so the
            // stored reference is dropped first.
            activity.uploadCallback = null;
            Toast.makeText(activity.getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        super.onPermissionRequestCanceled(request);

        // Only a toast; the cancelled request is not cleared from the activity.
        Toast.makeText(activity, "Permission Denied", Toast.LENGTH_SHORT).show();
    }
}
