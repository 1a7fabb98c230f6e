/*
 * Base binding for the notifications layout: it exposes the RecyclerView and the
 * SwipyRefreshLayout as final fields. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_notifications, the overloads
 * without a component passing DataBindingUtil's default component.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.FragmentNotificationVM;

/**
 * Holds the notifications list and its pull-to-refresh layout from fragment_notifications, plus the
 * FragmentNotificationVM variable. The view model drives both views directly.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView notificationsRv;

  @NonNull
  public final SwipyRefreshLayout swipyrefreshlayout;

  /**
   * Set through the subclass setter; getFragmentNotificationVM returns null until a view model has
   * been set.
   */
  @Bindable
  protected FragmentNotificationVM mFragmentNotificationVM;

  /**
   * _localFieldCount is the number of observables the subclass watches;
   * FragmentNotificationsBindingImpl passes 0.
   */
  protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView notificationsRv, SwipyRefreshLayout swipyrefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationsRv = notificationsRv;
    this.swipyrefreshlayout = swipyrefreshlayout;
  }

  /**
   * Implementations decide whether storing the view model also schedules a rebind;
   * FragmentNotificationsBindingImpl only stores it.
   */
  public abstract void setFragmentNotificationVM(@Nullable FragmentNotificationVM fragmentNotificationVM);

  @Nullable
  public FragmentNotificationVM getFragmentNotificationVM() {
    return mFragmentNotificationVM;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and not attached: the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, bindingComponent);
  }

  public static FragmentNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Meant for a view already inflated from fragment_notifications; the cast relies on the view's
    // layout matching this binding.
    return (FragmentNotificationsBinding)bind(bindingComponent, view, R.layout.fragment_notifications);
  }
}
