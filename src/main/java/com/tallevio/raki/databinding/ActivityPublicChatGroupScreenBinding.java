/*
 * Exposes the group chat screen's message list, input and separator, the nested binding of the
 * included app bar, and one PublicChatGroupActivityVM variable. Creation goes through the static
 * inflate and bind overloads, which all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for R.layout.activity_public_chat_group_screen. The overloads that take no
 * component pass DataBindingUtil's default component. The subclass maps the views, implements the
 * setter and keeps the nested binding in step with this one.
 */
package com.tallevio.raki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.PublicChatGroupActivityVM;

/**
 * Binding for R.layout.activity_public_chat_group_screen. It holds the chat views plus the
 * binding of an included app bar layout.
 */
public abstract class ActivityPublicChatGroupScreenBinding extends ViewDataBinding {
    @NonNull
    public final MessageInput input;
    @NonNull
    public final MessagesList messages;
    /**
     * This field is a binding object for the included chat_app_bar_main layout, not a view. The
     * app bar's own views are reached through its fields.
     */
    @NonNull
    public final ChatAppBarMainBinding raqiAppBarMainLay;
    @NonNull
    public final ImageView separatorIV;
    /**
     * Holds whatever setPublicChatGroupActivityVM last stored, and is null until then.
     */
    @Bindable
    protected PublicChatGroupActivityVM mPublicChatGroupActivityVM;

    /**
     * The subclass passes 1 because the included binding counts as one observed local field.
     */
    protected ActivityPublicChatGroupScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                      MessageInput input, MessagesList messages, ChatAppBarMainBinding raqiAppBarMainLay,
                                                      ImageView separatorIV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.messages = messages;
        this.raqiAppBarMainLay = raqiAppBarMainLay;
        // Links the included binding to this one, so a rebind the included binding requests is
        // routed through this binding.
        setContainedBinding(this.raqiAppBarMainLay);
        this.separatorIV = separatorIV;
    }

    /**
     * The subclass implementation only stores the reference.
     */
    public abstract void setPublicChatGroupActivityVM(@Nullable PublicChatGroupActivityVM publicChatGroupActivityVM);

    @Nullable
    public PublicChatGroupActivityVM getPublicChatGroupActivityVM() {
        return mPublicChatGroupActivityVM;
    }

    @NonNull
    public static ActivityPublicChatGroupScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, if one was registered, on to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static ActivityPublicChatGroupScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityPublicChatGroupScreenBinding> inflateInternal(inflater,
                R.layout.activity_public_chat_group_screen, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPublicChatGroupScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static ActivityPublicChatGroupScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        // A null root and false mean the layout is inflated without a parent.
        return ViewDataBinding.<ActivityPublicChatGroupScreenBinding> inflateInternal(inflater,
                R.layout.activity_public_chat_group_screen, null, false, component);
    }

    public static ActivityPublicChatGroupScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPublicChatGroupScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated activity_public_chat_group_screen
        // layout, which makes the cast match.
        return (ActivityPublicChatGroupScreenBinding)bind(component, view, R.layout.activity_public_chat_group_screen);
    }
}
