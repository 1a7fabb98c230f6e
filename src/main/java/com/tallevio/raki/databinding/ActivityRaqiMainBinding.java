/*
 * Declares the typed binding for the main raqi screen: it holds the bottom navigation view and the
 * nested binding of the included app bar, and it keeps the view model set on it. Static factories
 * either inflate the layout or bind a view that is already inflated. Each factory without a
 * component argument passes DataBindingUtil's default component to the overload that takes one.
 * Those overloads hand the layout id to ViewDataBinding, which builds the concrete subclass. How
 * the view model is set is left to that subclass.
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
import com.tallevio.raki.viewModels.RaqiMainActivityVM;

/**
 * Binding for R.layout.activity_raqi_main: a bottom navigation view plus the binding of an
 * included raqi_app_bar_main layout.
 */
public abstract class ActivityRaqiMainBinding extends ViewDataBinding {
    @NonNull
    public final RaqiAppBarMainBinding raqiAppBarMainLay;
    @NonNull
    public final BottomNavigationView raqiNavigation;
    /**
     * The last view model passed to setRaqiMainVM. It is null until one is set.
     */
    @Bindable
    protected RaqiMainActivityVM mRaqiMainVM;

    /**
     * setContainedBinding links the included app bar binding to this one, so the library treats it
     * as a child of this binding.
     */
    protected ActivityRaqiMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RaqiAppBarMainBinding raqiAppBarMainLay, BottomNavigationView raqiNavigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.raqiAppBarMainLay = raqiAppBarMainLay;
        this.raqiNavigation = raqiNavigation;
        setContainedBinding(this.raqiAppBarMainLay);
    }

    /**
     * The subclass decides whether a new view model only gets stored or also schedules a rebind.
     */
    public abstract void setRaqiMainVM(@Nullable RaqiMainActivityVM raqiMainVM);

    @Nullable
    public RaqiMainActivityVM getRaqiMainVM() {
        return mRaqiMainVM;
    }

    /**
     * attachToRoot has the LayoutInflater meaning: when true, the inflated root is added to root.
     */
    @NonNull
    public static ActivityRaqiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static ActivityRaqiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_raqi_main and returns its binding, typed by
        // the explicit type argument.
        return ViewDataBinding.<ActivityRaqiMainBinding> inflateInternal(inflater, R.layout.activity_raqi_main, root,
                attachToRoot, component);
    }

    @NonNull
    public static ActivityRaqiMainBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so root is null and attachToRoot is false. The caller must add
        // binding.getRoot() to a view tree itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static ActivityRaqiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRaqiMainBinding> inflateInternal(inflater, R.layout.activity_raqi_main, null,
                false, component);
    }

    public static ActivityRaqiMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRaqiMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_raqi_main. The result is cast from the
        // library's general bind to this type.
        return (ActivityRaqiMainBinding)bind(component, view, R.layout.activity_raqi_main);
    }
}
