/*
 * Wires the pay button of the payment-method layout to the view model through one reused click
 * listener. The constructor fills the slot-indexed views with mapBindings, clears their tags and
 * calls invalidateAll so a first pass is scheduled. setPaymentMethodVM stores the model, marks
 * flag 0x1 and requests a rebind. executeBindings then takes and clears the flags under the lock
 * and, when either flag is set, points the listener at the model and attaches it. The radio
 * buttons and the price text reach the base class as fields, but nothing here binds values to
 * them.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

/**
 * Binds the pay button to FragmentPaymentMethodsVM.onPayClick. The view model reads the price view
 * and the radio group itself.
 */
public class FragmentPaymentMethodBindingImpl extends FragmentPaymentMethodBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot numbers in the bindings array. Slots 0 and 1, the root and the pay
        // button, are not listed here because they are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragmentPaymentMethod_price_tv, 2);
        sViewsWithIds.put(R.id.fragmentPaymentMethod_payment_rg, 3);
        sViewsWithIds.put(R.id.fragmentPaymentMethod_sadad_rb, 4);
        sViewsWithIds.put(R.id.fragmentPaymentMethod_card_rb, 5);
        sViewsWithIds.put(R.id.fragmentPaymentMethod_transaction_rb, 6);
        sViewsWithIds.put(R.id.fragmentPaymentMethod_cash_rb, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPaymentMethodVMOnPayClickAndroidViewViewOnClickListener;

    public FragmentPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not in slot order, so slot 5
        // comes first. A local field count of 0 means no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            );
        // The tags were needed only to locate the views during mapBindings, so they are cleared
        // once the views are found.
        this.fragmentPaymentMethodPayBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 belongs to no variable, but it lies inside the 0x3 mask, so the next
                // pass sets the listener even before any model exists.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable was not handled here.
        if (BR.paymentMethodVM == variableId) {
            setPaymentMethodVM((com.tallevio.raki.viewModels.FragmentPaymentMethodsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentMethodVM(@Nullable com.tallevio.raki.viewModels.FragmentPaymentMethodsVM PaymentMethodVM) {
        this.mPaymentMethodVM = PaymentMethodVM;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a pending 0x2 from invalidateAll is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paymentMethodVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass marks a
            // fresh flag and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevio.raki.viewModels.FragmentPaymentMethodsVM paymentMethodVM = mPaymentMethodVM;
        OnClickListenerImpl paymentMethodVMOnPayClickAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero. The model
        // is still null, so the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (paymentMethodVM != null) {
                    // read paymentMethodVM::onPayClick
                    paymentMethodVMOnPayClickAndroidViewViewOnClickListener = (((mPaymentMethodVMOnPayClickAndroidViewViewOnClickListener == null) ? (mPaymentMethodVMOnPayClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPaymentMethodVMOnPayClickAndroidViewViewOnClickListener).setValue(paymentMethodVM));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Setting a null listener removes any earlier handler, so the button does nothing on
            // click while no model is set.
            this.fragmentPaymentMethodPayBtn.setOnClickListener(paymentMethodVMOnPayClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentPaymentMethodsVM value;
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.FragmentPaymentMethodsVM value) {
            this.value = value;
            // Returns null for a null model so that no listener forwarding to null is attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this object is attached, because executeBindings calls
            // setValue only with a non-null model.
            this.value.onPayClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentMethodVM
        flag 1 (0x2L): null
    flag mapping end*/
}
