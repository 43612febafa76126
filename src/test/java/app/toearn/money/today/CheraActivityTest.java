/*
 * Checks the like toggle on the first page: after a second of looper time the progress view is
 * gone, and two clicks on the like image add and then remove "0" in the shared list, swapping the
 * drawable each time.
 */
package app.toearn.money.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheraActivityTest {
    @Test
    public void aLikeTogglesItsSection() {
        // The static list survives from one test to the next. Clearing it makes the first icon
        // prelike and makes the first click an add.
        CheraActivity.likedSections.clear();
        CheraActivity activity = Robolectric.setupActivity(CheraActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, CheraActivity.getProgressView(activity).getVisibility());

        // The pager can lay out more than one page. findViewById returns the first match, whose
        // key is "0" as the asserts show.
        ImageView like = activity.findViewById(R.id.like_image);
        like.performClick();
        assertTrue(CheraActivity.likedSections.contains("0"));
        assertEquals(R.drawable.like, shadowOf(like.getDrawable()).getCreatedFromResId());
        like.performClick();
        assertFalse(CheraActivity.likedSections.contains("0"));
        assertEquals(R.drawable.prelike, shadowOf(like.getDrawable()).getCreatedFromResId());
    }
}
