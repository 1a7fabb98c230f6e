/*
 * Declares the four views of the date-and-time layout and the bindable selectTimeVM variable, and
 * leaves the setter abstract. Instances come from the static inflate and bind methods, which pass
 * R.layout.fragment_raqi_apt_select_date_and_time to ViewDataBinding. The constructor only stores
 * the views handed to it.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.SelectAptStatusDateFragmentVM;

/**
 * Binding for R.layout.fragment_raqi_apt_select_date_and_time: the date, time and price a raqi
 * gives when approving a private visit. The only variable is the selectTimeVM model.
 */
public abstract class FragmentRaqiAptSelectDateAndTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentSelectAptDateTv;

  /**
   * Despite the tv suffix this is an EditText, so the user types the price into it.
   */
  @NonNull
  public final EditText fragmentSelectAptPriceTv;

  @NonNull
  public final Button fragmentSelectAptSubmitBtn;

  @NonNull
  public final TextView fragmentSelectAptTimeTv;

  @Bindable
  protected SelectAptStatusDateFragmentVM mSelectTimeVM;

  protected FragmentRaqiAptSelectDateAndTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fragmentSelectAptDateTv, EditText fragmentSelectAptPriceTv,
      Button fragmentSelectAptSubmitBtn, TextView fragmentSelectAptTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSelectAptDateTv = fragmentSelectAptDateTv;
    this.fragmentSelectAptPriceTv = fragmentSelectAptPriceTv;
    this.fragmentSelectAptSubmitBtn = fragmentSelectAptSubmitBtn;
    this.fragmentSelectAptTimeTv = fragmentSelectAptTimeTv;
  }

  /**
   * getSelectTimeVM reads mSelectTimeVM, so an implementation has to store the model there for the
   * getter to return it.
   */
  public abstract void setSelectTimeVM(@Nullable SelectAptStatusDateFragmentVM selectTimeVM);

  @Nullable
  public SelectAptStatusDateFragmentVM getSelectTimeVM() {
    return mSelectTimeVM;
  }

  @NonNull
  public static FragmentRaqiAptSelectDateAndTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent. attachToRoot decides whether the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaqiAptSelectDateAndTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRaqiAptSelectDateAndTimeBinding>inflateInternal(inflater, R.layout.fragment_raqi_apt_select_date_and_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRaqiAptSelectDateAndTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaqiAptSelectDateAndTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so the returned root view is not attached to anything.
    return ViewDataBinding.<FragmentRaqiAptSelectDateAndTimeBinding>inflateInternal(inflater, R.layout.fragment_raqi_apt_select_date_and_time, null, false, component);
  }

  public static FragmentRaqiAptSelectDateAndTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRaqiAptSelectDateAndTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_raqi_apt_select_date_and_time.
    return (FragmentRaqiAptSelectDateAndTimeBinding)bind(component, view, R.layout.fragment_raqi_apt_select_date_and_time);
  }
}
