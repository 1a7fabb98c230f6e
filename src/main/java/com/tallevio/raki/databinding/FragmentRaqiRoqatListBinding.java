/*
 * Declares the typed view fields of fragment_raqi_roqat_list and the static factories that create
 * a binding for it. inflate turns the layout resource into views and a binding through
 * ViewDataBinding.inflateInternal, while bind attaches a binding to a view already inflated from
 * the same layout. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which do the work. The fields are final and set once by the subclass
 * constructor.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.tallevio.raki.R;

/**
 * Binding for R.layout.fragment_raqi_roqat_list, the raqis list a raqi browses (search field,
 * search button, pull-to-refresh list). The layout has no variables: RaqiRoqatListFragment wires
 * the views itself.
 */
public abstract class FragmentRaqiRoqatListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView agentlistRV;

  @NonNull
  public final EditText fragmentAgentListSearchET;

  @NonNull
  public final Button fragmentMapAgentSearchBtn;

  @NonNull
  public final SwipyRefreshLayout swipyrefreshlayout;

  /**
   * The concrete subclass passes the views it found by id. _localFieldCount is the number of
   * observable fields the subclass tracks, and that subclass passes 0.
   */
  protected FragmentRaqiRoqatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView agentlistRV, EditText fragmentAgentListSearchET, Button fragmentMapAgentSearchBtn, SwipyRefreshLayout swipyrefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentlistRV = agentlistRV;
    this.fragmentAgentListSearchET = fragmentAgentListSearchET;
    this.fragmentMapAgentSearchBtn = fragmentMapAgentSearchBtn;
    this.swipyrefreshlayout = swipyrefreshlayout;
  }

  /**
   * root supplies the layout parameters, and with attachToRoot true the inflated view is also
   * added to it.
   */
  @NonNull
  public static FragmentRaqiRoqatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaqiRoqatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRaqiRoqatListBinding>inflateInternal(inflater, R.layout.fragment_raqi_roqat_list, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout is inflated with root null and attachToRoot false, so the caller
   * must add the returned root view itself.
   */
  @NonNull
  public static FragmentRaqiRoqatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaqiRoqatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRaqiRoqatListBinding>inflateInternal(inflater, R.layout.fragment_raqi_roqat_list, null, false, component);
  }

  /**
   * view is expected to be the root of a fragment_raqi_roqat_list inflation, and the result is
   * cast to this type.
   */
  public static FragmentRaqiRoqatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRaqiRoqatListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRaqiRoqatListBinding)bind(component, view, R.layout.fragment_raqi_roqat_list);
  }
}
