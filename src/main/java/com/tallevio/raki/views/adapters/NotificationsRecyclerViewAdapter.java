/*
 * Shows notifications as rows with a shortened timestamp, the body, a repeat count and a highlight
 * for unviewed ad notifications. A tap routes by ad id, visit id and sender type either to a chat
 * screen or to the main activity for the current user type. After routing, the tap always sends a
 * status update for the notification's channel. The chat routes fetch details asynchronously
 * through model callbacks while a shared, non-cancelable progress dialog is shown. Each callback
 * parses the first result with Gson, fills an Intent with chat extras and starts the activity.
 */
package com.tallevio.raki.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.tallevio.raki.R;
import com.tallevio.raki.models.AdItem;
import com.tallevio.raki.models.Agent;
import com.tallevio.raki.models.Notifications;
import com.tallevio.raki.models.RaqiData;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.User;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.utilities.SharedPref;
import com.tallevio.raki.views.activities.AdsPrivateChatScreenActivity;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.activities.PrivateChatScreenActivity;
import com.tallevio.raki.views.activities.RaqiMainActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

public class NotificationsRecyclerViewAdapter extends RecyclerView.Adapter<NotificationsRecyclerViewAdapter.ViewHolder> {
    private static final String TAG = "NotificationsRecyclerViewAdapter";
    private final List<Notifications> mValues;
    private Context context;
    /**
     * One progress dialog is shared by all detail fetches. It is shown before each request and
     * dismissed in that request's callback, and it cannot be dismissed by the user while a request
     * runs.
     */
    private MyProgressBar myProgressBar;


