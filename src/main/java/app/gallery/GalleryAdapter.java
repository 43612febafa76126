/*
 * Feeds a RecyclerView with one row per entry of three parallel lists (names, image urls,
 * descriptions), matched by index. onCreateViewHolder inflates the gallery_view row and caches its
 * widgets in a GalleryViewHolder. onBindViewHolder loads the image with Glide, fills the texts and
 * attaches an ItemClickListener holding this adapter and the row position.
 */
package app.gallery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.toearn.money.today.R;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>{

    /**
     * Index i of names, urls and descriptions describes the same item, and ItemClickListener reads
     * all three directly by that index.
     */
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> urls = new ArrayList<>();
    public Context context;
    public ArrayList<String> descriptions = new ArrayList<>();



    /**
     * Keeps the caller's lists themselves rather than copies, so the caller, the adapter and its
     * listeners share them.
     */
    public GalleryAdapter(Context context, ArrayList<String> descriptions, ArrayList<String> names, ArrayList<String> urls) {
        this.context = context;
        this.descriptions = descriptions;
        this.names = names;
        this.urls = urls;


    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so the row gets layout params from the parent while the
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.gallery_view, viewGroup, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder galleryViewHolder, final int position) {
        // lets pass the info through our Glide library (images) and load into the Recycler View
        Glide.with(context)
                .asBitmap()
                .load(urls.get(position))
                .into(galleryViewHolder.image);

        // If names or descriptions has too few entries, the exception is caught and the row keeps
        // whatever text the recycled holder showed before.
        try {
            galleryViewHolder.imageName.setText(names.get(position));
            galleryViewHolder.description.setText(descriptions.get(position));
        }catch (IndexOutOfBoundsException exc){
            exc.printStackTrace();
        }


        // implementing clickListener...
        galleryViewHolder.readButton.setOnClickListener(new ItemClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        // The row count comes from names alone, so urls and descriptions need at least as many
        // entries.
        return names.size();
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        // defining all widget in the layout .xml
        // widgets within gallery_view goes here  --- CircleImageView
        public CircleImageView image;
        public TextView imageName, description;
        public Button readButton;

        public GalleryViewHolder (@NonNull View itemView){
            super(itemView);
            image = itemView.findViewById(R.id.image);
            imageName = itemView.findViewById(R.id.image_name);
            description = itemView.findViewById(R.id.description);
            readButton = itemView.findViewById(R.id.readButton);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.parent_layout);
        }
    }

}
