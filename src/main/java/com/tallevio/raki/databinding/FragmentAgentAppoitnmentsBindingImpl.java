/*
 * Ties the appointments layout's root LinearLayout, pull-to-refresh layout and RecyclerView to
 * binding fields, and keeps a FragmentAgentAptListVM that no code here reads. The public
 * constructor gathers three view slots, hands slots 2 and 1 up as the list and the refresh layout,
 * then marks the binding dirty and asks for a rebind. executeBindings only clears the dirty flags,
 * and setting the view model marks nothing dirty, so it causes no rebind.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

/**
 * The appointments list has no bound expressions: the view model fills the list and the refresh
 * layout itself, so the variable is only stored.
 */
public class FragmentAgentAppoitnmentsBindingImpl extends FragmentAgentAppoitnmentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the refresh layout takes slot 1 and the list slot 2; the casts in
        // the private constructor depend on these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipyrefreshlayout, 1);
        sViewsWithIds.put(R.id.agentNavigationAppointmentsList, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAgentAppoitnmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAgentAppoitnmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange returns
        // false.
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
                // Sets only flag 1 (0x2), which no variable owns; any nonzero value is enough for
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
        if (BR.agentAptVM == variableId) {
            setAgentAptVM((com.tallevio.raki.viewModels.FragmentAgentAptListVM) variable);
        }
        else {
            // Any id other than BR.agentAptVM is refused, so the caller can tell that the variable
            // was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgentAptVM(@Nullable com.tallevio.raki.viewModels.FragmentAgentAptListVM AgentAptVM) {
        // Stored without setting a dirty bit or requesting a rebind.
        this.mAgentAptVM = AgentAptVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agentAptVM
        flag 1 (0x2L): null
    flag mapping end*/
}
