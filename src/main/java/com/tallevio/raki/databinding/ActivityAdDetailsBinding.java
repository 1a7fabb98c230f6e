/*
 * Gives code typed, final references to the views of the ad details layout and one nullable
 * AdDetailsVM variable. The constructor receives each view already located and stores it once.
 * setAdDetailsVM is abstract, so the concrete subclass decides how the view model reaches the
 * views and when updates are scheduled, while getAdDetailsVM just reads the stored field. The
 * static inflate and bind factories all end in ViewDataBinding or DataBindingUtil with
 * R.layout.activity_ad_details, which pick the concrete class through the registered mapper, so
 * callers never name the subclass.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.AdDetailsVM;

/**
 * Typed holder for the views of R.layout.activity_ad_details and its AdDetailsVM variable.
 */
public abstract class ActivityAdDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityAdDetailsAdDescTv;

  @NonNull
  public final ImageView activityAdDetailsAdImageBg;

  @NonNull
  public final ImageView activityAdDetailsAdImageIv;

  @NonNull
  public final RelativeLayout activityAdDetailsAdImageRl;

  @NonNull
  public final TextView activityAdDetailsAdPhoneTv;

  @NonNull
  public final TextView activityAdDetailsAdTitleTv;

  @NonNull
  public final ImageButton activityAdDetailsCallIb;

  @NonNull
  public final RecyclerView adsRv;

  @NonNull
  public final TextView advCityTv;

  @NonNull
  public final TextView advDateTv;

  @NonNull
  public final TextView advDescTv;

  @NonNull
  public final SimpleRatingBar advRateBar;

  @NonNull
  public final TextView advUserNameTv;

  @NonNull
  public final LinearLayout chatLL;

  @NonNull
  public final LinearLayout cityLL;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final LinearLayout dateLL;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout evalLL;

  @NonNull
  public final TextView evalNbrTv;

  @NonNull
  public final TextView evaluationLabelTv;

  @NonNull
  public final Button groupChatBtn;

  @NonNull
  public final NestedScrollView nScrollView;

  @NonNull
  public final RelativeLayout privateChatBtn;

  @NonNull
  public final RelativeLayout privateChatListBtn;

  @NonNull
  public final TextView privateListMsgCounterTv;

  @NonNull
  public final TextView privateMsgCounterTv;

  @NonNull
  public final Button rateAdsBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton toolbarInfoIb;

  @NonNull
  public final LinearLayout userLL;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @Bindable
  protected AdDetailsVM mAdDetailsVM;

  /**
   * _localFieldCount is the number of observable objects the subclass listens to, and
   * ViewDataBinding sizes its listener slots from it. The view arguments arrive in the same order
   * as the fields and are copied one to one.
   */
  protected ActivityAdDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activityAdDetailsAdDescTv,
      ImageView activityAdDetailsAdImageBg, ImageView activityAdDetailsAdImageIv,
      RelativeLayout activityAdDetailsAdImageRl, TextView activityAdDetailsAdPhoneTv,
      TextView activityAdDetailsAdTitleTv, ImageButton activityAdDetailsCallIb, RecyclerView adsRv,
      TextView advCityTv, TextView advDateTv, TextView advDescTv, SimpleRatingBar advRateBar,
      TextView advUserNameTv, LinearLayout chatLL, LinearLayout cityLL, TextView cityTv,
      LinearLayout dateLL, TextView dateTv, LinearLayout evalLL, TextView evalNbrTv,
      TextView evaluationLabelTv, Button groupChatBtn, NestedScrollView nScrollView,
      RelativeLayout privateChatBtn, RelativeLayout privateChatListBtn,
      TextView privateListMsgCounterTv, TextView privateMsgCounterTv, Button rateAdsBtn,
      Toolbar toolbar, ImageButton toolbarInfoIb, LinearLayout userLL, View view1, View view2,
      View view3, View view4) {
    // Java requires the superclass to be built first, so the root and component are recorded
    // before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAdDetailsAdDescTv = activityAdDetailsAdDescTv;
    this.activityAdDetailsAdImageBg = activityAdDetailsAdImageBg;
    this.activityAdDetailsAdImageIv = activityAdDetailsAdImageIv;
    this.activityAdDetailsAdImageRl = activityAdDetailsAdImageRl;
    this.activityAdDetailsAdPhoneTv = activityAdDetailsAdPhoneTv;
    this.activityAdDetailsAdTitleTv = activityAdDetailsAdTitleTv;
    this.activityAdDetailsCallIb = activityAdDetailsCallIb;
    this.adsRv = adsRv;
    this.advCityTv = advCityTv;
    this.advDateTv = advDateTv;
    this.advDescTv = advDescTv;
    this.advRateBar = advRateBar;
    this.advUserNameTv = advUserNameTv;
    this.chatLL = chatLL;
    this.cityLL = cityLL;
    this.cityTv = cityTv;
    this.dateLL = dateLL;
    this.dateTv = dateTv;
    this.evalLL = evalLL;
    this.evalNbrTv = evalNbrTv;
    this.evaluationLabelTv = evaluationLabelTv;
    this.groupChatBtn = groupChatBtn;
    this.nScrollView = nScrollView;
    this.privateChatBtn = privateChatBtn;
    this.privateChatListBtn = privateChatListBtn;
    this.privateListMsgCounterTv = privateListMsgCounterTv;
    this.privateMsgCounterTv = privateMsgCounterTv;
    this.rateAdsBtn = rateAdsBtn;
    this.toolbar = toolbar;
    this.toolbarInfoIb = toolbarInfoIb;
    this.userLL = userLL;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Abstract, so each concrete binding chooses whether setting the view model marks anything
   * dirty. Passing null is allowed.
   */
  public abstract void setAdDetailsVM(@Nullable AdDetailsVM adDetailsVM);

  @Nullable
  public AdDetailsVM getAdDetailsVM() {
    return mAdDetailsVM;
  }

  /**
   * Inflates under the optional parent using the default component. As with LayoutInflater, root
   * supplies layout params and attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static ActivityAdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding class, which is returned
    // already cast to this type.
    return ViewDataBinding.<ActivityAdDetailsBinding>inflateInternal(inflater, R.layout.activity_ad_details, root, attachToRoot, component);
  }

  /**
   * This variant takes no parent. It forwards with the default component and ends in a call that
   * passes null and false, so the inflated view is not attached.
   */
  @NonNull
  public static ActivityAdDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdDetailsBinding>inflateInternal(inflater, R.layout.activity_ad_details, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_ad_details. The view must be the root of
   * that layout for the cast below to hold.
   */
  public static ActivityAdDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdDetailsBinding)bind(component, view, R.layout.activity_ad_details);
  }
}
