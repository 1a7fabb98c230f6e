package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.FragmentRoqatListVM;

/**
 * Holds the view handles for the fragment_roqat_list layout plus one bound view model, exposed
 * through getRoqatList and setRoqatList. The view fields are final and set once by the
 * constructor.
 */
public abstract class FragmentRoqatListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView agentlistRV;

  @NonNull
  public final EditText fragmentAgentListSearchET;

  @NonNull
  public final Button fragmentMapAgentSearchBtn;

  @NonNull
  public final SwipyRefreshLayout swipyrefreshlayout;

  /**
   * Holds the model last passed to setRoqatList. It is null until then, and null again if null is
   * passed.
   */
  @Bindable
  protected FragmentRoqatListVM mRoqatList;

  /**
   * Arguments after _localFieldCount are assigned to fields by position. A subclass must pass the
   * list, search field, search button and refresh layout in exactly this order.
   */
  protected FragmentRoqatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView agentlistRV, EditText fragmentAgentListSearchET,
      Button fragmentMapAgentSearchBtn, SwipyRefreshLayout swipyrefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentlistRV = agentlistRV;
    this.fragmentAgentListSearchET = fragmentAgentListSearchET;
    this.fragmentMapAgentSearchBtn = fragmentMapAgentSearchBtn;
    this.swipyrefreshlayout = swipyrefreshlayout;
  }

  /**
   * Implementations store the model and schedule a rebind. Passing null is allowed.
   */
  public abstract void setRoqatList(@Nullable FragmentRoqatListVM RoqatList);

  @Nullable
  public FragmentRoqatListVM getRoqatList() {
    return mRoqatList;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentRoqatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is disabled. DataBindingComponent dependencies in bindings can
   * cause compilation errors if the Data Binding Library is not up-to-date.
   * Normal use cases should use the {@link #inflate(LayoutInflater, ViewGroup, boolean)} method
   * instead of this method. Layouts that use {@code <merge />} cannot set the
   * bindingComponent at inflation and no DataBindingComponent will be passed into
   * bindings inside the {@code <merge />} tag. That {@code <merge />} tag may have other
   * bindings that will use the provided component. If you are not using the designated
   * setter methods on the binding class, consider using ViewDataBinding methods to
   * set the DataBindingComponent after the bindings are created but before
   * executePendingBindings() is called.
   */
  @Deprecated
  @NonNull
  public static FragmentRoqatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates fragment_roqat_list. The component may be null.
    return ViewDataBinding.<FragmentRoqatListBinding>inflateInternal(inflater, R.layout.fragment_roqat_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentRoqatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is disabled. DataBindingComponent dependencies in bindings can
   * cause compilation errors if the Data Binding Library is not up-to-date.
   * Normal use cases should use the {@link #inflate(LayoutInflater)} method
   * instead of this method. Layouts that use {@code <merge />} cannot set the
   * bindingComponent at inflation and no DataBindingComponent will be passed into
   * bindings inside the {@code <merge />} tag. That {@code <merge />} tag may have other
   * bindings that will use the provided component. If you are not using the designated
   * setter methods on the binding class, consider using ViewDataBinding methods to
   * set the DataBindingComponent after the bindings are created but before
   * executePendingBindings() is called.
   */
  @Deprecated
  @NonNull
  public static FragmentRoqatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRoqatListBinding>inflateInternal(inflater, R.layout.fragment_roqat_list, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_roqat_list, because the result of the generic
   * bind is cast to this type.
   */
  public static FragmentRoqatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is disabled. DataBindingComponent dependencies in bindings can
   * cause compilation errors if the Data Binding Library is not up-to-date.
   * Normal use cases should use the {@link #bind(View)} method
   * instead of this method. Layouts that use {@code <merge />} cannot set the
   * bindingComponent at inflation and no DataBindingComponent will be passed into
   * bindings inside the {@code <merge />} tag. That {@code <merge />} tag may have other
   * bindings that will use the provided component. If you are not using the designated
   * setter methods on the binding class, consider using ViewDataBinding methods to
   * set the DataBindingComponent after the bindings are created but before
   * executePendingBindings() is called.
   */
  @Deprecated
  public static FragmentRoqatListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRoqatListBinding)bind(component, view, R.layout.fragment_roqat_list);
  }
}
