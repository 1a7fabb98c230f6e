/*
 * Connects four buttons of the contact layout to click methods of a ContactUsActivityViewModel.
 * Setting the view model stores it, raises dirty bit 0x1 and requests a rebind, while
 * invalidateAll, called once from the constructor, sets bit 0x2. executeBindings takes and clears
 * the flags under a lock. When either bit is set, it points each button at a cached listener
 * holding the current view model, or at null when there is none. All flag reads and writes
 * synchronize on this binding, so setters may run while a rebind is pending.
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
 * Wires the send, Facebook, Twitter and Instagram buttons of the contact screen to the
 * ContactUsActivityViewModel. The contactUsModel variable is only held: no view reads it, as the
 * view model fills its own ContactUs from the fields.
 */
public class ActivityContactUsBindingImpl extends ActivityContactUsBinding  {

    /**
     * There are no included layouts, so mapBindings resolves no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1-4 are the buttons, found by their binding tags; 5-8 only by id.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes the private constructor casts: name 5, phone 6,
        // spinner 7, body 8.
        sViewsWithIds.put(R.id.activityContactUs_name_et, 5);
        sViewsWithIds.put(R.id.activityContactUs_phone_et, 6);
        sViewsWithIds.put(R.id.activityContactUs_gender_spinner, 7);
        sViewsWithIds.put(R.id.activityContactUs_body_et, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mContactUsActivityVMOnSendClickAndroidViewViewOnClickListener;
    /**
     * These listener fields, and the send listener above, start null. Each is created on the first
     * bind with a non-null view model and reused by later binds, which only swap the view model
     * inside it.
     */
    private OnClickListenerImpl1 mContactUsActivityVMOnFaceBookClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mContactUsActivityVMOnTwitterClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mContactUsActivityVMOnInstaClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 9 is the total slot count: the root ScrollView at 0, the buttons at 1 to 4 and the id-only
     * views at 5 to 8. mapBindings fills the array before the private constructor runs.
     */
    public ActivityContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments come out of the array in the superclass's field order, not slot order. For
     * example, the body field is passed first but reads bindings[8].
     */
    private ActivityContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        // mapBindings located these buttons by their tags. Clearing the tags leaves getTag() null
        // for app code afterwards.
        this.activityContactUsFacebookBtn.setTag(null);
        this.activityContactUsInstaBtn.setTag(null);
        this.activityContactUsSendBtn.setTag(null);
        this.activityContactUsTwitterBtn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root as belonging to this binding, so a later bind or getBinding on the root
        // returns this object instead of making a new one.
        setRootTag(root);
        // Runs last, once every field is set, so the first scheduled pass wires the listeners with
        // all views in place.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so 0x2 replaces any pending bits. Because 0x2 & 0x3 is non-zero,
     * the next executeBindings reapplies all four listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll call until executeBindings has cleared the
     * flags.
     */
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
     * Routes a BR id to the typed setter and returns false for any other id, so a caller can offer
     * a variable to a binding that lacks it. For example, an id equal to BR.contactUsModel stores
     * the model and yields true, while BR.user yields false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.contactUsActivityVM == variableId) {
            setContactUsActivityVM((com.tallevio.raki.viewModels.ContactUsActivityViewModel) variable);
        }
        else if (BR.contactUsModel == variableId) {
            setContactUsModel((com.tallevio.raki.models.ContactUs) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is raised, so the pass that sees bit 0x1 also sees the
     * new view model. requestRebind then schedules executeBindings.
     */
    @Override
    public void setContactUsActivityVM(@Nullable com.tallevio.raki.viewModels.ContactUsActivityViewModel ContactUsActivityVM) {
        this.mContactUsActivityVM = ContactUsActivityVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contactUsActivityVM);
        super.requestRebind();
    }
    /**
     * Only stores the value, with no dirty bit and no rebind, since executeBindings reads nothing
     * from this variable.
     */
    @Override
    public void setContactUsModel(@Nullable com.tallevio.raki.models.ContactUs ContactUsModel) {
        this.mContactUsModel = ContactUsModel;
    }

    /**
     * Always false: the constructor passed 0 local fields, so no observed object can report
     * changes here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock, so a setter running during this pass raises
     * bits for the next pass instead of losing them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevio.raki.viewModels.ContactUsActivityViewModel contactUsActivityVM = mContactUsActivityVM;
        android.view.View.OnClickListener contactUsActivityVMOnSendClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener contactUsActivityVMOnFaceBookClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener contactUsActivityVMOnTwitterClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener contactUsActivityVMOnInstaClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both a new view model (0x1) and invalidateAll (0x2). With neither bit set,
        // the listeners stay as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model all four locals stay null, so the block below removes the
                // buttons' click listeners.
                if (contactUsActivityVM != null) {
                    // read contactUsActivityVM::onSendClick
                    contactUsActivityVMOnSendClickAndroidViewViewOnClickListener = (((mContactUsActivityVMOnSendClickAndroidViewViewOnClickListener == null) ? (mContactUsActivityVMOnSendClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContactUsActivityVMOnSendClickAndroidViewViewOnClickListener).setValue(contactUsActivityVM));
                    // read contactUsActivityVM::onFaceBookClick
                    contactUsActivityVMOnFaceBookClickAndroidViewViewOnClickListener = (((mContactUsActivityVMOnFaceBookClickAndroidViewViewOnClickListener == null) ? (mContactUsActivityVMOnFaceBookClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContactUsActivityVMOnFaceBookClickAndroidViewViewOnClickListener).setValue(contactUsActivityVM));
                    // read contactUsActivityVM::onTwitterClick
                    contactUsActivityVMOnTwitterClickAndroidViewViewOnClickListener = (((mContactUsActivityVMOnTwitterClickAndroidViewViewOnClickListener == null) ? (mContactUsActivityVMOnTwitterClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mContactUsActivityVMOnTwitterClickAndroidViewViewOnClickListener).setValue(contactUsActivityVM));
                    // read contactUsActivityVM::onInstaClick
                    contactUsActivityVMOnInstaClickAndroidViewViewOnClickListener = (((mContactUsActivityVMOnInstaClickAndroidViewViewOnClickListener == null) ? (mContactUsActivityVMOnInstaClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mContactUsActivityVMOnInstaClickAndroidViewViewOnClickListener).setValue(contactUsActivityVM));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.activityContactUsFacebookBtn.setOnClickListener(contactUsActivityVMOnFaceBookClickAndroidViewViewOnClickListener);
            this.activityContactUsInstaBtn.setOnClickListener(contactUsActivityVMOnInstaClickAndroidViewViewOnClickListener);
            this.activityContactUsSendBtn.setOnClickListener(contactUsActivityVMOnSendClickAndroidViewViewOnClickListener);
            this.activityContactUsTwitterBtn.setOnClickListener(contactUsActivityVMOnTwitterClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.ContactUsActivityViewModel value;
        /**
         * Returns this only for a non-null view model. A null return makes the caller install no
         * listener, so onClick never runs with a null value.
         */
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.ContactUsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onSendClick of the view model held since the last bind.
            this.value.onSendClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to onFaceBookClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.ContactUsActivityViewModel value;
        public OnClickListenerImpl1 setValue(com.tallevio.raki.viewModels.ContactUsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFaceBookClick(arg0); 
        }
    }
    /**
     * Same pattern, but forwards to onTwitterClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.ContactUsActivityViewModel value;
        public OnClickListenerImpl2 setValue(com.tallevio.raki.viewModels.ContactUsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTwitterClick(arg0); 
        }
    }
    /**
     * Same pattern, but forwards to onInstaClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.ContactUsActivityViewModel value;
        public OnClickListenerImpl3 setValue(com.tallevio.raki.viewModels.ContactUsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInstaClick(arg0); 
        }
    }
}
// flag mapping
//   flag 0 (0x1L): contactUsActivityVM
//   flag 1 (0x2L): null
// flag mapping end
