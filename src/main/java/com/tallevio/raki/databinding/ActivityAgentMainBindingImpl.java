/*
 * Binds the agent main screen; a rebind only runs the included app bar binding. The static tables
 * place the app bar include in slot 2, inside the container at slot 1, and the navigation view in
 * slot 3, and the constructor casts those slots into fields. Dirty flags record changes: bit 0x1
 * is set when the model's slot reports a catch-all change, 0x2 when the app bar binding does, and
 * 0x4 on invalidateAll. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to
 * the app bar binding, so parent and child stay in step.
 */
package com.tallevio.raki.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

public class ActivityAgentMainBindingImpl extends ActivityAgentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 is the bindings array size. The container at slot 1 holds one include of the app bar
        // layout, and that include's binding goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
            , new String[] {"app_bar_main"}
            , new int[] {2}
            , new int[] {R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        // The navigation view has no binding expression, so it is found through its id at slot 3.
        sViewsWithIds.put(R.id.agent_navigation, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityAgentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are: root 0, relative layout 1, app bar binding 2 and navigation view 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAgentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observable slots 0 and 1, which onFieldChange maps to the view model and the
        // app bar binding.
        super(bindingComponent, root, 2
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (com.tallevio.raki.databinding.AppBarMainBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind and replaces the all-ones starting value; the child is
                // invalidated too, so it refreshes in the same pass.
                mDirtyFlags = 0x4L;
        }
        appBarMainLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child can have pending work while this binding's flags are clear, so both are
        // checked.
        if (appBarMainLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted. Any other id returns false.
        if (BR.agentMainVM == variableId) {
            setAgentMainVM((com.tallevio.raki.viewModels.AgentMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgentMainVM(@Nullable com.tallevio.raki.viewModels.AgentMainActivityViewModel AgentMainVM) {
        this.mAgentMainVM = AgentMainVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so any LiveData the app bar binding observes follows the same
        // lifecycle.
        appBarMainLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 the app bar binding; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentMainVM((com.tallevio.raki.viewModels.AgentMainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeAppBarMainLay((com.tallevio.raki.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentMainVM(com.tallevio.raki.viewModels.AgentMainActivityViewModel AgentMainVM, int fieldId) {
        switch (fieldId) {
            // A catch-all change on the model sets bit 0x1. For example, flags of 0x0 become 0x1,
            // and hasPendingBindings then returns true.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAppBarMainLay(com.tallevio.raki.databinding.AppBarMainBinding AppBarMainLay, int fieldId) {
        switch (fieldId) {
            // App bar changes set bit 0x2, kept apart from the model's bit; other field ids return
            // false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change reported during this pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        // Runs the app bar binding's pending work now, so its views update together with this
        // screen.
        executeBindingsOn(appBarMainLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AgentMainVM
        flag 1 (0x2L): appBarMainLay
        flag 2 (0x4L): null
    flag mapping end*/
}
