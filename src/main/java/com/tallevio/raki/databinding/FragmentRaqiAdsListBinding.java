/*
 * Declares the views and view-model slot of the ads-list screen and gives static ways to build it:
 * inflate turns the fragment_raqi_ads_list layout into a new binding, and bind attaches to a view
 * already inflated from it. Overloads without a component pass DataBindingUtil's default
 * component. The concrete setter that stores the view model and triggers a rebind belongs to a
 * subclass.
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
import com.tallevio.raki.viewModels.FragmentRaqiAdsListVM;

public abstract class FragmentRaqiAdsListBinding extends ViewDataBinding {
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
   * Holds the view model given to setFragmentAdsListVM; it is null until one is set, and the
   * getter returns it unchanged.
   */
  @Bindable
  protected FragmentRaqiAdsListVM mFragmentAdsListVM;

  /**
   * The subclass passes in the views after it maps the layout, and each is stored once in a final
   * field.
   */
  protected FragmentRaqiAdsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView adsRv, Button fragmentAdsListAddBtn, EditText fragmentAgentListSearchET,
      Button fragmentMapAgentSearchBtn, SwipyRefreshLayout swipyrefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsRv = adsRv;
    this.fragmentAdsListAddBtn = fragmentAdsListAddBtn;
    this.fragmentAgentListSearchET = fragmentAgentListSearchET;
    this.fragmentMapAgentSearchBtn = fragmentMapAgentSearchBtn;
    this.swipyrefreshlayout = swipyrefreshlayout;
  }

  public abstract void setFragmentAdsListVM(@Nullable FragmentRaqiAdsListVM fragmentAdsListVM);

  @Nullable
  public FragmentRaqiAdsListVM getFragmentAdsListVM() {
    return mFragmentAdsListVM;
  }

  @NonNull
  public static FragmentRaqiAdsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaqiAdsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentRaqiAdsListBinding>inflateInternal(inflater, R.layout.fragment_raqi_ads_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRaqiAdsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaqiAdsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentRaqiAdsListBinding>inflateInternal(inflater, R.layout.fragment_raqi_ads_list, null, false, component);
  }

  public static FragmentRaqiAdsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRaqiAdsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.fragment_raqi_ads_list and casts it to this type.
    return (FragmentRaqiAdsListBinding)bind(component, view, R.layout.fragment_raqi_ads_list);
  }
}
