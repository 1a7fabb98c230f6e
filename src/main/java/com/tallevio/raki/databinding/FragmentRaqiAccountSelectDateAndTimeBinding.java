/*
 * Binds the select-day-and-time layout: it holds final references to the title and time text
 * views, the day spinner, the start and end picker buttons and the submit button, plus a bindable
 * view-model field. Every inflate and bind factory ends in ViewDataBinding's inflateInternal or
 * bind with the fixed layout R.layout.fragment_raqi_account_select_date_and_time. The overloads
 * without a component pass DataBindingUtil's default component. A subclass hands the views over by
 * position through the constructor and implements setSelectTimeVM, which writes mSelectTimeVM for
 * the getter to return.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.SelectRaqiDayTimeFragmentVM;

public abstract class FragmentRaqiAccountSelectDateAndTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentBookSessionTitleTv;

  @NonNull
  public final TextView fragmentSelectDayEndTimeTv;

  @NonNull
  public final AppCompatSpinner fragmentSelectDaySpinner;

  @NonNull
  public final TextView fragmentSelectDayStartTimeTv;

  @NonNull
  public final ImageButton fragmentSelectDayTimeEndTimePickerIb;

  @NonNull
  public final TextView fragmentSelectDayTimeEndTimeTv;

  @NonNull
  public final ImageButton fragmentSelectDayTimeStartTimePickerIb;

  @NonNull
  public final TextView fragmentSelectDayTimeStartTimeTv;

  @NonNull
  public final Button fragmentSelectDayTimeSubmitBtn;

  /**
   * Protected so the subclass setter can write it. The getter returns whatever was last set, which
   * is null until the first call.
   */
  @Bindable
  protected SelectRaqiDayTimeFragmentVM mSelectTimeVM;

  /**
   * The implementation passes the views by position. Several of them share a type (five TextViews,
   * two ImageButtons), so swapping two arguments still compiles but wires the wrong view.
   */
  protected FragmentRaqiAccountSelectDateAndTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fragmentBookSessionTitleTv, TextView fragmentSelectDayEndTimeTv,
      AppCompatSpinner fragmentSelectDaySpinner, TextView fragmentSelectDayStartTimeTv,
      ImageButton fragmentSelectDayTimeEndTimePickerIb, TextView fragmentSelectDayTimeEndTimeTv,
      ImageButton fragmentSelectDayTimeStartTimePickerIb, TextView fragmentSelectDayTimeStartTimeTv,
      Button fragmentSelectDayTimeSubmitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentBookSessionTitleTv = fragmentBookSessionTitleTv;
    this.fragmentSelectDayEndTimeTv = fragmentSelectDayEndTimeTv;
    this.fragmentSelectDaySpinner = fragmentSelectDaySpinner;
    this.fragmentSelectDayStartTimeTv = fragmentSelectDayStartTimeTv;
    this.fragmentSelectDayTimeEndTimePickerIb = fragmentSelectDayTimeEndTimePickerIb;
    this.fragmentSelectDayTimeEndTimeTv = fragmentSelectDayTimeEndTimeTv;
    this.fragmentSelectDayTimeStartTimePickerIb = fragmentSelectDayTimeStartTimePickerIb;
    this.fragmentSelectDayTimeStartTimeTv = fragmentSelectDayTimeStartTimeTv;
    this.fragmentSelectDayTimeSubmitBtn = fragmentSelectDayTimeSubmitBtn;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is accepted and means no view
   * model is bound.
   */
  public abstract void setSelectTimeVM(@Nullable SelectRaqiDayTimeFragmentVM selectTimeVM);

  @Nullable
  public SelectRaqiDayTimeFragmentVM getSelectTimeVM() {
    return mSelectTimeVM;
  }

  @NonNull
  public static FragmentRaqiAccountSelectDateAndTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. When false, root still supplies
    // the layout params for the inflated root view, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaqiAccountSelectDateAndTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout's id and returns the binding for it, typed as this
    // class.
    return ViewDataBinding.<FragmentRaqiAccountSelectDateAndTimeBinding>inflateInternal(inflater, R.layout.fragment_raqi_account_select_date_and_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRaqiAccountSelectDateAndTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root view gets no layout params from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaqiAccountSelectDateAndTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attachToRoot inflate a detached view; the caller must add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<FragmentRaqiAccountSelectDateAndTimeBinding>inflateInternal(inflater, R.layout.fragment_raqi_account_select_date_and_time, null, false, component);
  }

  public static FragmentRaqiAccountSelectDateAndTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRaqiAccountSelectDateAndTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is checked at run time, so a binding of any other class here throws
    // ClassCastException.
    return (FragmentRaqiAccountSelectDateAndTimeBinding)bind(component, view, R.layout.fragment_raqi_account_select_date_and_time);
  }
}
