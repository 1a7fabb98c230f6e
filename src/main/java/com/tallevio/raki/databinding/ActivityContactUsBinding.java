/*
 * Declares typed references to eight views of the contact screen and two nullable variables: the
 * view model and a ContactUs model. The constructor stores each view once. Both setters are
 * abstract, so a subclass defines whether a new value triggers rebinding, while the getters return
 * the stored fields unchanged. Every inflate and bind factory passes R.layout.activity_contact_us
 * down to ViewDataBinding, and the one- and three-argument forms add DataBindingUtil's default
 * component.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.tallevio.raki.R;
import com.tallevio.raki.models.ContactUs;
import com.tallevio.raki.viewModels.ContactUsActivityViewModel;

/**
 * Holds the views of activity_contact_us that code reaches by field (the form fields, the message
 * type spinner, the send and social buttons), plus the ContactUsActivityViewModel and ContactUs
 * variables. The subclass wires the buttons to the view model.
 */
public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText activityContactUsBodyEt;

  @NonNull
  public final Button activityContactUsFacebookBtn;

  /**
   * The binding sets nothing on this spinner; it is reachable only through this field.
   */
  @NonNull
  public final Spinner activityContactUsGenderSpinner;

  @NonNull
  public final Button activityContactUsInstaBtn;

  @NonNull
  public final TextInputEditText activityContactUsNameEt;

  @NonNull
  public final TextInputEditText activityContactUsPhoneEt;

  @NonNull
  public final Button activityContactUsSendBtn;

  @NonNull
  public final Button activityContactUsTwitterBtn;

  /**
   * Kept by setContactUsActivityVM and returned by getContactUsActivityVM. It is null until set.
   */
  @Bindable
  protected ContactUsActivityViewModel mContactUsActivityVM;

  /**
   * Separate from the view model variable, with its own setter and getter, so setting one leaves
   * the other untouched.
   */
  @Bindable
  protected ContactUs mContactUsModel;

  /**
   * View arguments follow the field order, and _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText activityContactUsBodyEt, Button activityContactUsFacebookBtn,
      Spinner activityContactUsGenderSpinner, Button activityContactUsInstaBtn,
      TextInputEditText activityContactUsNameEt, TextInputEditText activityContactUsPhoneEt,
      Button activityContactUsSendBtn, Button activityContactUsTwitterBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityContactUsBodyEt = activityContactUsBodyEt;
    this.activityContactUsFacebookBtn = activityContactUsFacebookBtn;
    this.activityContactUsGenderSpinner = activityContactUsGenderSpinner;
    this.activityContactUsInstaBtn = activityContactUsInstaBtn;
    this.activityContactUsNameEt = activityContactUsNameEt;
    this.activityContactUsPhoneEt = activityContactUsPhoneEt;
    this.activityContactUsSendBtn = activityContactUsSendBtn;
    this.activityContactUsTwitterBtn = activityContactUsTwitterBtn;
  }

  /**
   * Abstract and accepts null. The subclass decides what a new view model triggers.
   */
  public abstract void setContactUsActivityVM(
      @Nullable ContactUsActivityViewModel contactUsActivityVM);

  @Nullable
  public ContactUsActivityViewModel getContactUsActivityVM() {
    return mContactUsActivityVM;
  }

  /**
   * Abstract like the view model setter, so a subclass may store this value without scheduling a
   * rebind.
   */
  public abstract void setContactUsModel(@Nullable ContactUs contactUsModel);

  @Nullable
  public ContactUs getContactUsModel() {
    return mContactUsModel;
  }

  /**
   * Supplies DataBindingUtil's default component, then takes the same path as the deprecated
   * overload below.
   */
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from activity_contact_us. The result is cast to this class.
   */
  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityContactUsBinding)bind(bindingComponent, view, R.layout.activity_contact_us);
  }
}
