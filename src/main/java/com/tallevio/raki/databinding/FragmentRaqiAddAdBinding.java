/*
 * Binds the add-ad layout: it holds final references to the start and end calendar layouts, the
 * name, phone and body text inputs, the city spinner, the circle image and its layout and text,
 * the date text views and the send button, plus a bindable view-model field. Each static inflate
 * and bind factory ends in ViewDataBinding's inflateInternal or bind with the fixed layout
 * R.layout.fragment_raqi_add_ad. The overloads without a component pass DataBindingUtil's default
 * component. A subclass supplies the views through the constructor and implements
 * setFragmentAddAdVM, which writes mFragmentAddAdVM for getFragmentAddAdVM to return.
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
import com.tallevio.raki.viewModels.FragmentRaqiAddAdVM;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentRaqiAddAdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fragmentAddAdAdEndCalenderLayout;

  @NonNull
  public final LinearLayout fragmentAddAdAdStartCalenderLayout;

  @NonNull
  public final TextInputEditText fragmentAddAdBodyEt;

  @NonNull
  public final AppCompatSpinner fragmentAddAdCitySpinner;

  @NonNull
  public final TextView fragmentAddAdEndDateTv;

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

  @NonNull
  public final Button fragmentAddAdSendBtn;

  @NonNull
  public final TextView fragmentAddAdStartDateTv;

  /**
   * Protected so the subclass setter can write it. It stays null until a view model is set, and
   * the getter then returns null.
   */
  @Bindable
  protected FragmentRaqiAddAdVM mFragmentAddAdVM;

  /**
   * The views are passed by position. Three LinearLayouts, three TextInputEditTexts and three
   * TextViews share types, so a reordered argument compiles but binds the wrong view.
   */
  protected FragmentRaqiAddAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * The subclass implements this to store the view model and schedule a rebind; null is allowed.
   */
  public abstract void setFragmentAddAdVM(@Nullable FragmentRaqiAddAdVM fragmentAddAdVM);

  @Nullable
  public FragmentRaqiAddAdVM getFragmentAddAdVM() {
    // Returns the field as last written by the setter, with no rebind and no copy.
    return mFragmentAddAdVM;
  }

  @NonNull
  public static FragmentRaqiAddAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. root supplies layout params, and the
    // view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaqiAddAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_raqi_add_ad and returns its binding, typed as
    // this class.
    return ViewDataBinding.<FragmentRaqiAddAdBinding>inflateInternal(inflater, R.layout.fragment_raqi_add_ad, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRaqiAddAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root view has no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaqiAddAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attachToRoot leaves the view detached; the caller adds
    // binding.getRoot() to a parent.
    return ViewDataBinding.<FragmentRaqiAddAdBinding>inflateInternal(inflater, R.layout.fragment_raqi_add_ad, null, false, component);
  }

  public static FragmentRaqiAddAdBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component; the result carries no
    // @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRaqiAddAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is checked at run time: a binding of another class throws ClassCastException.
    return (FragmentRaqiAddAdBinding)bind(component, view, R.layout.fragment_raqi_add_ad);
  }
}
