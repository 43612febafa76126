/*
 * Receives Firebase Cloud Messaging callbacks and only logs them: the sender, any data payload,
 * any notification body, and the arrival of a new registration token. Nothing is stored or shown
 * to the user.
 */
package app.toearn.money.today.service;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

public class FiresBasesService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The empty tag means these lines are found by their message text, not by a tag filter.
        Log.d("", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("", "Message data payload: " + remoteMessage.getData());
            Log.d("", "From: ");
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String s) {
        // The token value itself is neither logged nor saved.
        Log.d("", "Refreshed token received");
    }

}
