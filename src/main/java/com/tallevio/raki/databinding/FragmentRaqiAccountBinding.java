/*
 * Declares the view fields and the two bindable variables of the raqi profile layout, leaving
 * their setters abstract. Callers get an instance through the static inflate or bind methods, all
 * of which end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_raqi_account. The
 * constructor only stores the views it is handed. The getters return whatever was last stored in
 * the protected fields.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.tallevio.raki.R;
import com.tallevio.raki.models.RaqiAccount;
import com.tallevio.raki.viewModels.FragmentRaqiAccountVM;

/**
 * Binding for R.layout.fragment_raqi_account, the raqi's profile form. Two variables: the
 * raqiAccount being edited (two-way on its text fields and the private-visit switch) and the
 * raqiAccountVM whose handlers the buttons call.
 */
public abstract class FragmentRaqiAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button fragmentRaqiAccountChatBtn;

  @NonNull
  public final RecyclerView fragmentRaqiAccountDatesRv;

  @NonNull
  public final TextInputEditText fragmentRaqiAccountFullNameEt;

  @NonNull
  public final TextInputEditText fragmentRaqiAccountKashfPriceEt;

  @NonNull
  public final TextInputEditText fragmentRaqiAccountKashfTimeEt;

  @NonNull
  public final TextView fragmentRaqiAccountLocationTitleTv;

  @NonNull
  public final TextView fragmentRaqiAccountLocationTv;

  @NonNull
  public final Button fragmentRaqiAccountLogoutBtn;

  @NonNull
  public final TextInputEditText fragmentRaqiAccountMailEt;

  @NonNull
  public final TextInputEditText fragmentRaqiAccountPhoneEt;

  @NonNull
  public final SwitchCompat fragmentRaqiAccountPrivateSwitch;

  @NonNull
  public final Button fragmentRaqiAccountSendBtn;

  @NonNull
  public final TextInputEditText fragmentRaqiAccountWaitingTimeEt;

  @NonNull
  public final AppCompatTextView fragmentRaqiAccountWorkingDatesTv;

  @NonNull
  public final LinearLayout locationLay;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @Bindable
  protected RaqiAccount mRaqiAccount;

  @Bindable
  protected FragmentRaqiAccountVM mRaqiAccountVM;

  /**
   * Receives views already located in the inflated layout. _localFieldCount tells the base class
   * how many observables it may watch.
   */
  protected FragmentRaqiAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button fragmentRaqiAccountChatBtn, RecyclerView fragmentRaqiAccountDatesRv,
      TextInputEditText fragmentRaqiAccountFullNameEt,
      TextInputEditText fragmentRaqiAccountKashfPriceEt,
      TextInputEditText fragmentRaqiAccountKashfTimeEt,
      TextView fragmentRaqiAccountLocationTitleTv, TextView fragmentRaqiAccountLocationTv,
      Button fragmentRaqiAccountLogoutBtn, TextInputEditText fragmentRaqiAccountMailEt,
      TextInputEditText fragmentRaqiAccountPhoneEt, SwitchCompat fragmentRaqiAccountPrivateSwitch,
      Button fragmentRaqiAccountSendBtn, TextInputEditText fragmentRaqiAccountWaitingTimeEt,
      AppCompatTextView fragmentRaqiAccountWorkingDatesTv, LinearLayout locationLay, View view1,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRaqiAccountChatBtn = fragmentRaqiAccountChatBtn;
    this.fragmentRaqiAccountDatesRv = fragmentRaqiAccountDatesRv;
    this.fragmentRaqiAccountFullNameEt = fragmentRaqiAccountFullNameEt;
    this.fragmentRaqiAccountKashfPriceEt = fragmentRaqiAccountKashfPriceEt;
    this.fragmentRaqiAccountKashfTimeEt = fragmentRaqiAccountKashfTimeEt;
    this.fragmentRaqiAccountLocationTitleTv = fragmentRaqiAccountLocationTitleTv;
    this.fragmentRaqiAccountLocationTv = fragmentRaqiAccountLocationTv;
    this.fragmentRaqiAccountLogoutBtn = fragmentRaqiAccountLogoutBtn;
    this.fragmentRaqiAccountMailEt = fragmentRaqiAccountMailEt;
    this.fragmentRaqiAccountPhoneEt = fragmentRaqiAccountPhoneEt;
    this.fragmentRaqiAccountPrivateSwitch = fragmentRaqiAccountPrivateSwitch;
    this.fragmentRaqiAccountSendBtn = fragmentRaqiAccountSendBtn;
    this.fragmentRaqiAccountWaitingTimeEt = fragmentRaqiAccountWaitingTimeEt;
    this.fragmentRaqiAccountWorkingDatesTv = fragmentRaqiAccountWorkingDatesTv;
    this.locationLay = locationLay;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * getRaqiAccount reads mRaqiAccount, so an implementation has to fill that field for the getter
   * to return the new account.
   */
  public abstract void setRaqiAccount(@Nullable RaqiAccount raqiAccount);

  @Nullable
  public RaqiAccount getRaqiAccount() {
    return mRaqiAccount;
  }

  public abstract void setRaqiAccountVM(@Nullable FragmentRaqiAccountVM raqiAccountVM);

  @Nullable
  public FragmentRaqiAccountVM getRaqiAccountVM() {
    return mRaqiAccountVM;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentRaqiAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit component in place of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentRaqiAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRaqiAccountBinding>inflateInternal(inflater, R.layout.fragment_raqi_account, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the new view is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static FragmentRaqiAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaqiAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the root view to a container itself.
    return ViewDataBinding.<FragmentRaqiAccountBinding>inflateInternal(inflater, R.layout.fragment_raqi_account, null, false, component);
  }

  /**
   * For a view already inflated from fragment_raqi_account, for example one inflated without
   * binding.
   */
  public static FragmentRaqiAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRaqiAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_raqi_account.
    return (FragmentRaqiAccountBinding)bind(component, view, R.layout.fragment_raqi_account);
  }
}
