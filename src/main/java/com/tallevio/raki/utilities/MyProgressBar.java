/*
 * Wraps a plain Dialog holding only a centered indeterminate spinner on a transparent background,
 * used as a blocking busy indicator. The dialog cannot be cancelled by default until setCancelable
 * changes that. show and dismiss act only when the dialog's current state calls for it, so
 * repeated calls are harmless.
 */
package com.tallevio.raki.utilities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class MyProgressBar {
    private ProgressBar progressBar;
    Dialog dialog;

    public MyProgressBar(Context context) {
        dialog = new Dialog(context);
        // The title feature has to be requested before content is set on the window, so this call
        // comes first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses do not close the indicator unless setCancelable(true) is called later.
        dialog.setCancelable(false);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(relativeLayoutParams);

        progressBar = new ProgressBar(context);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centers the spinner inside a layout that fills the whole dialog.
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        progressBar.setLayoutParams(progressParams);
        relativeLayout.addView(progressBar);
        dialog.getWindow().setContentView(relativeLayout, relativeLayoutParams);
        // A transparent window background leaves only the spinner visible over the screen below.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    public void show() {
        // Showing a dialog that is already up is skipped, so repeated calls do not stack.
        if (!dialog.isShowing()) {
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    public void dismiss() {
        // Only a showing dialog is dismissed, so extra calls do nothing.
        if (dialog.isShowing()) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    public void setCancelable(boolean value) {
        dialog.setCancelable(value);
    }

    public void setCanceledOnTouchOutside(boolean value) {
        dialog.setCanceledOnTouchOutside(value);
    }

    public void setColor(int color) {
        // MULTIPLY tints the spinner's existing colors with the given color instead of replacing
        // them.
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
