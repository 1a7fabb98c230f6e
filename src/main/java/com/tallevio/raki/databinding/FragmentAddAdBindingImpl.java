/*
 * Turns a FragmentAddAdVM into four click listeners on the add-ad form. setFragmentAddAdVM or
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags under the lock, points four reusable stub listeners at the current view model
 * and installs them on the start and end calendar layouts, the image and the send button. No text
 * or spinner value is bound, so the other views are only located for callers.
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
 * Binds the agent add-ad form to a FragmentAddAdVM. Only click listeners are bound.
 */
public class FragmentAddAdBindingImpl extends FragmentAddAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ScrollView, slots 1 to 4 are the views that get listeners, and slots
        // 5 to 12 are views with ids that take no expression, so mapBindings needs 13 slots.
        sViewsWithIds.put(R.id.fragmentAddAd_name_et, 5);
        sViewsWithIds.put(R.id.fragmentAddAd_body_et, 6);
        sViewsWithIds.put(R.id.fragmentAddAd_city_spinner, 7);
        sViewsWithIds.put(R.id.fragmentAddAd_phone_et, 8);
        sViewsWithIds.put(R.id.fragmentAddAd_start_date_tv, 9);
        sViewsWithIds.put(R.id.fragmentAddAd_end_date_tv, 10);
        sViewsWithIds.put(R.id.fragmentAddAd_image_lay, 11);
        sViewsWithIds.put(R.id.fragmentAddAd_image_text, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    private OnClickListenerImpl3 mFragmentAddAdVMOnAddAdClickAndroidViewViewOnClickListener;
    /**
     * Each stub is created on first need and reused on later rebinds with only its view model
     * swapped, so a view keeps the same listener object across view model changes.
     */
    private OnClickListenerImpl1 mFragmentAddAdVMOnAddImageClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentAddAdVMOnSelectEndDateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mFragmentAddAdVMOnSelectStartDateClickAndroidViewViewOnClickListener;

    public FragmentAddAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAddAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot trace: the start calendar layout is slot 1, the end calendar layout slot 2, the
        // image slot 3 and the send button slot 4, matching the setters in executeBindings.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // The four listener views and the root have their tags set to null now that mapBindings
        // has placed them in slots.
        this.fragmentAddAdAdEndCalenderLayout.setTag(null);
        this.fragmentAddAdAdStartCalenderLayout.setTag(null);
        this.fragmentAddAdImage.setTag(null);
        this.fragmentAddAdSendBtn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last because it schedules executeBindings, which reads the fields set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-invalidate flag and falls inside the 0x3 mask, so the first
                // rebind sets listeners even when no view model was ever set, leaving them null.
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
        // Returns true only for BR.fragmentAddAdVM; any other id leaves the binding untouched and
        // returns false.
        boolean variableSet = true;
        if (BR.fragmentAddAdVM == variableId) {
            setFragmentAddAdVM((com.tallevio.raki.viewModels.FragmentAddAdVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentAddAdVM(@Nullable com.tallevio.raki.viewModels.FragmentAddAdVM FragmentAddAdVM) {
        // Stores first, then sets bit 0 under the lock, so the scheduled executeBindings sees the
        // new value; a null view model is stored too and clears all four listeners.
        this.mFragmentAddAdVM = FragmentAddAdVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that the view model variable changed before the rebind
        // runs.
        notifyPropertyChanged(BR.fragmentAddAdVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock: a setter called during this pass sets a fresh bit that
        // this pass does not clear, and asks for another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevio.raki.viewModels.FragmentAddAdVM fragmentAddAdVM = mFragmentAddAdVM;
        // All four start as null, so with no view model the views below lose any earlier listener.
        android.view.View.OnClickListener fragmentAddAdVMOnSelectStartDateClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentAddAdVMOnAddImageClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentAddAdVMOnSelectEndDateClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentAddAdVMOnAddAdClickAndroidViewViewOnClickListener = null;

        // Example: setFragmentAddAdVM alone gives flags 0x1 and invalidateAll alone 0x2; both pass
        // the 0x3 test, while 0x0 skips the block and leaves the listeners as they were.
        if ((dirtyFlags & 0x3L) != 0) {



                // setValue returns null only for a null view model, and this branch runs only with
                // a non-null one, so each call here yields the stub itself.
                if (fragmentAddAdVM != null) {
                    // read fragmentAddAdVM::onSelectStartDateClick
                    fragmentAddAdVMOnSelectStartDateClickAndroidViewViewOnClickListener = (((mFragmentAddAdVMOnSelectStartDateClickAndroidViewViewOnClickListener == null) ? (mFragmentAddAdVMOnSelectStartDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentAddAdVMOnSelectStartDateClickAndroidViewViewOnClickListener).setValue(fragmentAddAdVM));
                    // read fragmentAddAdVM::onAddImageClick
                    fragmentAddAdVMOnAddImageClickAndroidViewViewOnClickListener = (((mFragmentAddAdVMOnAddImageClickAndroidViewViewOnClickListener == null) ? (mFragmentAddAdVMOnAddImageClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentAddAdVMOnAddImageClickAndroidViewViewOnClickListener).setValue(fragmentAddAdVM));
                    // read fragmentAddAdVM::onSelectEndDateClick
                    fragmentAddAdVMOnSelectEndDateClickAndroidViewViewOnClickListener = (((mFragmentAddAdVMOnSelectEndDateClickAndroidViewViewOnClickListener == null) ? (mFragmentAddAdVMOnSelectEndDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentAddAdVMOnSelectEndDateClickAndroidViewViewOnClickListener).setValue(fragmentAddAdVM));
                    // read fragmentAddAdVM::onAddAdClick
                    fragmentAddAdVMOnAddAdClickAndroidViewViewOnClickListener = (((mFragmentAddAdVMOnAddAdClickAndroidViewViewOnClickListener == null) ? (mFragmentAddAdVMOnAddAdClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFragmentAddAdVMOnAddAdClickAndroidViewViewOnClickListener).setValue(fragmentAddAdVM));
                }
        }
        // Same mask as above, so listeners are installed exactly when they were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.fragmentAddAdAdEndCalenderLayout.setOnClickListener(fragmentAddAdVMOnSelectEndDateClickAndroidViewViewOnClickListener);
            this.fragmentAddAdAdStartCalenderLayout.setOnClickListener(fragmentAddAdVMOnSelectStartDateClickAndroidViewViewOnClickListener);
            this.fragmentAddAdImage.setOnClickListener(fragmentAddAdVMOnAddImageClickAndroidViewViewOnClickListener);
            this.fragmentAddAdSendBtn.setOnClickListener(fragmentAddAdVMOnAddAdClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentAddAdVM value;
        /**
         * Returning null for a null view model makes the caller install no listener rather than
         * one whose onClick would call through null.
         */
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.FragmentAddAdVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this stub is installed, since only a non-null setValue
            // returns the stub.
            this.value.onSelectStartDateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentAddAdVM value;
        public OnClickListenerImpl1 setValue(com.tallevio.raki.viewModels.FragmentAddAdVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Image taps reach onAddImageClick with the tapped view.
            this.value.onAddImageClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentAddAdVM value;
        public OnClickListenerImpl2 setValue(com.tallevio.raki.viewModels.FragmentAddAdVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // End calendar taps reach onSelectEndDateClick.
            this.value.onSelectEndDateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentAddAdVM value;
        public OnClickListenerImpl3 setValue(com.tallevio.raki.viewModels.FragmentAddAdVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Send button taps go to onAddAdClick with the tapped view.
            this.value.onAddAdClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentAddAdVM
        flag 1 (0x2L): null
    flag mapping end*/
}
