/*
 * Toggles the liked state of a CheraActivity section when its like image is tapped. The key is the
 * section_number argument minus one, as a string, so section 3 is stored as "2" in the shared
 * static likedSections collection. The image switches between the like and prelike drawables to
 * match.
 */
package app.web;

import android.view.View;
import android.widget.ImageView;

import app.toearn.money.today.CheraActivity;
import app.toearn.money.today.R;

public class LikeClickListener implements android.view.View.OnClickListener {
    public final CheraActivity.PlaceholderFragment holder;
    public final ImageView imageView;

    public LikeClickListener(CheraActivity.PlaceholderFragment holder, ImageView imageView) {
        this.holder = holder;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // Recomputed from the collection on every click, so CheraActivity.liked ends up holding
        // the state before this toggle, not after it.
        CheraActivity.liked =
                CheraActivity.likedSections.contains("" + (holder.getArguments().getInt("section_number") - 1));
        if (CheraActivity.liked) {
            CheraActivity.likedSections.remove("" + (holder.getArguments().getInt("section_number") - 1));
            imageView.setImageResource(R.drawable.prelike);
        } else {
            CheraActivity.likedSections.add("" + (holder.getArguments().getInt("section_number") - 1));
            imageView.setImageResource(R.drawable.like);
        }
    }
}
