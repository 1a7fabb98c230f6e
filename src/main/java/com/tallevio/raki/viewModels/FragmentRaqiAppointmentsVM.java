package com.tallevio.raki.viewModels;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentRaqiAppoinmentListBinding;
import com.tallevio.raki.models.RaqiAppointments;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.utilities.MyDatePickerDialog;
import com.tallevio.raki.utilities.OnDateSelect;
import com.tallevio.raki.utilities.OnRaqiDateFilterClick;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.adapters.RaqiAppointmentRVA;
import com.tallevio.raki.views.fragments.RaqiAppointmentFragment;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the raqi appointments list. It loads all appointments when created and on each pull from
 * the top; the toolbar's date filter opens a date picker (past dates allowed) and loads only the
 * appointments of the picked date.
 */
public class FragmentRaqiAppointmentsVM implements OnRaqiDateFilterClick, OnDateSelect {
    private static final String TAG = "FragmentRaqiAptsVM";
    Context mContext;
    FragmentRaqiAppoinmentListBinding mBinding;
    List<RaqiAppointments> appointmentsList;
    private RaqiAppointments raqiAppointments;
    private RaqiMainActivity raqiMainActivity;

    public FragmentRaqiAppointmentsVM(RaqiAppointmentFragment fragment) {
        mContext = fragment.getActivity();
        mBinding = fragment.mBinding;
        // The host must be a RaqiMainActivity; any other activity makes this cast throw.
        raqiMainActivity = (RaqiMainActivity) fragment.getActivity();
        raqiAppointments = new RaqiAppointments();
        raqiMainActivity.viewModel.setToolBarTitle(raqiMainActivity.getString(R.string.apt_title));
        raqiMainActivity.viewModel.setToolBarFilterVisibility(View.VISIBLE);
        raqiMainActivity.viewModel.setOnRaqiDateFilterClick(this);
        initListeners();
        // The spinner is turned on before the first load; every reply turns it off again.
        mBinding.swipyrefreshlayout.setRefreshing(true);
        getAppointmentsRequest();
    }

    private void initListeners() {
        mBinding.swipyrefreshlayout.setOnRefreshListener(direction -> {
            // Only a pull from the top reloads, and it shows all appointments again.
            if (direction == SwipyRefreshLayoutDirection.TOP) {
                getAppointmentsRequest();
            }
        });
    }

    @Override
    public void onRaqiDateFilterClick() {
        // false: past dates can be picked too.
        MyDatePickerDialog myDatePickerDialog = new MyDatePickerDialog(this, false);
        myDatePickerDialog.show(raqiMainActivity.getFragmentManager(), "MyDatePickerDialog");
    }

    /**
     * The picker gives "yyyy/MM/dd", sent as is.
     */
    @Override
    public void onDateSelected(String date) {
        raqiAppointments.setDate(date);
        mBinding.swipyrefreshlayout.setRefreshing(true);
        raqiAppointments.getAppointmentsInDate(appointmentsConsumer);
    }

    private void getAppointmentsRequest() {
        raqiAppointments.getAppointments(appointmentsConsumer);
    }

    /**
     * Result 1 carries the list, -5 means there are none (the list is emptied), and any other value
     * is shown as a general error.
     */
    private final Consumer<ResponseModel> appointmentsConsumer = response -> {
        try {
            mBinding.swipyrefreshlayout.setRefreshing(false);
            if (response.getResultNum() == 1) {
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                Type listType = new TypeToken<List<RaqiAppointments>>() {
                }.getType();
                appointmentsList = gson.fromJson(response.getResultObject().toString(), listType);
                setAdapter();
            } else if (response.getResultNum() == -5) {
                appointmentsList = new ArrayList<>();
                setAdapter();
                Toast.makeText(mContext, mContext.getString(R.string.not_found_apts), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e(TAG, "accept: MSG" + e.getMessage());
        }
    };

    private void setAdapter() {
        mBinding.fragmentRaqiApptRv.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is built on each load, so the list is replaced rather than merged.
        mBinding.fragmentRaqiApptRv.setAdapter(new RaqiAppointmentRVA(appointmentsList, raqiMainActivity));
    }
}