    public NotificationsRecyclerViewAdapter(List<Notifications> items, Context context) {
        mValues = items;
        this.context = context;
        myProgressBar = new MyProgressBar(context);
        myProgressBar.setCancelable(false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        String date = holder.mItem.getDate();

        // Drops everything from the last colon, which removes the seconds. Then the date and the
        // time are split onto two lines: "YYYY-MM-DDT14:05:33" becomes "YYYY-MM-DD" followed by
        // "14:05" on a new line. A date with no colon makes substring throw
        // StringIndexOutOfBoundsException, and a null date throws NullPointerException.
        date = date.substring(0, date.lastIndexOf(":"));
        date = date.replace("T", "\n");

        holder.dateTV.setText(date);
        holder.bodyTV.setText(holder.mItem.getBody());

        // The counter appears only for repeated notifications, for example a total of 3 shows
        // "(3)". A total of 0 or 1 removes the view from the layout.
        if (holder.mItem.getTotalCount() > 1) {
            holder.counterTV.setText("(" + holder.mItem.getTotalCount() + ")");
            holder.counterTV.setVisibility(View.VISIBLE);
        } else {
            holder.counterTV.setVisibility(View.GONE);

        }

        // The background is cleared first because holders are recycled. Without this, a highlight
        // from a previously bound item would stay on this row.
        holder.mView.setBackground(null);
        // Only ad-related notifications (adsId not null) with isViewed equal to 0 are highlighted.
        // Viewed ones and non-ad notifications keep the cleared background.
        if (holder.mItem.getAdsId() != null) {
            if (holder.mItem.getIsViewed()==0) {
                holder.mView.setBackgroundColor(context.getResources().getColor(R.color.transparent_colorNiceRed));
            }
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads holder.mItem when the tap happens, so it always opens the notification the
                // row shows now.
                openNotification(holder.mItem);

            }
        });
    }

    /**
     * open the screen related to the notification and mark it as viewed
     */
    private void openNotification(Notifications notifications) {

        // An adsId of 0 means a direct chat, chosen by sender type: 2 fetches raqi details, 1
        // fetches agent details, and any other type opens nothing. A nonzero adsId opens the ad
        // chat. A null adsId with a visit id opens the main activity. With both null, nothing
        // opens.
        if (notifications.getAdsId() != null) {
            if (notifications.getAdsId() == 0) {
                if (notifications.getSenderUserType() == 2) {

                    getRaqidetails(notifications);
                } else if (notifications.getSenderUserType() == 1) {
                    getUserDetails(notifications);
                }
            } else if (notifications.getAdsId() != 0) {
                //ads log
                getAdsDetails(notifications);
            }

        } else if (notifications.getVisitId() != null) {
            User user = User.getInstance();

            // The main screen depends on the current user's type, not the sender's. A user type
            // other than 1 or 2 opens nothing.
            if (user.getUserType() == 1) {
                AgentMainActivity.start(context, notifications.getVisitId(), null);
            } else if (user.getUserType() == 2) {
                RaqiMainActivity.start(context, notifications.getVisitId(), null);
            }

        }
        // Runs on every tap, whichever branch was taken and whether or not anything opened. It
        // runs alongside any detail fetch, and its result is not used beyond being read.
        notifications.updateNotificationStatus(User.getInstance().getTel(), User.getInstance().getPassword(), notifications.getChannelName(), new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {
                    responseModel.getResultNum();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * get Ads data
     * and start private chat activity
     *
     * @param notifications
     */
    private void getAdsDetails(final Notifications notifications) {

        // Shown before the request and dismissed at the end of the callback. A request whose
        // callback never arrives leaves the dialog showing.
        myProgressBar.show();

        AdItem adItem = new AdItem();
        // The user id is read from shared preferences under "user_pref_user_id", not from
        // User.getInstance().
        adItem.setIdUser(SharedPref.getInt(context, "user_pref_user_id"));
        adItem.setId(notifications.getAdsId());
        adItem.getAdDetails(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {

                try {

                    // A result number of 1 means success. Any other value shows a generic error
                    // toast.
                    if (responseModel.getResultNum() == 1) {

                        // Only the first element of the result object is used. Its toString() is
                        // parsed as JSON, so an empty result throws and is caught below.
                        String resultObject = responseModel.getResultObject().get(0).toString();

                        AdItem adItem = new GsonBuilder().setPrettyPrinting().create().fromJson(resultObject, AdItem.class);

                        Intent intent = new Intent(context,
                                AdsPrivateChatScreenActivity.class);

                        int senderId = User.getInstance().getUserId();
                        String senderName = User.getInstance().getName();
                        String occupantIdsList = String.valueOf(adItem.getQuickbloxId());

                        // The dialog name is built from the fetched ad id, for example ad 42 gives
                        // "ADS_PRIVATE_42". The occupant is the ad owner's QuickBlox id as a
                        // string.
                        intent.putExtra("dialogName", "ADS_PRIVATE_" + adItem.getId());
                        intent.putExtra("raqiName", adItem.getName());
                        intent.putExtra("senderId", senderId);
                        intent.putExtra("senderName", senderName);
                        intent.putExtra("senderType", User.getInstance().getUserType());
                        intent.putExtra("occupantId", occupantIdsList);
                        intent.putExtra("adID", adItem.getId());
                        // The notification's sender is passed as the ad owner, with its user type.
                        intent.putExtra("ownerId", notifications.getSenderUserId());
                        intent.putExtra("ownerType", notifications.getSenderUserType());
                        context.startActivity(intent);


                    } else {
                        Toast.makeText(context, context.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    Log.e(TAG, "accept: MSG" + e.getMessage());
                }
                // Dismissed after the try/catch, so the dialog closes on success, on a failed
                // result and on a parse error.
                myProgressBar.dismiss();
            }
        });

    }

    /**
     * Chosen when the notification's sender type is 1. It loads an Agent by the notification's
     * agent id and opens a private chat on the notification's channel.
     */
    private void getUserDetails(final Notifications notifications) {

        myProgressBar.show();
        Agent agentModel = new Agent();
        agentModel.setId(notifications.getAgentId());
        agentModel.getAgent(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {

                try {

                    if (responseModel.getResultNum() == 1) {

                        String resultObject = responseModel.getResultObject().get(0).toString();

                        Agent agentModel = new GsonBuilder().setPrettyPrinting().create().fromJson(resultObject, Agent.class);

                        Intent intent = new Intent(context,
                                PrivateChatScreenActivity.class);

                        int senderId = User.getInstance().getUserId();
                        String senderName = User.getInstance().getName();
                        String occupantIdsList = String.valueOf(agentModel.getQuickbloxId());

                        intent.putExtra("dialogName", notifications.getChannelName());
                        intent.putExtra("raqiName", agentModel.getName());
                        intent.putExtra("raqiId", agentModel.getUserId());
                        intent.putExtra("senderId", senderId);
                        intent.putExtra("senderName", senderName);
                        intent.putExtra("occupantId", occupantIdsList);
                        // This extra is fixed at 2 here and at 1 in getRaqidetails. That is the
                        // opposite of the sender type that chose each method (sender 1 gives 2,
                        // sender 2 gives 1).
                        intent.putExtra("senderType", 2);

                        context.startActivity(intent);


                    } else {
                        Toast.makeText(context, context.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    Log.e(TAG, "accept: MSG" + e.getMessage());
                }
                myProgressBar.dismiss();
            }
        });

    }

    /**
     * Chosen when the sender type is 2. It follows the same steps as getUserDetails but loads
     * RaqiData by the notification's raqi id.
     */
    private void getRaqidetails(final Notifications notifications) {

        myProgressBar.show();
        RaqiData raqiData = new RaqiData();
        raqiData.setId(notifications.getRaquiId());
        raqiData.getRaqi(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {

                try {

                    if (responseModel.getResultNum() == 1) {

                        String resultObject = responseModel.getResultObject().get(0).toString();

                        RaqiData raqiModel = new GsonBuilder().setPrettyPrinting().create().fromJson(resultObject, RaqiData.class);

                        Intent intent = new Intent(context,
                                PrivateChatScreenActivity.class);

                        int senderId = User.getInstance().getUserId();
                        String senderName = User.getInstance().getName();
                        String occupantIdsList = String.valueOf(raqiModel.getQuickbloxId());

                        // Reuses the notification's channel name as the chat dialog name, unlike
                        // the ad route, which builds the name from the ad id.
                        intent.putExtra("dialogName", notifications.getChannelName());
                        intent.putExtra("raqiName", raqiModel.getName());
                        intent.putExtra("raqiId", raqiModel.getUserId());
                        intent.putExtra("senderId", senderId);
                        intent.putExtra("senderName", senderName);
                        intent.putExtra("occupantId", occupantIdsList);
                        intent.putExtra("senderType", 1);

                        context.startActivity(intent);


                    } else {
                        Toast.makeText(context, context.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    Log.e(TAG, "accept: MSG" + e.getMessage());
                }
                // Dismissed whatever the outcome, the same as in the other two fetches.
                myProgressBar.dismiss();
            }
        });

    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }


    /**
     * Caches the date, body and counter views once per inflated row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView dateTV;
        public final TextView bodyTV;
        public final TextView counterTV;
        public Notifications mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            dateTV = view.findViewById(R.id.notificationItem_date_tv);
            bodyTV = view.findViewById(R.id.notificationItem_content_tv);
            counterTV = view.findViewById(R.id.notificationItem_counter_tv);

        }

        @Override
        public String toString() {
            // Adds the body text to the default holder description, which helps when logging or
            // debugging.
            return super.toString() + " '" + bodyTV.getText() + "'";
        }
    }
}
