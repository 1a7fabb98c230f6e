/*
 * Keeps the private chat screen in step with a PrivateChatScreenVM. The TextView in binding slot 2
 * shows the model's occupant name, and the toolbar info button forwards clicks to the model's
 * actionHandler. Setting the model sets bit 0x1 and invalidateAll sets bit 0x2, and each then
 * requests a rebind. executeBindings later takes and clears the bits under the object lock and,
 * when either is set, reads the model and writes both views. One OnClickListenerImpl is cached in
 * a field and only its target model is swapped.
 */
package com.tallevio.raki.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

public class ActivityPrivateChatScreenBindingImpl extends ActivityPrivateChatScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: toolbar 3, messages 4, separatorIV 5,
        // input 6. Slots 0 to 2 (root, info button, text view) are found by their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.messages, 4);
        sViewsWithIds.put(R.id.separatorIV, 5);
        sViewsWithIds.put(R.id.input, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private com.tallevio.raki.databinding.ActivityPrivateChatScreenBindingImpl.OnClickListenerImpl mPrivateChatScreenVMActionHandlerAndroidViewViewOnClickListener;

    public ActivityPrivateChatScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 7-slot array, which the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPrivateChatScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes toolbarInfoIb. The local field count is 0 since nothing observable is
        // watched.
        super(bindingComponent, root, 0
            , (com.stfalcon.chatkit.messages.MessageInput) bindings[6]
            , (com.stfalcon.chatkit.messages.MessagesList) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag only served to locate the view during mapBindings, so it is cleared once the
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbarInfoIb.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding and bind
        // find it again later.
        setRootTag(root);
        // Forces a first binding pass, so both views are written even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: executeBindings treats 0x1 and 0x2 alike under
                // its 0x3 mask, so the full-invalidation bit covers any earlier bit.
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
        // Only this variable id is accepted. Any other id returns false so the caller knows
        // nothing was applied.
        if (BR.PrivateChatScreenVM == variableId) {
            setPrivateChatScreenVM((com.tallevio.raki.viewModels.PrivateChatScreenVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrivateChatScreenVM(@Nullable com.tallevio.raki.viewModels.PrivateChatScreenVM PrivateChatScreenVM) {
        // The field is written before the bit is set, so the rebind that follows always sees the
        // new model.
        this.mPrivateChatScreenVM = PrivateChatScreenVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.PrivateChatScreenVM);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with 0 local fields, no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting in one locked step means a setter running during this pass
            // sets its bit on the fresh zero and gets a rebind of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String privateChatScreenVMOccupantName = null;
        com.tallevio.raki.viewModels.PrivateChatScreenVM privateChatScreenVM = mPrivateChatScreenVM;
        com.tallevio.raki.databinding.ActivityPrivateChatScreenBindingImpl.OnClickListenerImpl privateChatScreenVMActionHandlerAndroidViewViewOnClickListener = null;

        // 0x3 covers flag 0 (model set) and flag 1 (invalidateAll). For example, after
        // invalidateAll alone dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so both views are rewritten.
        if (((dirtyFlags & 0x3L) != 0)) {
        if (privateChatScreenVM != null) {
            // privateChatScreenVM.getOccupantName()
            privateChatScreenVMOccupantName = privateChatScreenVM.getOccupantName();
            // the click listener is created once and reused across rebinds
            if (mPrivateChatScreenVMActionHandlerAndroidViewViewOnClickListener == null) {
                mPrivateChatScreenVMActionHandlerAndroidViewViewOnClickListener = new com.tallevio.raki.databinding.ActivityPrivateChatScreenBindingImpl.OnClickListenerImpl();
            }
            // The model is non-null here, so setValue returns the cached instance, now aimed at
            // this model.
            privateChatScreenVMActionHandlerAndroidViewViewOnClickListener = mPrivateChatScreenVMActionHandlerAndroidViewViewOnClickListener.setValue(privateChatScreenVM);
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both locals stay null, so the text is cleared and
            // setOnClickListener(null) removes the click handler.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, privateChatScreenVMOccupantName);
            this.toolbarInfoIb.setOnClickListener(privateChatScreenVMActionHandlerAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): privateChatScreenVM
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.PrivateChatScreenVM value;
        public com.tallevio.raki.databinding.ActivityPrivateChatScreenBindingImpl.OnClickListenerImpl setValue(com.tallevio.raki.viewModels.PrivateChatScreenVM value) {
            this.value = value;
            // Returning null for a null model lets the caller hand the result straight to
            // setOnClickListener and so clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The view only holds this listener after setValue received a non-null model, and this
            // file calls setValue only with non-null models.
            this.value.actionHandler(arg0); 
        }
    }
}
