/*
 * Gives typed access to the roqyat RecyclerView of fragment_roqyat_list and to the bindable
 * FragmentRoqyatListVM variable, which is set through the abstract setter the subclass implements
 * and read through the getter. Bindings are made by the static factories: inflate goes through
 * inflateInternal with R.layout.fragment_roqyat_list, and bind wraps an already inflated view. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent().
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
import com.tallevio.raki.viewModels.FragmentRoqyatListVM;

/**
 * Holds the roqyat list of fragment_roqyat_list (agent side) plus the FragmentRoqyatListVM variable. The view model
 * fills the list itself.
 */
public abstract class FragmentRoqyatListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView roqyatRv;

  @Bindable
  protected FragmentRoqyatListVM mFragmentRoqyatListVM;

  /**
   * The subclass calls this with the list it found by id, and roqyatRv is final so it is never
   * reassigned.
   */
  protected FragmentRoqyatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView roqyatRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roqyatRv = roqyatRv;
  }

  public abstract void setFragmentRoqyatListVM(@Nullable FragmentRoqyatListVM fragmentRoqyatListVM);

  @Nullable
  public FragmentRoqyatListVM getFragmentRoqyatListVM() {
    return mFragmentRoqyatListVM;
  }

  /**
   * attachToRoot true adds the inflated view to root, while false only borrows root's layout
   * parameters.
   */
  @NonNull
  public static FragmentRoqyatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoqyatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentRoqyatListBinding>inflateInternal(inflater, R.layout.fragment_roqyat_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, leaving the caller to attach the returned root view.
   */
  @NonNull
  public static FragmentRoqyatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoqyatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentRoqyatListBinding>inflateInternal(inflater, R.layout.fragment_roqyat_list, null, false, bindingComponent);
  }

  /**
   * view must be the root of a fragment_roqyat_list inflation.
   */
  public static FragmentRoqyatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoqyatListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentRoqyatListBinding)bind(bindingComponent, view, R.layout.fragment_roqyat_list);
  }
}
