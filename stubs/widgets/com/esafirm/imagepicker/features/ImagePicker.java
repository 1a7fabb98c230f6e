// Stand-in for the esafirm image picker (com.esafirm.imagepicker), written from the app's callers.
// start() asks the system to pick one image (ACTION_GET_CONTENT, type image/*) for a result on the
// given activity; shouldHandle tells that result from others; getFirstImageOrNull gives the
// returned image as a file (a content Uri is first copied into the app's cache folder). The
// library's own picker screen options (folder mode, return mode, toolbar title and arrow colour)
// have no counterpart in the system picker and are accepted without effect.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePicker {
    private static final String TAG = "ImagePicker";
    private static final int REQUEST_CODE = 553;

    // The app context the last picker was started from, used to read the result.
    private static Context appContext;

    private final Activity activity;
    private boolean single;
    private boolean logEnabled;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new ImagePicker(activity);
    }

    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker returnMode(ReturnMode returnMode) {
        return this;
    }

    public ImagePicker toolbarImageTitle(String title) {
        return this;
    }

    public ImagePicker toolbarArrowColor(int color) {
        return this;
    }

    /** Only one image is picked. */
    public ImagePicker single() {
        this.single = true;
        return this;
    }

    public ImagePicker enableLog(boolean enabled) {
        this.logEnabled = enabled;
        return this;
    }

    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single);
        if (logEnabled) {
            Log.d(TAG, "start: picking an image, request " + REQUEST_CODE);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Whether an activity result is this picker's: its request code, RESULT_OK and data. */
    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null;
    }

    /**
     * The first image in a picker result as a file (a content Uri is copied to a cache file), or
     * null when the result holds no image or it can't be read.
     */
    public static Image getFirstImageOrNull(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getData();
        ClipData clip = data.getClipData();
        if (uri == null && clip != null && clip.getItemCount() > 0) {
            uri = clip.getItemAt(0).getUri();
        }
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            return new Image(file.getAbsolutePath());
        }
        if (appContext == null) {
            Log.e(TAG, "getFirstImageOrNull: no picker was started");
            return null;
        }
        ContentResolver resolver = appContext.getContentResolver();
        File file = new File(appContext.getCacheDir(),
                "picked_" + System.currentTimeMillis() + "." + extensionOf(resolver, uri));
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                file.delete();
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            Log.e(TAG, "getFirstImageOrNull: can't read " + uri, e);
            file.delete();
            return null;
        }
        return new Image(file.getAbsolutePath());
    }

    // The file name's extension, from the content's type; jpg when the type can't be had.
    private static String extensionOf(ContentResolver resolver, Uri uri) {
        try {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            return extension != null ? extension : "jpg";
        } catch (RuntimeException e) {
            return "jpg";
        }
    }
}
