/*
 * View model for a screen that shows one raqi's details and the times that can be booked on a
 * chosen date. The constructor seeds `raqiTimes` and `mRaqiData` with the fragment's raqi id,
 * shows today's date and calls `getRaqiData`. On success that call replaces `mRaqiData` and then
 * requests today's times. The times callback closes the progress bar that the details request
 * opened. Choosing a date in the picker reaches `onDateSelected`, which runs the times request
 * again through the same `raqiTimes` object. The call, visit, chat and comment handlers all read
 * `mRaqiData`, so until the details load they see an object that holds only the id.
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
import com.tallevio.raki.databinding.FragmentRaqiTimesBinding;
import com.tallevio.raki.models.RaqiData;
import com.tallevio.raki.models.RaqiTimes;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.User;
import com.tallevio.raki.utilities.ImageLoading;
import com.tallevio.raki.utilities.MyDatePickerDialog;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.utilities.OnDateSelect;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.activities.PrivateChatScreenActivity;
import com.tallevio.raki.views.activities.PublicChatGroupScreenActivity;
import com.tallevio.raki.views.adapters.RaqiTimesRecyclerViewAdapter;
import com.tallevio.raki.views.dialogs.CommentDialog;
import com.tallevio.raki.views.fragments.RaqiTimesFragment;
import com.tallevio.raki.views.fragments.SelectPrivateVisitFragment;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FragmentRaqiTimesVM implements OnDateSelect {
    private static final String TAG = "FragmentRaqiTimesVM";
    public FragmentRaqiTimesBinding mBinding;
    /**
     * Replaced by each successful times response and handed to the adapter as built.
     */
    List<RaqiTimes> raqiTimesList;
    RaqiTimesRecyclerViewAdapter raqiTimesRecyclerViewAdapter;
    Context mContext;
    private RaqiTimesFragment raqiTimesFragment;
    private AgentMainActivity agentMainActivity;
    /**
     * Request object reused for every times call; it keeps the raqi id and the last requested
     * date.
     */
    private RaqiTimes raqiTimes;
    private MyProgressBar myProgressBar;
    /**
     * Starts with only the id set; `getRaqiData` replaces it with the object parsed from the
     * server.
     */
    private RaqiData mRaqiData;

    /**
     * Needs the fragment to be attached already and its `mBinding` to be set, because the context,
     * binding and activity are all read from it here.
     */
    public FragmentRaqiTimesVM(RaqiTimesFragment raqiTimesFragment) {
        this.raqiTimesFragment = raqiTimesFragment;
        mContext = raqiTimesFragment.getActivity();
        mBinding = raqiTimesFragment.mBinding;
        // The cast throws if the fragment is hosted by an activity other than `AgentMainActivity`.
        agentMainActivity = (AgentMainActivity) raqiTimesFragment.getActivity();

        agentMainActivity.viewModel.setToolBarTitle(agentMainActivity.getString(R.string.times_title));
        agentMainActivity.viewModel.setToolBarBackAction();

        // Not cancelable, so only the response callbacks can close it.
        myProgressBar = new MyProgressBar(mContext);
        myProgressBar.setCancelable(false);
        raqiTimes = new RaqiTimes();
        Log.e(TAG, "FragmentRaqiTimesVM: " + raqiTimesFragment.mRaqiId);
        raqiTimes.setRaqiId(raqiTimesFragment.mRaqiId);
        mRaqiData = new RaqiData();
        mRaqiData.setId(raqiTimesFragment.mRaqiId);
//set date
        mBinding.fragmentRaqiTimesDateTv.setText(getCurrentDate());
        getRaqiData();

        // Shows the image passed in with the fragment straight away; `setRaqiData` loads it again
        // with the server's photo once the details arrive.
        ImageLoading.loadImage(mBinding.fragmentRaqiTimesImage, raqiTimesFragment.mRaqiImage, R.drawable.user);

    }

    /**
     * Opens the progress bar and fetches the raqi details. A result of 1 fills the header and goes
     * on to the times request. A result of -5 or any other code, or an exception, closes the
     * progress bar and requests no times.
     */
    private void getRaqiData() {
        myProgressBar.show();
        mRaqiData.getRaqi(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {
                    if (responseModel.getResultNum() == 1) {
                        // Only the first element of the result array is parsed as the raqi.
                        String resultObj = responseModel.getResultObject().get(0).toString();
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        // Overwrites the id-only object, so later handlers use the id and fields
                        // from the server JSON.
                        mRaqiData = gson.fromJson(resultObj, RaqiData.class);

                        setRaqiData();
// get all times for current Date
                        getRaqiTimesRequest(getCurrentDate());
                    } else if (responseModel.getResultNum() == -5) {
                        myProgressBar.dismiss();
                        Toast.makeText(mContext, mContext.getString(R.string.no_found_available_times), Toast
                                .LENGTH_SHORT).show();

                    } else {
                        myProgressBar.dismiss();
                        Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast
                                .LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // On an exception no message is shown and no times are loaded.
                    myProgressBar.dismiss();
                    Log.e(TAG, "accept: MSG" + e.getMessage());
                }
            }

            private void setRaqiData() {
                mBinding.fragmentRaqiTimesName.setText(mRaqiData.getName());
                mBinding.fragmentRaqiTimesDescription.setText(mRaqiData.getDescription());
                //Set image
                ImageLoading.loadImage(mBinding.fragmentRaqiTimesImage, mRaqiData.getPhoto(), R.drawable.user);
            }
        });
    }

    /**
     * Calls the phone number from the loaded details.
     */
    public void onCallRaqiClick(View view) {
        agentMainActivity.callAction(mRaqiData.getTel());
    }

    public void onAddPrivateVisitClick(View view) {
        // The private-visit flag comes from the loaded details. The fragment it opens gets the id
        // kept in `raqiTimes`, which is the fragment's id, not the server's.
        if (mRaqiData.isPrivateVisit()) {
            agentMainActivity.addFragment(SelectPrivateVisitFragment.newInstance(raqiTimes.getRaqiId()));

        } else {
            Toast.makeText(mContext, mContext.getString(R.string.no_private_available_visits), Toast.LENGTH_LONG)
                    .show();
        }
    }

    public void onSelectDateClick(View view) {
        // The dialog gets the date label and this object as its `OnDateSelect` callback, which
        // ends in `onDateSelected`.
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(mBinding.fragmentRaqiTimesDateTv, this);
        datePickerDialog.show(agentMainActivity.getFragmentManager(), "Theme");
    }

    /**
     * Stores the date on the shared `raqiTimes` and fetches that raqi's times. A list with items
     * is shown. An empty list, -5 or another code clears the rows and shows a message.
     */
    private void getRaqiTimesRequest(String dateSelected) {
        raqiTimes.setDate(dateSelected);
        raqiTimes.getRaqiTimes(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                // The spinner shown for the details stays up until the times arrive.
                myProgressBar.dismiss();
                try {
                    if (responseModel.getResultNum() == 1) {
                        // Here the whole result object is parsed as a list, unlike the details
                        // call, which takes only element 0.
                        String resultObj = responseModel.getResultObject().toString();
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        Type listType = new TypeToken<List<RaqiTimes>>() {
                        }.getType();
                        raqiTimesList = gson.fromJson(resultObj, listType);

                        if (raqiTimesList.size() > 0) {

                            // Copies the kashf price from the loaded details into every time row.
                            // Each row therefore gets whatever `mRaqiData` holds when the response
                            // arrives.
                            for (int i = 0; i < raqiTimesList.size(); i++) {
                                raqiTimesList.get(i).setKashfPrice(mRaqiData.getKashfPrice());
                            }
                            setAdapter();
                        } else {
                            clearData();
                            Toast.makeText(mContext, mContext.getString(R.string.no_found_available_times), Toast
                                    .LENGTH_SHORT).show();
                        }
                    } else if (responseModel.getResultNum() == -5) {
                        clearData();
                        Toast.makeText(mContext, mContext.getString(R.string.no_found_available_times), Toast
                                .LENGTH_SHORT).show();

                    } else {
                        clearData();
                        Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Only logged; the rows already shown stay in place.
                    Log.e(TAG, "accept: MSG" + e.getMessage());
                }
            }
        });
    }

    /**
     * Builds a new layout manager and adapter on each successful load. The adapter gets the text
     * of the date label at that moment, not the date string sent in the request.
     */
    private void setAdapter() {
        mBinding.fragmentRaqiTimesRv.setLayoutManager(new LinearLayoutManager(mContext));
        raqiTimesRecyclerViewAdapter = new RaqiTimesRecyclerViewAdapter(raqiTimesList, agentMainActivity, mRaqiData,
                mBinding.fragmentRaqiTimesDateTv.getText().toString().trim());
        mBinding.fragmentRaqiTimesRv.setAdapter(raqiTimesRecyclerViewAdapter);
    }

    private void clearData() {
        // Drops the adapter with the old times, so no rows are laid out until the next request.
        mBinding.fragmentRaqiTimesRv.setAdapter(null);
    }

    //get current date
    private String getCurrentDate() {
        // `MONTH` counts from zero, so 1 is added before padding. For example, month 2 and day 5
        // give "Y/03/05". The fixed French locale keeps the digits Western whatever the device
        // locale is.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        String currentDate = year + "/" + String.format(Locale.FRANCE, "%02d", (month +
                1)) + "/" + String.format(Locale.FRANCE, "%02d", day);
        return currentDate;
    }

    @Override
    public void onDateSelected(String date) {
        Log.e(TAG, "onDateSelected() called with: date = [" + date + "]");
        getRaqiTimesRequest(date);
    }

    /**
     * Opens a private chat. The dialog name joins the sender id, the raqi's user id and "_DEV":
     * sender 12 and raqi user 34 give "12_34_DEV". The occupant id is the raqi's Quickblox id as a
     * string.
     */
    public void privateChat(View view) {

        Intent i = new Intent(mContext, PrivateChatScreenActivity.class);
        int senderId = User.getInstance().getUserId();
        String senderName = User.getInstance().getName();
        String occupantId = String.valueOf(mRaqiData.getQuickbloxId());

        i.putExtra("dialogName", senderId + "_" + mRaqiData.getUserId() + "_DEV");
        i.putExtra("raqiName", mRaqiData.getName());
        i.putExtra("raqiId", mRaqiData.getUserId());
        i.putExtra("senderId", senderId);
        i.putExtra("senderName", senderName);
        i.putExtra("occupantId", occupantId);
        // Sender type 1 is sent by both chat entry points on this screen.
        i.putExtra("senderType", 1);
        mContext.startActivity(i);
    }

    /**
     * The group dialog name uses only the raqi's user id, so every sender for raqi user 34 uses
     * "34_DEV". No `raqiId` or `occupantId` extra is added here.
     */
    public void groupChat(View view) {
        Intent i = new Intent(mContext, PublicChatGroupScreenActivity.class);
        int senderId = User.getInstance().getUserId();
        String senderName = User.getInstance().getName();

        i.putExtra("dialogName", mRaqiData.getUserId() + "_DEV");
        i.putExtra("raqiName", mRaqiData.getName());
        i.putExtra("senderId", senderId);
        i.putExtra("senderName", senderName);
        i.putExtra("senderType", 1);
        mContext.startActivity(i);
    }

    public void comments(View view) {
        // Uses `mRaqiData.getId()`, which after a successful load is the id from the server JSON.
        CommentDialog commentDialog = new CommentDialog(mContext, mRaqiData.getId());
        commentDialog.show();
    }
}
