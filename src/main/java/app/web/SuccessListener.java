package app.web;

import app.prefs.DeepLinkPrefs;
import app.toearn.money.today.MainActivity;

import d.d.c.f.c_2;
import d.d.c.f.v;

import java.util.List;
import java.util.Objects;

public class SuccessListener implements d.d.a.a.l.e_2 {
    public final MainActivity activity;

    public SuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        List<c_2> list  =((v) o).a();
        for(c_2 item : list){
            MainActivity.setPendingText(activity, Objects.requireNonNull(item.b.a().get("muerta")).toString());
            MainActivity.scheduleShowFor(activity, MainActivity.getPendingText(activity));
            // Cache the last start URL.
            String url = MainActivity.getPendingText(activity);
            DeepLinkPrefs.getPreferences().edit().putString("starturl", url).apply();
        }


    }
}
