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
import com.tallevio.raki.viewModels.FragmentRaqiTimesRaqiVM;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the view handles for the fragment_raqi_times_raqi layout plus one bound view model. Every
 * view field is final and set once by the constructor. Only the view model can change after
 * construction.
 */
public abstract class FragmentRaqiTimesRaqiBinding extends ViewDataBinding {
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

  /**
   * Holds the model last passed to setRaqiTimesVM. It is null until then, and null again if null
   * is passed. Subclasses write it; readers use getRaqiTimesVM.
   */
  @Bindable
  protected FragmentRaqiTimesRaqiVM mRaqiTimesVM;

  /**
   * Arguments after _localFieldCount are assigned to fields by position, so a subclass must pass
   * the views in exactly this order. Swapping two Views or two Buttons would still compile but
   * bind the wrong view.
   */
  protected FragmentRaqiTimesRaqiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView callRaqiTV, LinearLayout chatLL, Button evaluationBtn,
      ImageButton fragmentRaqiTimesAddPrivateVisitIb, LinearLayout fragmentRaqiTimesCalenderLayout,
      TextView fragmentRaqiTimesDateTv, TextView fragmentRaqiTimesDescription,
      CircleImageView fragmentRaqiTimesImage, TextView fragmentRaqiTimesName,
      RecyclerView fragmentRaqiTimesRv, View fragmentRaqiTimesV1, View fragmentRaqiTimesV2,
      View fragmentRaqiTimesV3, Button groupChatBtn, Button privateChatBtn) {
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
   * Implementations store the model and schedule a rebind. Passing null is allowed.
   */
  public abstract void setRaqiTimesVM(@Nullable FragmentRaqiTimesRaqiVM RaqiTimesVM);

  @Nullable
  public FragmentRaqiTimesRaqiVM getRaqiTimesVM() {
    return mRaqiTimesVM;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentRaqiTimesRaqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static FragmentRaqiTimesRaqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates fragment_raqi_times_raqi. The component may be null.
    return ViewDataBinding.<FragmentRaqiTimesRaqiBinding>inflateInternal(inflater, R.layout.fragment_raqi_times_raqi, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentRaqiTimesRaqiBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentRaqiTimesRaqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRaqiTimesRaqiBinding>inflateInternal(inflater, R.layout.fragment_raqi_times_raqi, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_raqi_times_raqi, because the result of the
   * generic bind is cast to this type.
   */
  public static FragmentRaqiTimesRaqiBinding bind(@NonNull View view) {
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
  public static FragmentRaqiTimesRaqiBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRaqiTimesRaqiBinding)bind(component, view, R.layout.fragment_raqi_times_raqi);
  }
}
