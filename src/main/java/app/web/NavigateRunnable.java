/*
 * Decides where MainActivity goes once a start URL is known. It stops with a toast when the SIM is
 * not ready or there is no network. Otherwise an empty URL opens MainListActivity, and any other
 * URL opens FlamencoActivity with the URL in the ferreTaok extra. In either case MainActivity then
 * finishes, so Back does not return to it.
 */
package app.web;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.toearn.money.today.FlamencoActivity;
import app.toearn.money.today.MainActivity;
import app.toearn.money.today.resyc.MainListActivity;

public class NavigateRunnable implements Runnable {
    public final MainActivity activity;
    public final String url;

    public NavigateRunnable(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        // The checks run in this order, so without a SIM the network message is never shown; the
        // activity stays open and nothing else happens.
        if (!MainActivity.isSimReady(activity.getApplicationContext())) {
            Toast.makeText(activity.getApplicationContext(),
                    "No simcard in your device", Toast.LENGTH_LONG).show();
            return;
        }
        if (!MainActivity.isNetworkConnected(activity)) {
            Toast.makeText(activity.getApplicationContext(),
                    "You have no Internet connection and try again", Toast.LENGTH_LONG).show();
            return;
        }

            Intent intent;
            // url must not be null, since equals is called on it.
            if (url.equals("")) {
                intent = new Intent(activity, MainListActivity.class);
                // NEW_TASK together with CLEAR_TOP closes any activities above an existing copy of
                // the target in its task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            else {
                intent = new Intent(activity, FlamencoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ferreTaok", url);
            }
            activity.startActivity(intent);
            activity.finish();

    }
}
