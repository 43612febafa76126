/*
 * Drives MainActivity's startup decision. start writes a settings collection holding one document
 * with the given "muerta" as JSON and points Firestore reads at that folder through the
 * firestore.dir property. It turns the network on or off, runs the activity, and returns the
 * intent it started, or null if it started none.
 */
package app.toearn.money.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import app.prefs.DeepLinkPrefs;
import app.toearn.money.today.resyc.MainListActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Intent start(String muerta, boolean connected) throws Exception {
        // The file is named after the collection, so the settings are read from settings.json.
        File file = new File(folder.getRoot(), MainActivity.SETTINGS + ".json");
        // With muerta "" this writes [{"muerta": ""}]. The value is not escaped, so test addresses
        // must not contain quotes or backslashes.
        Files.write(file.toPath(), ("[{\"muerta\": \"" + muerta + "\"}]").getBytes());
        // Set before the activity runs and cleared afterwards, so the folder does not leak into
        // later tests.
        System.setProperty("firestore.dir", folder.getRoot().getPath());
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
                : null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idling runs the Firestore listeners and the posted navigation.
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("firestore.dir");
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void anAddressOpensTheWebScreenAndIsKept() throws Exception {
        Intent intent = start("http://money.test/", true);
        assertEquals(FlamencoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://money.test/", intent.getStringExtra("ferreTaok"));
        // The address is kept under "starturl" as well as being passed on.
        assertEquals("http://money.test/", DeepLinkPrefs.getPreferences().getString("starturl", null));
    }

    @Test
    public void anEmptyAddressOpensTheTipsList() throws Exception {
        assertEquals(MainListActivity.class.getName(), start("", true).getComponent().getClassName());
    }

    @Test
    public void noSimOrNoNetworkShowsWhyAndOpensNothing() throws Exception {
        // The SIM is set nowhere before this point, so the other tests rely on the default state
        // passing isSimReady. Here the missing network alone blocks the start.
        assertNull(start("", false));
        assertEquals("You have no Internet connection and try again", ShadowToast.getTextOfLatestToast());

        Context context = RuntimeEnvironment.getApplication();
        // An absent SIM blocks the start even with the network connected.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertNull(start("", true));
        assertEquals("No simcard in your device", ShadowToast.getTextOfLatestToast());
    }
}
