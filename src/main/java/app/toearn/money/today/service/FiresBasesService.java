package app.toearn.money.today.service;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import d.d.c.i.b_2;

public class FiresBasesService extends FirebaseMessagingService {
    @Override
    public void a(b_2 remoteMessage) {
        Log.d("", "From: " + remoteMessage.a_5.getString("from"));

        // Check if message contains a data payload.
        if (remoteMessage.b().size() > 0) {
            Log.d("", "Message data payload: " + remoteMessage.b());
            Log.d("", "From: ");
        }

        // Check if message contains a notification payload.
        if (remoteMessage.d() != null) {
            Log.d("", "Message Notification Body: " + remoteMessage.d().a);
        }
    }

    @Override
    public void b(String s) {
        Log.d("", "Refreshed token received");
    }

}
