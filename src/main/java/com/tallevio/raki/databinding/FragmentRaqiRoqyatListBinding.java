/*
 * Exposes the roqyat RecyclerView of fragment_raqi_roqyat_list and the bindable
 * FragmentRaqiRoqyatListVM variable, plus inflate and bind factories. The variable is written only
 * through the abstract setter, whose subclass decides whether a change triggers a rebind, and it
 * is read back through the getter. The short inflate and bind overloads forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call inflateInternal or bind
 * with R.layout.fragment_raqi_roqyat_list.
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

import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.FragmentRaqiRoqyatListVM;

/**
 * Holds the roqyat list of fragment_raqi_roqyat_list (raqi side) plus the FragmentRaqiRoqyatListVM variable. The view model
 * fills the list itself.
 */
public abstract class FragmentRaqiRoqyatListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView roqyatRv;

  /**
   * This stays null until the setter runs, and getFragmentRoqyatListVM returns it as is.
   */
  @Bindable
  protected FragmentRaqiRoqyatListVM mFragmentRoqyatListVM;

  protected FragmentRaqiRoqyatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView roqyatRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roqyatRv = roqyatRv;
  }

  public abstract void setFragmentRoqyatListVM(@Nullable FragmentRaqiRoqyatListVM fragmentRoqyatListVM);

  @Nullable
  public FragmentRaqiRoqyatListVM getFragmentRoqyatListVM() {
    return mFragmentRoqyatListVM;
  }

  /**
   * Inflates with root's layout parameters and adds the view to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentRaqiRoqyatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRaqiRoqyatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentRaqiRoqyatListBinding>inflateInternal(inflater, R.layout.fragment_raqi_roqyat_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Without a parent, the returned root view is detached and does not get layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentRaqiRoqyatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRaqiRoqyatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentRaqiRoqyatListBinding>inflateInternal(inflater, R.layout.fragment_raqi_roqyat_list, null, false, bindingComponent);
  }

  /**
   * Expects the root of a view inflated from fragment_raqi_roqyat_list.
   */
  public static FragmentRaqiRoqyatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRaqiRoqyatListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentRaqiRoqyatListBinding)bind(bindingComponent, view, R.layout.fragment_raqi_roqyat_list);
  }
}
