/*
 * Wires the chat screen's toolbar button to the view model's actionHandler method. The constructor
 * sorts the layout's views into a seven-slot array, passes them to the superclass and asks for a
 * first rebind. Setting the model marks a dirty bit and asks for another. executeBindings takes
 * and clears the dirty bits under the object lock. If either bit was set, it installs a single
 * reused listener that wraps the current model, or removes the listener when there is no model.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

public class ActivityRaqiMainChatScreenBindingImpl extends ActivityRaqiMainChatScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed; the
        // constructor reads them as the root layout and the toolbar button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.chatTitleTV, 3);
        sViewsWithIds.put(R.id.messages, 4);
        sViewsWithIds.put(R.id.separatorIV, 5);
        sViewsWithIds.put(R.id.input, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mRaqiMainChatScreenActivityVMActionHandlerAndroidViewViewOnClickListener;

    public ActivityRaqiMainChatScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: root at 0, toolbar button at 1, and the five listed ids at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRaqiMainChatScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.stfalcon.chatkit.messages.MessageInput) bindings[6]
            , (com.stfalcon.chatkit.messages.MessagesList) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the tags on the root layout and the toolbar button, the two views that are not
        // found through sViewsWithIds.
        this.mboundView0.setTag(null);
        this.toolbarInfoIb.setTag(null);
        // Stores this binding on root, so a later lookup of the same view finds it.
        setRootTag(root);
        // Forces a first executeBindings pass even if no model is ever set; that pass leaves the
        // button with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with flag 1 alone. executeBindings tests the mask 0x3, so this
                // bit alone makes it set the listener again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that stays until
            // the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The same variable id is passed to notifyPropertyChanged below. Any other id returns
        // false, so the caller learns the variable is not in this layout.
        if (BR.RaqiMainChatScreenActivityVM == variableId) {
            setRaqiMainChatScreenActivityVM((com.tallevio.raki.viewModels.RaqiMainChatScreenActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRaqiMainChatScreenActivityVM(@Nullable com.tallevio.raki.viewModels.RaqiMainChatScreenActivityVM RaqiMainChatScreenActivityVM) {
        // The field is written before the dirty bit, so the pass that requestRebind triggers reads
        // the new model.
        this.mRaqiMainChatScreenActivityVM = RaqiMainChatScreenActivityVM;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.RaqiMainChatScreenActivityVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so no change is handled here and the method
        // always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen in one locked step. A setter that runs after this
            // sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevio.raki.viewModels.RaqiMainChatScreenActivityVM raqiMainChatScreenActivityVM = mRaqiMainChatScreenActivityVM;
        android.view.View.OnClickListener raqiMainChatScreenActivityVMActionHandlerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model skips this branch, so the listener stays null and the next step
                // removes the button's click handler.
                if (raqiMainChatScreenActivityVM != null) {
                    // read raqiMainChatScreenActivityVM.actionHandler(_all)
                    raqiMainChatScreenActivityVMActionHandlerAndroidViewViewOnClickListener = (((mRaqiMainChatScreenActivityVMActionHandlerAndroidViewViewOnClickListener == null) ? (mRaqiMainChatScreenActivityVMActionHandlerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRaqiMainChatScreenActivityVMActionHandlerAndroidViewViewOnClickListener).setValue(raqiMainChatScreenActivityVM));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: set model A, then model B. The same listener object gets setValue(B), so
            // one instance is reused and clicks now go to B.
            this.toolbarInfoIb.setOnClickListener(raqiMainChatScreenActivityVMActionHandlerAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click, with the clicked view, to the model's actionHandler. The binding keeps one
     * instance and swaps its target through setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.RaqiMainChatScreenActivityVM value;
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.RaqiMainChatScreenActivityVM value) {
            this.value = value;
            // Returning null for a null model lets the caller hand the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the model stored by the last setValue. The binding installs this listener only
            // after a setValue with a non-null model.
            this.value.actionHandler(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): raqiMainChatScreenActivityVM
        flag 1 (0x2L): null
    flag mapping end*/
}
