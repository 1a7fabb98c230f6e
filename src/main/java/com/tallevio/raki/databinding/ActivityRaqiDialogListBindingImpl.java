/*
 * Keeps the toolbar info button pointing at the current RaqiDialogListActivityVM. Setting the
 * model sets bit 0x1 and invalidateAll sets bit 0x2, and each then requests a rebind.
 * executeBindings takes the bits under the object lock and, if either is set, installs a cached
 * OnClickListenerImpl aimed at the model. When the model is null, it installs no listener.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

/**
 * Wires the toolbar button of the raqi dialog list screen to the view model's actionHandler. The
 * list itself is only exposed as a field.
 */
public class ActivityRaqiDialogListBindingImpl extends ActivityRaqiDialogListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-based slots: toolbar 2, dialogsList 3. Slot 0 (root) and slot 1 (toolbarInfoIb) are
        // found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.dialogsList, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mRaqiDialogListActivityVMActionHandlerAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRaqiDialogListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 4-slot array for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRaqiDialogListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag only served to locate the button during mapBindings.
        this.toolbarInfoIb.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding and bind can find it
        // later.
        setRootTag(root);
        // Forces a first pass, so the button's listener is written even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x2 is the full-invalidation bit, and the 0x3 mask in
                // executeBindings treats it like 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id than raqiDialogListActivityVM's returns false.
        if (BR.raqiDialogListActivityVM == variableId) {
            setRaqiDialogListActivityVM((com.tallevio.raki.viewModels.RaqiDialogListActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRaqiDialogListActivityVM(@Nullable com.tallevio.raki.viewModels.RaqiDialogListActivityVM RaqiDialogListActivityVM) {
        // The model is written before the flag, so the rebind that follows reads the new value.
        this.mRaqiDialogListActivityVM = RaqiDialogListActivityVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.raqiDialogListActivityVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observed fields exist.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting together under the lock means a setter running during this pass
        // sets its bit on the fresh zero and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevio.raki.viewModels.RaqiDialogListActivityVM raqiDialogListActivityVM = mRaqiDialogListActivityVM;
        android.view.View.OnClickListener raqiDialogListActivityVMActionHandlerAndroidViewViewOnClickListener = null;

        // For example, after only the setter, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the
        // listener is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (raqiDialogListActivityVM != null) {
                    // read raqiDialogListActivityVM::actionHandler
                    raqiDialogListActivityVMActionHandlerAndroidViewViewOnClickListener = (((mRaqiDialogListActivityVMActionHandlerAndroidViewViewOnClickListener == null) ? (mRaqiDialogListActivityVMActionHandlerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRaqiDialogListActivityVMActionHandlerAndroidViewViewOnClickListener).setValue(raqiDialogListActivityVM));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model the local stays null, so the button's click handler is removed.
            this.toolbarInfoIb.setOnClickListener(raqiDialogListActivityVMActionHandlerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.RaqiDialogListActivityVM value;
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.RaqiDialogListActivityVM value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The button holds this listener only after setValue received a non-null model, and
            // this file calls setValue only with non-null models.
            value.actionHandler(arg0); 
        }
    }
}
// flag mapping
//   flag 0 (0x1L): raqiDialogListActivityVM
//   flag 1 (0x2L): null
// flag mapping end
