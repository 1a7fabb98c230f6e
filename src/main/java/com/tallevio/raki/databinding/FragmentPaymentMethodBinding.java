/*
 * Base binding for the payment method layout: it exposes the price TextView, the RadioGroup, four
 * RadioButtons (card, cash, sadad, transaction) and the pay Button as final fields, and holds a
 * FragmentPaymentMethodsVM for its subclass to set. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_payment_method. The overloads
 * without a component pass DataBindingUtil's default component, which may be null.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.FragmentPaymentMethodsVM;

/**
 * Binding for R.layout.fragment_payment_method: the price, the four payment choices and the pay
 * button.
 */
public abstract class FragmentPaymentMethodBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton fragmentPaymentMethodCardRb;

    @NonNull
    public final RadioButton fragmentPaymentMethodCashRb;

    @NonNull
    public final Button fragmentPaymentMethodPayBtn;

    @NonNull
    public final RadioGroup fragmentPaymentMethodPaymentRg;

    @NonNull
    public final TextView fragmentPaymentMethodPriceTv;

    @NonNull
    public final RadioButton fragmentPaymentMethodSadadRb;

    @NonNull
    public final RadioButton fragmentPaymentMethodTransactionRb;

    /**
     * Set through the subclass setter; getPaymentMethodVM returns null until a view model has been
     * set.
     */
    @Bindable
    protected FragmentPaymentMethodsVM mPaymentMethodVM;

    /**
     * The views follow the fields' alphabetical order (card, cash, pay, group, price, sadad,
     * transaction), so a subclass must pass them in exactly that sequence; swapping two
     * RadioButtons would compile yet bind the wrong view to each field.
     */
    protected FragmentPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioButton fragmentPaymentMethodCardRb, RadioButton fragmentPaymentMethodCashRb,
            Button fragmentPaymentMethodPayBtn, RadioGroup fragmentPaymentMethodPaymentRg,
            TextView fragmentPaymentMethodPriceTv, RadioButton fragmentPaymentMethodSadadRb,
            RadioButton fragmentPaymentMethodTransactionRb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentPaymentMethodCardRb = fragmentPaymentMethodCardRb;
        this.fragmentPaymentMethodCashRb = fragmentPaymentMethodCashRb;
        this.fragmentPaymentMethodPayBtn = fragmentPaymentMethodPayBtn;
        this.fragmentPaymentMethodPaymentRg = fragmentPaymentMethodPaymentRg;
        this.fragmentPaymentMethodPriceTv = fragmentPaymentMethodPriceTv;
        this.fragmentPaymentMethodSadadRb = fragmentPaymentMethodSadadRb;
        this.fragmentPaymentMethodTransactionRb = fragmentPaymentMethodTransactionRb;
    }

    /**
     * The subclass decides how the view model reaches the views and whether it is observed.
     */
    public abstract void setPaymentMethodVM(@Nullable FragmentPaymentMethodsVM paymentMethodVM);

    @Nullable
    public FragmentPaymentMethodsVM getPaymentMethodVM() {
        return mPaymentMethodVM;
    }

    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_payment_method, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached: the caller must add the returned root view to a container
        // itself.
        return ViewDataBinding.<FragmentPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_payment_method, null, false, component);
    }

    public static FragmentPaymentMethodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant for a view already inflated from fragment_payment_method; the cast relies on the
        // view's layout matching this binding.
        return (FragmentPaymentMethodBinding)bind(component, view, R.layout.fragment_payment_method);
    }
}
