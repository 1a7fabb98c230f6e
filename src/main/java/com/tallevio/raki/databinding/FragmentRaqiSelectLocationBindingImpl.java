/*
 * Connects a SelectRaqiLocationVM to a layout whose root is a RelativeLayout, so that a click on
 * the button in binding slot 1 calls the view model's onSubmitClick. Setting the view model does
 * three things: it registers the view model as the observed object in local field 0, sets dirty
 * flag 0x1 and requests a rebind. The view model reporting a whole-object change (BR._all) also
 * sets 0x1. executeBindings later takes and clears the flags under the instance lock, then
 * installs one reused listener, or null when no view model is set.
 */
package com.tallevio.raki.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.SelectRaqiLocationVM;

public class FragmentRaqiSelectLocationBindingImpl extends FragmentRaqiSelectLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression get fixed slots in the array that
        // mapBindings fills, here slots 2 and 3. The constructor reads the root from slot 0 and
        // the submit button from slot 1.
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.fragment_agent_location_map_marker, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mSelectRaqiLocationVMOnSubmitClickAndroidViewViewOnClickListener;
    /* flag mapping
        flag 0 (0x1L): selectRaqiLocationVM
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    // OnClickListener
    public static class OnClickListenerImpl implements View.OnClickListener{
        private SelectRaqiLocationVM value;
        /**
         * Returning null for a null view model means the button receives no listener, rather than
         * one whose onClick would throw a NullPointerException on this.value.
         */
        public OnClickListenerImpl setValue(SelectRaqiLocationVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSubmitClick(arg0); 
        }
    }

    public FragmentRaqiSelectLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array to slots 0 to 3, which must match the indexes cast
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRaqiSelectLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields, and the only one is the view model
        // registered in slot 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (Button) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.fragmentMapRaqiLocationBtn.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Scheduling a first pass here means the button's listener state is set even before any
        // view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than OR-ed, which drops a pending 0x1. Nothing is
                // lost, because executeBindings tests the combined mask 0x3.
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
        if (BR.selectRaqiLocationVM == variableId) {
            setSelectRaqiLocationVM((SelectRaqiLocationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectRaqiLocationVM(@Nullable SelectRaqiLocationVM SelectRaqiLocationVM) {
        // Swapping the observed object in local field 0 stops notifications from the previous view
        // model, and onFieldChange now receives them from the new one.
        updateRegistration(0, SelectRaqiLocationVM);
        this.mSelectRaqiLocationVM = SelectRaqiLocationVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectRaqiLocationVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectRaqiLocationVM((SelectRaqiLocationVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectRaqiLocationVM(SelectRaqiLocationVM SelectRaqiLocationVM, int fieldId) {
        // Only a whole-object change dirties the binding, because no bound expression reads a
        // single property of the view model.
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
            // Flags are copied and cleared under the lock, so a flag set while this pass runs
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectRaqiLocationVM selectRaqiLocationVM = mSelectRaqiLocationVM;
        OnClickListenerImpl selectRaqiLocationVMOnSubmitClickAndroidViewViewOnClickListener = null;

        // Either flag rebuilds the listener. Right after construction the flags are 0x2 with a
        // null view model, so the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (selectRaqiLocationVM != null) {
                    // read selectRaqiLocationVM::onSubmitClick
                    selectRaqiLocationVMOnSubmitClickAndroidViewViewOnClickListener = (((mSelectRaqiLocationVMOnSubmitClickAndroidViewViewOnClickListener == null) ? (mSelectRaqiLocationVMOnSubmitClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSelectRaqiLocationVMOnSubmitClickAndroidViewViewOnClickListener).setValue(selectRaqiLocationVM));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null clears any listener installed by an earlier pass.
            this.fragmentMapRaqiLocationBtn.setOnClickListener(selectRaqiLocationVMOnSubmitClickAndroidViewViewOnClickListener);
        }
    }
}
