/*
 * Offers two static image helpers. One loads a URL into an ImageView through Glide, caching on
 * disk and showing a fallback drawable on failure. The other copies content behind a Uri into a
 * temporary file in the app's cache folder.
 */
package com.tallevio.raki.utilities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageLoading {

    private static final String TAG = "ImageLoading";

    public static void loadImage(ImageView imageView, String url, int error) {
        // A null or empty URL starts no request, and the view keeps whatever image it already
        // shows.
        if (url != null && !url.equals("")) {
            Log.e(TAG, "Image url : " + url);
            // The options cache both the original and the transformed images on disk, and show the
            // given error drawable when loading fails.
            Glide.with(imageView.getContext())
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .error(error))
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on with its default handling, here
                            // setting the error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide set the loaded drawable into the view as
                            // usual.
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }

    /** A copy of picked content in the app's cache folder, for content that has no file path. */
    public static File copyToCache(Context context, Uri uri) throws IOException {
        // With a null suffix Java names the file "picked" plus a generated part and ".tmp". The
        // file remains in the cache folder until something deletes it.
        File file = File.createTempFile("picked", null, context.getCacheDir());
        // Try-with-resources closes both streams even when reading or writing throws.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks and stops when read returns 0 or -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
