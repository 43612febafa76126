/*
 * Walks the app's chain of screens under Robolectric. After it fakes a ready SIM and a connected
 * Wi-Fi network, it starts MainActivity and waits for it to launch another activity. It then
 * records the current screen and builds the next activity from the captured intent, repeating
 * until a screen starts nothing within the wait. show prints the visible text and WebView
 * addresses and writes a PNG, and print walks the view tree recursively.
 */
package app.toearn.money.today;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The host's part of starting the app (run by the README's start command, not by `mvn test`): a device
 * with its SIM ready and its network connected launches MainActivity, then each screen that the app
 * opens; each is printed and saved as target/screens/<name>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Makes MainActivity.isSimReady and isNetworkConnected both pass.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));

        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (activity != null) {
            Intent next = null;
            // Runs up to 50 rounds of 100 ms, about 5 seconds of looper time, and stops early once
            // an intent appears. idleFor advances the paused main looper so that posted work such
            // as scheduleNavigation runs.
            for (int wait = 0; wait < 50 && next == null; wait++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
            }
            show(activity);
            // Builds the next activity from the class named in the intent's component and passes
            // the intent along, so extras such as "ferreTaok" arrive. asSubclass throws if that
            // class is not an Activity.
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(Activity activity) throws Exception {
        System.out.println("== " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        // The size comes from the laid-out decor view, and createBitmap throws if either side is
        // 0. Real drawing depends on the NATIVE graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Named by the simple class name, so a second visit to the same class overwrites the
        // earlier image.
        File file = new File("target/screens", activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void print(View view) {
        // Checked before the ViewGroup branch because a WebView is itself a ViewGroup, so its
        // children are not walked.
        if (view instanceof WebView) {
            System.out.println("   web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
