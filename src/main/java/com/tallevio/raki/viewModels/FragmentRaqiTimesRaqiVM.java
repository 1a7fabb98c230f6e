/*
 * Drives the raqi detail screen: it shows the raqi's profile, lists available times for a chosen
 * date, and starts calls, chats, comments and private-visit booking from click handlers. Loading
 * is chained: the constructor shows the spinner and fetches the details, and only a successful
 * details response starts the times request for today, whose callback dismisses the spinner.
 * Picking another date calls back into onDateSelected, which reruns just the times request.
 * mRaqiData is shared by every handler and is a placeholder holding only the raqi id until the
 * details response replaces it.
 */
package com.tallevio.raki.viewModels;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBinding;
import com.tallevio.raki.models.RaqiData;
import com.tallevio.raki.models.RaqiTimes;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.User;
import com.tallevio.raki.utilities.ImageLoading;
import com.tallevio.raki.utilities.MyDatePickerDialog;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.utilities.OnDateSelect;
import com.tallevio.raki.views.activities.PrivateChatScreenActivity;
import com.tallevio.raki.views.activities.PublicChatGroupScreenActivity;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.adapters.RaqiTimesRaqiRecyclerViewAdapter;
import com.tallevio.raki.views.dialogs.CommentDialog;
import com.tallevio.raki.views.fragments.RaqiTimesRaqiFragment;
import com.tallevio.raki.views.fragments.SelectPrivateVisitFragment;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FragmentRaqiTimesRaqiVM implements OnDateSelect {

    private static final String TAG = "FragmentRaqiTimesVM";
    Context mContext;
    private MyProgressBar myProgressBar;

    public FragmentRaqiTimesRaqiBinding mBinding;
    private RaqiTimesRaqiFragment raqiTimesFragment;

    private RaqiMainActivity raqiMainActivity;
    List<RaqiTimes> raqiTimesList;
    RaqiTimesRaqiRecyclerViewAdapter raqiTimesRecyclerViewAdapter;

    private RaqiTimes raqiTimes;
    private RaqiData mRaqiData;

    public FragmentRaqiTimesRaqiVM(RaqiTimesRaqiFragment raqiTimesFragment) {
        this.raqiTimesFragment = raqiTimesFragment;
        mContext = raqiTimesFragment.getActivity();
        mBinding = raqiTimesFragment.mBinding;
        raqiMainActivity = (RaqiMainActivity) raqiTimesFragment.getActivity();

        raqiMainActivity.viewModel.setToolBarTitle(raqiMainActivity.getString(R.string.times_title));
        myProgressBar = new MyProgressBar(mContext);
        myProgressBar.setCancelable(false);
        raqiTimes = new RaqiTimes();
        Log.e(TAG, "FragmentRaqiTimesVM: " + raqiTimesFragment.mRaqiId);
        // raqiTimes and the placeholder mRaqiData both carry the fragment's raqi id; raqiTimes
        // keeps it for each later times request and for the private-visit screen.
        raqiTimes.setRaqiId(raqiTimesFragment.mRaqiId);

        mRaqiData = new RaqiData();
        mRaqiData.setId(raqiTimesFragment.mRaqiId);

        // The date label starts at today in the same format used for the first times request, and
        // setAdapter reads this label back.
        mBinding.fragmentRaqiTimesDateTv.setText(getCurrentDate());
        getRaqiData();
        // Shows the fragment's image right away, with the user drawable as fallback; setRaqiData
        // reloads it from the fetched photo.
        ImageLoading.loadImage(mBinding.fragmentRaqiTimesImage, raqiTimesFragment.mRaqiImage, R.drawable.user);
    }

    private void getRaqiData() {

        myProgressBar.show();

        mRaqiData.getRaqi(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {

                    if (responseModel.getResultNum() == 1) {
                        // Only the first element of the result array is read as the raqi's
                        // details.
                        String responseData = responseModel.getResultObject().get(0).toString();

                        Gson gson = new GsonBuilder().setPrettyPrinting().create();

                        // Replaces the placeholder, so from here on the id, price and chat fields
                        // come from the server JSON.
                        mRaqiData = gson.fromJson(responseData, RaqiData.class);

                        setRaqiData();

                        // Times are requested only after the details arrive, because each time row
                        // copies the kashf price from mRaqiData.
                        getRaqiTimesRequest(getCurrentDate());

                    } else {
                        if (responseModel.getResultNum() == -5) {
                            myProgressBar.dismiss();
                            Toast.makeText(mContext, mContext.getString(R.string.no_found_available_times), Toast.LENGTH_SHORT).show();
                        } else {
                            myProgressBar.dismiss();
                            Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Each failure path here dismisses the spinner itself, because the times
                    // request that would otherwise close it is never made.
                    myProgressBar.dismiss();
                    Log.e(TAG, "accept: MSG" + e.getMessage());
                }


            }

            private void setRaqiData() {
                mBinding.fragmentRaqiTimesName.setText(mRaqiData.getName());

                mBinding.fragmentRaqiTimesDescription.setText(mRaqiData.getDescription());
                ImageLoading.loadImage(mBinding.fragmentRaqiTimesImage, mRaqiData.getPhoto(), R.drawable.user);
            }
        });


    }

    public void onCallRaqiClick(View view){
        // Before the details load this reads the placeholder, which carries only the id.
        raqiMainActivity.callAction(mRaqiData.getTel());
    }

    public void onAddPrivateVisitClick(View view) {
        // Booking opens only when the fetched details allow private visits; the new fragment gets
        // just the raqi id.
        if (mRaqiData.isPrivateVisit()) {
            raqiMainActivity.addFragment(SelectPrivateVisitFragment.newInstance(raqiTimes.getRaqiId()));
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.no_private_available_visits), Toast.LENGTH_LONG).show();
        }
    }

    public void onSelectDateClick(View view) {
        // The picker gets the date label and this object as its OnDateSelect listener, so a chosen
        // date comes back through onDateSelected.
        new MyDatePickerDialog(mBinding.fragmentRaqiTimesDateTv, this).show(raqiMainActivity.getFragmentManager(), "Theme");
    }

    private void getRaqiTimesRequest(String date) {
        raqiTimes.setDate(date);
        raqiTimes.getRaqiTimes(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                // The spinner shown for the details stays up until the times arrive.
                myProgressBar.dismiss();
                try {

                    if (responseModel.getResultNum() == 1) {
                        String responseData = responseModel.getResultObject().toString();

                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        Type type = new TypeToken<List<RaqiTimes>>() {
                        }.getType();
                        raqiTimesList = gson.fromJson(responseData, type);
                        // Each returned time gets the kashf price from the loaded details before
                        // the list is bound.
                        if (raqiTimesList.size() > 0) {
                            for (int i = 0; i < raqiTimesList.size(); i++) {
                                raqiTimesList.get(i).setKashfPrice(mRaqiData.getKashfPrice());
                            }
                            setAdapter();
                        } else {
                            // An empty list, -5 and any other error all clear the adapter, so
                            // times from an earlier date do not stay on screen.
                            clearData();
                            Toast.makeText(mContext, mContext.getString(R.string.no_found_available_times), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if (responseModel.getResultNum() == -5) {
                            clearData();
                            Toast.makeText(mContext, mContext.getString(R.string.no_found_available_times), Toast.LENGTH_SHORT).show();
                        } else {
                            clearData();
                            Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "accept: MSG" + e.getMessage());
                }


            }
        });
    }

    private void setAdapter() {
        mBinding.fragmentRaqiTimesRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the trimmed date label text along with the list and the raqi details.
        raqiTimesRecyclerViewAdapter = new RaqiTimesRaqiRecyclerViewAdapter(raqiTimesList, raqiMainActivity,mRaqiData,mBinding.fragmentRaqiTimesDateTv.getText().toString().trim());
        mBinding.fragmentRaqiTimesRv.setAdapter(raqiTimesRecyclerViewAdapter);
    }

    private void clearData() {
        // Detaching the adapter empties the list while the layout manager stays set.
        mBinding.fragmentRaqiTimesRv.setAdapter(null);
    }

    private String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Month is zero-based, so it is shifted by one; month and day are zero-padded with a fixed
        // locale, so month index 2 and day 5 give "03" and "05" in year/MM/dd order.
        return year + "/" + String.format(Locale.FRANCE, "%02d", (month + 1)) + "/" + String.format(Locale.FRANCE, "%02d", (day));
    }

    @Override
    public void onDateSelected(String date) {
        Log.e(TAG, "onDateSelected() called with: date = [" + date + "]");
        // A new date only reruns the times request; the details are not fetched again.
        getRaqiTimesRequest(date);
    }

    public void privateChat(View view) {

        Intent chatIntent = new Intent(mContext, PrivateChatScreenActivity.class);

        int senderId = User.getInstance().getUserId();
        String senderName = User.getInstance().getName();
        String occupantId = String.valueOf(mRaqiData.getQuickbloxId());

        // The dialog name joins the current user's id and the raqi's user id, e.g. 12 and 40 give
        // "12_40", and "_DEV" is appended below.
        String dialogId = senderId + "_" + mRaqiData.getUserId();

        chatIntent.putExtra("dialogName", dialogId + "_DEV");
        chatIntent.putExtra("raqiName", mRaqiData.getName());
        chatIntent.putExtra("raqiId", mRaqiData.getUserId());

        chatIntent.putExtra("senderId", senderId);
        chatIntent.putExtra("senderName", senderName);
        chatIntent.putExtra("occupantId", occupantId);
        chatIntent.putExtra("senderType", 1);
        mContext.startActivity(chatIntent);


    }

    public void groupChat(View view) {

        Intent chatIntent = new Intent(mContext, PublicChatGroupScreenActivity.class);

        int senderId = User.getInstance().getUserId();
        String senderName = User.getInstance().getName();
        // Unlike the private chat, the group dialog name depends only on the raqi, e.g. user id 40
        // gives "40_DEV", so every user opening this raqi's group uses the same name.
        String dialogId = String.valueOf(mRaqiData.getUserId());

        chatIntent.putExtra("dialogName", dialogId + "_DEV");
        chatIntent.putExtra("raqiName", mRaqiData.getName());

        chatIntent.putExtra("senderId", senderId);
        chatIntent.putExtra("senderName", senderName);

        mContext.startActivity(chatIntent);
    }

    public void comments(View view) {
        // Comments are keyed by the raqi's id from the loaded details.
        new CommentDialog(mContext, mRaqiData.getId()).show();
    }
}
