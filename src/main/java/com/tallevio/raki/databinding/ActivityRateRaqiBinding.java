/*
 * Binds the raqi rating layout to a RateRaqiActivityVM. The inflate and bind methods return an
 * instance whose final fields point at the comment field, circular image, name text, rating bar,
 * submit button, a second text view, the toolbar and the toolbar button. The model is kept in a
 * protected field that a subclass fills through the abstract setter. The getter returns it, which
 * is null until the setter runs. Every inflate overload uses the activity_rate_raqi layout.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.RateRaqiActivityVM;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityRateRaqiBinding extends ViewDataBinding {
  @NonNull
  public final EditText activityRateRaqiCommentET;

  @NonNull
  public final CircleImageView activityRateRaqiRaqiImage;

  @NonNull
  public final TextView activityRateRaqiRaqiNamaTv;

  @NonNull
  public final SimpleRatingBar activityRateRaqiRaqiRateBar;

  @NonNull
  public final Button activityRateRaqiSubmitBtn;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton toolbarInfoIb;

  @Bindable
  protected RateRaqiActivityVM mRateRaqiVM;

  /**
   * The views arrive already resolved, in this parameter order. The two TextView parameters share
   * a type, so swapping them would compile but fill the wrong field.
   */
  protected ActivityRateRaqiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText activityRateRaqiCommentET, CircleImageView activityRateRaqiRaqiImage,
      TextView activityRateRaqiRaqiNamaTv, SimpleRatingBar activityRateRaqiRaqiRateBar,
      Button activityRateRaqiSubmitBtn, TextView textView2, Toolbar toolbar,
      ImageButton toolbarInfoIb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRateRaqiCommentET = activityRateRaqiCommentET;
    this.activityRateRaqiRaqiImage = activityRateRaqiRaqiImage;
    this.activityRateRaqiRaqiNamaTv = activityRateRaqiRaqiNamaTv;
    this.activityRateRaqiRaqiRateBar = activityRateRaqiRaqiRateBar;
    this.activityRateRaqiSubmitBtn = activityRateRaqiSubmitBtn;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.toolbarInfoIb = toolbarInfoIb;
  }

  public abstract void setRateRaqiVM(@Nullable RateRaqiActivityVM rateRaqiVM);

  @Nullable
  public RateRaqiActivityVM getRateRaqiVM() {
    // Returns the stored model as is; this is null before any setRateRaqiVM call.
    return mRateRaqiVM;
  }

  @NonNull
  public static ActivityRateRaqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and gives the same result as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRateRaqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityRateRaqiBinding>inflateInternal(inflater, R.layout.activity_rate_raqi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRateRaqiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, like the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRateRaqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the new view without a parent, so the caller must add it.
    return ViewDataBinding.<ActivityRateRaqiBinding>inflateInternal(inflater, R.layout.activity_rate_raqi, null, false, component);
  }

  public static ActivityRateRaqiBinding bind(@NonNull View view) {
    // Uses the default component, then follows the two-argument path below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRateRaqiBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the binding is built for activity_rate_raqi; the cast to this
    // type relies on that.
    return (ActivityRateRaqiBinding)bind(component, view, R.layout.activity_rate_raqi);
  }
}
