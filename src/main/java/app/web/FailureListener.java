/*
 * Takes a MainActivity it never stores; onFailure drops the exception without logging it.
 */
package app.web;

import app.toearn.money.today.MainActivity;
import com.google.android.gms.tasks.OnFailureListener;

public class FailureListener implements OnFailureListener {
    public FailureListener(MainActivity activity) {
    }

    @Override
    public void onFailure(Exception e) {
        // Failures are ignored.
    }
}
