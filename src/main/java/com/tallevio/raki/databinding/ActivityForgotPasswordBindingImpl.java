/*
 * Builds the forgot-password binding from three slots, all found by id: the root LinearLayout at
 * 0, the mail field at 1 and the send button at 2. invalidateAll sets bit 0x2 and requests a
 * rebind, but executeBindings only clears the flags and touches no view. Setting the view model
 * stores it without raising a flag.
 */
package com.tallevio.raki.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

/**
 * The forgot-password layout has no bound expressions: the view model is only held, and both
 * views are found by id.
 */
public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activityForgotPass_mail_et, 1);
        sViewsWithIds.put(R.id.activityForgotPass_send_btn, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count. mapBindings fills slots 1 and 2 from sViewsWithIds and slot 0 with
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Still requests a pass even though nothing is bound. That pass only clears mDirtyFlags,
        // which turns hasPendingBindings false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only BR.forgotPassActivityVM. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.forgotPassActivityVM == variableId) {
            setForgotPassActivityVM((com.tallevio.raki.viewModels.ForgotPasswordActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForgotPassActivityVM(@Nullable com.tallevio.raki.viewModels.ForgotPasswordActivityViewModel ForgotPassActivityVM) {
        // Stores the view model without a dirty bit or rebind, since no view expression reads it.
        this.mForgotPassActivityVM = ForgotPassActivityVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
// flag mapping
//   flag 0 (0x1L): forgotPassActivityVM
//   flag 1 (0x2L): null
// flag mapping end
