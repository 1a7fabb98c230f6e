/*
 * Base binding for the agent's More layout: it exposes the ads, notifications and roqyat buttons
 * as final fields and holds the FragmentAgentMoreVM for its subclass to set. The static inflate
 * and bind methods all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_agent_more. The overloads without a component pass DataBindingUtil's default
 * component, which may be null.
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

import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.FragmentAgentMoreVM;

/**
 * Binding for R.layout.fragment_agent_more: one button each for ads, notifications and roqyat.
 */
public abstract class FragmentAgentMoreBinding extends ViewDataBinding {
    @NonNull
    public final Button fragmentAgentMoreAdsBtn;

    @NonNull
    public final Button fragmentAgentMoreNotificationsBtn;

    @NonNull
    public final Button fragmentAgentMoreRoqyatBtn;

    /**
     * Set through the subclass setter; getFragmentAgentMoreVM returns null until a view model has
     * been set.
     */
    @Bindable
    protected FragmentAgentMoreVM mFragmentAgentMoreVM;

    /**
     * _localFieldCount is the number of observables the subclass watches;
     * FragmentAgentMoreBindingImpl passes 0, so its view model is not observed.
     */
    protected FragmentAgentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button fragmentAgentMoreAdsBtn, Button fragmentAgentMoreNotificationsBtn,
            Button fragmentAgentMoreRoqyatBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentAgentMoreAdsBtn = fragmentAgentMoreAdsBtn;
        this.fragmentAgentMoreNotificationsBtn = fragmentAgentMoreNotificationsBtn;
        this.fragmentAgentMoreRoqyatBtn = fragmentAgentMoreRoqyatBtn;
    }

    /**
     * Implementations store the view model and decide how its click handlers reach the buttons.
     */
    public abstract void setFragmentAgentMoreVM(@Nullable FragmentAgentMoreVM fragmentAgentMoreVM);

    @Nullable
    public FragmentAgentMoreVM getFragmentAgentMoreVM() {
        return mFragmentAgentMoreVM;
    }

    @NonNull
    public static FragmentAgentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAgentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentAgentMoreBinding>inflateInternal(inflater, R.layout.fragment_agent_more, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAgentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAgentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached: the caller must add the returned root view to a container
        // itself.
        return ViewDataBinding.<FragmentAgentMoreBinding>inflateInternal(inflater, R.layout.fragment_agent_more, null, false, component);
    }

    public static FragmentAgentMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAgentMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant for a view already inflated from fragment_agent_more; the cast relies on the
        // view's layout matching this binding.
        return (FragmentAgentMoreBinding)bind(component, view, R.layout.fragment_agent_more);
    }
}
