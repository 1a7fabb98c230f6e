/*
 * Binds a view model to the add-ad form so that four clickable views forward their clicks to it.
 * The constructor maps the inflated tree into a 13-slot array, hands the views to the base class
 * and calls invalidateAll. setFragmentAddAdVM sets flag 0x1 and asks for a rebind. executeBindings
 * takes the dirty flags under the lock and, when either flag is set, points four cached listener
 * objects at the current view model and installs them. All dirty-flag access goes through
 * synchronized blocks on this binding, because setters and the rebind pass can run at different
 * times.
 */
package com.tallevio.raki.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

public class FragmentRaqiAddAdBindingImpl extends FragmentRaqiAddAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the id of each view that has no binding expression to its slot in the bindings
        // array, here slots 5 to 12; slots 0 to 4 are the root and the four clickable views, which
        // mapBindings finds by their tags.
        sViewsWithIds = new SparseIntArray();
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
     * Each listener is created on the first bind that has a non-null view model and is then kept,
     * so later rebinds retarget the same object through setValue.
     */
    private OnClickListenerImpl1 mFragmentAddAdVMOnAddImageClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentAddAdVMOnSelectEndDateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mFragmentAddAdVMOnSelectStartDateClickAndroidViewViewOnClickListener;

    public FragmentRaqiAddAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 sizes the array for slots 0 to 12, one past the highest slot listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRaqiAddAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; nothing is watched, which is why
        // onFieldChange always returns false.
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
        // Clears the tag that let mapBindings find each clickable view, since it is not needed
        // once the view is mapped.
        this.fragmentAddAdAdEndCalenderLayout.setTag(null);
        this.fragmentAddAdAdStartCalenderLayout.setTag(null);
        this.fragmentAddAdImage.setTag(null);
        this.fragmentAddAdSendBtn.setTag(null);
        // The root ScrollView in slot 0 is held only here and gets no bindings of its own.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so the first pass installs listeners, or clears them if no
        // view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops the initial all-ones value and any pending
                // 0x1, leaving just the full-rebind bit 0x2, which the 0x3 mask in executeBindings
                // still catches.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now, so several changes in a row fold
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether 0x1, 0x2 or the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id must match the one passed to notifyPropertyChanged below. Any other id returns false,
        // telling the caller the variable is not part of this layout.
        if (BR.fragmentAddAdVM == variableId) {
            setFragmentAddAdVM((com.tallevio.raki.viewModels.FragmentRaqiAddAdVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentAddAdVM(@Nullable com.tallevio.raki.viewModels.FragmentRaqiAddAdVM FragmentAddAdVM) {
        this.mFragmentAddAdVM = FragmentAddAdVM;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so the flags become 0x3 if both are
            // waiting.
            mDirtyFlags |= 0x1L;
        }
        // Sent only after the field is set, so anything reacting to the change reads the new view
        // model.
        notifyPropertyChanged(BR.fragmentAddAdVM);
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
            // Taking the flags and zeroing them in one locked step means a setter that runs during
            // this pass sets a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every listener below targets the same view model even if the
        // setter runs mid-pass.
        com.tallevio.raki.viewModels.FragmentRaqiAddAdVM fragmentAddAdVM = mFragmentAddAdVM;
        android.view.View.OnClickListener fragmentAddAdVMOnSelectStartDateClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentAddAdVMOnAddImageClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentAddAdVMOnSelectEndDateClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentAddAdVMOnAddAdClickAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2, and after setFragmentAddAdVM they
        // are 0x3; both give a non-zero result against 0x3, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all four locals stay null.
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
        if ((dirtyFlags & 0x3L) != 0) {

            // Installing a null listener removes the click handler, so setting the view model back
            // to null leaves the four views inert.
            this.fragmentAddAdAdEndCalenderLayout.setOnClickListener(fragmentAddAdVMOnSelectEndDateClickAndroidViewViewOnClickListener);
            this.fragmentAddAdAdStartCalenderLayout.setOnClickListener(fragmentAddAdVMOnSelectStartDateClickAndroidViewViewOnClickListener);
            this.fragmentAddAdImage.setOnClickListener(fragmentAddAdVMOnAddImageClickAndroidViewViewOnClickListener);
            this.fragmentAddAdSendBtn.setOnClickListener(fragmentAddAdVMOnAddAdClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentRaqiAddAdVM value;
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.FragmentRaqiAddAdVM value) {
            this.value = value;
            // Returning null for a null value means the caller installs no listener rather than
            // one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the view model's start-date handler; the other
            // three classes do the same for their own handlers.
            this.value.onSelectStartDateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentRaqiAddAdVM value;
        public OnClickListenerImpl1 setValue(com.tallevio.raki.viewModels.FragmentRaqiAddAdVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddImageClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentRaqiAddAdVM value;
        public OnClickListenerImpl2 setValue(com.tallevio.raki.viewModels.FragmentRaqiAddAdVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelectEndDateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentRaqiAddAdVM value;
        public OnClickListenerImpl3 setValue(com.tallevio.raki.viewModels.FragmentRaqiAddAdVM value) {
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
    /* flag mapping
        flag 0 (0x1L): fragmentAddAdVM
        flag 1 (0x2L): null
    flag mapping end*/
}
