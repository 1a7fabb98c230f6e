// Stand-in for ChatKit's ImageLoader (com.stfalcon.chatkit), written from the app's callers: the
// app loads message images (and avatars, when a user has one) into the given view.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
