/*
 * Declares the two buttons of the More layout as fields. The layout defines no variables, so there
 * are no setters, getters or bindable fields. The static inflate and bind methods create the
 * instance from R.layout.fragment_raqi_more, and the constructor only stores the two buttons.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.R;

/**
 * Binding for R.layout.fragment_raqi_more, the raqi's More tab (roqyat and notifications). The
 * layout has no variables: RaqiMoreFragment sets the click listeners itself.
 */
public abstract class FragmentRaqiMoreBinding extends ViewDataBinding {
  @NonNull
  public final Button fragmentRaqiMoreNotificationsBtn;

  @NonNull
  public final Button fragmentRaqiMoreRoqyatBtn;

  /**
   * Takes both buttons already located in the inflated layout and passes the root and local field
   * count to the base class.
   */
  protected FragmentRaqiMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button fragmentRaqiMoreNotificationsBtn, Button fragmentRaqiMoreRoqyatBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRaqiMoreNotificationsBtn = fragmentRaqiMoreNotificationsBtn;
    this.fragmentRaqiMoreRoqyatBtn = fragmentRaqiMoreRoqyatBtn;
  }

  @NonNull
  public static FragmentRaqiMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaqiMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRaqiMoreBinding>inflateInternal(inflater, R.layout.fragment_raqi_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRaqiMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaqiMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller has to attach the returned root view itself.
    return ViewDataBinding.<FragmentRaqiMoreBinding>inflateInternal(inflater, R.layout.fragment_raqi_more, null, false, component);
  }

  public static FragmentRaqiMoreBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_raqi_more.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRaqiMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_raqi_more.
    return (FragmentRaqiMoreBinding)bind(component, view, R.layout.fragment_raqi_more);
  }
}
