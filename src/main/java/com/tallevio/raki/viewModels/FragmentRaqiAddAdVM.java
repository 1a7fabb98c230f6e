/*
 * Backs the add-advertisement form: it builds an AddAd, fills a city spinner from the server, lets
 * the user pick an image and start and end dates, then validates and posts the ad. Form data moves
 * into mAddAd in validateInputs and callAddAdRequest; the picked image is read from the static
 * RaqiMainActivity.imageURI and Base64-encoded. setUpCitiesToSpinner keeps mAddAd's city id in
 * step with the spinner. On success the form fragment is removed and the ads list replaces the
 * main container.
 */
package com.tallevio.raki.viewModels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentRaqiAddAdBinding;
import com.tallevio.raki.models.AddAd;
import com.tallevio.raki.models.City;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.User;
import com.tallevio.raki.utilities.MyDatePickerDialog;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.utilities.Validation;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.fragments.RaqiAddAdFragment;
import com.tallevio.raki.views.fragments.RaqiAdsFragment;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

public class FragmentRaqiAddAdVM {
    private static final String TAG = "FragmentAddAdVM";
    /**
     * Public and static, and overwritten by each new instance with that fragment's binding.
     */
    public static FragmentRaqiAddAdBinding mBinding;
    Context mContext;
    RaqiAddAdFragment addAdFragment;
    RaqiMainActivity raqiMainActivity;
    /**
     * Accumulates the form values; the constructor, the spinner listener, validateInputs and
     * callAddAdRequest each set part of it.
     */
    AddAd mAddAd;

    private MyProgressBar myProgressBar;

    /**
     * The dates start from whatever text the date views hold, and the phone field is prefilled
     * with the logged-in user's phone.
     */
    public FragmentRaqiAddAdVM(RaqiAddAdFragment addAdFragment) {
        this.addAdFragment = addAdFragment;
        mContext = addAdFragment.getActivity();
        mBinding = addAdFragment.mBinding;
        this.raqiMainActivity = (RaqiMainActivity) addAdFragment.getActivity();

        mAddAd = new AddAd();

        callGetAllCitiesRequest();

        myProgressBar = new MyProgressBar(mContext);
        myProgressBar.setCancelable(false);

        mAddAd.setStartDate(mBinding.fragmentAddAdStartDateTv.getText().toString());
        mAddAd.setEndDate(mBinding.fragmentAddAdEndDateTv.getText().toString());

        mBinding.fragmentAddAdPhoneEt.setText(User.getInstance().getTel());
    }

