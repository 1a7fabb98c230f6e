/*
 * Holds the marker image, submit button and a LinearLayout of fragment_raqi_select_location as
 * final fields, along with the bindable SelectRaqiLocationVM variable that the subclass setter
 * stores and the getter returns. Bindings come from the static factories: inflate creates the
 * views from R.layout.fragment_raqi_select_location through inflateInternal, and bind wraps a view
 * already inflated from it. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated versions.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.SelectRaqiLocationVM;

/**
 * Binding for R.layout.fragment_raqi_select_location: the map with a fixed centre marker and the
 * submit button bound to the selectRaqiLocationVM variable. The map itself is a fragment, looked
 * up by SelectRaqiLocationVM, not a field here.
 */
public abstract class FragmentRaqiSelectLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentAgentLocationMapMarker;

  @NonNull
  public final Button fragmentMapRaqiLocationBtn;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This stays null until the subclass's setSelectRaqiLocationVM runs.
   */
  @Bindable
  protected SelectRaqiLocationVM mSelectRaqiLocationVM;

  /**
   * The subclass passes in each view after locating it, and _localFieldCount tells the base class
   * how many observable fields it will track.
   */
  protected FragmentRaqiSelectLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fragmentAgentLocationMapMarker,
      Button fragmentMapRaqiLocationBtn, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAgentLocationMapMarker = fragmentAgentLocationMapMarker;
    this.fragmentMapRaqiLocationBtn = fragmentMapRaqiLocationBtn;
    this.linearLayout = linearLayout;
  }

  public abstract void setSelectRaqiLocationVM(@Nullable SelectRaqiLocationVM selectRaqiLocationVM);

  @Nullable
  public SelectRaqiLocationVM getSelectRaqiLocationVM() {
    return mSelectRaqiLocationVM;
  }

  /**
   * root gives the layout parameters, and attachToRoot decides whether the new view is also added
   * to root.
   */
  @NonNull
  public static FragmentRaqiSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaqiSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRaqiSelectLocationBinding>inflateInternal(inflater, R.layout.fragment_raqi_select_location, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller adds the returned root view.
   */
  @NonNull
  public static FragmentRaqiSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaqiSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRaqiSelectLocationBinding>inflateInternal(inflater, R.layout.fragment_raqi_select_location, null, false, component);
  }

  /**
   * The view must come from this layout, and the result of the generic bind is cast to this type.
   */
  public static FragmentRaqiSelectLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRaqiSelectLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRaqiSelectLocationBinding)bind(component, view, R.layout.fragment_raqi_select_location);
  }
}
