/*
 * Connects the ad-details screen's views to an AdDetailsVM so that eight clickable views forward
 * their clicks to methods on that view model. The static id table and the constructor fill a
 * 36-slot view array and hand it to the superclass, then invalidateAll schedules the first bind.
 * Setting the view model stores it, raises dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the dirty bits under a lock, points reusable listener objects at the current
 * view model and attaches them. With a null view model every listener is null, so the views lose
 * their click handlers.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

public class ActivityAdDetailsBindingImpl extends ActivityAdDetailsBinding  {

    /**
     * No included layouts, so mapBindings only walks this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 9–35 of the bindings array; slots 0–8 are not listed here
     * and are the views whose tags the constructor clears after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Any slot index used here must stay below the 36 passed to mapBindings, or the array
        // lookup fails.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.activityAdDetails_ad_image_rl, 10);
        sViewsWithIds.put(R.id.activityAdDetails_ad_title_tv, 11);
        sViewsWithIds.put(R.id.evalLL, 12);
        sViewsWithIds.put(R.id.adv_RateBar, 13);
        sViewsWithIds.put(R.id.evalNbr_tv, 14);
        sViewsWithIds.put(R.id.view1, 15);
        sViewsWithIds.put(R.id.activityAdDetails_ad_desc_tv, 16);
        sViewsWithIds.put(R.id.userLL, 17);
        sViewsWithIds.put(R.id.advUserName_tv, 18);
        sViewsWithIds.put(R.id.advDesc_tv, 19);
        sViewsWithIds.put(R.id.cityLL, 20);
        sViewsWithIds.put(R.id.advCity_tv, 21);
        sViewsWithIds.put(R.id.city_tv, 22);
        sViewsWithIds.put(R.id.dateLL, 23);
        sViewsWithIds.put(R.id.advDate_tv, 24);
        sViewsWithIds.put(R.id.date_tv, 25);
        sViewsWithIds.put(R.id.activityAdDetails_ad_phone_tv, 26);
        sViewsWithIds.put(R.id.view2, 27);
        sViewsWithIds.put(R.id.chatLL, 28);
        sViewsWithIds.put(R.id.privateListMsgCounter_tv, 29);
        sViewsWithIds.put(R.id.privateMsgCounter_tv, 30);
        sViewsWithIds.put(R.id.view3, 31);
        sViewsWithIds.put(R.id.evaluationLabel_tv, 32);
        sViewsWithIds.put(R.id.view4, 33);
        sViewsWithIds.put(R.id.nScrollView, 34);
        sViewsWithIds.put(R.id.ads_rv, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mAdDetailsVMPrivateListChatAndroidViewViewOnClickListener;
    /**
     * Each listener field is created at most once and reused on later rebinds, with only its view
     * model reference swapped.
     */
    private OnClickListenerImpl1 mAdDetailsVMRateAdsActionAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mAdDetailsVMGroupChatAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mAdDetailsVMOnCallClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mAdDetailsVMOnBackClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mAdDetailsVMOnImageClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mAdDetailsVMPrivateChatAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 36 is the array size mapBindings fills: one slot per index from 0 to 35, the highest index
     * in the id table.
     */
    public ActivityAdDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order must match the superclass constructor's parameter order exactly; a mismatch
     * assigns a view to the wrong field or fails the cast. The 0 passed first means no observable
     * fields are tracked, consistent with onFieldChange returning false.
     */
    private ActivityAdDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (android.widget.Button) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[34]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[33]
            );
        // Clearing the tags of the slot 0–8 views leaves them free for other use once mapping has
        // read them.
        this.activityAdDetailsAdImageBg.setTag(null);
        this.activityAdDetailsAdImageIv.setTag(null);
        this.activityAdDetailsCallIb.setTag(null);
        this.groupChatBtn.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is kept here rather than in the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privateChatBtn.setTag(null);
        this.privateChatListBtn.setTag(null);
        this.rateAdsBtn.setTag(null);
        this.toolbarInfoIb.setTag(null);
        // The root tag is set before invalidateAll so the binding can be found from the root view
        // by the time the rebind runs.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces whatever bits were set with bit 1 (0x2), the catch-all flag; executeBindings masks
     * with 0x3, so this alone forces every listener to be rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; this binding has no child bindings, so nothing else is
     * checked.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // adDetailsVM is this binding's only variable. Any other id is ignored and
        // reported by returning false, so a caller can tell the variable does not belong to this
        // layout.
        if (BR.adDetailsVM == variableId) {
            setAdDetailsVM((com.tallevio.raki.viewModels.AdDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: after construction the flags are 0x2; this call ORs in 0x1 to give 0x3, and the
     * next executeBindings reads 0x3 and resets the flags to 0. The field is written before the
     * flag so the rebind sees the new view model.
     */
    @Override
    public void setAdDetailsVM(@Nullable com.tallevio.raki.viewModels.AdDetailsVM AdDetailsVM) {
        this.mAdDetailsVM = AdDetailsVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adDetailsVM);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so changes inside the view model never trigger a rebind; only replacing
     * it through setAdDetailsVM does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter called during binding
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every listener in this pass points at the same instance.
        com.tallevio.raki.viewModels.AdDetailsVM adDetailsVM = mAdDetailsVM;
        // Every listener starts as null and stays null when the view model is null, which is how
        // the click handlers get removed.
        android.view.View.OnClickListener adDetailsVMPrivateListChatAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 adDetailsVMRateAdsActionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 adDetailsVMGroupChatAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 adDetailsVMOnCallClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 adDetailsVMOnBackClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 adDetailsVMOnImageClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 adDetailsVMPrivateChatAndroidViewViewOnClickListener = null;

        // Bit 0x1 (view model replaced) or 0x2 (full invalidate) both require the listeners to be
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // setValue returns the listener itself for a non-null view model. That lets each
                // line create or reuse the cached listener, retarget it and pick it up in one
                // expression.
                if (adDetailsVM != null) {
                    // read adDetailsVM::privateListChat
                    adDetailsVMPrivateListChatAndroidViewViewOnClickListener = (((mAdDetailsVMPrivateListChatAndroidViewViewOnClickListener == null) ? (mAdDetailsVMPrivateListChatAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAdDetailsVMPrivateListChatAndroidViewViewOnClickListener).setValue(adDetailsVM));
                    // read adDetailsVM::rateAdsAction
                    adDetailsVMRateAdsActionAndroidViewViewOnClickListener = (((mAdDetailsVMRateAdsActionAndroidViewViewOnClickListener == null) ? (mAdDetailsVMRateAdsActionAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mAdDetailsVMRateAdsActionAndroidViewViewOnClickListener).setValue(adDetailsVM));
                    // read adDetailsVM::groupChat
                    adDetailsVMGroupChatAndroidViewViewOnClickListener = (((mAdDetailsVMGroupChatAndroidViewViewOnClickListener == null) ? (mAdDetailsVMGroupChatAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mAdDetailsVMGroupChatAndroidViewViewOnClickListener).setValue(adDetailsVM));
                    // read adDetailsVM::onCallClick
                    adDetailsVMOnCallClickAndroidViewViewOnClickListener = (((mAdDetailsVMOnCallClickAndroidViewViewOnClickListener == null) ? (mAdDetailsVMOnCallClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mAdDetailsVMOnCallClickAndroidViewViewOnClickListener).setValue(adDetailsVM));
                    // read adDetailsVM::onBackClick
                    adDetailsVMOnBackClickAndroidViewViewOnClickListener = (((mAdDetailsVMOnBackClickAndroidViewViewOnClickListener == null) ? (mAdDetailsVMOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mAdDetailsVMOnBackClickAndroidViewViewOnClickListener).setValue(adDetailsVM));
                    // read adDetailsVM::onImageClick
                    adDetailsVMOnImageClickAndroidViewViewOnClickListener = (((mAdDetailsVMOnImageClickAndroidViewViewOnClickListener == null) ? (mAdDetailsVMOnImageClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mAdDetailsVMOnImageClickAndroidViewViewOnClickListener).setValue(adDetailsVM));
                    // read adDetailsVM::privateChat
                    adDetailsVMPrivateChatAndroidViewViewOnClickListener = (((mAdDetailsVMPrivateChatAndroidViewViewOnClickListener == null) ? (mAdDetailsVMPrivateChatAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mAdDetailsVMPrivateChatAndroidViewViewOnClickListener).setValue(adDetailsVM));
                }
        }
        // The same mask gates the attach step, so views are updated exactly when listeners were
        // recomputed, including setting them to null.
        if ((dirtyFlags & 0x3L) != 0) {

            // The background and the image view share one listener, so a click on either calls
            // onImageClick.
            this.activityAdDetailsAdImageBg.setOnClickListener(adDetailsVMOnImageClickAndroidViewViewOnClickListener);
            this.activityAdDetailsAdImageIv.setOnClickListener(adDetailsVMOnImageClickAndroidViewViewOnClickListener);
            this.activityAdDetailsCallIb.setOnClickListener(adDetailsVMOnCallClickAndroidViewViewOnClickListener);
            this.groupChatBtn.setOnClickListener(adDetailsVMGroupChatAndroidViewViewOnClickListener);
            this.privateChatBtn.setOnClickListener(adDetailsVMPrivateChatAndroidViewViewOnClickListener);
            this.privateChatListBtn.setOnClickListener(adDetailsVMPrivateListChatAndroidViewViewOnClickListener);
            this.rateAdsBtn.setOnClickListener(adDetailsVMRateAdsActionAndroidViewViewOnClickListener);
            // The toolbar button is wired to onBackClick.
            this.toolbarInfoIb.setOnClickListener(adDetailsVMOnBackClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to, replaced on every rebind through setValue.
         */
        private com.tallevio.raki.viewModels.AdDetailsVM value;
        /**
         * Returning null for a null view model lets the caller attach null, clearing the click
         * handler, rather than a listener with nothing to call.
         */
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.AdDetailsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.privateListChat(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, attached to rateAdsBtn.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.AdDetailsVM value;
        public OnClickListenerImpl1 setValue(com.tallevio.raki.viewModels.AdDetailsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.rateAdsAction(arg0); 
        }
    }
    /**
     * Same pattern, attached to groupChatBtn.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.AdDetailsVM value;
        public OnClickListenerImpl2 setValue(com.tallevio.raki.viewModels.AdDetailsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.groupChat(arg0); 
        }
    }
    /**
     * Same pattern, attached to activityAdDetailsCallIb.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.AdDetailsVM value;
        public OnClickListenerImpl3 setValue(com.tallevio.raki.viewModels.AdDetailsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onCallClick(arg0); 
        }
    }
    /**
     * Same pattern, attached to toolbarInfoIb.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.AdDetailsVM value;
        public OnClickListenerImpl4 setValue(com.tallevio.raki.viewModels.AdDetailsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onBackClick(arg0); 
        }
    }
    /**
     * Same pattern, shared by the ad image background and image view.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.AdDetailsVM value;
        public OnClickListenerImpl5 setValue(com.tallevio.raki.viewModels.AdDetailsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onImageClick(arg0); 
        }
    }
    /**
     * Same pattern, attached to privateChatBtn.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.AdDetailsVM value;
        public OnClickListenerImpl6 setValue(com.tallevio.raki.viewModels.AdDetailsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.privateChat(arg0); 
        }
    }
}
// flag mapping
//   flag 0 (0x1L): adDetailsVM
//   flag 1 (0x2L): null
// flag mapping end
