/*
 * Connects a FragmentRaqiTimesVM to the fragment_raqi_times views by wiring six clickable views to
 * six view-model methods. callRaqiTV calls onCallRaqiClick, evaluationBtn calls comments and the
 * add-visit image button calls onAddPrivateVisitClick. The calendar layout calls
 * onSelectDateClick, and the group and private chat buttons call groupChat and privateChat.
 * setRaqiTimesVM stores the model, sets dirty flag 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings takes and clears the flags under the instance lock and installs the
 * cached listeners, each pointed at the current model, or null listeners when there is no model.
 * The model is never registered as an observed object, so only the setter or invalidateAll
 * triggers a rebind.
 */
package com.tallevio.raki.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.FragmentRaqiTimesVM;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentRaqiTimesBindingImpl extends FragmentRaqiTimesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no expression take slots 7 to 15. Slots 0 to 6 hold the root
        // and the six clickable views that the constructor reads.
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
    private final ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mRaqiTimesVMCommentsAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created on the first pass that has a non-null model. Later passes
     * reuse the same object and change only its target.
     */
    private OnClickListenerImpl1 mRaqiTimesVMPrivateChatAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mRaqiTimesVMOnAddPrivateVisitClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mRaqiTimesVMOnSelectDateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mRaqiTimesVMOnCallRaqiClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mRaqiTimesVMGroupChatAndroidViewViewOnClickListener;
    /* flag mapping
        flag 0 (0x1L): raqiTimesVM
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    // OnClickListener
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * This is the model whose method the listener calls. It changes on every rebind through
         * setValue.
         */
        private FragmentRaqiTimesVM value;
        /**
         * Returning null for a null model makes the view's listener null, so a click does nothing
         * instead of throwing on this.value.
         */
        public OnClickListenerImpl setValue(FragmentRaqiTimesVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // evaluationBtn's click reaches this call.
            this.value.comments(arg0); 
        }
    }
    /**
     * OnClickListenerImpl1 to OnClickListenerImpl5 repeat the same pattern, and each one forwards
     * to a different view-model method.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private FragmentRaqiTimesVM value;
        public OnClickListenerImpl1 setValue(FragmentRaqiTimesVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // privateChatBtn's click reaches this call.
            this.value.privateChat(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private FragmentRaqiTimesVM value;
        public OnClickListenerImpl2 setValue(FragmentRaqiTimesVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The add-private-visit image button's click reaches this call.
            this.value.onAddPrivateVisitClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private FragmentRaqiTimesVM value;
        public OnClickListenerImpl3 setValue(FragmentRaqiTimesVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The calendar layout's click reaches this call.
            this.value.onSelectDateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private FragmentRaqiTimesVM value;
        public OnClickListenerImpl4 setValue(FragmentRaqiTimesVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // callRaqiTV's click reaches this call.
            this.value.onCallRaqiClick(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private FragmentRaqiTimesVM value;
        public OnClickListenerImpl5 setValue(FragmentRaqiTimesVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // groupChatBtn's click reaches this call.
            this.value.groupChat(arg0); 
        }
    }

    public FragmentRaqiTimesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 sizes the array to slots 0 to 15, matching the highest index used below and
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRaqiTimesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false. The arguments follow the superclass parameter order. For example, slot 1 is
        // callRaqiTV, slot 2 is privateChatBtn and slot 3 is groupChatBtn.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[10]
            , (Button) bindings[4]
            , (ImageButton) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (CircleImageView) bindings[7]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[15]
            , (View) bindings[11]
            , (View) bindings[12]
            , (View) bindings[14]
            , (Button) bindings[3]
            , (Button) bindings[2]
            );
        // The tags on bound views served only to locate them while the bindings array was built,
        // and they are cleared here.
        this.callRaqiTV.setTag(null);
        this.evaluationBtn.setTag(null);
        this.fragmentRaqiTimesAddPrivateVisitIb.setTag(null);
        this.fragmentRaqiTimesCalenderLayout.setTag(null);
        this.groupChatBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privateChatBtn.setTag(null);
        setRootTag(root);
        // This schedules the first pass, so every listener is set, to null while no model exists,
        // before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not OR-ed. A dropped 0x1 is still covered because
                // executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any dirty flag remains, so the flags are set again only after
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only raqiTimesVM is accepted. Returning false tells the caller the variable does not
        // belong to this layout.
        if (BR.raqiTimesVM == variableId) {
            // Passing a non-null object of another type under this id throws a ClassCastException.
            setRaqiTimesVM((FragmentRaqiTimesVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRaqiTimesVM(@Nullable FragmentRaqiTimesVM RaqiTimesVM) {
        // No updateRegistration call is made here. Property changes inside the model therefore
        // never reach this binding, and refreshing the views requires calling the setter again or
        // invalidateAll.
        this.mRaqiTimesVM = RaqiTimesVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the raqiTimesVM variable changed. The views
        // themselves update later, in executeBindings.
        notifyPropertyChanged(BR.raqiTimesVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered for observation, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter call made during this pass
            // leaves 0x1 set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so all six listeners in this pass point at the same model even
        // if the setter runs concurrently.
        FragmentRaqiTimesVM raqiTimesVM = mRaqiTimesVM;
        OnClickListenerImpl raqiTimesVMCommentsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 raqiTimesVMPrivateChatAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 raqiTimesVMOnAddPrivateVisitClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 raqiTimesVMOnSelectDateClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 raqiTimesVMOnCallRaqiClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 raqiTimesVMGroupChatAndroidViewViewOnClickListener = null;

        // After construction the flags are 0x2 with a null model, so all six locals stay null.
        // After setRaqiTimesVM(vm) the flags are 0x1, and six listeners are pointed at vm.
        if ((dirtyFlags & 0x3L) != 0) {



                // All six listeners are created or skipped together. A null model leaves every one
                // of them null.
                if (raqiTimesVM != null) {
                    // read raqiTimesVM::comments
                    raqiTimesVMCommentsAndroidViewViewOnClickListener = (((mRaqiTimesVMCommentsAndroidViewViewOnClickListener == null) ? (mRaqiTimesVMCommentsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRaqiTimesVMCommentsAndroidViewViewOnClickListener).setValue(raqiTimesVM));
                    // read raqiTimesVM::privateChat
                    raqiTimesVMPrivateChatAndroidViewViewOnClickListener = (((mRaqiTimesVMPrivateChatAndroidViewViewOnClickListener == null) ? (mRaqiTimesVMPrivateChatAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mRaqiTimesVMPrivateChatAndroidViewViewOnClickListener).setValue(raqiTimesVM));
                    // read raqiTimesVM::onAddPrivateVisitClick
                    raqiTimesVMOnAddPrivateVisitClickAndroidViewViewOnClickListener = (((mRaqiTimesVMOnAddPrivateVisitClickAndroidViewViewOnClickListener == null) ? (mRaqiTimesVMOnAddPrivateVisitClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mRaqiTimesVMOnAddPrivateVisitClickAndroidViewViewOnClickListener).setValue(raqiTimesVM));
                    // read raqiTimesVM::onSelectDateClick
                    raqiTimesVMOnSelectDateClickAndroidViewViewOnClickListener = (((mRaqiTimesVMOnSelectDateClickAndroidViewViewOnClickListener == null) ? (mRaqiTimesVMOnSelectDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mRaqiTimesVMOnSelectDateClickAndroidViewViewOnClickListener).setValue(raqiTimesVM));
                    // read raqiTimesVM::onCallRaqiClick
                    raqiTimesVMOnCallRaqiClickAndroidViewViewOnClickListener = (((mRaqiTimesVMOnCallRaqiClickAndroidViewViewOnClickListener == null) ? (mRaqiTimesVMOnCallRaqiClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mRaqiTimesVMOnCallRaqiClickAndroidViewViewOnClickListener).setValue(raqiTimesVM));
                    // read raqiTimesVM::groupChat
                    raqiTimesVMGroupChatAndroidViewViewOnClickListener = (((mRaqiTimesVMGroupChatAndroidViewViewOnClickListener == null) ? (mRaqiTimesVMGroupChatAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mRaqiTimesVMGroupChatAndroidViewViewOnClickListener).setValue(raqiTimesVM));
                }
        }
        // The same mask guards assignment, so views are touched only when a flag was set.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener replaces any earlier one, so after the model is cleared these six
            // views no longer forward clicks.
            this.callRaqiTV.setOnClickListener(raqiTimesVMOnCallRaqiClickAndroidViewViewOnClickListener);
            this.evaluationBtn.setOnClickListener(raqiTimesVMCommentsAndroidViewViewOnClickListener);
            this.fragmentRaqiTimesAddPrivateVisitIb.setOnClickListener(raqiTimesVMOnAddPrivateVisitClickAndroidViewViewOnClickListener);
            this.fragmentRaqiTimesCalenderLayout.setOnClickListener(raqiTimesVMOnSelectDateClickAndroidViewViewOnClickListener);
            this.groupChatBtn.setOnClickListener(raqiTimesVMGroupChatAndroidViewViewOnClickListener);
            this.privateChatBtn.setOnClickListener(raqiTimesVMPrivateChatAndroidViewViewOnClickListener);
        }
    }
}
