/*
 * Handles a Firestore query result. For each document it reads the "muerta" field as the start
 * URL, stores it on MainActivity, schedules navigation to it, and caches it as starturl in
 * DeepLinkPrefs.
 */
package app.web;

import app.prefs.DeepLinkPrefs;
import app.toearn.money.today.MainActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;
import java.util.Objects;

public class SuccessListener implements OnSuccessListener<QuerySnapshot> {
    public final MainActivity activity;

    public SuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QuerySnapshot snapshot) {
        List<DocumentSnapshot> list = snapshot.getDocuments();
        // Each document overwrites the start URL and schedules another navigation; with several
        // documents the last one is cached, and with none nothing happens.
        for(DocumentSnapshot item : list){
            // requireNonNull throws NullPointerException when a document has no "muerta" field.
            MainActivity.setStartUrl(activity, Objects.requireNonNull(item.getData().get("muerta")).toString());
            MainActivity.scheduleNavigation(activity, MainActivity.getStartUrl(activity));
            // Cache the last start URL.
            String url = MainActivity.getStartUrl(activity);
            DeepLinkPrefs.getPreferences().edit().putString("starturl", url).apply();
        }


    }
}
