/*
 * Exposes six views of the login layout as final fields: the mail-or-phone and password fields,
 * the forgot-password text, and the sign-in, sign-up and guest buttons. It also holds one nullable
 * LoginActivityViewModel variable. The constructor stores each view once. setLoginActivityVM is
 * abstract, so a subclass decides how the view model reaches the views, while the getter returns
 * the stored field. Every inflate and bind factory resolves R.layout.activity_login through
 * ViewDataBinding, adding DataBindingUtil's default component when none is given.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.LoginActivityViewModel;

/**
 * Holds the views of activity_login that code reaches by field, plus the LoginActivityViewModel
 * variable. The subclass wires the four buttons to the view model.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityLoginForgotPasswordTv;

  @NonNull
  public final Button activityLoginGuestBtn;

  @NonNull
  public final TextInputEditText activityLoginMailOrPhoneEt;

  @NonNull
  public final TextInputEditText activityLoginPasswordEt;

  @NonNull
  public final Button activityLoginSigninBtn;

  @NonNull
  public final Button activityLoginSignupBtn;

  /**
   * Null until the setter runs. getLoginActivityVM returns it unchanged.
   */
  @Bindable
  protected LoginActivityViewModel mLoginActivityVM;

  /**
   * View arguments follow the field order and are assigned once. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityLoginForgotPasswordTv, Button activityLoginGuestBtn,
      TextInputEditText activityLoginMailOrPhoneEt, TextInputEditText activityLoginPasswordEt,
      Button activityLoginSigninBtn, Button activityLoginSignupBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLoginForgotPasswordTv = activityLoginForgotPasswordTv;
    this.activityLoginGuestBtn = activityLoginGuestBtn;
    this.activityLoginMailOrPhoneEt = activityLoginMailOrPhoneEt;
    this.activityLoginPasswordEt = activityLoginPasswordEt;
    this.activityLoginSigninBtn = activityLoginSigninBtn;
    this.activityLoginSignupBtn = activityLoginSignupBtn;
  }

  /**
   * Abstract and accepts null. The subclass decides whether a new value schedules a rebind.
   */
  public abstract void setLoginActivityVM(@Nullable LoginActivityViewModel loginActivityVM);

  @Nullable
  public LoginActivityViewModel getLoginActivityVM() {
    return mLoginActivityVM;
  }

  /**
   * Passes the default component on to the deprecated four-argument overload.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent (null, false), so the view comes back unattached.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding is found for the view, so the view must come from activity_login.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
