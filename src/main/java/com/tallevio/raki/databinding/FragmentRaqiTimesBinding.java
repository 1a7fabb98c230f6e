/*
 * Declares typed, final fields for the views of the fragment_raqi_times layout, plus the bindable
 * FragmentRaqiTimesVM variable. Storing the variable and rebinding are left to a subclass through
 * setRaqiTimesVM. The static inflate and bind variants all end in ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_raqi_times. Variants without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.FragmentRaqiTimesVM;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentRaqiTimesBinding extends ViewDataBinding {
  @NonNull
  public final TextView callRaqiTV;

  @NonNull
  public final LinearLayout chatLL;

  @NonNull
  public final Button evaluationBtn;

  @NonNull
  public final ImageButton fragmentRaqiTimesAddPrivateVisitIb;

  @NonNull
  public final LinearLayout fragmentRaqiTimesCalenderLayout;

  @NonNull
  public final TextView fragmentRaqiTimesDateTv;

  @NonNull
  public final TextView fragmentRaqiTimesDescription;

  @NonNull
  public final CircleImageView fragmentRaqiTimesImage;

  @NonNull
  public final TextView fragmentRaqiTimesName;

  @NonNull
  public final RecyclerView fragmentRaqiTimesRv;

  @NonNull
  public final View fragmentRaqiTimesV1;

  @NonNull
  public final View fragmentRaqiTimesV2;

  @NonNull
  public final View fragmentRaqiTimesV3;

  @NonNull
  public final Button groupChatBtn;

  @NonNull
  public final Button privateChatBtn;

  @Bindable
  protected FragmentRaqiTimesVM mRaqiTimesVM;

  protected FragmentRaqiTimesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView callRaqiTV, LinearLayout chatLL, Button evaluationBtn,
      ImageButton fragmentRaqiTimesAddPrivateVisitIb, LinearLayout fragmentRaqiTimesCalenderLayout,
      TextView fragmentRaqiTimesDateTv, TextView fragmentRaqiTimesDescription,
      CircleImageView fragmentRaqiTimesImage, TextView fragmentRaqiTimesName,
      RecyclerView fragmentRaqiTimesRv, View fragmentRaqiTimesV1, View fragmentRaqiTimesV2,
      View fragmentRaqiTimesV3, Button groupChatBtn, Button privateChatBtn) {
    // The superclass must be initialised before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.callRaqiTV = callRaqiTV;
    this.chatLL = chatLL;
    this.evaluationBtn = evaluationBtn;
    this.fragmentRaqiTimesAddPrivateVisitIb = fragmentRaqiTimesAddPrivateVisitIb;
    this.fragmentRaqiTimesCalenderLayout = fragmentRaqiTimesCalenderLayout;
    this.fragmentRaqiTimesDateTv = fragmentRaqiTimesDateTv;
    this.fragmentRaqiTimesDescription = fragmentRaqiTimesDescription;
    this.fragmentRaqiTimesImage = fragmentRaqiTimesImage;
    this.fragmentRaqiTimesName = fragmentRaqiTimesName;
    this.fragmentRaqiTimesRv = fragmentRaqiTimesRv;
    this.fragmentRaqiTimesV1 = fragmentRaqiTimesV1;
    this.fragmentRaqiTimesV2 = fragmentRaqiTimesV2;
    this.fragmentRaqiTimesV3 = fragmentRaqiTimesV3;
    this.groupChatBtn = groupChatBtn;
    this.privateChatBtn = privateChatBtn;
  }

  /**
   * The subclass stores the value, marks the binding dirty and requests a rebind, so the views
   * update on the next pass rather than immediately.
   */
  public abstract void setRaqiTimesVM(@Nullable FragmentRaqiTimesVM raqiTimesVM);

  @Nullable
  public FragmentRaqiTimesVM getRaqiTimesVM() {
    // This returns null until setRaqiTimesVM has been called.
    return mRaqiTimesVM;
  }

  @NonNull
  public static FragmentRaqiTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentRaqiTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. Otherwise root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentRaqiTimesBinding>inflateInternal(inflater, R.layout.fragment_raqi_times, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRaqiTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentRaqiTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentRaqiTimesBinding>inflateInternal(inflater, R.layout.fragment_raqi_times, null, false, component);
  }

  public static FragmentRaqiTimesBinding bind(@NonNull View view) {
    // This is for a view already inflated from fragment_raqi_times, wrapped using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentRaqiTimesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRaqiTimesBinding)bind(component, view, R.layout.fragment_raqi_times);
  }
}
