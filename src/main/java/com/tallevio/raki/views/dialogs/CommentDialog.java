/*
 * Fetches the comments for one raqi id when the dialog is created and shows them in a vertical
 * list. The request runs once per onCreate. Its reply either fills the list with a new adapter or
 * shows a toast for "none found" or for a general error.
 */
package com.tallevio.raki.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tallevio.raki.R;
import com.tallevio.raki.models.Comment;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.views.adapters.CommentsRecycleViewAdapter;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Lists the evaluations agents left for one raqi. The context must be an Activity: a tap on a row
 * opens an AlertDialog from it.
 */
public class CommentDialog extends Dialog {
    private static final String TAG = "CommentDialog";
    private Context mContext;
    /**
     * Fixed at construction, raqiId is the only input to the request.
     */
    private int raqiId;
    private RecyclerView commentsRv;

    public CommentDialog(Context context, int raqiId) {
        super(context);
        this.mContext = context;
        this.raqiId = raqiId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_comment);
        commentsRv = findViewById(R.id.dialogComment_rv);
        // The layout manager is set before the request so the adapter can draw as soon as the
        // reply arrives.
        commentsRv.setLayoutManager(new LinearLayoutManager(mContext));
        getCommentsRequest();
    }

    private void getCommentsRequest() {
        // A new Comment is created only to issue the call, and the reply is handled in the
        // consumer below.
        new Comment().getComments(raqiId, new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {
                    if (responseModel.getResultNum() == 1) {
                        String resultObj = responseModel.getResultObject().toString();
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        Type listType = new TypeToken<List<Comment>>() {
                        }.getType();
                        List<Comment> comments = gson.fromJson(resultObj, listType);
                        // The parsed list goes straight to the adapter; a result of 1 with an
                        // empty JSON array shows an empty list with no toast.
                        commentsRv.setAdapter(new CommentsRecycleViewAdapter(comments, mContext));
                    } else if (responseModel.getResultNum() == -5) {
                        Toast.makeText(mContext, mContext.getString(R.string.not_found_comments), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parsing or view errors are only logged, which leaves the dialog open with an
                    // empty list.
                    Log.e(TAG, "accept: MSG" + e.getMessage());
                }
            }
        });
    }
}
