/*
 * Declares the appointments-list screen: a RecyclerView and a SwipyRefreshLayout as final fields
 * plus a bindable view-model slot, with static inflate and bind factories for the
 * fragment_raqi_appoinment_list layout. Calls without a component go through DataBindingUtil's
 * default one. Storing the view model and rebinding is left to the subclass that implements
 * setRaqiAppoimnentsVM.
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
import com.tallevio.raki.viewModels.FragmentRaqiAppointmentsVM;

public abstract class FragmentRaqiAppoinmentListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentRaqiApptRv;

  @NonNull
  public final SwipyRefreshLayout swipyrefreshlayout;

  /**
   * The subclass setter writes this field and getRaqiAppoimnentsVM reads it back unchanged; it is
   * null before any view model is set.
   */
  @Bindable
  protected FragmentRaqiAppointmentsVM mRaqiAppoimnentsVM;

  /**
   * The two views arrive already mapped by the subclass and are assigned once.
   */
  protected FragmentRaqiAppoinmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView fragmentRaqiApptRv,
      SwipyRefreshLayout swipyrefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRaqiApptRv = fragmentRaqiApptRv;
    this.swipyrefreshlayout = swipyrefreshlayout;
  }

  public abstract void setRaqiAppoimnentsVM(
      @Nullable FragmentRaqiAppointmentsVM raqiAppoimnentsVM);

  @Nullable
  public FragmentRaqiAppointmentsVM getRaqiAppoimnentsVM() {
    return mRaqiAppoimnentsVM;
  }

  @NonNull
  public static FragmentRaqiAppoinmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaqiAppoinmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the view from the layout and wraps it in this binding type; root and attachToRoot
    // have their LayoutInflater meaning.
    return ViewDataBinding.<FragmentRaqiAppoinmentListBinding>inflateInternal(inflater, R.layout.fragment_raqi_appoinment_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRaqiAppoinmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaqiAppoinmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view comes back unattached.
    return ViewDataBinding.<FragmentRaqiAppoinmentListBinding>inflateInternal(inflater, R.layout.fragment_raqi_appoinment_list, null, false, component);
  }

  public static FragmentRaqiAppoinmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRaqiAppoinmentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for this layout to this type.
    return (FragmentRaqiAppoinmentListBinding)bind(component, view, R.layout.fragment_raqi_appoinment_list);
  }
}
