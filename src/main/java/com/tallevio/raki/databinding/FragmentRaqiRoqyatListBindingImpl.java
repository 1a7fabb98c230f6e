/*
 * Finds the roqyat list by id, passes it to FragmentRaqiRoqyatListBinding, and accepts the
 * FragmentRaqiRoqyatListVM variable through setVariable or its setter. No view reads the model, so
 * executeBindings only clears the dirty flags and the setter touches neither the flags nor the
 * observers. Flag 1 stands for a full rebind.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

/**
 * fragment_raqi_roqyat_list has no bound expressions: the list is found by id and the view model variable is
 * only kept.
 */
public class FragmentRaqiRoqyatListBindingImpl extends FragmentRaqiRoqyatListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The list takes slot 1 after the root in slot 0, hence the count of 2 given to
        // mapBindings.
        sViewsWithIds.put(R.id.roqyatRv, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRaqiRoqyatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRaqiRoqyatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the full-rebind flag, and no code here sets flag 0.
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
     * Returns true only for BR.fragmentRoqyatListVM. A value of another type fails the cast with
     * ClassCastException, and null is stored as null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragmentRoqyatListVM == variableId) {
            setFragmentRoqyatListVM((com.tallevio.raki.viewModels.FragmentRaqiRoqyatListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The dirty flags stay as they are, so calling this neither schedules a rebind nor changes
     * hasPendingBindings, and no property callback is told.
     */
    @Override
    public void setFragmentRoqyatListVM(@Nullable com.tallevio.raki.viewModels.FragmentRaqiRoqyatListVM FragmentRoqyatListVM) {
        // No expression of the layout reads the view model, so it is only stored.
        this.mFragmentRoqyatListVM = FragmentRoqyatListVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags to 0 so hasPendingBindings turns false, and no view is written.
     */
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
//   flag 0 (0x1L): fragmentRoqyatListVM
//   flag 1 (0x2L): null
// flag mapping end
