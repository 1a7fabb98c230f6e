/*
 * Wires the two buttons of fragment_ads_list to FragmentAdsListVM click handlers. The constructor
 * maps the layout into a six-slot array, passes typed views to the parent and schedules a first
 * rebind. setFragmentAdsListVM marks a dirty bit and requests another rebind. executeBindings
 * later snapshots the dirty bits; when either is set, it hands the current view model to two
 * cached listener objects and installs them on the add and search buttons. The view model is not
 * observed, so only replacing it causes a rebind.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

public class FragmentAdsListBindingImpl extends FragmentAdsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without a binding expression are located by id: the search field, refresh layout
        // and list go to array slots 3, 4 and 5, while the root and the two buttons fill slots 0
        // to 2 through their tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragmentAgentList_search_ET, 3);
        sViewsWithIds.put(R.id.swipyrefreshlayout, 4);
        sViewsWithIds.put(R.id.ads_rv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl1 mFragmentAdsListVMOnAddAdClickAndroidViewViewOnClickListener;
    /**
     * Both listener fields are cached across rebinds and retargeted with setValue, so each
     * listener object is created at most once per binding.
     */
    private OnClickListenerImpl mFragmentAdsListVMOnSearchClickAndroidViewViewOnClickListener;

    public FragmentAdsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices must match sViewsWithIds and the layout's tags: 5 list, 2 add button, 3 search
     * field, 1 search button, 4 refresh layout. The 0 passed up means no observable fields are
     * tracked.
     */
    private FragmentAdsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[1]
            , (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[4]
            );
        // Clears the tags mapBindings used to find these views.
        this.fragmentAdsListAddBtn.setTag(null);
        this.fragmentMapAgentSearchBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state so the first bind installs listeners, which are null ones
        // until a view model is set.
        invalidateAll();
    }

    /**
     * Bit 0x2 means rebind everything and bit 0x1 means the view model changed; assigning rather
     * than OR-ing replaces the all-ones starting value with 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a bind is owed; this layout has no included bindings to consult.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than fragmentAdsListVM's returns false and changes nothing.
        boolean variableSet = true;
        if (BR.fragmentAdsListVM == variableId) {
            setFragmentAdsListVM((com.tallevio.raki.viewModels.FragmentAdsListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentAdsListVM(@Nullable com.tallevio.raki.viewModels.FragmentAdsListVM FragmentAdsListVM) {
        // Stores the reference before requesting a rebind, so the bind that follows reads the new
        // view model.
        this.mFragmentAdsListVM = FragmentAdsListVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragmentAdsListVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the constructor registered no observed fields, so changes inside
        // the view model never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter running during this bind sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fragmentAdsListVM
        com.tallevio.raki.viewModels.FragmentAdsListVM fragmentAdsListVM = mFragmentAdsListVM;
        // fragmentAdsListVM != null
        boolean fragmentAdsListVMJavaLangObjectNull = false;
        OnClickListenerImpl fragmentAdsListVMOnSearchClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentAdsListVMOnAddAdClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits: after setFragmentAdsListVM the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the listeners are rebuilt; with a null view model both locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            fragmentAdsListVMJavaLangObjectNull = (fragmentAdsListVM) != (null);
            if (fragmentAdsListVMJavaLangObjectNull) {
                // read fragmentAdsListVM.onSearchClick(:)
                if (mFragmentAdsListVMOnSearchClickAndroidViewViewOnClickListener == null) {
                    mFragmentAdsListVMOnSearchClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                fragmentAdsListVMOnSearchClickAndroidViewViewOnClickListener = mFragmentAdsListVMOnSearchClickAndroidViewViewOnClickListener.setValue(fragmentAdsListVM);
                // read fragmentAdsListVM.onAddAdClick(:)
                if (mFragmentAdsListVMOnAddAdClickAndroidViewViewOnClickListener == null) {
                    mFragmentAdsListVMOnAddAdClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                fragmentAdsListVMOnAddAdClickAndroidViewViewOnClickListener = mFragmentAdsListVMOnAddAdClickAndroidViewViewOnClickListener.setValue(fragmentAdsListVM);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any listener set by an earlier bind, so clearing the view model
            // detaches both buttons' handlers.
            this.fragmentAdsListAddBtn.setOnClickListener(fragmentAdsListVMOnAddAdClickAndroidViewViewOnClickListener);
            this.fragmentMapAgentSearchBtn.setOnClickListener(fragmentAdsListVMOnSearchClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model the click is forwarded to; setValue returns null for a null value, so the
         * listener is installed only while it has a target.
         */
        private com.tallevio.raki.viewModels.FragmentAdsListVM value;
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.FragmentAdsListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSearchClick(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl but forwards clicks to onAddAdClick; being static, neither
     * stub holds a reference to the binding.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentAdsListVM value;
        public OnClickListenerImpl1 setValue(com.tallevio.raki.viewModels.FragmentAdsListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddAdClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
