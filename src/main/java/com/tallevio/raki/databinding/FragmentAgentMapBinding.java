/*
 * Base binding for the agent map layout: it exposes the search Button and EditText as final fields
 * and holds the map view model for its subclass to set. Every static inflate and bind method ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_agent_map. The overloads
 * without a component pass DataBindingUtil's default component.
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

import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.AgentMapFragmentViewModel;

/**
 * Binding for R.layout.fragment_agent_map: the search field and button above the raqi map.
 */
public abstract class FragmentAgentMapBinding extends ViewDataBinding {
    @NonNull
    public final Button fragmentMapAgentSearchBtn;

    @NonNull
    public final EditText fragmentMapAgentSearchET;

    @Bindable
    protected AgentMapFragmentViewModel mFragmentAgentMapVM;

    /**
     * _localFieldCount is the number of observables the subclass watches;
     * FragmentAgentMapBindingImpl passes 1, for the view model.
     */
    protected FragmentAgentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button fragmentMapAgentSearchBtn, EditText fragmentMapAgentSearchET) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentMapAgentSearchBtn = fragmentMapAgentSearchBtn;
        this.fragmentMapAgentSearchET = fragmentMapAgentSearchET;
    }

    /**
     * Implementations decide whether the view model is observed and how it reaches the views.
     */
    public abstract void setFragmentAgentMapVM(@Nullable AgentMapFragmentViewModel fragmentAgentMapVM);

    @Nullable
    public AgentMapFragmentViewModel getFragmentAgentMapVM() {
        return mFragmentAgentMapVM;
    }

    @NonNull
    public static FragmentAgentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAgentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentAgentMapBinding>inflateInternal(inflater, R.layout.fragment_agent_map, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAgentMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAgentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached: the caller must add the returned root view to a container
        // itself.
        return ViewDataBinding.<FragmentAgentMapBinding>inflateInternal(inflater, R.layout.fragment_agent_map, null, false, component);
    }

    public static FragmentAgentMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAgentMapBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant for a view already inflated from fragment_agent_map; the cast relies on the view's
        // layout matching this binding.
        return (FragmentAgentMapBinding)bind(component, view, R.layout.fragment_agent_map);
    }
}
