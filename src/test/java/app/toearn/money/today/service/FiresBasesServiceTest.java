/*
 * Feeds FiresBasesService one message bundle and one new token, then checks the exact log lines
 * under the empty tag, in order. "from" gives the sender. "gcm.n.e" set to "1" together with
 * "gcm.n.body" gives the notification body. The remaining key, "offer", makes up the data payload
 * {offer=7}.
 */
package app.toearn.money.today.service;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FiresBasesServiceTest {
    @Test
    public void logsTheMessageAndANewToken() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender-1");
        bundle.putString("offer", "7");
        // The gcm.n keys count as notification fields, which is why they do not appear in the data
        // payload line.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.body", "Hello");
        FiresBasesService service = Robolectric.setupService(FiresBasesService.class);

        service.onMessageReceived(new RemoteMessage(bundle));
        service.onNewToken("token");

        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("")) {
            lines.add(item.msg);
        }
        // Order matters here, including the third line "From: " with nothing after the colon.
        assertEquals(List.of("From: sender-1", "Message data payload: {offer=7}", "From: ",
                "Message Notification Body: Hello", "Refreshed token received"), lines);
    }
}
