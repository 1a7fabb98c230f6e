/*
 * Connects the ads-list view model to the screen's search and add buttons. Construction maps six
 * slots, clears the tags on the two buttons and the root, and requests a full rebind;
 * setFragmentAdsListVM sets bit 0x1 and requests another. executeBindings swaps out the dirty
 * flags under the lock. If either bit is set, it retargets two cached click listeners at the
 * current view model and installs them, or installs null when there is no view model.
 */
package com.tallevio.raki.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

public class FragmentRaqiAdsListBindingImpl extends FragmentRaqiAdsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are views found by id; slots 0 to 2 are the root LinearLayout and the two
        // buttons.
        sViewsWithIds.put(R.id.fragmentAgentList_search_ET, 3);
        sViewsWithIds.put(R.id.swipyrefreshlayout, 4);
        sViewsWithIds.put(R.id.ads_rv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl1 mFragmentAdsListVMOnAddAdClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mFragmentAdsListVMOnSearchClickAndroidViewViewOnClickListener;

    public FragmentRaqiAdsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRaqiAdsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[1]
            , (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[4]
            );
        // Only the two buttons and the root had binding tags to clear; the search field, refresh
        // layout and list come from sViewsWithIds.
        this.fragmentAdsListAddBtn.setTag(null);
        this.fragmentMapAgentSearchBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone replaces whatever was set, including the initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id must match the one given to notifyPropertyChanged in setFragmentAdsListVM. Other ids
        // return false.
        if (BR.fragmentAdsListVM == variableId) {
            setFragmentAdsListVM((com.tallevio.raki.viewModels.FragmentRaqiAdsListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentAdsListVM(@Nullable com.tallevio.raki.viewModels.FragmentRaqiAdsListVM FragmentAdsListVM) {
        this.mFragmentAdsListVM = FragmentAdsListVM;
        synchronized(this) {
            // If invalidateAll already left 0x2, the flags become 0x3; either bit triggers the
            // same listener pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragmentAdsListVM);
        // The rebind is queued rather than run here, so the buttons see the new view model once
        // executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a bit set during the pass waits for the
            // next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevio.raki.viewModels.FragmentRaqiAdsListVM fragmentAdsListVM = mFragmentAdsListVM;
        android.view.View.OnClickListener fragmentAdsListVMOnSearchClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentAdsListVMOnAddAdClickAndroidViewViewOnClickListener = null;

        // Bits 0x1 and 0x2 lead to the same work, since the only bindings here are the two click
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves both locals null.
                if (fragmentAdsListVM != null) {
                    // read fragmentAdsListVM::onSearchClick
                    fragmentAdsListVMOnSearchClickAndroidViewViewOnClickListener = (((mFragmentAdsListVMOnSearchClickAndroidViewViewOnClickListener == null) ? (mFragmentAdsListVMOnSearchClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentAdsListVMOnSearchClickAndroidViewViewOnClickListener).setValue(fragmentAdsListVM));
                    // read fragmentAdsListVM::onAddAdClick
                    fragmentAdsListVMOnAddAdClickAndroidViewViewOnClickListener = (((mFragmentAdsListVMOnAddAdClickAndroidViewViewOnClickListener == null) ? (mFragmentAdsListVMOnAddAdClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentAdsListVMOnAddAdClickAndroidViewViewOnClickListener).setValue(fragmentAdsListVM));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes any handler left from an earlier view model.
            this.fragmentAdsListAddBtn.setOnClickListener(fragmentAdsListVMOnAddAdClickAndroidViewViewOnClickListener);
            this.fragmentMapAgentSearchBtn.setOnClickListener(fragmentAdsListVMOnSearchClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentRaqiAdsListVM value;
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.FragmentRaqiAdsListVM value) {
            this.value = value;
            // Null in gives null out, so a button is never given a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the view model's search handler.
            this.value.onSearchClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentRaqiAdsListVM value;
        public OnClickListenerImpl1 setValue(com.tallevio.raki.viewModels.FragmentRaqiAdsListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Does the same forwarding for the add button, using the add-ad handler.
            this.value.onAddAdClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentAdsListVM
        flag 1 (0x2L): null
    flag mapping end*/
}
