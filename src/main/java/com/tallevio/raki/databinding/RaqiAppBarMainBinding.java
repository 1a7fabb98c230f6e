/*
 * Gives typed access to the four id'd views of the raqi toolbar layout, plus the factory methods
 * that create a binding or attach one to an existing view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and every bind ends in
 * ViewDataBinding.bind, so the data binding library picks the concrete instance. The view fields
 * are final and set once in the constructor, so they can be read as soon as inflate or bind
 * returns.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.R;

/**
 * Binding for R.layout.raqi_app_bar_main, the raqi toolbar (title, contact-us and date-filter
 * buttons) above the fragment container. The layout has no variables; RaqiMainActivityVM sets the
 * title, the filter's visibility and both click listeners itself.
 */
public abstract class RaqiAppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView agentMainToolbarTitle;

  /**
   * The field name is the camel-cased form of the layout id main_container.
   */
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final ImageButton toolbarFilterIb;

  @NonNull
  public final ImageButton toolbarInfoIb;

  /**
   * Only generated subclasses call this, passing views they have already found in the layout;
   * _localFieldCount counts observed fields, and RaqiAppBarMainBindingImpl passes 0 because this
   * layout observes nothing.
   */
  protected RaqiAppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agentMainToolbarTitle, FrameLayout mainContainer, ImageButton toolbarFilterIb,
      ImageButton toolbarInfoIb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentMainToolbarTitle = agentMainToolbarTitle;
    this.mainContainer = mainContainer;
    this.toolbarFilterIb = toolbarFilterIb;
    this.toolbarInfoIb = toolbarInfoIb;
  }

  @NonNull
  public static RaqiAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil, so only the deprecated
    // overloads choose a component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RaqiAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated toolbar is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<RaqiAppBarMainBinding>inflateInternal(inflater, R.layout.raqi_app_bar_main, root, attachToRoot, component);
  }

  @NonNull
  public static RaqiAppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RaqiAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the toolbar root gets no parent layout params until a caller adds it to a
    // view group.
    return ViewDataBinding.<RaqiAppBarMainBinding>inflateInternal(inflater, R.layout.raqi_app_bar_main, null, false, component);
  }

  public static RaqiAppBarMainBinding bind(@NonNull View view) {
    // The view must be the root of a view inflated from raqi_app_bar_main; bind maps an existing
    // tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaqiAppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (RaqiAppBarMainBinding)bind(component, view, R.layout.raqi_app_bar_main);
  }
}
