/*
 * Lists QuickBlox chat dialogs with the sender name, the time of the last message in UTC, the last
 * message text and an unread-count bubble. The sender name comes from the dialog's custom data
 * under "senderName". Row taps go to an optional listener set through setOnItemClickListener,
 * which receives the view, the bound position and the dialog.
 */
package com.tallevio.raki.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quickblox.chat.model.QBChatDialog;
import com.tallevio.raki.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CustomDialogsListAdapter extends RecyclerView.Adapter<CustomDialogsListAdapter.ViewHolder> {

    private final List<QBChatDialog> mValues;
    Context mContext;

    public CustomDialogsListAdapter(List<QBChatDialog> mValues, Context mContext) {
        this.mValues = mValues;
        this.mContext = mContext;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_custom_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);

        // Each dialog must carry custom data with a "senderName" entry. If the custom data or the
        // key is missing, this line throws NullPointerException.
        holder.dialogName.setText(holder.mItem.getCustomData().get("senderName").toString());

        // The last-message time is in seconds and Date expects milliseconds. Multiplying by 1000L
        // forces long arithmetic: 1,700,000,000 seconds becomes 1,700,000,000,000 ms, which is far
        // beyond the int range.
        Date time = new Date(holder.mItem.getLastMessageDateSent() * 1000L);

        // A new formatter is built on each bind. The pattern puts the date and the time on two
        // lines. Locale.ENGLISH keeps the digits Latin, and the UTC zone means the time is shown
        // in UTC, not in the device's time zone.
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd \n HH:mm:ss", Locale.ENGLISH);
        df1.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = df1.format(time);


        holder.dialogDate.setText(formatted);
        holder.dialogLastMessage.setText(holder.mItem.getLastMessage());
        // INVISIBLE rather than GONE keeps the bubble's space, so rows line up whether or not they
        // have unread messages.
        if (holder.mItem.getUnreadMessageCount() > 0) {
            holder.dialogUnreadBubble.setVisibility(View.VISIBLE);
        } else {
            holder.dialogUnreadBubble.setVisibility(View.INVISIBLE);

        }
        // The count is set even when it is zero and the bubble is hidden, so a recycled holder
        // never shows an old number.
        holder.dialogUnreadBubble.setText(String.valueOf(holder.mItem.getUnreadMessageCount()));

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound. If items move without a rebind,
                // the listener receives that captured index. With no listener set, a tap does
                // nothing.
                if (mItemClickListener != null)
                    mItemClickListener.onItemClickListener(v, position, mValues.get(position));

            }
        });

    }

    /**
     * Optional callback for row taps. It stays null until setOnItemClickListener is called.
     */
    private onItemClickListener mItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;

        private QBChatDialog mItem;

        private final TextView dialogName;
        private final TextView dialogDate;
        private final TextView dialogLastMessage;
        private final TextView dialogUnreadBubble;

        private ViewHolder(View view) {
            super(view);
            mView = view;
            dialogName = view.findViewById(R.id.dialogName);
            dialogDate = view.findViewById(R.id.dialogDate);
            dialogLastMessage = view.findViewById(R.id.dialogLastMessage);
            dialogUnreadBubble = view.findViewById(R.id.dialogUnreadBubble);
        }
    }

    /**
     * Callback for a tapped dialog row, giving the clicked view, its bound position and the
     * QBChatDialog at that position.
     */
    public interface onItemClickListener {
        void onItemClickListener(View viewHolder, int position, QBChatDialog qbChatDialog);
    }
}
