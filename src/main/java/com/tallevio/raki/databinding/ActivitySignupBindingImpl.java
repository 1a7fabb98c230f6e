/*
 * Attaches five click handlers of a SignUpActivityViewModel to the sign-up screen. They go on the
 * agent and raqi role buttons, the terms checkbox, the terms text and the sign-up button. Setting
 * the view model or invalidating sets a dirty bit and requests a rebind. executeBindings then
 * reads and clears the bits under the lock, and when either low bit is set it reassigns all five
 * listeners at once. Each listener class wraps one view model method and is created once, then
 * retargeted on later passes. A null view model leaves all five views without a handler.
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
 * Wires the role buttons, the terms checkbox and link, and the sign-up button of the sign-up
 * screen to the SignUpActivityViewModel. The form fields and the city spinner are only exposed as
 * fields.
 */
public class ActivitySignupBindingImpl extends ActivitySignupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1-5 are the clickable views, found by their binding tags; 6-10 only by id.
        sViewsWithIds = new SparseIntArray();
        // These slots match what the base constructor reads: full name 6, phone 7, mail 8,
        // password 9 and spinner 10.
        sViewsWithIds.put(R.id.activitySignUp_full_name_et, 6);
        sViewsWithIds.put(R.id.activitySignUp_phone_et, 7);
        sViewsWithIds.put(R.id.activitySignUp_mail_et, 8);
        sViewsWithIds.put(R.id.activitySigUp_password_et, 9);
        sViewsWithIds.put(R.id.activitySigUp_city_spinner, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mSignUpActivityVMOnAgentClickAndroidViewViewOnClickListener;
    /**
     * One cached listener per view model method. Each starts null and is created on the first pass
     * that has a non-null view model.
     */
    private OnClickListenerImpl1 mSignUpActivityVMOnRaqiClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mSignUpActivityVMOnConditionsCheckAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mSignUpActivityVMOnConditionsClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mSignUpActivityVMOnSignUpClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10, and the spinner in slot 10 is the highest one read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 hold the agent button, raqi button, checkbox, terms text and sign-up
        // button. A local field count of 0 means nothing is observed, which matches onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            );
        // Once the five clickable views and the root are held in fields, their binding tags are
        // cleared.
        this.activitySignUpAgentBtn.setTag(null);
        this.activitySignUpConditionsCb.setTag(null);
        this.activitySignUpConditionsTv.setTag(null);
        this.activitySignUpRaqiBtn.setTag(null);
        this.activitySignpSignupBtn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // If no view model is set before the first pass runs, all five views get null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 1. A pending bit 0 is lost harmlessly, because
                // both bits lead to the same full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including bit 1 alone after invalidateAll, until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id changes nothing and returns false.
        if (BR.signUpActivityVM == variableId) {
            setSignUpActivityVM((com.tallevio.raki.viewModels.SignUpActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignUpActivityVM(@Nullable com.tallevio.raki.viewModels.SignUpActivityViewModel SignUpActivityVM) {
        // Null is accepted, and the next pass then removes every click handler.
        this.mSignUpActivityVM = SignUpActivityVM;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses. Observers are notified
            // and a pass is scheduled only after that.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.signUpActivityVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together, so a setter call made during the pass leaves a new
        // bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevio.raki.viewModels.SignUpActivityViewModel signUpActivityVM = mSignUpActivityVM;
        android.view.View.OnClickListener signUpActivityVMOnAgentClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener signUpActivityVMOnRaqiClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener signUpActivityVMOnConditionsCheckAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener signUpActivityVMOnConditionsClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener signUpActivityVMOnSignUpClickAndroidViewViewOnClickListener = null;

        // Example: a setter call leaves 0x1, and 0x1 & 0x3 is 1, so all five listeners are
        // rebuilt. With flags 0 nothing runs, and the views keep their current listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                // When the view model is null, every local stays null, and the block below
                // detaches all five handlers.
                if (signUpActivityVM != null) {
                    // read signUpActivityVM::onAgentClick
                    signUpActivityVMOnAgentClickAndroidViewViewOnClickListener = (((mSignUpActivityVMOnAgentClickAndroidViewViewOnClickListener == null) ? (mSignUpActivityVMOnAgentClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSignUpActivityVMOnAgentClickAndroidViewViewOnClickListener).setValue(signUpActivityVM));
                    // read signUpActivityVM::onRaqiClick
                    signUpActivityVMOnRaqiClickAndroidViewViewOnClickListener = (((mSignUpActivityVMOnRaqiClickAndroidViewViewOnClickListener == null) ? (mSignUpActivityVMOnRaqiClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mSignUpActivityVMOnRaqiClickAndroidViewViewOnClickListener).setValue(signUpActivityVM));
                    // read signUpActivityVM::onConditionsCheck
                    signUpActivityVMOnConditionsCheckAndroidViewViewOnClickListener = (((mSignUpActivityVMOnConditionsCheckAndroidViewViewOnClickListener == null) ? (mSignUpActivityVMOnConditionsCheckAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mSignUpActivityVMOnConditionsCheckAndroidViewViewOnClickListener).setValue(signUpActivityVM));
                    // read signUpActivityVM::onConditionsClick
                    signUpActivityVMOnConditionsClickAndroidViewViewOnClickListener = (((mSignUpActivityVMOnConditionsClickAndroidViewViewOnClickListener == null) ? (mSignUpActivityVMOnConditionsClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mSignUpActivityVMOnConditionsClickAndroidViewViewOnClickListener).setValue(signUpActivityVM));
                    // read signUpActivityVM::onSignUpClick
                    signUpActivityVMOnSignUpClickAndroidViewViewOnClickListener = (((mSignUpActivityVMOnSignUpClickAndroidViewViewOnClickListener == null) ? (mSignUpActivityVMOnSignUpClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mSignUpActivityVMOnSignUpClickAndroidViewViewOnClickListener).setValue(signUpActivityVM));
                }
        }
        // Uses the same mask as the block above, so listeners are computed and applied in the same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.activitySignUpAgentBtn.setOnClickListener(signUpActivityVMOnAgentClickAndroidViewViewOnClickListener);
            // A CheckBox toggles its checked state before its click listener runs, so the box is
            // already toggled when onConditionsCheck is called.
            this.activitySignUpConditionsCb.setOnClickListener(signUpActivityVMOnConditionsCheckAndroidViewViewOnClickListener);
            this.activitySignUpConditionsTv.setOnClickListener(signUpActivityVMOnConditionsClickAndroidViewViewOnClickListener);
            this.activitySignUpRaqiBtn.setOnClickListener(signUpActivityVMOnRaqiClickAndroidViewViewOnClickListener);
            this.activitySignpSignupBtn.setOnClickListener(signUpActivityVMOnSignUpClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.SignUpActivityViewModel value;
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.SignUpActivityViewModel value) {
            this.value = value;
            // Null in gives null out, so the view gets no listener and onClick never runs with
            // value null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on unchanged.
            this.value.onAgentClick(arg0); 
        }
    }
    /**
     * Same pattern as the listener above, but it forwards to onRaqiClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.SignUpActivityViewModel value;
        public OnClickListenerImpl1 setValue(com.tallevio.raki.viewModels.SignUpActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRaqiClick(arg0); 
        }
    }
    /**
     * Wraps onConditionsCheck for the terms checkbox and returns null for a null view model.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.SignUpActivityViewModel value;
        public OnClickListenerImpl2 setValue(com.tallevio.raki.viewModels.SignUpActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConditionsCheck(arg0); 
        }
    }
    /**
     * Wraps onConditionsClick for the terms text and follows the same null rule.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.SignUpActivityViewModel value;
        public OnClickListenerImpl3 setValue(com.tallevio.raki.viewModels.SignUpActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConditionsClick(arg0); 
        }
    }
    /**
     * Wraps onSignUpClick for the sign-up button. It is rebuilt in the same pass as the other
     * four.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.SignUpActivityViewModel value;
        public OnClickListenerImpl4 setValue(com.tallevio.raki.viewModels.SignUpActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSignUpClick(arg0); 
        }
    }
}
// flag mapping
//   flag 0 (0x1L): signUpActivityVM
//   flag 1 (0x2L): null
// flag mapping end
