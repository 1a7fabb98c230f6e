/*
 * Shows a list of Comment texts, one per row. Tapping a row opens a cancelable dialog with that
 * comment's full text and a single "done" button. The context given to the constructor is used
 * only to build that dialog and read its button label.
 */
package com.tallevio.raki.views.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallevio.raki.R;
import com.tallevio.raki.models.Comment;

import java.util.List;

public class CommentsRecycleViewAdapter extends RecyclerView.Adapter<CommentsRecycleViewAdapter.ViewHolder> {

    private final List<Comment> mValues;
    /**
     * Dialogs are built from this context, so it must be one that can show an AlertDialog, such as
     * an Activity.
     */
    private Context context;

    public CommentsRecycleViewAdapter(List<Comment> items, Context context) {
        mValues = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_item_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.bodyTV.setText(mValues.get(position).getComment());

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads holder.mItem when the tap happens, so a recycled holder shows the comment
                // it is bound to now.
                showMessageAlert(holder.mItem.getComment());

            }
        });
    }

    /**
     * show a dialog with the full comment text
     */
    private void showMessageAlert(String msgValue) {

        // The builder uses R.style.AlertDialogTheme, so the dialog follows the app's dialog style
        // rather than the system default.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        AlertDialog alert;

        // setCancelable(true) also lets the back key close the dialog. The "done" negative button
        // only cancels it and has no other effect.
        builder.setMessage(msgValue)
                .setCancelable(true)
                .setNegativeButton(context.getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Cancel closes the dialog the same way the back key does.
                        dialog.cancel();

                    }
                });

        //Creating dialog box
        alert = builder.create();
        alert.show();
    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView bodyTV;
        public Comment mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // This layout reuses an id prefixed notificationItem, so fragment_item_comment must
            // define a TextView with exactly that id.
            bodyTV = view.findViewById(R.id.notificationItem_content_tv);
        }

        @Override
        public String toString() {
            // Adds the shown text to the default holder description, which helps when logging or
            // debugging.
            return super.toString() + " '" + bodyTV.getText() + "'";
        }
    }
}
