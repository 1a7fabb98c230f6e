/*
 * Connects the ads-dialog-list screen's views to an AdsDialogListActivityVM so that the toolbar
 * button's click calls the view model's actionHandler. The id table and the constructor fill a
 * four-slot view array: the root in slot 0, the toolbar button in slot 1, and the toolbar and list
 * in slots 2 and 3. Setting the view model raises dirty bit 0x1 and requests a rebind.
 * executeBindings consumes the bits and attaches a reusable listener, or null when the view model
 * is null.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

public class ActivityAdsDialogListBindingImpl extends ActivityAdsDialogListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 hold views found by id; slot 1, the toolbar button, is the tagged view
        // cleared in the constructor.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.dialogsList, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mAdsDialogListActivityVMActionHandlerAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAdsDialogListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots cover indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAdsDialogListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor: list, toolbar, then button.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarInfoIb.setTag(null);
        setRootTag(root);
        // Queues the first bind so the button gets its listener once a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all flag; together with 0x1 it forms the 0x3 mask tested in
                // executeBindings.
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
        // Any other id than adsDialogListActivityVM's returns false.
        if (BR.adsDialogListActivityVM == variableId) {
            setAdsDialogListActivityVM((com.tallevio.raki.viewModels.AdsDialogListActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdsDialogListActivityVM(@Nullable com.tallevio.raki.viewModels.AdsDialogListActivityVM AdsDialogListActivityVM) {
        this.mAdsDialogListActivityVM = AdsDialogListActivityVM;
        synchronized(this) {
            // Example: after construction the flags are 0x2; this makes them 0x3, and the next
            // bind consumes both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adsDialogListActivityVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so only replacing the view model causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock so that bits set during binding are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevio.raki.viewModels.AdsDialogListActivityVM adsDialogListActivityVM = mAdsDialogListActivityVM;
        android.view.View.OnClickListener adsDialogListActivityVMActionHandlerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the listener null, which removes the button's click
                // handler.
                if (adsDialogListActivityVM != null) {
                    // read adsDialogListActivityVM::actionHandler
                    adsDialogListActivityVMActionHandlerAndroidViewViewOnClickListener = (((mAdsDialogListActivityVMActionHandlerAndroidViewViewOnClickListener == null) ? (mAdsDialogListActivityVMActionHandlerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAdsDialogListActivityVMActionHandlerAndroidViewViewOnClickListener).setValue(adsDialogListActivityVM));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on the same mask as the computation, so a null result is attached as well.
            this.toolbarInfoIb.setOnClickListener(adsDialogListActivityVMActionHandlerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Retargeted on every rebind.
         */
        private com.tallevio.raki.viewModels.AdsDialogListActivityVM value;
        /**
         * Returns null for a null view model so the caller can attach null directly.
         */
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.AdsDialogListActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings attaches this listener only after
            // setValue with a non-null view model.
            value.actionHandler(arg0); 
        }
    }
}
// flag mapping
//   flag 0 (0x1L): adsDialogListActivityVM
//   flag 1 (0x2L): null
// flag mapping end
