/*
 * Checks the tips list. It has eleven rows, and binding rows 0 and 10 fills the name and
 * description from the activity's parallel titles and descriptions lists. Tapping a row's read
 * button shows the title in a toast and opens MonoGalleryActivity with that row's image URL. That
 * screen then shows the same title and description.
 */
package app.toearn.money.today.resyc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.gallery.GalleryAdapter;
import app.toearn.money.today.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainListActivityTest {
    @Test
    public void listsTheTipsInOrder() {
        MainListActivity activity = Robolectric.setupActivity(MainListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerv_view);
        // Eleven rows means positions 0 to 10, and the loop checks the first and the last.
        assertEquals(11, list.getAdapter().getItemCount());
        for (int position : new int[]{0, 10}) {
            // Creates a holder by hand with view type 0, so the check does not depend on which
            // rows are laid out.
            GalleryAdapter.GalleryViewHolder row = (GalleryAdapter.GalleryViewHolder) list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, position);
            assertEquals(activity.titles.get(position), row.imageName.getText().toString());
            assertEquals(activity.descriptions.get(position), row.description.getText().toString());
        }
        assertEquals("Open an Etsy store", activity.titles.get(0));
        assertEquals("Proofreader", activity.titles.get(10));
    }

    @Test
    public void readOpensTheTipOnItsOwnScreen() {
        MainListActivity activity = Robolectric.setupActivity(MainListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerv_view);
        // Idling lets the RecyclerView lay out its rows; before layout,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        ((GalleryAdapter.GalleryViewHolder) list.findViewHolderForAdapterPosition(1)).readButton.performClick();
        assertEquals("Complete surveys", ShadowToast.getTextOfLatestToast());

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MonoGalleryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(activity.imageUrls.get(1), intent.getStringExtra("image_url"));
        // Builds the detail screen from the captured intent so that it gets the same extras.
        MonoGalleryActivity detail = Robolectric.buildActivity(MonoGalleryActivity.class, intent).setup().get();
        assertEquals("Complete surveys", ((TextView) detail.findViewById(R.id.image_name)).getText().toString());
        assertEquals(activity.descriptions.get(1), ((TextView) detail.findViewById(R.id.description)).getText().toString());
    }
}
