package com.tallevio.raki.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import com.tallevio.raki.R;
import com.tallevio.raki.views.activities.SignUpActivity;

/**
 * Shows the terms of use (a page given by its URL, an app asset) in a WebView. Accepting ticks the
 * sign-up screen's terms checkbox when the dialog was opened from there, then closes the dialog.
 */
public class DialogAcceptLicence extends Dialog {
    private Activity mActivity;
    private String url;

    public DialogAcceptLicence(Activity activity, String url) {
        super(activity);
        this.mActivity = activity;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_accept_licence);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        WebView webView = findViewById(R.id.dialogAcceptLicence_web_view);
        webView.loadUrl(url);

        Button acceptBtn = findViewById(R.id.dialogAcceptLicence_accept_btn);
        acceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity instanceof SignUpActivity && ((SignUpActivity) mActivity).signupBinding != null) {
                    ((SignUpActivity) mActivity).signupBinding.activitySignUpConditionsCb.setChecked(true);
                    ((SignUpActivity) mActivity).signupBinding.activitySignUpConditionsCb.setError(null);
                }
                dismiss();
            }
        });
    }
}
