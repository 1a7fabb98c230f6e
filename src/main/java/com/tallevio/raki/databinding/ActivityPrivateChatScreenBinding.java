/*
 * Gives activity code typed access to the private chat screen's views and its one view model. The
 * static inflate and bind overloads that take no component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for R.layout.activity_private_chat_screen. The concrete subclass supplies
 * the view references to the constructor and implements the setter, which marks the model dirty
 * and schedules a rebind.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.PrivateChatScreenVM;

/**
 * Binding for R.layout.activity_private_chat_screen. The view fields are final and set once in
 * the constructor. The view model can be replaced at any time through the setter.
 */
public abstract class ActivityPrivateChatScreenBinding extends ViewDataBinding {
    @NonNull
    public final MessageInput input;
    @NonNull
    public final MessagesList messages;
    @NonNull
    public final ImageView separatorIV;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageButton toolbarInfoIb;
    /**
     * The subclass's executeBindings reads this field on each rebind. A null model is allowed: the
     * bound text is then cleared and the toolbar info button loses its click listener.
     */
    @Bindable
    protected PrivateChatScreenVM mPrivateChatScreenVM;

    /**
     * _localFieldCount tells the base class how many observable fields the binding watches. The
     * subclass passes 0 because this screen observes none.
     */
    protected ActivityPrivateChatScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  MessageInput input, MessagesList messages, ImageView separatorIV, Toolbar toolbar,
                                                  ImageButton toolbarInfoIb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.messages = messages;
        this.separatorIV = separatorIV;
        this.toolbar = toolbar;
        this.toolbarInfoIb = toolbarInfoIb;
    }

    /**
     * The subclass stores the model, sets dirty bit 0x1, notifies BR.PrivateChatScreenVM and
     * requests a rebind, so the views change on the next binding pass rather than inside this
     * call.
     */
    public abstract void setPrivateChatScreenVM(@Nullable PrivateChatScreenVM privateChatScreenVM);

    @Nullable
    public PrivateChatScreenVM getPrivateChatScreenVM() {
        return mPrivateChatScreenVM;
    }

    @NonNull
    public static ActivityPrivateChatScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was registered through
        // DataBindingUtil.setDefaultComponent, if any, and the call then reaches the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static ActivityPrivateChatScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityPrivateChatScreenBinding> inflateInternal(inflater,
                R.layout.activity_private_chat_screen, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPrivateChatScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static ActivityPrivateChatScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // A null root and false mean the inflated layout gets no parent and no layout parameters
        // from a container.
        return ViewDataBinding.<ActivityPrivateChatScreenBinding> inflateInternal(inflater,
                R.layout.activity_private_chat_screen, null, false, component);
    }

    public static ActivityPrivateChatScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPrivateChatScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated activity_private_chat_screen layout,
        // whose layout id selects this binding type for the cast.
        return (ActivityPrivateChatScreenBinding)bind(component, view, R.layout.activity_private_chat_screen);
    }
}
