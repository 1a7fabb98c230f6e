/*
 * Static inflate and bind overloads produce the binding for R.layout.activity_raqi_dialog_list.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind. The constructor fills
 * the view fields once from the subclass's bindings array, and the subclass implements the setter.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.RaqiDialogListActivityVM;

/**
 * Holds the views of activity_raqi_dialog_list that code can reach by field, plus the
 * RaqiDialogListActivityVM variable. The subclass does the actual wiring.
 */
public abstract class ActivityRaqiDialogListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dialogsList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass gives this button a click listener aimed at the view model, or none when the
   * model is null.
   */
  @NonNull
  public final ImageButton toolbarInfoIb;

  /**
   * Set only through setRaqiDialogListActivityVM, so change notification and a rebind always
   * follow.
   */
  @Bindable
  protected RaqiDialogListActivityVM mRaqiDialogListActivityVM;

  /**
   * The subclass passes 0 local fields because this layout observes no fields.
   */
  protected ActivityRaqiDialogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dialogsList, Toolbar toolbar, ImageButton toolbarInfoIb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogsList = dialogsList;
    this.toolbar = toolbar;
    this.toolbarInfoIb = toolbarInfoIb;
  }

  /**
   * The subclass stores the model, sets flag 0x1, notifies BR.raqiDialogListActivityVM and
   * requests a rebind.
   */
  public abstract void setRaqiDialogListActivityVM(@Nullable RaqiDialogListActivityVM raqiDialogListActivityVM);

  @Nullable
  public RaqiDialogListActivityVM getRaqiDialogListActivityVM() {
    return mRaqiDialogListActivityVM;
  }

  @NonNull
  public static ActivityRaqiDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, if one was registered, on to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaqiDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityRaqiDialogListBinding>inflateInternal(inflater, R.layout.activity_raqi_dialog_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRaqiDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaqiDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and false mean the layout is inflated without a parent.
    return ViewDataBinding.<ActivityRaqiDialogListBinding>inflateInternal(inflater, R.layout.activity_raqi_dialog_list, null, false, bindingComponent);
  }

  public static ActivityRaqiDialogListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaqiDialogListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view is expected to be the root of an inflated activity_raqi_dialog_list layout, which
    // makes the cast match.
    return (ActivityRaqiDialogListBinding)bind(bindingComponent, view, R.layout.activity_raqi_dialog_list);
  }
}
