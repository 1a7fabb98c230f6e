// Stand-in for ChatKit's MessageContentType (com.stfalcon.chatkit), written from the app's callers.
// A message implementing MessageContentType.Image with a non-null getImageUrl() is shown with the
// image layouts.
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType extends IMessage {

    interface Image extends IMessage {
        String getImageUrl();
    }
}
