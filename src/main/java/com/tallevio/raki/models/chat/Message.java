package com.tallevio.raki.models.chat;

import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.Date;

/**
 * One chat message for the messages list: a text, or a picture (an uploaded file's url) shown
 * with the image layouts.
 */
public class Message implements IMessage, MessageContentType.Image {
    private String text;
    private Author user;
    private Image image;
    private Date createdAt;

    // The id is not kept: the messages list never asks for it.
    public Message(String id, Author user, String text, Date createdAt) {
        this.text = text;
        this.user = user;
        this.createdAt = createdAt;
    }

    public Message(String id, Author user, Image image, Date createdAt) {
        this.user = user;
        this.image = image;
        this.createdAt = createdAt;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public Author getUser() {
        return user;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    /** The picture's url, or null for a text message. */
    @Override
    public String getImageUrl() {
        return image == null ? null : image.url;
    }

    public static class Image {
        private String url;

        public Image(String url) {
            this.url = url;
        }
    }
}
