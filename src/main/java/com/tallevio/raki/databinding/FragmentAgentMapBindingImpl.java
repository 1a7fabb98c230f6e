/*
 * Connects the agent map layout's search button to the view model's onSearchClick.
 * setFragmentAgentMapVM registers the view model as observed field 0, sets dirty bit 0x1 and
 * requests a rebind; a whole-object change notice from the view model sets the same bit through
 * onFieldChange. executeBindings then reads the bits and installs the button's click listener, or
 * removes it when the view model is null. One OnClickListenerImpl is cached and re-pointed at each
 * new view model instead of being rebuilt.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

/**
 * Binds the search button to AgentMapFragmentViewModel.onSearchClick. The view model is observed,
 * so a property change re-installs the listener.
 */
public class FragmentAgentMapBindingImpl extends FragmentAgentMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the EditText is mapped by id, at slot 2; the constructor reads the button from slot
        // 1 and the root from slot 0.
        sViewsWithIds.put(R.id.fragmentMapAgent_search_ET, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentAgentMapVMOnSearchClickAndroidViewViewOnClickListener;

    public FragmentAgentMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAgentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, registered in setFragmentAgentMapVM.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.fragmentMapAgentSearchBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), but executeBindings tests the mask 0x3, so a full
                // invalidate still reinstalls the listener.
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
        if (BR.fragmentAgentMapVM == variableId) {
            setFragmentAgentMapVM((com.tallevio.raki.viewModels.AgentMapFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentAgentMapVM(@Nullable com.tallevio.raki.viewModels.AgentMapFragmentViewModel FragmentAgentMapVM) {
        // Drops the observer on any earlier view model and observes this one as local field 0, so
        // its change notices reach onFieldChange.
        updateRegistration(0, FragmentAgentMapVM);
        this.mFragmentAgentMapVM = FragmentAgentMapVM;
        synchronized(this) {
            // Bit 0 marks the view model dirty; requestRebind then schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragmentAgentMapVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered field; any other id yields false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentAgentMapVM((com.tallevio.raki.viewModels.AgentMapFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentAgentMapVM(com.tallevio.raki.viewModels.AgentMapFragmentViewModel FragmentAgentMapVM, int fieldId) {
        // Only a notice for all properties (BR._all) dirties the binding; a change to one named
        // property returns false and causes no rebind.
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
        com.tallevio.raki.viewModels.AgentMapFragmentViewModel fragmentAgentMapVM = mFragmentAgentMapVM;
        OnClickListenerImpl fragmentAgentMapVMOnSearchClickAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both bits, so a new view model (0x1) and invalidateAll (0x2) each
        // rebuild the listener. For example, after setFragmentAgentMapVM(vm) the flags are 0x1,
        // 0x1 & 0x3 is 1, and the cached listener is pointed at vm.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the local stays null, so the call below clears the
                // button's click listener.
                if (fragmentAgentMapVM != null) {
                    // read fragmentAgentMapVM::onSearchClick
                    fragmentAgentMapVMOnSearchClickAndroidViewViewOnClickListener = (((mFragmentAgentMapVMOnSearchClickAndroidViewViewOnClickListener == null) ? (mFragmentAgentMapVMOnSearchClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentAgentMapVMOnSearchClickAndroidViewViewOnClickListener).setValue(fragmentAgentMapVM));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.fragmentMapAgentSearchBtn.setOnClickListener(fragmentAgentMapVMOnSearchClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.AgentMapFragmentViewModel value;
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.AgentMapFragmentViewModel value) {
            this.value = value;
            // Returns null for a null view model, so a caller that uses the result installs no
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the view model most recently passed to setValue.
            this.value.onSearchClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentAgentMapVM
        flag 1 (0x2L): null
    flag mapping end*/
}
