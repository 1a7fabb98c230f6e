/*
 * Finds the notifications layout's root, refresh layout and list, hands the last two to the base
 * class, and keeps the view model variable without applying it. The constructor maps three slots,
 * then marks the binding dirty and requests a rebind; executeBindings only clears the dirty flags.
 * Because the setter sets no dirty bit, a new view model leaves the views as they are.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

/**
 * fragment_notifications has no bound expressions: its two views are found by id and the view model
 * variable is only kept.
 */
public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the refresh layout takes slot 1 and the list slot 2; the casts in
        // the private constructor depend on these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipyrefreshlayout, 1);
        sViewsWithIds.put(R.id.notificationsRv, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), which no variable owns; any nonzero value is enough for
                // hasPendingBindings to report true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction on, because the field starts as all ones and stays nonzero
            // until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragmentNotificationVM == variableId) {
            setFragmentNotificationVM((com.tallevio.raki.viewModels.FragmentNotificationVM) variable);
        }
        else {
            // Any id other than BR.fragmentNotificationVM is refused, so the caller can tell that
            // the variable was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentNotificationVM(@Nullable com.tallevio.raki.viewModels.FragmentNotificationVM FragmentNotificationVM) {
        // No expression of the layout reads the view model, so it is only stored.
        this.mFragmentNotificationVM = FragmentNotificationVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock; no view is updated, so the read value goes
        // unused.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
// flag mapping
//   flag 0 (0x1L): fragmentNotificationVM
//   flag 1 (0x2L): null
// flag mapping end
