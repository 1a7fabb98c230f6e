/*
 * Holds the title TextView and info ImageButton of chat_app_bar_main and creates the binding
 * either by inflating that layout or by attaching to a view already built from it. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated ones, which
 * call ViewDataBinding.inflateInternal or bind with R.layout.chat_app_bar_main and cast the
 * result.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.R;

/**
 * Binding for R.layout.chat_app_bar_main, the toolbar of the group chat screens (title and back
 * button). The layout has no variables; the chat view models set the title and the click listener
 * themselves.
 */
public abstract class ChatAppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView agentMainToolbarTitle;

  @NonNull
  public final ImageButton toolbarInfoIb;

  /**
   * Stores the views the subclass found in the tree; the field count is the number of observable
   * fields the base class watches.
   */
  protected ChatAppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agentMainToolbarTitle, ImageButton toolbarInfoIb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentMainToolbarTitle = agentMainToolbarTitle;
    this.toolbarInfoIb = toolbarInfoIb;
  }

  @NonNull
  public static ChatAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatAppBarMainBinding>inflateInternal(inflater, R.layout.chat_app_bar_main, root, attachToRoot, component);
  }

  @NonNull
  public static ChatAppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view stands alone until the caller
    // adds it.
    return ViewDataBinding.<ChatAppBarMainBinding>inflateInternal(inflater, R.layout.chat_app_bar_main, null, false, component);
  }

  public static ChatAppBarMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatAppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this view under the chat_app_bar_main layout id and casts it to
    // this type.
    return (ChatAppBarMainBinding)bind(component, view, R.layout.chat_app_bar_main);
  }
}
