/*
 * Binds the chat screen layout to a view model. The static inflate and bind methods return an
 * instance whose final fields point at the layout's title text, message input, message list,
 * separator image, toolbar and toolbar button. The model is kept in a protected field that the
 * abstract setter fills in a subclass. The getter returns that field as is, so it is null until a
 * setter call. Every inflate overload ends in inflateInternal with the
 * activity_raqi_main_chat_screen layout.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.RaqiMainChatScreenActivityVM;

public abstract class ActivityRaqiMainChatScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatTitleTV;

  @NonNull
  public final MessageInput input;

  @NonNull
  public final MessagesList messages;

  @NonNull
  public final ImageView separatorIV;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton toolbarInfoIb;

  @Bindable
  protected RaqiMainChatScreenActivityVM mRaqiMainChatScreenActivityVM;

  /**
   * The views arrive already looked up, in this parameter order, and each is stored once.
   * _localFieldCount goes to the superclass, which sizes its set of observed fields from it.
   */
  protected ActivityRaqiMainChatScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chatTitleTV, MessageInput input, MessagesList messages,
      ImageView separatorIV, Toolbar toolbar, ImageButton toolbarInfoIb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTitleTV = chatTitleTV;
    this.input = input;
    this.messages = messages;
    this.separatorIV = separatorIV;
    this.toolbar = toolbar;
    this.toolbarInfoIb = toolbarInfoIb;
  }

  public abstract void setRaqiMainChatScreenActivityVM(
      @Nullable RaqiMainChatScreenActivityVM raqiMainChatScreenActivityVM);

  @Nullable
  public RaqiMainChatScreenActivityVM getRaqiMainChatScreenActivityVM() {
    return mRaqiMainChatScreenActivityVM;
  }

  @NonNull
  public static ActivityRaqiMainChatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers get the same result as the four-argument
    // overload without passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaqiMainChatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityRaqiMainChatScreenBinding>inflateInternal(inflater, R.layout.activity_raqi_main_chat_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaqiMainChatScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, like the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaqiMainChatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the new view has no parent, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ActivityRaqiMainChatScreenBinding>inflateInternal(inflater, R.layout.activity_raqi_main_chat_screen, null, false, component);
  }

  public static ActivityRaqiMainChatScreenBinding bind(@NonNull View view) {
    // Uses the default component, then follows the two-argument path below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaqiMainChatScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the binding is built for activity_raqi_main_chat_screen; the cast
    // to this type relies on that.
    return (ActivityRaqiMainChatScreenBinding)bind(component, view, R.layout.activity_raqi_main_chat_screen);
  }
}
