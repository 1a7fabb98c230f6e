/*
 * Exposes the mail field and send button of the forgot-password layout as final fields, plus one
 * nullable ForgotPasswordActivityViewModel variable. The constructor stores both views once. The
 * abstract setter leaves rebinding to the subclass, and the getter returns the stored field. All
 * inflate and bind factories resolve R.layout.activity_forgot_password through ViewDataBinding,
 * adding DataBindingUtil's default component when none is given.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.ForgotPasswordActivityViewModel;

/**
 * Holds the mail field and the send button of activity_forgot_password, plus the
 * ForgotPasswordActivityViewModel variable. The view model sets the button's listener itself.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText activityForgotPassMailEt;

  @NonNull
  public final Button activityForgotPassSendBtn;

  /**
   * Null until setForgotPassActivityVM runs. The getter below returns it as is.
   */
  @Bindable
  protected ForgotPasswordActivityViewModel mForgotPassActivityVM;

  /**
   * Both views come in as arguments and are assigned once. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText activityForgotPassMailEt,
      Button activityForgotPassSendBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityForgotPassMailEt = activityForgotPassMailEt;
    this.activityForgotPassSendBtn = activityForgotPassSendBtn;
  }

  public abstract void setForgotPassActivityVM(
      @Nullable ForgotPasswordActivityViewModel forgotPassActivityVM);

  @Nullable
  public ForgotPasswordActivityViewModel getForgotPassActivityVM() {
    return mForgotPassActivityVM;
  }

  /**
   * Inflates under the optional parent, where attachToRoot decides whether the new view is added
   * to it.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the inflated view has no parent.
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from activity_forgot_password. The result is cast to this class.
   */
  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityForgotPasswordBinding)bind(bindingComponent, view, R.layout.activity_forgot_password);
  }
}
