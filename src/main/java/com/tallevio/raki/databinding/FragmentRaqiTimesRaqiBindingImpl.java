/*
 * Binds the raqi-times fragment layout: the views the layout inflates are placed in the base
 * class's fields, and six clickable views are wired to action methods on the bound view model.
 * Setting the view model only marks a dirty bit and requests a rebind. executeBindings later takes
 * and clears the dirty bits under a lock, then creates or reuses one listener per action and
 * attaches it. Listener objects are cached in fields, so rebinding with another view model
 * re-points the existing objects instead of allocating new ones. While the view model is null,
 * every listener passed to the views is null, which clears their click handling.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

public class FragmentRaqiTimesRaqiBindingImpl extends FragmentRaqiTimesRaqiBinding {

    /**
     * No layouts are included through include tags, so mapBindings gets a null include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 15 of the bindings array. Slots 0 to 6 (the root and the six
     * clickable views) are not in this map; they are found by their binding tags, which is why the
     * constructor clears those tags afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragmentRaqiTimes_image, 7);
        sViewsWithIds.put(R.id.fragmentRaqiTimes_name, 8);
        sViewsWithIds.put(R.id.fragmentRaqiTimes_description, 9);
        sViewsWithIds.put(R.id.chatLL, 10);
        sViewsWithIds.put(R.id.fragmentRaqiTimes_v1, 11);
        sViewsWithIds.put(R.id.fragmentRaqiTimes_v2, 12);
        sViewsWithIds.put(R.id.fragmentRaqiTimes_date_tv, 13);
        sViewsWithIds.put(R.id.fragmentRaqiTimes_v3, 14);
        sViewsWithIds.put(R.id.fragmentRaqiTimes_rv, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl.OnClickListenerImpl mRaqiTimesVMCommentsAndroidViewViewOnClickListener;
    /**
     * Like the comments listener field above, these five start null and are created lazily on the
     * first bind with a non-null view model, then reused on every later bind.
     */
    private com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl.OnClickListenerImpl1 mRaqiTimesVMPrivateChatAndroidViewViewOnClickListener;
    private com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl.OnClickListenerImpl2 mRaqiTimesVMOnAddPrivateVisitClickAndroidViewViewOnClickListener;
    private com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl.OnClickListenerImpl3 mRaqiTimesVMOnSelectDateClickAndroidViewViewOnClickListener;
    private com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl.OnClickListenerImpl4 mRaqiTimesVMOnCallRaqiClickAndroidViewViewOnClickListener;
    private com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl.OnClickListenerImpl5 mRaqiTimesVMGroupChatAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and fills a 16-slot array, one slot more than the highest
     * index 15 used in sViewsWithIds.
     */
    public FragmentRaqiTimesRaqiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the base constructor's parameter order; for example,
     * slot 4 becomes evaluationBtn and slot 2 becomes privateChatBtn. The local field count is 0
     * because no observable fields are watched.
     */
    private FragmentRaqiTimesRaqiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        // These views were located by tag during mapping, so their tags are reset to null once
        // they are held in fields.
        this.callRaqiTV.setTag(null);
        this.evaluationBtn.setTag(null);
        this.fragmentRaqiTimesAddPrivateVisitIb.setTag(null);
        this.fragmentRaqiTimesCalenderLayout.setTag(null);
        this.groupChatBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privateChatBtn.setTag(null);
        // Ties this binding to the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first executeBindings even before any view model is set; that pass attaches
        // null listeners to all six views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag. It replaces the initial all-ones value, and
                // executeBindings treats it like a view model change because both bits are in its
                // 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; executeBindings resets the bits to 0 when it runs.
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
        if (BR.raqiTimesVM == variableId) {
            setRaqiTimesVM((com.tallevio.raki.viewModels.FragmentRaqiTimesRaqiVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRaqiTimesVM(@Nullable com.tallevio.raki.viewModels.FragmentRaqiTimesRaqiVM RaqiTimesVM) {
        // The field is stored before the dirty bit is set, so the bind pass that follows reads the
        // new value. Null is accepted and clears every listener on that pass.
        this.mRaqiTimesVM = RaqiTimesVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.raqiTimesVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change that could
        // schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed atomically. A setter that runs during this pass sets a
        // fresh bit and schedules another pass instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevio.raki.viewModels.FragmentRaqiTimesRaqiVM raqiTimesVM = mRaqiTimesVM;
        // These locals start null and stay null when the view model is null, which is how the
        // listeners get removed.
        com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl.OnClickListenerImpl raqiTimesVMCommentsAndroidViewViewOnClickListener = null;
        com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl.OnClickListenerImpl1 raqiTimesVMPrivateChatAndroidViewViewOnClickListener = null;
        com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl.OnClickListenerImpl2 raqiTimesVMOnAddPrivateVisitClickAndroidViewViewOnClickListener = null;
        com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl.OnClickListenerImpl5 raqiTimesVMGroupChatAndroidViewViewOnClickListener = null;
        com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl.OnClickListenerImpl3 raqiTimesVMOnSelectDateClickAndroidViewViewOnClickListener = null;
        com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl.OnClickListenerImpl4 raqiTimesVMOnCallRaqiClickAndroidViewViewOnClickListener = null;

        // After setRaqiTimesVM the flags are 0x1, and 0x1 & 0x3 = 1, so this block runs. After
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so it runs as well.
        if ((dirtyFlags & 0x3L) != 0) {
            // The ternary creates the cached listener on first use. setValue then stores the view
            // model and returns that same listener, because the view model is non-null here.
            if (raqiTimesVM != null) {
                // read raqiTimesVM::comments(android.view.View)
                raqiTimesVMCommentsAndroidViewViewOnClickListener = (((mRaqiTimesVMCommentsAndroidViewViewOnClickListener == null) ? (mRaqiTimesVMCommentsAndroidViewViewOnClickListener = new com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl.OnClickListenerImpl()) : mRaqiTimesVMCommentsAndroidViewViewOnClickListener).setValue(raqiTimesVM));
            }
            if (raqiTimesVM != null) {
                // read raqiTimesVM::privateChat(android.view.View)
                raqiTimesVMPrivateChatAndroidViewViewOnClickListener = (((mRaqiTimesVMPrivateChatAndroidViewViewOnClickListener == null) ? (mRaqiTimesVMPrivateChatAndroidViewViewOnClickListener = new com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl.OnClickListenerImpl1()) : mRaqiTimesVMPrivateChatAndroidViewViewOnClickListener).setValue(raqiTimesVM));
            }
            if (raqiTimesVM != null) {
                // read raqiTimesVM::onAddPrivateVisitClick(android.view.View)
                raqiTimesVMOnAddPrivateVisitClickAndroidViewViewOnClickListener = (((mRaqiTimesVMOnAddPrivateVisitClickAndroidViewViewOnClickListener == null) ? (mRaqiTimesVMOnAddPrivateVisitClickAndroidViewViewOnClickListener = new com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl.OnClickListenerImpl2()) : mRaqiTimesVMOnAddPrivateVisitClickAndroidViewViewOnClickListener).setValue(raqiTimesVM));
            }
            if (raqiTimesVM != null) {
                // read raqiTimesVM::groupChat(android.view.View)
                raqiTimesVMGroupChatAndroidViewViewOnClickListener = (((mRaqiTimesVMGroupChatAndroidViewViewOnClickListener == null) ? (mRaqiTimesVMGroupChatAndroidViewViewOnClickListener = new com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl.OnClickListenerImpl5()) : mRaqiTimesVMGroupChatAndroidViewViewOnClickListener).setValue(raqiTimesVM));
            }
            if (raqiTimesVM != null) {
                // read raqiTimesVM::onSelectDateClick(android.view.View)
                raqiTimesVMOnSelectDateClickAndroidViewViewOnClickListener = (((mRaqiTimesVMOnSelectDateClickAndroidViewViewOnClickListener == null) ? (mRaqiTimesVMOnSelectDateClickAndroidViewViewOnClickListener = new com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl.OnClickListenerImpl3()) : mRaqiTimesVMOnSelectDateClickAndroidViewViewOnClickListener).setValue(raqiTimesVM));
            }
            if (raqiTimesVM != null) {
                // read raqiTimesVM::onCallRaqiClick(android.view.View)
                raqiTimesVMOnCallRaqiClickAndroidViewViewOnClickListener = (((mRaqiTimesVMOnCallRaqiClickAndroidViewViewOnClickListener == null) ? (mRaqiTimesVMOnCallRaqiClickAndroidViewViewOnClickListener = new com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl.OnClickListenerImpl4()) : mRaqiTimesVMOnCallRaqiClickAndroidViewViewOnClickListener).setValue(raqiTimesVM));
            }
        }
        // All six views are updated together under the same mask, so a view never keeps a listener
        // from an older view model after a rebind.
        if ((dirtyFlags & 0x3L) != 0) {

            this.callRaqiTV.setOnClickListener(raqiTimesVMOnCallRaqiClickAndroidViewViewOnClickListener);
            this.evaluationBtn.setOnClickListener(raqiTimesVMCommentsAndroidViewViewOnClickListener);
            this.fragmentRaqiTimesAddPrivateVisitIb.setOnClickListener(raqiTimesVMOnAddPrivateVisitClickAndroidViewViewOnClickListener);
            this.fragmentRaqiTimesCalenderLayout.setOnClickListener(raqiTimesVMOnSelectDateClickAndroidViewViewOnClickListener);
            this.groupChatBtn.setOnClickListener(raqiTimesVMGroupChatAndroidViewViewOnClickListener);
            this.privateChatBtn.setOnClickListener(raqiTimesVMPrivateChatAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that each click is forwarded to. It is replaced on every bind that has a
         * non-null view model.
         */
        private com.tallevio.raki.viewModels.FragmentRaqiTimesRaqiVM value;
        /**
         * Returns null for a null view model, so the result can be passed straight to
         * setOnClickListener to clear it. The cached object still keeps the null value it was
         * given.
         */
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.FragmentRaqiTimesRaqiVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings attaches this listener only after setValue has returned it, which
            // happens only with a non-null view model.
            value.comments(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, attached to privateChatBtn and forwarding to
     * privateChat.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentRaqiTimesRaqiVM value;
        public OnClickListenerImpl1 setValue(com.tallevio.raki.viewModels.FragmentRaqiTimesRaqiVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.privateChat(arg0);
        }
    }
    /**
     * Same pattern, attached to the add-private-visit image button and forwarding to
     * onAddPrivateVisitClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentRaqiTimesRaqiVM value;
        public OnClickListenerImpl2 setValue(com.tallevio.raki.viewModels.FragmentRaqiTimesRaqiVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onAddPrivateVisitClick(arg0);
        }
    }
    /**
     * Same pattern, attached to the calendar layout so that a tap anywhere on it calls
     * onSelectDateClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentRaqiTimesRaqiVM value;
        public OnClickListenerImpl3 setValue(com.tallevio.raki.viewModels.FragmentRaqiTimesRaqiVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSelectDateClick(arg0);
        }
    }
    /**
     * Same pattern, attached to callRaqiTV and forwarding to onCallRaqiClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentRaqiTimesRaqiVM value;
        public OnClickListenerImpl4 setValue(com.tallevio.raki.viewModels.FragmentRaqiTimesRaqiVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onCallRaqiClick(arg0);
        }
    }
    /**
     * Same pattern, attached to groupChatBtn and forwarding to groupChat.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentRaqiTimesRaqiVM value;
        public OnClickListenerImpl5 setValue(com.tallevio.raki.viewModels.FragmentRaqiTimesRaqiVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged, so the view model receives the same
            // View that the framework reported.
            value.groupChat(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): raqiTimesVM
        flag 1 (0x2L): null
    flag mapping end*/
}
