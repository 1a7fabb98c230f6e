/*
 * Turns a RateRaqiActivityVM into click handlers for the rating screen's submit button and toolbar
 * button, and exposes the image, name, rating bar and comment views only as fields. Setting the
 * view model or calling invalidateAll sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the lock, and when either low bit is set it reattaches
 * both listeners. Each listener object is created once and then retargeted at the current view
 * model, and a null view model detaches both.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

/**
 * Binds RateRaqiActivityVM to the screen. Submit clicks go to onSubmitClick and toolbarInfoIb
 * clicks go to onBackClick.
 */
public class ActivityRateRaqiBindingImpl extends ActivityRateRaqiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 are views found only by id. Slot 0 is the root, and slots 1 and 2 are the
        // toolbar button and the submit button, which mapBindings finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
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
    // listeners
    private OnClickListenerImpl mRateRaqiVMOnSubmitClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mRateRaqiVMOnBackClickAndroidViewViewOnClickListener;

    public ActivityRateRaqiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8, and the private constructor reads slot 8 for the
        // comment field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRateRaqiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. Slot 1 becomes toolbarInfoIb and slot 2 the submit button.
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
        // Once the views are held in fields, their binding tags are cleared.
        this.activityRateRaqiSubmitBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarInfoIb.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so listeners are applied even before a view model is set; they
        // are null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs. A pending bit 0 is overwritten without loss, because
                // executeBindings tests both bits with the same 0x3 mask.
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
        // Any id other than rateRaqiVM's changes nothing and returns false.
        if (BR.rateRaqiVM == variableId) {
            setRateRaqiVM((com.tallevio.raki.viewModels.RateRaqiActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRateRaqiVM(@Nullable com.tallevio.raki.viewModels.RateRaqiActivityVM RateRaqiVM) {
        // Null is accepted, and the next pass then removes both click listeners.
        this.mRateRaqiVM = RateRaqiVM;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rateRaqiVM);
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
        com.tallevio.raki.viewModels.RateRaqiActivityVM rateRaqiVM = mRateRaqiVM;
        OnClickListenerImpl rateRaqiVMOnSubmitClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 rateRaqiVMOnBackClickAndroidViewViewOnClickListener = null;

        // Example: after setRateRaqiVM the flags are 0x1, and 0x1 & 0x3 is 1, so this block runs.
        // After invalidateAll they are 0x2, and 0x2 & 0x3 is 2, so it runs too. With 0 nothing is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {
                if (rateRaqiVM != null) {
                    // read rateRaqiVM::onSubmitClick
                    rateRaqiVMOnSubmitClickAndroidViewViewOnClickListener = (((mRateRaqiVMOnSubmitClickAndroidViewViewOnClickListener == null) ? (mRateRaqiVMOnSubmitClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRateRaqiVMOnSubmitClickAndroidViewViewOnClickListener).setValue(rateRaqiVM));
                    // read rateRaqiVM::onBackClick
                    rateRaqiVMOnBackClickAndroidViewViewOnClickListener = (((mRateRaqiVMOnBackClickAndroidViewViewOnClickListener == null) ? (mRateRaqiVMOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mRateRaqiVMOnBackClickAndroidViewViewOnClickListener).setValue(rateRaqiVM));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are updated even when only one bit is set, and a null listener removes
            // any earlier handler.
            this.activityRateRaqiSubmitBtn.setOnClickListener(rateRaqiVMOnSubmitClickAndroidViewViewOnClickListener);
            this.toolbarInfoIb.setOnClickListener(rateRaqiVMOnBackClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.RateRaqiActivityVM value;
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.RateRaqiActivityVM value) {
            this.value = value;
            // A null view model returns null, so a listener is only attached while value is set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on to the view model unchanged.
            this.value.onSubmitClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.RateRaqiActivityVM value;
        public OnClickListenerImpl1 setValue(com.tallevio.raki.viewModels.RateRaqiActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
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
