/*
 * Wires fragment_roqat_list: the search field, refresh layout and list are found by id, while the
 * search button is found through its binding tag because its click handler is bound. Setting the
 * FragmentRoqatListVM marks flag 0 and requests a rebind. executeBindings then points the button
 * at a single reused OnClickListenerImpl that forwards to the model's onSearchClick, or clears the
 * listener when the model is null. The model itself is not observed, so only replacing it
 * reinstalls the listener.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

/**
 * Binds the search button to FragmentRoqatListVM.onSearchClick. No other view takes data from the
 * model.
 */
public class FragmentRoqatListBindingImpl extends FragmentRoqatListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is absent here because it belongs to the search button, which carries a bound
        // expression. The 5 slots cover the root plus four views.
        sViewsWithIds.put(R.id.fragmentAgentList_search_ET, 2);
        sViewsWithIds.put(R.id.swipyrefreshlayout, 3);
        sViewsWithIds.put(R.id.agentlistRV, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mRoqatListOnSearchClickAndroidViewViewOnClickListener;

    public FragmentRoqatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRoqatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[1]
            , (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[3]
            );
        // Clears the tag that located the button so it does not stay on the view.
        this.fragmentMapAgentSearchBtn.setTag(null);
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

    /**
     * Returns true only for BR.roqatList, and a value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.roqatList == variableId) {
            setRoqatList((com.tallevio.raki.viewModels.FragmentRoqatListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no updateRegistration call, so changes inside the model do not reach onFieldChange,
     * which returns false anyway.
     */
    @Override
    public void setRoqatList(@Nullable com.tallevio.raki.viewModels.FragmentRoqatListVM RoqatList) {
        this.mRoqatList = RoqatList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.roqatList);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevio.raki.viewModels.FragmentRoqatListVM roqatList = mRoqatList;
        OnClickListenerImpl roqatListOnSearchClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers the model flag and the full-rebind flag. For example, the flags are 0x2
        // after construction and setRoqatList(vm) makes them 0x3, so the listener is built with vm
        // and set on the button.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the listener stays null and the button's click listener is
                // removed, while the cached instance is left untouched.
                if (roqatList != null) {
                    // read roqatList::onSearchClick
                    roqatListOnSearchClickAndroidViewViewOnClickListener = (((mRoqatListOnSearchClickAndroidViewViewOnClickListener == null) ? (mRoqatListOnSearchClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRoqatListOnSearchClickAndroidViewViewOnClickListener).setValue(roqatList));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.fragmentMapAgentSearchBtn.setOnClickListener(roqatListOnSearchClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model the click is forwarded to. One instance per binding is reused across rebinds.
         */
        private com.tallevio.raki.viewModels.FragmentRoqatListVM value;
        /**
         * Returns null for a null value so the caller sets no listener, and returns this
         * otherwise, which lets the result go straight into setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.FragmentRoqatListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSearchClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roqatList
        flag 1 (0x2L): null
    flag mapping end*/
}
