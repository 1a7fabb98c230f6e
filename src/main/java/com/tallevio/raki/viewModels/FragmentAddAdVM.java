/*
 * Runs the add-ad form. The constructor asks for the city list, copies the date fields' starting
 * text into the shared AddAd instance and pre-fills the phone field from the signed-in user.
 * Picking a city writes its id into that same instance. Tapping add reads the picked image,
 * encodes it and copies the trimmed text fields in. It then validates everything and sends the
 * request only if all checks pass. On a successful reply the form fragment is removed and the
 * agent home fragment is put into the main container.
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
import com.tallevio.raki.databinding.FragmentAddAdBinding;
import com.tallevio.raki.models.AddAd;
import com.tallevio.raki.models.City;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.User;
import com.tallevio.raki.utilities.ExceptionHandler;
import com.tallevio.raki.utilities.MyDatePickerDialog;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.utilities.Validation;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.fragments.AddAdFragment;
import com.tallevio.raki.views.fragments.AgentHomeFragment;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

public class FragmentAddAdVM {
    private static final String TAG = "FragmentAddAdVM";

    FragmentAddAdBinding mBinding;
    Context mContext;
    AgentMainActivity agentMainActivity;
    AddAdFragment addAdFragment;
    private MyProgressBar myProgressBar;

    AddAd mAddAd;

    public FragmentAddAdVM(AddAdFragment addAdFragment) {
        // Sets ExceptionHandler as the process-wide default for uncaught exceptions on every
        // thread, and does so again each time this view model is built.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());
        this.addAdFragment = addAdFragment;
        this.mContext = addAdFragment.getActivity();
        // The binding is read from a static field on AddAdFragment, so the fragment must assign it
        // before it builds this view model.
        this.mBinding = AddAdFragment.mBinding;
        this.agentMainActivity = (AgentMainActivity) addAdFragment.getActivity();

        mAddAd = new AddAd();
        callGetAllCitiesRequest();

        myProgressBar = new MyProgressBar(mContext);
        myProgressBar.setCancelable(false);
        // These start values are only provisional: callAddAdRequest reads both date fields again
        // when the ad is sent.
        mAddAd.setStartDate(mBinding.fragmentAddAdStartDateTv.getText().toString());
        mAddAd.setEndDate(mBinding.fragmentAddAdEndDateTv.getText().toString());
        // The pre-filled number can still be edited, and validateInputs reads whatever the field
        // holds at submit time.
        mBinding.fragmentAddAdPhoneEt.setText(User.getInstance().getTel());

    }


    /**
     * Scales the image to a height of 256 while keeping its aspect ratio, then compresses and
     * Base64-encodes it. For example, a 1024x768 image gets width 1024*256/768 = 341 after integer
     * division. An image with zero height throws ArithmeticException.
     */
    public static String encodeToBase64(Bitmap image, Bitmap.CompressFormat compressFormat, int quality) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        Bitmap scaled = Bitmap.createScaledBitmap(image, image.getWidth() * 256 / image.getHeight(),
                256, true);
        scaled.compress(compressFormat, quality, byteArrayOS);
        return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
    }

    public void onAddImageClick(View view) {
        imageBrowse();
    }

    private void imageBrowse() {
        // Opens a picker for a single image from the agent activity. validateInputs later reads
        // the chosen image through AgentMainActivity.imageURI.
        ImagePicker.create(agentMainActivity)
                .folderMode(true)
                .returnMode(ReturnMode.ALL)
                .toolbarImageTitle(mContext.getString(R.string.select_image))
                .toolbarArrowColor(Color.BLACK)
                .single()
                .enableLog(true)
                .start();
    }

    public void onAddAdClick(View view) {
        if (validateInputs()) {
            callAddAdRequest();
        }
    }

    public void onSelectStartDateClick(View view) {
        // The dialog writes the chosen date into the given text view. Nothing goes onto the model
        // until callAddAdRequest reads the text back.
        MyDatePickerDialog fragment = new MyDatePickerDialog(mBinding.fragmentAddAdStartDateTv);
        fragment.show(agentMainActivity.getFragmentManager(), "Theme");
    }

    public void onSelectEndDateClick(View view) {
        MyDatePickerDialog fragment = new MyDatePickerDialog(mBinding.fragmentAddAdEndDateTv);
        fragment.show(agentMainActivity.getFragmentManager(), "Theme");
    }

    private void callAddAdRequest() {
        myProgressBar.show();
        String startString = mBinding.fragmentAddAdStartDateTv.getText().toString();
        String endString = mBinding.fragmentAddAdEndDateTv.getText().toString();
        // Both dates are cleared first, so a field still showing "00/00/0000" is sent as null
        // instead of keeping the constructor's value or one from an earlier attempt. A picked text
        // T is sent as T followed by " 00:00".
        mAddAd.setStartDate(null);
        mAddAd.setEndDate(null);
        if (!startString.equals("00/00/0000")) {
            mAddAd.setStartDate(startString + " 00:00");
        }
        if (!endString.equals("00/00/0000")) {
            mAddAd.setEndDate(endString + " 00:00");
        }
        // The progress bar shown above is dismissed as the first step of the reply callback,
        // whatever the result.
        mAddAd.addAd(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {
                    myProgressBar.dismiss();
                    if (responseModel.getResultNum() == 1) {  //Ad added successfully
                        Toast.makeText(mContext, mContext.getString(R.string.success_add_ad), Toast.LENGTH_SHORT).show();
                        // The form is removed and home replaces the main container in two separate
                        // transactions.
                        agentMainActivity.getSupportFragmentManager().beginTransaction().remove(addAdFragment).commit();
                        AgentHomeFragment agentHomeFragment = AgentHomeFragment.newInstance();
                        agentMainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, agentHomeFragment).commit();
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    // Any exception thrown while handling the reply, such as a null response, is
                    // only logged. The user sees no toast in that case.
                    Log.e("responseBody Exception", "message" + ex.getMessage());
                }
            }
        });
    }

    private void callGetAllCitiesRequest() {

        // The progress bar is passed to the request and is also dismissed when the reply arrives.
        mAddAd.getAllCities(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                myProgressBar.dismiss();
                try {
                    if (responseModel.getResultNum() == 1) {  //Cities loaded successfully
                        // The result object's string form is parsed as a JSON array of City.
                        // Pretty printing affects only output, not parsing.
                        String json = responseModel.getResultObject().toString();
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        City[] citys = gson.fromJson(json, City[].class);
                        setUpCitiesToSpinner(citys);
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    Log.e("responseBody Exception", ex.getMessage());
                }
            }
        }, myProgressBar);
    }

    private void setUpCitiesToSpinner(City[] citys) {
        // Both arrays are one longer than the city list. Index 0 holds the "select city" prompt
        // with id "0", so spinner position p maps straight to citiesIds[p]. For example, with 3
        // cities there are 4 entries, and position 2 stores the id of the second city.
        String citiesName[] = new String[citys.length + 1];
        String citiesIds[] = new String[citys.length + 1];

        //Add default item
        citiesName[0] = mContext.getString(R.string.select_city);
        citiesIds[0] = "0";
        for (int i = 0; i < citys.length; i++) {
            citiesName[i + 1] = citys[i].getName();
            citiesIds[i + 1] = citys[i].getCityId();
        }

        ArrayAdapter adapter = new ArrayAdapter<>(mContext, R.layout.spinner_item, citiesName);
        mBinding.fragmentAddAdCitySpinner.setAdapter(adapter);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mBinding.fragmentAddAdCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the prompt stores "0" as the city id.
                mAddAd.setCityId(citiesIds[position]);
                ((TextView) parent.getChildAt(0)).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mAddAd.setCityId(citiesIds[0]);
            }
        });

    }

    private boolean validateInputs() {
        try {
            // The picked image is read during validation. If no image was picked, mAddAd keeps any
            // earlier image. If decoding yields null or reading fails, the exception is caught and
            // logged, and the image check below decides the outcome.
            if (AgentMainActivity.imageURI != null) {
                InputStream inputStream = agentMainActivity.getContentResolver().openInputStream(AgentMainActivity.imageURI);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                String encodedData = encodeToBase64(bitmap, Bitmap.CompressFormat.JPEG, 100);
                mAddAd.setImage(encodedData);
            }
        } catch (Exception e) {
            Log.e(TAG, "validateInputs: ", e);
        }

        boolean isValid = true;
        Log.e(TAG, "validateInputs");
        // All three text values are trimmed before they are checked and stored, so input that is
        // only spaces counts as empty.
        mAddAd.setName(mBinding.fragmentAddAdNameEt.getText().toString().trim());
        mAddAd.setPhone(mBinding.fragmentAddAdPhoneEt.getText().toString().trim());
        mAddAd.setDesc(mBinding.fragmentAddAdBodyEt.getText().toString().trim());

        // In practice a name passes once it has at least two characters after trimming.
        if (mAddAd.getName() == null && mAddAd.getName().isEmpty() || mAddAd.getName().length() < 2) {
            isValid = false;
            mBinding.fragmentAddAdNameEt.setError(mContext.getString(R.string.ad_title_validation));
        } else {
            mBinding.fragmentAddAdNameEt.setError(null);
        }

        // The phone must be non-empty and must also pass Validation.validatePhoneNumber.
        if (mAddAd.getPhone() != null && !mAddAd.getPhone().isEmpty() && Validation.validatePhoneNumber(mAddAd.getPhone())) {
            mBinding.fragmentAddAdPhoneEt.setError(null);
        } else {
            isValid = false;
            mBinding.fragmentAddAdPhoneEt.setError(mContext.getString(R.string.phone_validation));
        }

        // This check depends only on whether the earlier try block stored an encoded image.
        if (mAddAd.getImage() != null && !mAddAd.getImage().isEmpty()) {
            mBinding.fragmentAddAdImageText.setError(null);
        } else {
            isValid = false;
            mBinding.fragmentAddAdImageText.setError(mContext.getString(R.string.image_validation));
        }


        // Every check runs even after one fails, so all invalid fields show their errors at the
        // same time.
        return isValid;
    }


    /**
     * Builds year/month/day text from today's date. The month is converted from Calendar's 0-based
     * value, and daysM is added to the day number, each padded to two digits. For example, day 5
     * of the third month with daysM 2 gives y/03/07.
     */
    private String getCurrentDate(int daysM) {
        final Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH);
        int d = c.get(Calendar.DAY_OF_MONTH);

        return y + "/" + String.format(Locale.FRANCE, "%02d", m + 1) + "/" + String.format(Locale.FRANCE, "%02d", d + daysM);
    }

}
