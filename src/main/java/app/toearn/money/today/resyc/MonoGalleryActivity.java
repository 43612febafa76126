/*
 * Shows one tip in detail from three intent extras: Glide loads "image_url" into the image view,
 * and "image_name" and "image_desc" fill two text views.
 */
package app.toearn.money.today.resyc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import app.toearn.money.today.R;

import com.bumptech.glide.Glide;

public class MonoGalleryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mono_gallery);

        // The Glide request is bound to this activity's lifecycle and decoded as a bitmap.
        Glide.with(this)
                .asBitmap()
                .load(getIntent().getStringExtra("image_url"))
                .into((ImageView) findViewById(R.id.image));
        ((TextView) findViewById(R.id.image_name)).setText(getIntent().getStringExtra("image_name"));
        ((TextView) findViewById(R.id.description)).setText(getIntent().getStringExtra("image_desc"));
    }
}
