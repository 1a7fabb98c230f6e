/*
 * Keeps the number-of-cases EditText and submit Button of fragment_select_private_visit as final
 * fields, plus the bindable SelectPrivateVisitVM variable that the subclass setter writes and the
 * getter returns. The static factories create bindings: inflate runs inflateInternal with
 * R.layout.fragment_select_private_visit, and bind wraps a view already inflated from that layout.
 * Each overload without a component forwards DataBindingUtil.getDefaultComponent() to its
 * deprecated twin.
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
import com.tallevio.raki.viewModels.SelectPrivateVisitVM;

/**
 * Binding for R.layout.fragment_select_private_visit: the number of cases and the submit button
 * under the location map.
 */
public abstract class FragmentSelectPrivateVisitBinding extends ViewDataBinding {
    @NonNull
    public final EditText fragmentSelectPrivateVisitNumberOfCasesET;

    @NonNull
    public final Button fragmentSelectPrivateVisitSubmitBtn;

    /**
     * This stays null until setSelectPrivateVisitVM runs, and the subclass also registers it for
     * change callbacks there.
     */
    @Bindable
    protected SelectPrivateVisitVM mSelectPrivateVisitVM;

    /**
     * _localFieldCount is the number of observable slots the base class reserves, and the subclass
     * passes 1 for the view model.
     */
    protected FragmentSelectPrivateVisitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText fragmentSelectPrivateVisitNumberOfCasesET,
            Button fragmentSelectPrivateVisitSubmitBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentSelectPrivateVisitNumberOfCasesET = fragmentSelectPrivateVisitNumberOfCasesET;
        this.fragmentSelectPrivateVisitSubmitBtn = fragmentSelectPrivateVisitSubmitBtn;
    }

    public abstract void setSelectPrivateVisitVM(@Nullable SelectPrivateVisitVM selectPrivateVisitVM);

    @Nullable
    public SelectPrivateVisitVM getSelectPrivateVisitVM() {
        return mSelectPrivateVisitVM;
    }

    /**
     * root provides the layout parameters, and attachToRoot true also adds the inflated view to
     * root.
     */
    @NonNull
    public static FragmentSelectPrivateVisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelectPrivateVisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSelectPrivateVisitBinding>inflateInternal(inflater, R.layout.fragment_select_private_visit, root, attachToRoot, component);
    }

    /**
     * No parent is used, so the caller attaches the returned root view.
     */
    @NonNull
    public static FragmentSelectPrivateVisitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelectPrivateVisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSelectPrivateVisitBinding>inflateInternal(inflater, R.layout.fragment_select_private_visit, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_select_private_visit.
     */
    public static FragmentSelectPrivateVisitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectPrivateVisitBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSelectPrivateVisitBinding)bind(component, view, R.layout.fragment_select_private_visit);
    }
}
