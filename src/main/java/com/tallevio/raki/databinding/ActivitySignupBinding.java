/*
 * Declares the sign-up screen's binding type, with ten views as final fields and a protected view
 * model slot that the subclass reads when it binds. Instances come from the inflate or bind
 * factories, which route through ViewDataBinding for R.layout.activity_signup and use the default
 * component unless one is given. The abstract setter is where the subclass stores the view model
 * and schedules the rebind that attaches its click handlers.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.SignUpActivityViewModel;

/**
 * Holds the views of activity_signup that code reaches by field (the form fields, the city
 * spinner, the terms checkbox and the role and sign-up buttons), plus the SignUpActivityViewModel
 * variable. The subclass wires the clickable views to the view model.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final Spinner activitySigUpCitySpinner;

  @NonNull
  public final TextInputEditText activitySigUpPasswordEt;

  @NonNull
  public final Button activitySignUpAgentBtn;

  @NonNull
  public final CheckBox activitySignUpConditionsCb;

  @NonNull
  public final TextView activitySignUpConditionsTv;

  @NonNull
  public final TextInputEditText activitySignUpFullNameEt;

  @NonNull
  public final TextInputEditText activitySignUpMailEt;

  @NonNull
  public final TextInputEditText activitySignUpPhoneEt;

  @NonNull
  public final Button activitySignUpRaqiBtn;

  @NonNull
  public final Button activitySignpSignupBtn;

  /**
   * Stays null until setSignUpActivityVM is called, and goes back to null if null is set.
   */
  @Bindable
  protected SignUpActivityViewModel mSignUpActivityVM;

  /**
   * Parameters follow the field names in alphabetical order, not layout order. The subclass fills
   * them from slots 10, 9, 1, 3, 4, 6, 8, 7, 2 and 5, in that order.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner activitySigUpCitySpinner, TextInputEditText activitySigUpPasswordEt,
      Button activitySignUpAgentBtn, CheckBox activitySignUpConditionsCb,
      TextView activitySignUpConditionsTv, TextInputEditText activitySignUpFullNameEt,
      TextInputEditText activitySignUpMailEt, TextInputEditText activitySignUpPhoneEt,
      Button activitySignUpRaqiBtn, Button activitySignpSignupBtn) {
    // The local field count is passed straight to ViewDataBinding, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySigUpCitySpinner = activitySigUpCitySpinner;
    this.activitySigUpPasswordEt = activitySigUpPasswordEt;
    this.activitySignUpAgentBtn = activitySignUpAgentBtn;
    this.activitySignUpConditionsCb = activitySignUpConditionsCb;
    this.activitySignUpConditionsTv = activitySignUpConditionsTv;
    this.activitySignUpFullNameEt = activitySignUpFullNameEt;
    this.activitySignUpMailEt = activitySignUpMailEt;
    this.activitySignUpPhoneEt = activitySignUpPhoneEt;
    this.activitySignUpRaqiBtn = activitySignUpRaqiBtn;
    this.activitySignpSignupBtn = activitySignpSignupBtn;
  }

  public abstract void setSignUpActivityVM(@Nullable SignUpActivityViewModel signUpActivityVM);

  /**
   * Returns whatever was last stored, so it returns null before any view model is set.
   */
  @Nullable
  public SignUpActivityViewModel getSignUpActivityVM() {
    return mSignUpActivityVM;
  }

  /**
   * The inflated root is added to root only when attachToRoot is true. Without attaching, root can
   * still supply layout params.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params and the
   * caller must add it to a container.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, bindingComponent);
  }

  /**
   * Binds a view tree of activity_signup that is already inflated, instead of inflating a new one.
   */
  public static ActivitySignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivitySignupBinding)bind(bindingComponent, view, R.layout.activity_signup);
  }
}
