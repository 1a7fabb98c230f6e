/*
 * Exposes the twelve views with ids in fragment_add_ad as public final fields, plus the
 * FragmentAddAdVM variable the layout binds to. Callers create an instance through inflate or
 * bind, then hand over the view model with setFragmentAddAdVM. FragmentAddAdBindingImpl stores it,
 * marks it dirty and on the next rebind wires the two calendar layouts, the image and the send
 * button to the view model's click handlers. The getter only reads the stored field, so it returns
 * null until a view model is set.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.FragmentAddAdVM;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.fragment_add_ad, holding its views with ids and the FragmentAddAdVM
 * variable. The agent twin of FragmentRaqiAddAdBinding.
 */
public abstract class FragmentAddAdBinding extends ViewDataBinding {
  /**
   * Gets the view model's end-date click handler on each rebind; with no view model it gets a null
   * listener.
   */
  @NonNull
  public final LinearLayout fragmentAddAdAdEndCalenderLayout;

  /**
   * Gets the start-date click handler the same way as the end-date layout.
   */
  @NonNull
  public final LinearLayout fragmentAddAdAdStartCalenderLayout;

  @NonNull
  public final TextInputEditText fragmentAddAdBodyEt;

  @NonNull
  public final AppCompatSpinner fragmentAddAdCitySpinner;

  @NonNull
  public final TextView fragmentAddAdEndDateTv;

  /**
   * Tapping the image calls the view model's add-image handler once a view model is bound.
   */
  @NonNull
  public final CircleImageView fragmentAddAdImage;

  @NonNull
  public final LinearLayout fragmentAddAdImageLay;

  @NonNull
  public final TextView fragmentAddAdImageText;

  @NonNull
  public final TextInputEditText fragmentAddAdNameEt;

  @NonNull
  public final TextInputEditText fragmentAddAdPhoneEt;

  /**
   * Wired to the view model's add-ad handler; with no view model its listener is null.
   */
  @NonNull
  public final Button fragmentAddAdSendBtn;

  @NonNull
  public final TextView fragmentAddAdStartDateTv;

  /**
   * Written by the subclass setter, which also flags the binding dirty; assigning this field
   * directly would not schedule a rebind.
   */
  @Bindable
  protected FragmentAddAdVM mFragmentAddAdVM;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order; the
   * subclass maps its binding slots onto them.
   */
  protected FragmentAddAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fragmentAddAdAdEndCalenderLayout,
      LinearLayout fragmentAddAdAdStartCalenderLayout, TextInputEditText fragmentAddAdBodyEt,
      AppCompatSpinner fragmentAddAdCitySpinner, TextView fragmentAddAdEndDateTv,
      CircleImageView fragmentAddAdImage, LinearLayout fragmentAddAdImageLay,
      TextView fragmentAddAdImageText, TextInputEditText fragmentAddAdNameEt,
      TextInputEditText fragmentAddAdPhoneEt, Button fragmentAddAdSendBtn,
      TextView fragmentAddAdStartDateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAddAdAdEndCalenderLayout = fragmentAddAdAdEndCalenderLayout;
    this.fragmentAddAdAdStartCalenderLayout = fragmentAddAdAdStartCalenderLayout;
    this.fragmentAddAdBodyEt = fragmentAddAdBodyEt;
    this.fragmentAddAdCitySpinner = fragmentAddAdCitySpinner;
    this.fragmentAddAdEndDateTv = fragmentAddAdEndDateTv;
    this.fragmentAddAdImage = fragmentAddAdImage;
    this.fragmentAddAdImageLay = fragmentAddAdImageLay;
    this.fragmentAddAdImageText = fragmentAddAdImageText;
    this.fragmentAddAdNameEt = fragmentAddAdNameEt;
    this.fragmentAddAdPhoneEt = fragmentAddAdPhoneEt;
    this.fragmentAddAdSendBtn = fragmentAddAdSendBtn;
    this.fragmentAddAdStartDateTv = fragmentAddAdStartDateTv;
  }

  /**
   * The subclass stores the view model, raises a change notice for BR.fragmentAddAdVM and requests
   * a rebind.
   */
  public abstract void setFragmentAddAdVM(@Nullable FragmentAddAdVM fragmentAddAdVM);

  @Nullable
  public FragmentAddAdVM getFragmentAddAdVM() {
    return mFragmentAddAdVM;
  }

  @NonNull
  public static FragmentAddAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set on DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddAdBinding>inflateInternal(inflater, R.layout.fragment_add_ad, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached to one.
    return ViewDataBinding.<FragmentAddAdBinding>inflateInternal(inflater, R.layout.fragment_add_ad, null, false, component);
  }

  public static FragmentAddAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view under R.layout.fragment_add_ad.
    return (FragmentAddAdBinding)bind(component, view, R.layout.fragment_add_ad);
  }
}
