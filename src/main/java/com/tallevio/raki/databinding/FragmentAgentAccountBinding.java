/*
 * Typed handle for the fragment_agent_account layout, holding three TextInputEditText fields, two
 * buttons and two bindable slots. One slot takes a User whose details fill the fields; the other
 * takes a FragmentAgentAccountViewModel that handles clicks. Both setters are abstract, so a
 * subclass decides how each assignment marks the views for rebinding, and the getters return the
 * last stored value. The non-deprecated factories supply DataBindingUtil's default component and
 * forward to the deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.tallevio.raki.R;
import com.tallevio.raki.models.User;
import com.tallevio.raki.viewModels.FragmentAgentAccountViewModel;

public abstract class FragmentAgentAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText fragmentAgentAccountFullNameEt;

  @NonNull
  public final Button fragmentAgentAccountLogoutBtn;

  @NonNull
  public final TextInputEditText fragmentAgentAccountMailEt;

  @NonNull
  public final TextInputEditText fragmentAgentAccountPhoneEt;

  @NonNull
  public final Button fragmentAgentAccountSendBtn;

  /**
   * Read by the subclass when filling the name, mail and phone fields; a null user gives those
   * fields null text.
   */
  @Bindable
  protected User mUser;

  /**
   * Kept separate from mUser, so the user shown and the object handling clicks can be replaced
   * independently.
   */
  @Bindable
  protected FragmentAgentAccountViewModel mFragmentAgentAccountVM;

  /**
   * Views arrive already cast by the subclass; the count is the number of observed slots the
   * subclass reserves.
   */
  protected FragmentAgentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText fragmentAgentAccountFullNameEt, Button fragmentAgentAccountLogoutBtn,
      TextInputEditText fragmentAgentAccountMailEt, TextInputEditText fragmentAgentAccountPhoneEt,
      Button fragmentAgentAccountSendBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAgentAccountFullNameEt = fragmentAgentAccountFullNameEt;
    this.fragmentAgentAccountLogoutBtn = fragmentAgentAccountLogoutBtn;
    this.fragmentAgentAccountMailEt = fragmentAgentAccountMailEt;
    this.fragmentAgentAccountPhoneEt = fragmentAgentAccountPhoneEt;
    this.fragmentAgentAccountSendBtn = fragmentAgentAccountSendBtn;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setFragmentAgentAccountVM(
      @Nullable FragmentAgentAccountViewModel fragmentAgentAccountVM);

  @Nullable
  public FragmentAgentAccountViewModel getFragmentAgentAccountVM() {
    return mFragmentAgentAccountVM;
  }

  @NonNull
  public static FragmentAgentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAgentAccountBinding>inflateInternal(inflater, R.layout.fragment_agent_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAgentAccountBinding>inflateInternal(inflater, R.layout.fragment_agent_account, null, false, component);
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for fragment_agent_account, so the view must come
   * from that layout.
   */
  public static FragmentAgentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAgentAccountBinding)bind(component, view, R.layout.fragment_agent_account);
  }
}
