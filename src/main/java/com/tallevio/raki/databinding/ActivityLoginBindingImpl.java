/*
 * Connects the login layout's views to a LoginActivityViewModel. The constructor captures the
 * views in a 7-slot array, clears their binding tags and then calls invalidateAll to schedule the
 * first pass. setLoginActivityVM stores the model and marks dirty bit 0x1. executeBindings takes
 * and clears the dirty bits under the lock. If either low bit is set, it points four reusable
 * listener objects at the current model and installs them on the sign-in, forgot-password, sign-up
 * and guest views. Each listener class forwards a click to one handler method on the model.
 */
package com.tallevio.raki.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

/**
 * Wires the sign-in, forgot-password, sign-up and guest buttons of the login screen to the
 * LoginActivityViewModel. The two text fields are only exposed as fields.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Slots 1-4 are the clickable views, found by their binding tags; 5 and 6 only by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activityLogin_mail_or_phone_et, 5);
        sViewsWithIds.put(R.id.activityLogin_password_et, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mLoginActivityVMOnSignInClickAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first pass that has a non-null model and is kept
     * after that. Later passes only point it at the current model through setValue.
     */
    private OnClickListenerImpl1 mLoginActivityVMOnForgotPasswordClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mLoginActivityVMOnSignUpClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mLoginActivityVMOnLoginAsGuestClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 7 is the size of the bindings array. It covers slot 0, the root, up to slot 6, the highest
     * index read in the private constructor.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange has nothing to dispatch.
        // The slots passed here map to views as follows: 2 is the forgot-password text, 4 is
        // guest, 5 and 6 are the two text fields, 1 is sign-in and 3 is sign-up.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        // The binding tags on the four clickable views were only needed to find them while
        // mapping, so they are cleared once the views are captured.
        this.activityLoginForgotPasswordTv.setTag(null);
        this.activityLoginGuestBtn.setTag(null);
        this.activityLoginSigninBtn.setTag(null);
        this.activityLoginSignupBtn.setTag(null);
        // Slot 0 is the layout's root ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Without it the listeners would never be installed until a
        // model was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value. 0x2 falls inside the 0x3
                // mask, so the next pass rebinds all four listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the loginActivityVM id is handled. Any other id returns false and changes nothing.
        // A value of the wrong type fails at the cast.
        if (BR.loginActivityVM == variableId) {
            setLoginActivityVM((com.tallevio.raki.viewModels.LoginActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginActivityVM(@Nullable com.tallevio.raki.viewModels.LoginActivityViewModel LoginActivityVM) {
        this.mLoginActivityVM = LoginActivityVM;
        synchronized(this) {
            // The bit is set under the lock before the rebind request, so the pass that follows
            // sees the change.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's loginActivityVM property are told about the change before
        // the rebind is requested.
        notifyPropertyChanged(BR.loginActivityVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed in one locked step. A change made during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevio.raki.viewModels.LoginActivityViewModel loginActivityVM = mLoginActivityVM;
        android.view.View.OnClickListener loginActivityVMOnSignInClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener loginActivityVMOnForgotPasswordClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener loginActivityVMOnSignUpClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener loginActivityVMOnLoginAsGuestClickAndroidViewViewOnClickListener = null;

        // Either bit triggers the work. For example, after setLoginActivityVM the flags are 0x1,
        // and 0x1 & 0x3 = 1, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all four locals stay null. The setOnClickListener calls below
                // then remove the old listeners from every view.
                if (loginActivityVM != null) {
                    // read loginActivityVM::onSignInClick
                    loginActivityVMOnSignInClickAndroidViewViewOnClickListener = (((mLoginActivityVMOnSignInClickAndroidViewViewOnClickListener == null) ? (mLoginActivityVMOnSignInClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginActivityVMOnSignInClickAndroidViewViewOnClickListener).setValue(loginActivityVM));
                    // read loginActivityVM::onForgotPasswordClick
                    loginActivityVMOnForgotPasswordClickAndroidViewViewOnClickListener = (((mLoginActivityVMOnForgotPasswordClickAndroidViewViewOnClickListener == null) ? (mLoginActivityVMOnForgotPasswordClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLoginActivityVMOnForgotPasswordClickAndroidViewViewOnClickListener).setValue(loginActivityVM));
                    // read loginActivityVM::onSignUpClick
                    loginActivityVMOnSignUpClickAndroidViewViewOnClickListener = (((mLoginActivityVMOnSignUpClickAndroidViewViewOnClickListener == null) ? (mLoginActivityVMOnSignUpClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mLoginActivityVMOnSignUpClickAndroidViewViewOnClickListener).setValue(loginActivityVM));
                    // read loginActivityVM::onLoginAsGuestClick
                    loginActivityVMOnLoginAsGuestClickAndroidViewViewOnClickListener = (((mLoginActivityVMOnLoginAsGuestClickAndroidViewViewOnClickListener == null) ? (mLoginActivityVMOnLoginAsGuestClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mLoginActivityVMOnLoginAsGuestClickAndroidViewViewOnClickListener).setValue(loginActivityVM));
                }
        }
        // The same 0x3 test decides whether the listeners, or nulls, are applied to the four
        // views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.activityLoginForgotPasswordTv.setOnClickListener(loginActivityVMOnForgotPasswordClickAndroidViewViewOnClickListener);
            this.activityLoginGuestBtn.setOnClickListener(loginActivityVMOnLoginAsGuestClickAndroidViewViewOnClickListener);
            this.activityLoginSigninBtn.setOnClickListener(loginActivityVMOnSignInClickAndroidViewViewOnClickListener);
            this.activityLoginSignupBtn.setOnClickListener(loginActivityVMOnSignUpClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.LoginActivityViewModel value;
        /**
         * Stores the model and returns this listener, or null when the model is null, so the
         * result can be passed straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.LoginActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the model's onSignInClick. The listener
            // is installed only after setValue received a non-null model.
            this.value.onSignInClick(arg0); 
        }
    }
    /**
     * Same shape as the sign-in listener, but forwards clicks from the forgot-password text view
     * to onForgotPasswordClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.LoginActivityViewModel value;
        public OnClickListenerImpl1 setValue(com.tallevio.raki.viewModels.LoginActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onForgotPasswordClick(arg0); 
        }
    }
    /**
     * Same shape again, but forwards clicks from the sign-up button to onSignUpClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.LoginActivityViewModel value;
        public OnClickListenerImpl2 setValue(com.tallevio.raki.viewModels.LoginActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSignUpClick(arg0); 
        }
    }
    /**
     * Same shape again, but forwards clicks from the guest button to onLoginAsGuestClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.LoginActivityViewModel value;
        public OnClickListenerImpl3 setValue(com.tallevio.raki.viewModels.LoginActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginAsGuestClick(arg0); 
        }
    }
}
// flag mapping
//   flag 0 (0x1L): loginActivityVM
//   flag 1 (0x2L): null
// flag mapping end
