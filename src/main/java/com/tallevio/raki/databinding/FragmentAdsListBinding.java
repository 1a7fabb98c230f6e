/*
 * Declares the typed handle for the fragment_ads_list layout: five final view references and a
 * bindable FragmentAdsListVM slot whose setter a subclass must supply. Instances come only from
 * the static inflate and bind factories. These hand the layout id and a binding component to
 * ViewDataBinding, and a subclass then passes the views up through the protected constructor. The
 * getter just returns the stored field, so it sees whatever the subclass setter last wrote.
 */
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
import com.tallevio.raki.viewModels.FragmentAdsListVM;

public abstract class FragmentAdsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView adsRv;

  @NonNull
  public final Button fragmentAdsListAddBtn;

  @NonNull
  public final EditText fragmentAgentListSearchET;

  @NonNull
  public final Button fragmentMapAgentSearchBtn;

  @NonNull
  public final SwipyRefreshLayout swipyrefreshlayout;

  /**
   * Written by the subclass setter and read back by getFragmentAdsListVM; it stays null until a
   * view model is set.
   */
  @Bindable
  protected FragmentAdsListVM mFragmentAdsListVM;

  protected FragmentAdsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView adsRv, Button fragmentAdsListAddBtn, EditText fragmentAgentListSearchET,
      Button fragmentMapAgentSearchBtn, SwipyRefreshLayout swipyrefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsRv = adsRv;
    this.fragmentAdsListAddBtn = fragmentAdsListAddBtn;
    this.fragmentAgentListSearchET = fragmentAgentListSearchET;
    this.fragmentMapAgentSearchBtn = fragmentMapAgentSearchBtn;
    this.swipyrefreshlayout = swipyrefreshlayout;
  }

  public abstract void setFragmentAdsListVM(@Nullable FragmentAdsListVM fragmentAdsListVM);

  @Nullable
  public FragmentAdsListVM getFragmentAdsListVM() {
    return mFragmentAdsListVM;
  }

  /**
   * Supplies DataBindingUtil's default component, so callers need not pass one; when attachToRoot
   * is true the inflated layout is added to root.
   */
  @NonNull
  public static FragmentAdsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdsListBinding>inflateInternal(inflater, R.layout.fragment_ads_list, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attaching through the component overload, so the result is a detached
   * hierarchy.
   */
  @NonNull
  public static FragmentAdsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdsListBinding>inflateInternal(inflater, R.layout.fragment_ads_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_ads_list; the cast in the overload assumes the
   * view really came from that layout.
   */
  public static FragmentAdsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdsListBinding)bind(component, view, R.layout.fragment_ads_list);
  }
}