    /**
     * Parses the result object as a JSON array of City; any result other than 1 shows a generic
     * error toast.
     */
    private void callGetAllCitiesRequest() {
        mAddAd.getAllCities(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseBody) throws Exception {
                myProgressBar.dismiss();
                try {
                    if (responseBody.getResultNum() == 1) {
                        String citiesJson = responseBody.getResultObject().toString();
                        GsonBuilder builder = new GsonBuilder().setPrettyPrinting();
                        Gson gson = builder.create();
                        City[] citys = gson.fromJson(citiesJson, City[].class);
                        setUpCitiesToSpinner(citys);
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("responseBody Exception", e.getMessage());
                }
            }
        }, myProgressBar);
    }

    /**
     * Index 0 of both arrays is a prompt entry with id "0", so spinner position i maps to citys[i
     * - 1]. For example, three cities give four entries, and picking position 2 stores the id of
     * citys[1].
     */
    private void setUpCitiesToSpinner(City[] citys) {
        String[] cities = new String[citys.length + 1];
        final String[] citiesIds = new String[citys.length + 1];

        cities[0] = mContext.getString(R.string.select_city);
        citiesIds[0] = "0";

        for (int i = 0; i < citys.length; i++) {
            cities[i + 1] = citys[i].getName();
            citiesIds[i + 1] = citys[i].getCityId();
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_item, cities);
        mBinding.fragmentAddAdCitySpinner.setAdapter(arrayAdapter);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.fragmentAddAdCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mAddAd.setCityId(citiesIds[i]);
                ((TextView) adapterView.getChildAt(0)).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With nothing selected, the prompt's id "0" is stored.
                mAddAd.setCityId(citiesIds[0]);
            }
        });
    }

    /**
     * Scales to 256 px high, keeping the aspect ratio, and returns the compressed bytes as Base64;
     * DEFAULT inserts a line break every 76 characters.
     */
    public static String encodeToBase64(Bitmap image, Bitmap.CompressFormat compressFormat, int quality) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        // Width scales by 256 / height in integer math; a 1000x500 bitmap becomes 512x256.
        image = Bitmap.createScaledBitmap(image, image.getWidth() * 256 / image.getHeight(), 256, true);
        image.compress(compressFormat, quality, byteArrayOS);
        return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
    }

    public void onAddImageClick(View v) {
        imageBrowse();
    }

    /**
     * Starts the picker on the activity, so the result arrives there and not here; validateInputs
     * later reads RaqiMainActivity.imageURI.
     */
    private void imageBrowse() {

        ImagePicker.create(raqiMainActivity)                    // Activity or Fragment
                .folderMode(true)                           // folder mode
                .returnMode(ReturnMode.ALL)                 // return mode
                .toolbarImageTitle(mContext.getString(R.string.select_image))          // image selection title
                .toolbarArrowColor(Color.BLACK)             // Toolbar 'up' arrow color
                .single()                                   // single mode
                .enableLog(true)                            // enable log
                .start();
    }

    /**
     * Nothing is sent unless validateInputs passes; the call also fills mAddAd with the form
     * values.
     */
    public void onAddAdClick(View v) {
        if (validateInputs())
            callAddAdRequest();
    }

    /**
     * The dialog is given the text view to fill; the value is read back from that view only when
     * the ad is sent.
     */
    public void onSelectStartDateClick(View v) {
        MyDatePickerDialog myDatePickerDialog = new MyDatePickerDialog(mBinding.fragmentAddAdStartDateTv);
        myDatePickerDialog.show(raqiMainActivity.getFragmentManager(), "Theme");
    }

    public void onSelectEndDateClick(View v) {
        MyDatePickerDialog myDatePickerDialog = new MyDatePickerDialog(mBinding.fragmentAddAdEndDateTv);
        myDatePickerDialog.show(raqiMainActivity.getFragmentManager(), "Theme");
    }

    /**
     * Both dates are reset to null first, so a field still reading "00/00/0000" sends no date; a
     * chosen date has " 00:00" appended.
     */
    private void callAddAdRequest() {
        myProgressBar.show();
        String startDate = mBinding.fragmentAddAdStartDateTv.getText().toString();
        String endDate = mBinding.fragmentAddAdEndDateTv.getText().toString();
        mAddAd.setStartDate(null);
        mAddAd.setEndDate(null);
        if (!startDate.equals("00/00/0000"))
            mAddAd.setStartDate(startDate + " 00:00");
        if (!endDate.equals("00/00/0000"))
            mAddAd.setEndDate(endDate + " 00:00");
        mAddAd.addAd(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseBody) throws Exception {
                try {
                    myProgressBar.dismiss();
                    if (responseBody.getResultNum() == 1) {
                        Toast.makeText(mContext, mContext.getString(R.string.success_add_ad), Toast.LENGTH_SHORT).show();
                        // The form fragment is removed, then a new RaqiAdsFragment replaces the
                        // main container, which takes the user back to the ads list.
                        raqiMainActivity.getSupportFragmentManager().beginTransaction().remove(addAdFragment).commit();
                        RaqiAdsFragment adsFragment = RaqiAdsFragment.newInstance();
                        raqiMainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, adsFragment).commit();
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("responseBody Exception", "message" + e.getMessage());
                }
            }
        });
    }

    /**
     * Reads the picked image first; a read or decode failure is only logged and leaves any earlier
     * image in place, and the image check below then decides.
     */
    private boolean validateInputs() {

        try {
            if (RaqiMainActivity.imageURI != null) {
                InputStream inputStream = raqiMainActivity.getContentResolver().openInputStream(RaqiMainActivity.imageURI);
                Bitmap picture = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                // Encoded as a JPEG at quality 100 after scaling to 256 px high.
                String image = encodeToBase64(picture, Bitmap.CompressFormat.JPEG, 100);
                mAddAd.setImage(image);
            }
        } catch (Exception e) {
            Log.e(TAG, "validateInputs: ", e);
        }

        Log.e(TAG, "validateInputs");
        mAddAd.setName(mBinding.fragmentAddAdNameEt.getText().toString().trim());
        mAddAd.setPhone(mBinding.fragmentAddAdPhoneEt.getText().toString().trim());
        mAddAd.setDesc(mBinding.fragmentAddAdBodyEt.getText().toString().trim());

        boolean isValid = true;

        // The trimmed title must be at least 2 characters long; there is no upper bound.
        if ((mAddAd.getName() == null && mAddAd.getName().isEmpty()) || mAddAd.getName().length() < 2) {
            mBinding.fragmentAddAdNameEt.setError(mContext.getString(R.string.ad_title_validation));
            isValid = false;
        } else
            mBinding.fragmentAddAdNameEt.setError(null);

        if (mAddAd.getPhone() == null || mAddAd.getPhone().isEmpty() || !Validation.validatePhoneNumber(mAddAd.getPhone())) {
            mBinding.fragmentAddAdPhoneEt.setError(mContext.getString(R.string.phone_validation));
            isValid = false;
        } else
            mBinding.fragmentAddAdPhoneEt.setError(null);


        // An ad needs an image: without one successfully read and encoded, the form fails here.
        if (mAddAd.getImage() == null || mAddAd.getImage().isEmpty()) {
            mBinding.fragmentAddAdImageText.setError(mContext.getString(R.string.image_validation));
            isValid = false;
        } else
            mBinding.fragmentAddAdImageText.setError(null);

        return isValid;
    }

    /**
     * Builds year/MM/DD for today, with daysCount added to the day number only, zero-padded; day 5
     * with daysCount 3 gives 08.
     */
    private String getCurrentDate(int daysCount) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        String date = year + "/" + String.format(Locale.FRANCE, "%02d", month + 1) + "/" + String.format(Locale.FRANCE, "%02d", (day + daysCount));
        return date;
    }
}
