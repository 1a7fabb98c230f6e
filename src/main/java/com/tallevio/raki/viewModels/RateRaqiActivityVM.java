/*
 * Lets an agent rate a raqi after an appointment. The constructor takes the AgentAppointments
 * passed under "APT_ITEM", attaches it to a RateRaqi model and shows the appointment name. It then
 * fetches the raqi's profile through RaqiData so that the photo can be loaded. onSubmitClick fills
 * the visit id, rating and comment into RateRaqi and sends it. On success the agent is returned to
 * the appointments tab, and on failure a generic error toast is shown. Both requests share one
 * non-cancelable progress bar, which is shown before each call and dismissed first in each
 * callback.
 */
package com.tallevio.raki.viewModels;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityRateRaqiBinding;
import com.tallevio.raki.models.AgentAppointments;
import com.tallevio.raki.models.RaqiData;
import com.tallevio.raki.models.RateRaqi;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.utilities.ImageLoading;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.activities.RateRaqiActivity;

import io.reactivex.functions.Consumer;

public class RateRaqiActivityVM  {
    private static final String TAG = "RateRaqiActivityVM";
    ActivityRateRaqiBinding mRateRaqiBinding;
    RateRaqiActivity rateRaqiActivity;
    RateRaqi rateRaqi;
    AgentAppointments agentAppointments;
    RaqiData mRaqiData;
    private MyProgressBar myProgressBar;
    public RateRaqiActivityVM(RateRaqiActivity context) {
        this.rateRaqiActivity = context;
        mRateRaqiBinding = context.mRateRaqiBinding;

        rateRaqi = new RateRaqi();
        // The intent must carry "APT_ITEM". Its raqi id seeds the RaqiData lookup, and its id
        // becomes the visit id on submit.
        agentAppointments = (AgentAppointments) context.getIntent().getSerializableExtra("APT_ITEM");
        rateRaqi.setAgentAppointments(agentAppointments);
        mRaqiData = new RaqiData();
        mRaqiData.setId(agentAppointments.getRaqiId());
        setValuesInViews();
        myProgressBar = new MyProgressBar(context);
        myProgressBar.setCancelable(false);
        // Runs last, so the progress bar already exists when getRaqiData shows it.
        getRaqiData();
    }
    private void setValuesInViews() {
        mRateRaqiBinding.activityRateRaqiRaqiNamaTv.setText(agentAppointments.getName());
    }

    public void onBackClick(View view){
        rateRaqiActivity.onBackPressed();
    }

    public void onSubmitClick(View view){
        rateRaqi.setVisitId(agentAppointments.getId());
        // Unlike the ad rating screen, the float rating is passed without rounding, so a half star
        // such as 3.5 is kept.
        rateRaqi.setRate(mRateRaqiBinding.activityRateRaqiRaqiRateBar.getRating());
        rateRaqi.setComment(mRateRaqiBinding.activityRateRaqiCommentET.getText().toString());
        sendRaqiRateRequest();
    }

    private void getRaqiData() {
        myProgressBar.show();
        mRaqiData.getRaqi(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {
                    myProgressBar.dismiss();

                    if (responseModel.getResultNum() == 1){
                        // Only the first element of the result object is used. It is turned into a
                        // string and parsed into a new RaqiData, which replaces the one that held
                        // only the id.
                        String resultString = String.valueOf(responseModel.getResultObject().get(0));
                        GsonBuilder builder = new GsonBuilder();
                        builder.setPrettyPrinting();
                        Gson gson = builder.create();
                        mRaqiData = gson.fromJson(resultString,RaqiData.class);
                        setRaqiData();
                    }else{
                        Toast.makeText(rateRaqiActivity,rateRaqiActivity.getString(R.string.an_error),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Log.e(TAG, "accept: MSG"+e.getMessage() );
                }
            }

            // Runs after mRaqiData has been replaced by the parsed object, so getPhoto reads the
            // fetched profile, not the id-only placeholder built in the constructor.
            private void setRaqiData() {
                ImageLoading.loadImage(mRateRaqiBinding.activityRateRaqiRaqiImage,mRaqiData.getPhoto(),R.drawable.user);
            }
        });
    }
    private void sendRaqiRateRequest() {
        myProgressBar.show();
        rateRaqi.sendRaqiRateRequest(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {
                    myProgressBar.dismiss();
                    if (responseModel.getResultNum() == 1){
                        Toast.makeText(rateRaqiActivity,rateRaqiActivity.getString(R.string.success_rate),Toast.LENGTH_LONG).show();
                        // On success this opens AgentMainActivity on the appointments navigation
                        // item instead of simply going back.
                        AgentMainActivity.start(rateRaqiActivity,R.id.agent_navigation_appointments,null);
                    }else{
                        Toast.makeText(rateRaqiActivity,rateRaqiActivity.getString(R.string.an_error),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Log.e(TAG, "accept: MSG"+e.getMessage() );
                }
            }
        });
    }

}
