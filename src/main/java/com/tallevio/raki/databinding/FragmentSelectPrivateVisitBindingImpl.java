/*
 * Connects the submit button of fragment_select_private_visit to
 * SelectPrivateVisitVM.onSubmitClick. The setter registers the model in observable slot 0, sets
 * flag 0 and requests a rebind. executeBindings then installs one reused OnClickListenerImpl that
 * forwards clicks to the model, or removes the listener if the model is null. A notifyChange on
 * the model reaches onFieldChange with BR._all, marks flag 0 and triggers the same path, while a
 * change to a single property does not.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

/**
 * Binds the submit button to SelectPrivateVisitVM.onSubmitClick. The view model is observed, so a
 * property change re-installs the listener.
 */
public class FragmentSelectPrivateVisitBindingImpl extends FragmentSelectPrivateVisitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the EditText is found by id. The submit button sits in slot 1 through its binding
        // tag because it has a bound click handler, which gives 3 slots with the root.
        sViewsWithIds.put(R.id.fragmentSelectPrivateVisit_number_of_cases_ET, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mSelectPrivateVisitVMOnSubmitClickAndroidViewViewOnClickListener;

    public FragmentSelectPrivateVisitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSelectPrivateVisitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observable slot that setSelectPrivateVisitVM
        // registers the model in.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.fragmentSelectPrivateVisitSubmitBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.selectPrivateVisitVM == variableId) {
            setSelectPrivateVisitVM((com.tallevio.raki.viewModels.SelectPrivateVisitVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectPrivateVisitVM(@Nullable com.tallevio.raki.viewModels.SelectPrivateVisitVM SelectPrivateVisitVM) {
        // Moves the observer from any previous model to this one, and with null the old
        // registration is removed.
        updateRegistration(0, SelectPrivateVisitVM);
        this.mSelectPrivateVisitVM = SelectPrivateVisitVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectPrivateVisitVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectPrivateVisitVM((com.tallevio.raki.viewModels.SelectPrivateVisitVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectPrivateVisitVM(com.tallevio.raki.viewModels.SelectPrivateVisitVM SelectPrivateVisitVM, int fieldId) {
        // For example, when the model calls notifyChange, fieldId is BR._all, flag 0 is set, and
        // returning true makes the base class request a rebind. A notifyPropertyChanged with a
        // specific id returns false, and nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevio.raki.viewModels.SelectPrivateVisitVM selectPrivateVisitVM = mSelectPrivateVisitVM;
        OnClickListenerImpl selectPrivateVisitVMOnSubmitClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 is the model flag plus the full-rebind flag. For example, the flags are 0x2
        // after construction and setting a model adds 0x1, so the listener is built with that
        // model and assigned.
        if ((dirtyFlags & 0x3L) != 0) {
                if (selectPrivateVisitVM != null) {
                    // read selectPrivateVisitVM::onSubmitClick
                    selectPrivateVisitVMOnSubmitClickAndroidViewViewOnClickListener = (((mSelectPrivateVisitVMOnSubmitClickAndroidViewViewOnClickListener == null) ? (mSelectPrivateVisitVMOnSubmitClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSelectPrivateVisitVMOnSubmitClickAndroidViewViewOnClickListener).setValue(selectPrivateVisitVM));
                }
        }
        // When the model is null the listener is null, so setOnClickListener removes the click
        // handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.fragmentSelectPrivateVisitSubmitBtn.setOnClickListener(selectPrivateVisitVMOnSubmitClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.SelectPrivateVisitVM value;
        /**
         * Returns this for a non-null value and null otherwise, so a null model leads to no
         * listener at all.
         */
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.SelectPrivateVisitVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * This is reached only through a listener that setValue returned, so value was non-null
         * when it was attached.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectPrivateVisitVM
        flag 1 (0x2L): null
    flag mapping end*/
}
