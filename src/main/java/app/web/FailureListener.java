package app.web;

import app.toearn.money.today.MainActivity;

public class FailureListener implements d.d.a.a.l.d_2 {
    public FailureListener(MainActivity activity) {
    }

    @Override
    public void a(Exception e) {
        // Failures are ignored.
    }
}
