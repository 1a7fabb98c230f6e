/*
 * Typed handle for the fragment_agent_appoitnments layout, exposing its appointments RecyclerView
 * and SwipyRefreshLayout and a bindable FragmentAgentAptListVM slot. The setter is abstract and
 * left to a subclass; the getter returns mAgentAptVM, which stays null until something assigns it.
 * Instances come only from the static factories. The non-deprecated inflate and bind overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones, which hand the layout
 * id to ViewDataBinding.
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
import com.tallevio.raki.viewModels.FragmentAgentAptListVM;

public abstract class FragmentAgentAppoitnmentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView agentNavigationAppointmentsList;

  @NonNull
  public final SwipyRefreshLayout swipyrefreshlayout;

  /**
   * Returned as-is by getAgentAptVM and null until assigned.
   */
  @Bindable
  protected FragmentAgentAptListVM mAgentAptVM;

  protected FragmentAgentAppoitnmentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView agentNavigationAppointmentsList,
      SwipyRefreshLayout swipyrefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentNavigationAppointmentsList = agentNavigationAppointmentsList;
    this.swipyrefreshlayout = swipyrefreshlayout;
  }

  public abstract void setAgentAptVM(@Nullable FragmentAgentAptListVM agentAptVM);

  @Nullable
  public FragmentAgentAptListVM getAgentAptVM() {
    return mAgentAptVM;
  }

  /**
   * When attachToRoot is true the inflated hierarchy is added to root; otherwise root, if given,
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentAgentAppoitnmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgentAppoitnmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAgentAppoitnmentsBinding>inflateInternal(inflater, R.layout.fragment_agent_appoitnments, root, attachToRoot, component);
  }

  /**
   * Passes null and false through the component overload, so the result is unattached.
   */
  @NonNull
  public static FragmentAgentAppoitnmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgentAppoitnmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAgentAppoitnmentsBinding>inflateInternal(inflater, R.layout.fragment_agent_appoitnments, null, false, component);
  }

  public static FragmentAgentAppoitnmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_agent_appoitnments.
   */
  @Deprecated
  public static FragmentAgentAppoitnmentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAgentAppoitnmentsBinding)bind(component, view, R.layout.fragment_agent_appoitnments);
  }
}
