/*
 * Connects the three buttons of the agent's More layout to three click methods of one
 * FragmentAgentMoreVM. setFragmentAgentMoreVM stores the view model, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings then points one cached listener
 * per button at the current view model, or clears all three listeners when it is null. The view
 * model is not observed, so changes inside it do not rebind the buttons.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;

/**
 * Binds the three buttons of the agent's More screen to FragmentAgentMoreVM.
 */
public class FragmentAgentMoreBindingImpl extends FragmentAgentMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are mapped by id; the constructor reads the root from slot 0, the roqyat button
        // from 1, ads from 2 and notifications from 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentAgentMoreVMOnRoqyatClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentAgentMoreVMOnAdsClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentAgentMoreVMOnNotificationClickAndroidViewViewOnClickListener;

    public FragmentAgentMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAgentMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the view model is never registered, so only setFragmentAgentMoreVM
        // and invalidateAll mark the binding dirty.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        this.fragmentAgentMoreAdsBtn.setTag(null);
        this.fragmentAgentMoreNotificationsBtn.setTag(null);
        this.fragmentAgentMoreRoqyatBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), but executeBindings tests the mask 0x3, so a full
                // invalidate still reinstalls all three listeners.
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
        if (BR.fragmentAgentMoreVM == variableId) {
            setFragmentAgentMoreVM((com.tallevio.raki.viewModels.FragmentAgentMoreVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentAgentMoreVM(@Nullable com.tallevio.raki.viewModels.FragmentAgentMoreVM FragmentAgentMoreVM) {
        // No updateRegistration here, unlike the map binding, so property changes inside the view
        // model do not trigger a rebind.
        this.mFragmentAgentMoreVM = FragmentAgentMoreVM;
        synchronized(this) {
            // Bit 0 marks the view model dirty; requestRebind then schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragmentAgentMoreVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no change notice can arrive and none causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevio.raki.viewModels.FragmentAgentMoreVM fragmentAgentMoreVM = mFragmentAgentMoreVM;
        OnClickListenerImpl fragmentAgentMoreVMOnRoqyatClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentAgentMoreVMOnAdsClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 fragmentAgentMoreVMOnNotificationClickAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both bits. For example, after setFragmentAgentMoreVM(vm) the flags
        // are 0x1, 0x1 & 0x3 is 1, and all three listeners are pointed at vm.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model all three locals stay null, so the calls below clear each
                // button's click listener.
                if (fragmentAgentMoreVM != null) {
                    // read fragmentAgentMoreVM::onRoqyatClick
                    fragmentAgentMoreVMOnRoqyatClickAndroidViewViewOnClickListener = (((mFragmentAgentMoreVMOnRoqyatClickAndroidViewViewOnClickListener == null) ? (mFragmentAgentMoreVMOnRoqyatClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentAgentMoreVMOnRoqyatClickAndroidViewViewOnClickListener).setValue(fragmentAgentMoreVM));
                    // read fragmentAgentMoreVM::onAdsClick
                    fragmentAgentMoreVMOnAdsClickAndroidViewViewOnClickListener = (((mFragmentAgentMoreVMOnAdsClickAndroidViewViewOnClickListener == null) ? (mFragmentAgentMoreVMOnAdsClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentAgentMoreVMOnAdsClickAndroidViewViewOnClickListener).setValue(fragmentAgentMoreVM));
                    // read fragmentAgentMoreVM::onNotificationClick
                    fragmentAgentMoreVMOnNotificationClickAndroidViewViewOnClickListener = (((mFragmentAgentMoreVMOnNotificationClickAndroidViewViewOnClickListener == null) ? (mFragmentAgentMoreVMOnNotificationClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentAgentMoreVMOnNotificationClickAndroidViewViewOnClickListener).setValue(fragmentAgentMoreVM));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Separate listener classes give each button its own method: roqyat calls
            // onRoqyatClick, ads onAdsClick and notifications onNotificationClick, all on the same
            // view model.
            this.fragmentAgentMoreRoqyatBtn.setOnClickListener(fragmentAgentMoreVMOnRoqyatClickAndroidViewViewOnClickListener);
            this.fragmentAgentMoreAdsBtn.setOnClickListener(fragmentAgentMoreVMOnAdsClickAndroidViewViewOnClickListener);
            this.fragmentAgentMoreNotificationsBtn.setOnClickListener(fragmentAgentMoreVMOnNotificationClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentAgentMoreVM value;
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.FragmentAgentMoreVM value) {
            this.value = value;
            // Returns null for a null view model, so a caller that uses the result installs no
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the view model most recently passed to setValue.
            this.value.onRoqyatClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentAgentMoreVM value;
        public OnClickListenerImpl1 setValue(com.tallevio.raki.viewModels.FragmentAgentMoreVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAdsClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentAgentMoreVM value;
        public OnClickListenerImpl2 setValue(com.tallevio.raki.viewModels.FragmentAgentMoreVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNotificationClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentAgentMoreVM
        flag 1 (0x2L): null
    flag mapping end*/
}
