/*
 * Holds typed references to the agent main screen: its bottom navigation view and the binding of
 * an included app bar layout. The screen's view model sits in a bindable field that a subclass
 * assigns. Callers either inflate the layout through a static overload or wrap an existing view
 * with bind; the short overloads supply the default binding component. The constructor registers
 * the app bar binding as a child, so its rebind requests pass through this binding.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.AgentMainActivityViewModel;

public abstract class ActivityAgentMainBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView agentNavigation;
    /**
     * This is the included layout's binding, not a view; the app bar's own views are reached
     * through it.
     */
    @NonNull
    public final AppBarMainBinding appBarMainLay;
    @Bindable
    protected AgentMainActivityViewModel mAgentMainVM;

    protected ActivityAgentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       BottomNavigationView agentNavigation, AppBarMainBinding appBarMainLay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agentNavigation = agentNavigation;
        this.appBarMainLay = appBarMainLay;
        // Must follow the assignment, because it registers the instance just stored.
        setContainedBinding(this.appBarMainLay);
    }

    /**
     * Accepts null; the concrete class decides what a change of model does.
     */
    public abstract void setAgentMainVM(@Nullable AgentMainActivityViewModel agentMainVM);

    @Nullable
    public AgentMainActivityViewModel getAgentMainVM() {
        return mAgentMainVM;
    }

    @NonNull
    public static ActivityAgentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Adds the default binding component and delegates to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static ActivityAgentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // Inflates the agent main layout. With attachToRoot false, root only provides layout
        // parameters.
        return ViewDataBinding.<ActivityAgentMainBinding> inflateInternal(inflater, R.layout.activity_agent_main, root,
                attachToRoot, component);
    }

    @NonNull
    public static ActivityAgentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent view, so the result is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static ActivityAgentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attachToRoot leave it to the caller to add getRoot() to a
        // hierarchy.
        return ViewDataBinding.<ActivityAgentMainBinding> inflateInternal(inflater, R.layout.activity_agent_main, null,
                false, component);
    }

    public static ActivityAgentMainBinding bind(@NonNull View view) {
        // Wraps a view inflated elsewhere; the view must come from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAgentMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for this layout over the view and narrows it to this type.
        return (ActivityAgentMainBinding)bind(component, view, R.layout.activity_agent_main);
    }
}
