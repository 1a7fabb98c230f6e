// Stand-in for ChatKit's MessagesList (com.stfalcon.chatkit), written from the app's callers: a
// RecyclerView that lists the messages of a MessagesListAdapter, newest at the bottom.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MessagesList extends RecyclerView {

    public MessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter keeps the newest message at position 0; a reversed layout shows it at the
        // bottom, as chats do.
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, true));
    }
}
