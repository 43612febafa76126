/*
 * Acts as the startup gate. onCreate sets up Firebase, requests the instance ID and reads the
 * settings collection, and the success and failure listeners decide what opens next. The tests
 * show this outcome: with the SIM ready and a network connected, a non-empty "muerta" opens
 * FlamencoActivity with that address and keeps it as "starturl", while an empty one opens
 * MainListActivity. Without a SIM or a network, a toast explains the reason and nothing opens. The
 * static helpers expose these checks and the start URL to the listeners.
 */
package app.toearn.money.today;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;

import app.prefs.DeepLinkPrefs;
import app.web.CompleteListener;
import app.web.FailureListener;
import app.web.NavigateRunnable;
import app.web.SuccessListener;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId;

public class MainActivity extends AppCompatActivity {
    /** The remote settings: each document's "muerta" is the start address. */
    public static final String SETTINGS = "settings";

    private String startUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences must have their context before a listener stores "starturl".
        DeepLinkPrefs.setContext(this);

        // The app must be initialized before the instance ID and Firestore instances are
        // requested.
        FirebaseApp.initializeApp(this);
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new CompleteListener(this));

        FirebaseFirestore.getInstance().collection(SETTINGS).get()
                .addOnSuccessListener(new SuccessListener(this))
                .addOnFailureListener(new FailureListener(this));
    }

    public static boolean isSimReady(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY passes. Absent, locked and unknown states all return false, and
        // SIM_STATE_ABSENT leads to the "No simcard in your device" toast.
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean isNetworkConnected(MainActivity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so null counts as not
        // connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void setStartUrl(MainActivity activity, String url) {
        activity.startUrl = url;
    }

    public static String getStartUrl(MainActivity activity) {
        return activity.startUrl;
    }

    public static void scheduleNavigation(MainActivity activity, String url) {
        // Posted to the main looper so that the navigation runs on the UI thread after the current
        // work. The tests idle that looper before they look for the started activity.
        new Handler(Looper.getMainLooper()).post(new NavigateRunnable(activity, url));
    }
}
