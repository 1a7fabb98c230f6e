/*
 * Wires two buttons of the ad rating screen to the view model. The submit button calls
 * onSubmitClick, and the toolbar button calls onBackClick. The constructor sorts the views into a
 * nine-slot array, passes them to the superclass and asks for a first rebind. Setting the model
 * marks a dirty bit and asks for another. executeBindings clears the bits under the object lock.
 * If either bit was set, it gives both buttons their reused listeners, or removes both listeners
 * when the model is null.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

public class ActivityRateAdsScreenBindingImpl extends ActivityRateAdsScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots 3 to 8. Slots 0, 1 and 2 are not listed; the constructor reads
        // them as the root layout, the toolbar button and the submit button.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.activityRateRaqi_raqi_image, 5);
        sViewsWithIds.put(R.id.activityRateRaqi_raqi_nama_tv, 6);
        sViewsWithIds.put(R.id.activityRateRaqi_raqi_RateBar, 7);
        sViewsWithIds.put(R.id.activityRateRaqi_commentET, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mRateRaqiVMOnSubmitClickAndroidViewViewOnClickListener;
    /**
     * Kept across passes, so the back listener is created once and then only retargeted, like the
     * submit listener above.
     */
    private OnClickListenerImpl1 mRateRaqiVMOnBackClickAndroidViewViewOnClickListener;

    public ActivityRateAdsScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRateAdsScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds the submit button and slot 1 the toolbar button; the argument order must
        // match the superclass parameter list.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            );
        // Resets the tags on the three views that are not found through sViewsWithIds: the submit
        // button, the root layout and the toolbar button.
        this.activityRateRaqiSubmitBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarInfoIb.setTag(null);
        // Stores this binding on root, so a later lookup of the same view finds it.
        setRootTag(root);
        // Forces a first pass even without a model; that pass leaves both buttons with null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1. That bit falls inside the 0x3 mask that executeBindings
                // checks, so both listeners get set again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending, including the all-ones start value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable id also passed to notifyPropertyChanged. Other ids return false
        // because the variable is not in this layout.
        if (BR.rateRaqiVM == variableId) {
            setRateRaqiVM((com.tallevio.raki.viewModels.RateAdsScreenActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRateRaqiVM(@Nullable com.tallevio.raki.viewModels.RateAdsScreenActivityVM RateRaqiVM) {
        // The model is stored before the dirty bit is set, so the rebind reads the new value.
        this.mRateRaqiVM = RateRaqiVM;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rateRaqiVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so nothing is handled here and the method
        // always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and the clear happen in one locked step. A setter that runs later sets its
            // bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        com.tallevio.raki.viewModels.RateAdsScreenActivityVM rateRaqiVM = mRateRaqiVM;
        android.view.View.OnClickListener rateRaqiVMOnSubmitClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener rateRaqiVMOnBackClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, both locals stay null and both buttons lose their click
                // handlers below.
                if (rateRaqiVM != null) {
                    // read rateRaqiVM::onSubmitClick
                    rateRaqiVMOnSubmitClickAndroidViewViewOnClickListener = (((mRateRaqiVMOnSubmitClickAndroidViewViewOnClickListener == null) ? (mRateRaqiVMOnSubmitClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRateRaqiVMOnSubmitClickAndroidViewViewOnClickListener).setValue(rateRaqiVM));
                    // read rateRaqiVM::onBackClick
                    rateRaqiVMOnBackClickAndroidViewViewOnClickListener = (((mRateRaqiVMOnBackClickAndroidViewViewOnClickListener == null) ? (mRateRaqiVMOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mRateRaqiVMOnBackClickAndroidViewViewOnClickListener).setValue(rateRaqiVM));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Submit goes to onSubmitClick through the first listener class.
            this.activityRateRaqiSubmitBtn.setOnClickListener(rateRaqiVMOnSubmitClickAndroidViewViewOnClickListener);
            // The toolbar button goes to onBackClick. Example: after setRateRaqiVM(null), both
            // buttons get a null listener.
            this.toolbarInfoIb.setOnClickListener(rateRaqiVMOnBackClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a submit click, with the clicked view, to the model's onSubmitClick. The binding
     * keeps one instance and retargets it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.RateAdsScreenActivityVM value;
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.RateAdsScreenActivityVM value) {
            this.value = value;
            // Returning null for a null model lets the result go straight to setOnClickListener,
            // which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the model from the last setValue. The binding installs this listener only
            // after a setValue with a non-null model.
            this.value.onSubmitClick(arg0); 
        }
    }
    /**
     * Same pattern as the submit listener, but it calls onBackClick, so the two targets need
     * separate classes.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.RateAdsScreenActivityVM value;
        public OnClickListenerImpl1 setValue(com.tallevio.raki.viewModels.RateAdsScreenActivityVM value) {
            this.value = value;
            // Returning null for a null model clears the toolbar button's handler when the result
            // is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the model from the last setValue, which was non-null whenever the binding
            // installed this listener.
            this.value.onBackClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rateRaqiVM
        flag 1 (0x2L): null
    flag mapping end*/
}
