/*
 * Copies a User's name, email and tel into three text fields and routes the logout and send
 * buttons to the view model's onLogoutClick and onEditClick. Setters and observed changes only set
 * bits in mDirtyFlags and request a rebind. executeBindings later snapshots those bits and
 * refreshes just the group that changed: text for the user, listeners for the view model. Unlike
 * the user, the view model is registered for observation, so a whole-object change notification
 * from it also re-runs the listener step.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;

public class FragmentAgentAccountBindingImpl extends FragmentAgentAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is found through its tag, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentAgentAccountVMOnLogoutClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentAgentAccountVMOnEditClickAndroidViewViewOnClickListener;

    public FragmentAgentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAgentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root, 1 full name, 2 phone, 3 mail, 4 send button, 5 logout button. The 1
        // passed up reserves one observed slot, used for the view model.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        // Clears the lookup tags on every mapped view after mapBindings has read them.
        this.fragmentAgentAccountFullNameEt.setTag(null);
        this.fragmentAgentAccountLogoutBtn.setTag(null);
        this.fragmentAgentAccountMailEt.setTag(null);
        this.fragmentAgentAccountPhoneEt.setTag(null);
        this.fragmentAgentAccountSendBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits here are 0x1 view model, 0x2 user and 0x4 rebind everything; the constructor's call
     * replaces the all-ones start with 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Dispatches by BR id; an unknown id yields false and leaves both fields untouched.
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((com.tallevio.raki.models.User) variable);
        }
        else if (BR.fragmentAgentAccountVM == variableId) {
            setFragmentAgentAccountVM((com.tallevio.raki.viewModels.FragmentAgentAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.tallevio.raki.models.User User) {
        // The user is not registered for observation, so edits made inside it appear only after
        // setUser is called again.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Override
    public void setFragmentAgentAccountVM(@Nullable com.tallevio.raki.viewModels.FragmentAgentAccountViewModel FragmentAgentAccountVM) {
        // Moves observed slot 0 to the new view model and drops the old one, so only its
        // notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, FragmentAgentAccountVM);
        this.mFragmentAgentAccountVM = FragmentAgentAccountVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragmentAgentAccountVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentAgentAccountVM((com.tallevio.raki.viewModels.FragmentAgentAccountViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the parent a rebind is needed. Only a BR._all notification does so, by
     * setting the view model bit 0x1; a change to a single property returns false.
     */
    private boolean onChangeFragmentAgentAccountVM(com.tallevio.raki.viewModels.FragmentAgentAccountViewModel FragmentAgentAccountVM, int fieldId) {
        // 0: any property of the view model changed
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
        // Reads and clears the bits under the lock, so setters called during the bind mark a new
        // pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String userName = null;
        java.lang.String userEmail = null;
        com.tallevio.raki.models.User user = mUser;
        java.lang.String userTel = null;
        com.tallevio.raki.viewModels.FragmentAgentAccountViewModel fragmentAgentAccountVM = mFragmentAgentAccountVM;
        // fragmentAgentAccountVM != null
        boolean fragmentAgentAccountVMJavaLangObjectNull = false;
        OnClickListenerImpl fragmentAgentAccountVMOnLogoutClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentAgentAccountVMOnEditClickAndroidViewViewOnClickListener = null;

        // 0x6 selects a user change or a full rebind: flags 0x2 give 0x2 & 0x6 = 2, so the three
        // strings are read; a null user leaves all three null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.tel
                    userTel = user.getTel();
                }
        }

        // 0x5 selects a view model change or a full rebind: flags 0x1 give 1, while a user-only
        // change (0x2) gives 0 and the listeners are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
                // read fragmentAgentAccountVM != null
                fragmentAgentAccountVMJavaLangObjectNull = (fragmentAgentAccountVM) != (null);
                if (fragmentAgentAccountVMJavaLangObjectNull) {
                    // read fragmentAgentAccountVM.onEditClick(:)
                    if (
                        (mFragmentAgentAccountVMOnEditClickAndroidViewViewOnClickListener == null) ) {
                            mFragmentAgentAccountVMOnEditClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    fragmentAgentAccountVMOnEditClickAndroidViewViewOnClickListener = mFragmentAgentAccountVMOnEditClickAndroidViewViewOnClickListener.setValue(fragmentAgentAccountVM);
                    // read fragmentAgentAccountVM.onLogoutClick(:)
                    if (
                        (mFragmentAgentAccountVMOnLogoutClickAndroidViewViewOnClickListener == null) ) {
                            mFragmentAgentAccountVMOnLogoutClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    fragmentAgentAccountVMOnLogoutClickAndroidViewViewOnClickListener = mFragmentAgentAccountVMOnLogoutClickAndroidViewViewOnClickListener.setValue(fragmentAgentAccountVM);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Null listeners clear handlers installed by an earlier bind once the view model has
            // been removed.
            this.fragmentAgentAccountLogoutBtn.setOnClickListener(fragmentAgentAccountVMOnLogoutClickAndroidViewViewOnClickListener);
            this.fragmentAgentAccountSendBtn.setOnClickListener(fragmentAgentAccountVMOnEditClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All three values go to the adapter on any user change, even if only one of them
            // differs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAgentAccountFullNameEt, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAgentAccountMailEt, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAgentAccountPhoneEt, userTel);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target view model; setValue returns null for a null target, so the button gets no
         * listener rather than one without a target.
         */
        private com.tallevio.raki.viewModels.FragmentAgentAccountViewModel value;
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.FragmentAgentAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLogoutClick(arg0); 
        }
    }
    /**
     * Forwards to onEditClick and is installed on the send button, while OnClickListenerImpl
     * serves the logout button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentAgentAccountViewModel value;
        public OnClickListenerImpl1 setValue(com.tallevio.raki.viewModels.FragmentAgentAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
