/*
 * Holds the three views of the app_bar_main layout as public final fields and offers static
 * factories that either inflate that layout or attach to a view already built from it. The inflate
 * and bind overloads end in ViewDataBinding.inflateInternal or bind with R.layout.app_bar_main,
 * and AppBarMainBindingImpl fills the fields from the view tree it maps.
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
 * Binding for R.layout.app_bar_main, the agent main screen's toolbar. It has no variables: the
 * main screen's view model wires the two buttons and sets the title itself.
 */
public abstract class AppBarMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView agentMainToolbarTitle;

    @NonNull
    public final ImageButton toolbarAdsIb;

    @NonNull
    public final ImageButton toolbarInfoIb;

    /**
     * The subclass passes the views in this order after mapping them; a local field count of zero
     * means no observable fields are watched.
     */
    protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView agentMainToolbarTitle, ImageButton toolbarAdsIb, ImageButton toolbarInfoIb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agentMainToolbarTitle = agentMainToolbarTitle;
        this.toolbarAdsIb = toolbarAdsIb;
        this.toolbarInfoIb = toolbarInfoIb;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, component);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout params are not applied and the caller must
        // add the view itself.
        return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, component);
    }

    public static AppBarMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id and casts it, so the view must come from
        // app_bar_main for the cast to hold.
        return (AppBarMainBinding)bind(component, view, R.layout.app_bar_main);
    }
}
