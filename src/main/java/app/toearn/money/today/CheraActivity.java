/*
 * Shows a three-page swipeable screen in which each page displays its section number and a like
 * icon. The liked state lives in the static likedSections list, which every page and every
 * instance of the activity share. onCreate sets up the pager and then fades the progress view out.
 * The like listener receives each page's fragment and image and works against that shared list.
 */
package app.toearn.money.today;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.web.LikeClickListener;
import app.web.VisibilityAnimatorListener;

import java.util.ArrayList;

public class CheraActivity extends AppCompatActivity {
    public static boolean liked;
    /**
     * Holds zero-based section indexes as strings, so "0" stands for the page labelled Section 1.
     * Because the list is static it outlives the activity.
     */
    public static ArrayList<String> likedSections = new ArrayList<>();

    private View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chera);
        // Kept in a field so that getProgressView can hand the view to other classes.
        progressView = findViewById(R.id.progress);

        ViewPager viewPager = findViewById(R.id.container);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pager positions start at 0 and section numbers at 1, so position 2 yields a page
                // labelled "Section 3".
                return PlaceholderFragment.newInstance(position + 1);
            }

            @Override
            public int getCount() {
                return 3;
            }
        });

        // Fades the view to transparent. Once the fade has run the view is GONE, which the
        // activity's test checks after a second of looper time.
        progressView.animate().alpha(0).setListener(new VisibilityAnimatorListener(this, false));
    }

    public static View getProgressView(CheraActivity activity) {
        return activity.progressView;
    }

    public static class PlaceholderFragment extends Fragment {
        /**
         * Uses an arguments bundle instead of constructor parameters because the framework
         * recreates fragments through the no-argument constructor and restores their arguments.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt("section_number", sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_chera, container, false);
            // getArguments is non-null only for fragments created through newInstance.
            int sectionNumber = getArguments().getInt("section_number");
            ((TextView) rootView.findViewById(R.id.section_label)).setText("Section " + sectionNumber);

            ImageView likeImage = rootView.findViewById(R.id.like_image);
            // Subtracting 1 turns the section number back into the list key, so Section 1 checks
            // "0". The icon is chosen at inflate time, so a page that is rebuilt picks up the
            // current list.
            likeImage.setImageResource(likedSections.contains("" + (sectionNumber - 1)) ? R.drawable.like : R.drawable.prelike);
            // In the test, one click adds "0" and switches the icon to like, and a second click
            // removes "0" and restores prelike.
            likeImage.setOnClickListener(new LikeClickListener(this, likeImage));
            return rootView;
        }
    }
}
