/*
 * Runs the payment step for booking a raqi time. It shows the kashf price, reads the chosen
 * payment method from a radio group and sends a direct booking request through a PaymentMethod
 * model that holds the RaqiTimes passed in. onPayClick stores the chosen method on that model
 * before the request is sent from the same model. On success it selects the appointments tab and
 * adds the appointments fragment.
 */
package com.tallevio.raki.viewModels;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentPaymentMethodBinding;
import com.tallevio.raki.models.PaymentMethod;
import com.tallevio.raki.models.RaqiTimes;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.fragments.AgentAppointmentsFragment;
import com.tallevio.raki.views.fragments.PaymentMethodFragment;

public class FragmentPaymentMethodsVM {
    PaymentMethod paymentMethod;
    private PaymentMethodFragment paymentMethodFragment;
    Context mContext;
    FragmentPaymentMethodBinding mBinding;
    private static final String TAG = "FragmentAdsListVM";
    private AgentMainActivity agentMainActivity;

    private MyProgressBar myProgressBar;

    /**
     * raqiTimes is read right away for its price, so it must not be null, and the host must be an
     * AgentMainActivity.
     */
    public FragmentPaymentMethodsVM(PaymentMethodFragment paymentMethodFragment, RaqiTimes raqiTimes) {
        this.paymentMethodFragment = paymentMethodFragment;
        mContext = paymentMethodFragment.getActivity();
        mBinding = paymentMethodFragment.mBinding;
        agentMainActivity = (AgentMainActivity) paymentMethodFragment.getActivity();
        paymentMethod = new PaymentMethod();
        paymentMethod.setRaqiTimes(raqiTimes);
        myProgressBar = new MyProgressBar(agentMainActivity);
        // Not cancelable, so the user cannot dismiss the dialog while the request is running; the
        // callback dismisses it first.
        myProgressBar.setCancelable(false);
        // For a kashf price of 150, the label shows the price text, then 150, then the riyal
        // suffix.
        mBinding.fragmentPaymentMethodPriceTv.setText(mContext.getString(R.string.kshf_price) + raqiTimes.getKashfPrice() + " ريال");

    }

    public void onPayClick(View view) {
        Log.e(TAG, "onPayClick: ");
        getPayMethod();
        sendDirectRequest();
    }

    private void sendDirectRequest() {
        myProgressBar.show();
        paymentMethod.sendDirectRequest((response) -> {
            try {
                myProgressBar.dismiss();
                // Code 1 with an empty result object changes nothing on screen; any other code
                // shows a generic error toast.
                if (response.getResultNum() == 1) {
                    if (response.getResultObject().length() > 0) {
                        Toast.makeText(mContext, mContext.getString(R.string.success_reservation), Toast.LENGTH_LONG).show();
                        agentMainActivity.navigation.setSelectedItemId(R.id.agent_navigation_appointments);
                        AgentAppointmentsFragment agentAppointmentsFragment = AgentAppointmentsFragment.newInstance();
                        agentMainActivity.addFragment(agentAppointmentsFragment);
                    }

                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                Log.e(TAG, "accept: MSG" + e.getMessage());

            }
        });

    }

    // Maps the checked radio button to the server's payment method code
    private void getPayMethod() {
        // With nothing checked the id is -1, no case matches and the model's method is left
        // unchanged.
        switch (mBinding.fragmentPaymentMethodPaymentRg.getCheckedRadioButtonId()) {

            case R.id.fragmentPaymentMethod_sadad_rb:
                paymentMethod.setPayMethod(0);
                break;

            case R.id.fragmentPaymentMethod_card_rb:
                paymentMethod.setPayMethod(1);
                break;

            case R.id.fragmentPaymentMethod_transaction_rb:
                paymentMethod.setPayMethod(2);
                break;

            case R.id.fragmentPaymentMethod_cash_rb:
                paymentMethod.setPayMethod(3);
                break;
        }
    }
}
