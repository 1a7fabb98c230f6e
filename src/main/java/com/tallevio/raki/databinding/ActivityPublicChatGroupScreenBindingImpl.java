/*
 * Binds the group chat screen, whose only data-driven part is the included chat_app_bar_main
 * binding. mapBindings fills six slots, and the include becomes a ChatAppBarMainBinding in slot 2,
 * inside the RelativeLayout in slot 1. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on that included binding. A BR._all change reported by it sets
 * flag 0x1 and asks for a rebind.
 */
package com.tallevio.raki.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

public class ActivityPublicChatGroupScreenBindingImpl extends ActivityPublicChatGroupScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(6) matches the six binding slots. setIncludes(1, ...) says the view in
        // slot 1 contains an include tagged chat_app_bar_main, whose binding goes to slot 2 and is
        // inflated from R.layout.chat_app_bar_main.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"chat_app_bar_main"}
            , new int[] {2}
            , new int[] {R.layout.chat_app_bar_main});
        sViewsWithIds = new SparseIntArray();
        // Id-based slots: messages 3, separatorIV 4, input 5.
        sViewsWithIds.put(R.id.messages, 3);
        sViewsWithIds.put(R.id.separatorIV, 4);
        sViewsWithIds.put(R.id.input, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityPublicChatGroupScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPublicChatGroupScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the included binding, whose changes arrive in
        // onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (com.stfalcon.chatkit.messages.MessageInput) bindings[5]
            , (com.stfalcon.chatkit.messages.MessagesList) bindings[3]
            , (com.tallevio.raki.databinding.ChatAppBarMainBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the full-invalidation bit in this binding.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the included binding as well makes the next pass rewrite the app bar too,
        // not only this layout.
        raqiAppBarMainLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while the included binding still has work, even when its
        // own flags are clear.
        if (raqiAppBarMainLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted. Any other id returns false.
        if (BR.publicChatGroupActivityVM == variableId) {
            setPublicChatGroupActivityVM((com.tallevio.raki.viewModels.PublicChatGroupActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPublicChatGroupActivityVM(@Nullable com.tallevio.raki.viewModels.PublicChatGroupActivityVM PublicChatGroupActivityVM) {
        // Stores the model for getPublicChatGroupActivityVM; the views of this layout do not
        // depend on it.
        this.mPublicChatGroupActivityVM = PublicChatGroupActivityVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData its layout observes follows
        // the same lifecycle.
        raqiAppBarMainLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is watched; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRaqiAppBarMainLay((com.tallevio.raki.databinding.ChatAppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRaqiAppBarMainLay(com.tallevio.raki.databinding.ChatAppBarMainBinding RaqiAppBarMainLay, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole included binding changed. Flag 0x1 is set, and true tells
            // the base class to rebind; other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(raqiAppBarMainLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): raqiAppBarMainLay
        flag 1 (0x2L): publicChatGroupActivityVM
        flag 2 (0x4L): null
    flag mapping end*/
}
