/*
 * Handles a tap on a gallery row's read button by logging and toasting the item's name, then
 * starting MonoGalleryActivity with its url, name and description as extras, read from the
 * adapter's lists at the stored position.
 */
package app.gallery;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.text.StringHelper;
import app.toearn.money.today.resyc.MonoGalleryActivity;

public class ItemClickListener implements  View.OnClickListener{

        /**
         * Set in onBindViewHolder, which creates a new listener on each bind.
         */
        public final int position;
        public final GalleryAdapter adapter;

        public ItemClickListener(GalleryAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

    @Override
    public void onClick(View view) {
        Log.d("ReRecyclerViewAdapter", StringHelper.newBuilder("onClick: clicked on: ").append(adapter.names.get(position)).toString());

        Toast.makeText(adapter.context, adapter.names.get(position), Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(adapter.context, MonoGalleryActivity.class);
        // the clicked item is opened in MonoGalleryActivity with its url, name and description
        intent.putExtra("image_url", adapter.urls.get(position));
        intent.putExtra("image_name", adapter.names.get(position));
        intent.putExtra("image_desc", adapter.descriptions.get(position));

        adapter.context.startActivity(intent);
    }
    }
