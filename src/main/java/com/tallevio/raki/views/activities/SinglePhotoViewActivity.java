/*
 * Displays one image in a zoomable PhotoView, passing the "image" intent extra to
 * ImageLoading.loadImage together with R.drawable.pub.
 */
package com.tallevio.raki.views.activities;

import android.app.Activity;
import android.os.Bundle;

import com.github.chrisbanes.photoview.PhotoView;
import com.tallevio.raki.R;
import com.tallevio.raki.utilities.ImageLoading;

public class SinglePhotoViewActivity extends Activity {
    /**
     * Static, so it holds the extra from the most recently created instance.
     */
    public static String image = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_photo_view_screen);

        image = getIntent().getStringExtra("image");
        PhotoView photoView = findViewById(R.id.photo_view);
        ImageLoading.loadImage(photoView, image, R.drawable.pub);
    }
}
