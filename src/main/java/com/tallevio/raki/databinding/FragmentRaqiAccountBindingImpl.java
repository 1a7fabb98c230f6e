/*
 * Binds an account screen to a RaqiAccount model and a FragmentRaqiAccountVM view model. The
 * setters and the observed-field callbacks record what changed as bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock, then pushes only the
 * affected values and click listeners onto the views. Text typed into the edit fields and toggles
 * of the switch flow back into the current account through inverse-binding listeners. The
 * constructor ends with invalidateAll, so the first pass fills every view and attaches the
 * watchers.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;

/**
 * Holds five inverse listeners, five cached click listeners and the dirty bits, all working
 * against the two bound variables mRaqiAccount and mRaqiAccountVM.
 */
public class FragmentRaqiAccountBindingImpl extends FragmentRaqiAccountBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 12 to 18 of the bindings array, which are found by id. Slots 0 to 11
     * are found by their tags, which the constructor clears once they are mapped.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.location_lay, 12);
        sViewsWithIds.put(R.id.fragmentRaqiAccount_location_title_tv, 13);
        sViewsWithIds.put(R.id.fragmentRaqiAccount_location_tv, 14);
        sViewsWithIds.put(R.id.view2, 15);
        sViewsWithIds.put(R.id.fragmentRaqiAccount_waiting_time_et, 16);
        sViewsWithIds.put(R.id.view1, 17);
        sViewsWithIds.put(R.id.fragmentRaqiAccount_dates_rv, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    // two-way binding listeners
    private androidx.databinding.InverseBindingListener fragmentRaqiAccountFullNameEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text as a String so it can go straight to the setter.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentRaqiAccountFullNameEt);
            // localize variables for thread safety
            // raqiAccount
            com.tallevio.raki.models.RaqiAccount raqiAccount = mRaqiAccount;
            boolean raqiAccountJavaLangObjectNull = false;



            // With no account bound, the edit is dropped. The field keeps showing the typed text
            // until the next rebind overwrites it.
            raqiAccountJavaLangObjectNull = (raqiAccount) != (null);
            if (raqiAccountJavaLangObjectNull) {




                // If setName reports BR.name, onChangeRaqiAccount sets bit 0x4 and the next pass
                // writes this same text back into the field.
                raqiAccount.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the name listener, but it feeds the price field into setKashfPrice.
     */
    private androidx.databinding.InverseBindingListener fragmentRaqiAccountKashfPriceEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentRaqiAccountKashfPriceEt);
            // localize variables for thread safety
            // raqiAccount
            com.tallevio.raki.models.RaqiAccount raqiAccount = mRaqiAccount;
            boolean raqiAccountJavaLangObjectNull = false;



            raqiAccountJavaLangObjectNull = (raqiAccount) != (null);
            if (raqiAccountJavaLangObjectNull) {




                // kashfPrice has no bit of its own, so only an _all report from this setter would
                // refresh the field from the model.
                raqiAccount.setKashfPrice(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Feeds the second time-related field into setVisitDuration, which executeBindings reads back
     * under mask 0x21.
     */
    private androidx.databinding.InverseBindingListener fragmentRaqiAccountKashfTimeEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentRaqiAccountKashfTimeEt);
            // localize variables for thread safety
            // raqiAccount
            com.tallevio.raki.models.RaqiAccount raqiAccount = mRaqiAccount;
            boolean raqiAccountJavaLangObjectNull = false;



            raqiAccountJavaLangObjectNull = (raqiAccount) != (null);
            if (raqiAccountJavaLangObjectNull) {




                raqiAccount.setVisitDuration(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the mail field into setEmail. A BR.email report from the model maps to bit 0x10.
     */
    private androidx.databinding.InverseBindingListener fragmentRaqiAccountMailEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentRaqiAccountMailEt);
            // localize variables for thread safety
            // raqiAccount
            com.tallevio.raki.models.RaqiAccount raqiAccount = mRaqiAccount;
            boolean raqiAccountJavaLangObjectNull = false;



            raqiAccountJavaLangObjectNull = (raqiAccount) != (null);
            if (raqiAccountJavaLangObjectNull) {




                raqiAccount.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the phone field into setTel. A BR.tel report from the model maps to bit 0x8.
     */
    private androidx.databinding.InverseBindingListener fragmentRaqiAccountPhoneEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentRaqiAccountPhoneEt);
            // localize variables for thread safety
            // raqiAccount
            com.tallevio.raki.models.RaqiAccount raqiAccount = mRaqiAccount;
            boolean raqiAccountJavaLangObjectNull = false;



            raqiAccountJavaLangObjectNull = (raqiAccount) != (null);
            if (raqiAccountJavaLangObjectNull) {




                raqiAccount.setTel(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Runs when the switch is toggled and stores its checked state as the account's private-visit
     * flag.
     */
    private androidx.databinding.InverseBindingListener fragmentRaqiAccountPrivateSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the state after the toggle, so a switch moving from off to on passes true.
            boolean callbackArg_0 = fragmentRaqiAccountPrivateSwitch.isChecked();
            // localize variables for thread safety
            // raqiAccount
            com.tallevio.raki.models.RaqiAccount raqiAccount = mRaqiAccount;
            boolean raqiAccountJavaLangObjectNull = false;



            raqiAccountJavaLangObjectNull = (raqiAccount) != (null);
            if (raqiAccountJavaLangObjectNull) {


                // privateVisit has no bit of its own, so the switch is reset from the model only
                // under mask 0x21.
                raqiAccount.setPrivateVisit(callbackArg_0);
            }
        }
    };
    // OnClickListener
    private OnClickListenerImpl mRaqiAccountVMOnAddDayClickAndroidViewViewOnClickListener;
    /**
     * These five fields cache one listener object each, so later view-model changes reuse them
     * through setValue instead of allocating new ones.
     */
    private OnClickListenerImpl1 mRaqiAccountVMOnEditClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mRaqiAccountVMOnLogoutClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mRaqiAccountVMOnChatClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mRaqiAccountVMOnEditLocationClickAndroidViewViewOnClickListener;

    /**
     * Asks mapBindings for 19 slots, which covers indices 0 through 18 used below.
     */
    public FragmentRaqiAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observed variables, and it matches slots 0 and 1 used
     * by updateRegistration in the two setters.
     */
    private FragmentRaqiAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.Button) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (View) bindings[17]
            , (View) bindings[15]
            );
        // Clears the tags that mapBindings used to find these views, so they no longer carry
        // lookup markers.
        this.fragmentRaqiAccountChatBtn.setTag(null);
        this.fragmentRaqiAccountFullNameEt.setTag(null);
        this.fragmentRaqiAccountKashfPriceEt.setTag(null);
        this.fragmentRaqiAccountKashfTimeEt.setTag(null);
        this.fragmentRaqiAccountLogoutBtn.setTag(null);
        this.fragmentRaqiAccountMailEt.setTag(null);
        this.fragmentRaqiAccountPhoneEt.setTag(null);
        this.fragmentRaqiAccountPrivateSwitch.setTag(null);
        this.fragmentRaqiAccountSendBtn.setTag(null);
        this.fragmentRaqiAccountWorkingDatesTv.setTag(null);
        // The root scroll view and the image button in slot 4 are kept here rather than in the
        // base class. The button receives the edit-location click listener.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        // Marks the root view so this binding can be found again from it.
        setRootTag(root);
        // Runs last, after every view field is assigned, because it schedules a pass that touches
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which nothing else sets. Every mask in executeBindings includes
                // it, so this single bit refreshes everything; for example, 0x20 & 0x25 is
                // non-zero, so the name is reread. Assigning the flags, rather than ORing them,
                // drops any earlier bits, which this full refresh already covers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, so a bit being set concurrently
            // is either seen or not, never half-written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows the variable was not handled here.
        if (BR.raqiAccount == variableId) {
            setRaqiAccount((com.tallevio.raki.models.RaqiAccount) variable);
        }
        else if (BR.raqiAccountVM == variableId) {
            setRaqiAccountVM((com.tallevio.raki.viewModels.FragmentRaqiAccountVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRaqiAccount(@Nullable com.tallevio.raki.models.RaqiAccount RaqiAccount) {
        // Stops observing the previous account and starts observing this one in slot 0, so its
        // property changes arrive at onFieldChange with localFieldId 0. Passing null just stops
        // observing.
        updateRegistration(0, RaqiAccount);
        this.mRaqiAccount = RaqiAccount;
        synchronized(this) {
            // Bit 0x1 is in masks 0x25, 0x31, 0x21 and 0x29, so replacing the account refreshes
            // all of its fields, but not the click listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding that the raqiAccount variable changed.
        notifyPropertyChanged(BR.raqiAccount);
        super.requestRebind();
    }
    @Override
    public void setRaqiAccountVM(@Nullable com.tallevio.raki.viewModels.FragmentRaqiAccountVM RaqiAccountVM) {
        // Observes the view model in slot 1. Its changes reach onChangeRaqiAccountVM.
        updateRegistration(1, RaqiAccountVM);
        this.mRaqiAccountVM = RaqiAccountVM;
        synchronized(this) {
            // Bit 0x2 only appears in mask 0x22, so a new view model rebuilds just the click
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.raqiAccountVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Any other slot returns
        // false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRaqiAccount((com.tallevio.raki.models.RaqiAccount) object, fieldId);
            case 1 :
                return onChangeRaqiAccountVM((com.tallevio.raki.viewModels.FragmentRaqiAccountVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRaqiAccount(com.tallevio.raki.models.RaqiAccount RaqiAccount, int fieldId) {
        // Field id 0 means the whole account reported a change, so it sets the same bit as
        // replacing the object. The name, tel and email ids map to their flags as in the flag
        // mapping below. Any other id returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.tel) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change on the view model counts. Any specific property id returns false
     * because no view reads view-model properties.
     */
    private boolean onChangeRaqiAccountVM(com.tallevio.raki.viewModels.FragmentRaqiAccountVM RaqiAccountVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that lands during the pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String raqiAccountName = null;
        java.lang.String raqiAccountKashfPrice = null;
        java.lang.String raqiAccountVisitDuration = null;
        // Reads both variables once into locals, so a setter running mid-pass cannot mix two
        // accounts in one update.
        com.tallevio.raki.viewModels.FragmentRaqiAccountVM raqiAccountVM = mRaqiAccountVM;
        com.tallevio.raki.models.RaqiAccount raqiAccount = mRaqiAccount;
        java.lang.String raqiAccountEmail = null;
        boolean raqiAccountPrivateVisit = false;
        java.lang.String raqiAccountTel = null;
        OnClickListenerImpl raqiAccountVMOnAddDayClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 raqiAccountVMOnEditClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 raqiAccountVMOnLogoutClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 raqiAccountVMOnChatClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 raqiAccountVMOnEditLocationClickAndroidViewViewOnClickListener = null;

        // 0x3d is 0x1|0x4|0x8|0x10|0x20, which is any account-related bit or a full refresh. With
        // only 0x2 set, 0x2 & 0x3d is 0 and no account getters run.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x25 covers a new account, a BR.name report or a full refresh. With no account, the
            // name stays null and null is what the field receives.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (raqiAccount != null) {
                        // read raqiAccount.name
                        raqiAccountName = raqiAccount.getName();
                    }
            }
            // 0x31 adds bit 0x10, so a BR.email report rereads only the email. For example, 0x10 &
            // 0x25 is 0, so the name is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (raqiAccount != null) {
                        // read raqiAccount.email
                        raqiAccountEmail = raqiAccount.getEmail();
                    }
            }
            // 0x21 has no field-specific bit. Price, duration and the private flag are reread only
            // for a new account, an _all report or a full refresh.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (raqiAccount != null) {
                        // read raqiAccount.privateVisit
                        raqiAccountPrivateVisit = raqiAccount.isPrivateVisit();
                        // read raqiAccount.kashfPrice
                        raqiAccountKashfPrice = raqiAccount.getKashfPrice();
                        // read raqiAccount.visitDuration
                        raqiAccountVisitDuration = raqiAccount.getVisitDuration();
                    }
            }
            // 0x29 pairs bit 0x8 for BR.tel with the account and full-refresh bits.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (raqiAccount != null) {
                        // read raqiAccount.tel
                        raqiAccountTel = raqiAccount.getTel();
                    }
            }
        }
        // 0x22 covers a new view model or a full refresh. With a null view model the five locals
        // stay null, and the block below then clears every click handler.
        if ((dirtyFlags & 0x22L) != 0) {

            if (raqiAccountVM != null) {
                if (mRaqiAccountVMOnAddDayClickAndroidViewViewOnClickListener == null) {
                    mRaqiAccountVMOnAddDayClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue rebinds the cached object to the current view model and returns it. The
                // null-returning branch is never reached here because of the check above.
                raqiAccountVMOnAddDayClickAndroidViewViewOnClickListener = mRaqiAccountVMOnAddDayClickAndroidViewViewOnClickListener.setValue(raqiAccountVM);
                if (mRaqiAccountVMOnEditClickAndroidViewViewOnClickListener == null) {
                    mRaqiAccountVMOnEditClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                raqiAccountVMOnEditClickAndroidViewViewOnClickListener = mRaqiAccountVMOnEditClickAndroidViewViewOnClickListener.setValue(raqiAccountVM);
                if (mRaqiAccountVMOnLogoutClickAndroidViewViewOnClickListener == null) {
                    mRaqiAccountVMOnLogoutClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                raqiAccountVMOnLogoutClickAndroidViewViewOnClickListener = mRaqiAccountVMOnLogoutClickAndroidViewViewOnClickListener.setValue(raqiAccountVM);
                if (mRaqiAccountVMOnChatClickAndroidViewViewOnClickListener == null) {
                    mRaqiAccountVMOnChatClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                raqiAccountVMOnChatClickAndroidViewViewOnClickListener = mRaqiAccountVMOnChatClickAndroidViewViewOnClickListener.setValue(raqiAccountVM);
                if (mRaqiAccountVMOnEditLocationClickAndroidViewViewOnClickListener == null) {
                    mRaqiAccountVMOnEditLocationClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                raqiAccountVMOnEditLocationClickAndroidViewViewOnClickListener = mRaqiAccountVMOnEditLocationClickAndroidViewViewOnClickListener.setValue(raqiAccountVM);
            }
        }
        // Uses the same mask as the block above, so the listeners are installed in the same pass
        // that prepared them.
        if ((dirtyFlags & 0x22L) != 0) {

            this.fragmentRaqiAccountChatBtn.setOnClickListener(raqiAccountVMOnChatClickAndroidViewViewOnClickListener);
            this.fragmentRaqiAccountLogoutBtn.setOnClickListener(raqiAccountVMOnLogoutClickAndroidViewViewOnClickListener);
            this.fragmentRaqiAccountSendBtn.setOnClickListener(raqiAccountVMOnEditClickAndroidViewViewOnClickListener);
            // Clicking the working-dates text view adds a day through the view model, not a
            // button.
            this.fragmentRaqiAccountWorkingDatesTv.setOnClickListener(raqiAccountVMOnAddDayClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(raqiAccountVMOnEditLocationClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Shares mask 0x25 with the read of the name above, so the value is always fresh when
            // it is applied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentRaqiAccountFullNameEt, raqiAccountName);
        }
        // Watchers are attached only on a full refresh, normally once from the constructor.
        // Because each inverse listener reads mRaqiAccount when it fires, it follows a later
        // setRaqiAccount without being attached again.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentRaqiAccountFullNameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentRaqiAccountFullNameEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentRaqiAccountKashfPriceEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentRaqiAccountKashfPriceEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentRaqiAccountKashfTimeEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentRaqiAccountKashfTimeEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentRaqiAccountMailEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentRaqiAccountMailEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentRaqiAccountPhoneEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentRaqiAccountPhoneEtandroidTextAttrChanged);
            // Hooks the switch's inverse listener the same way. The null argument means no extra
            // checked-change callback is chained in.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fragmentRaqiAccountPrivateSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, fragmentRaqiAccountPrivateSwitchandroidCheckedAttrChanged);
        }
        // Applies the three values read under 0x21. With no account the switch gets false and both
        // fields get null.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentRaqiAccountKashfPriceEt, raqiAccountKashfPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentRaqiAccountKashfTimeEt, raqiAccountVisitDuration);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fragmentRaqiAccountPrivateSwitch, raqiAccountPrivateVisit);
        }
        // Applies the email read under the same mask 0x31.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentRaqiAccountMailEt, raqiAccountEmail);
        }
        // Applies the phone number read under the same mask 0x29.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentRaqiAccountPhoneEt, raqiAccountTel);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to. It is replaced through setValue on each
         * listener rebuild.
         */
        private com.tallevio.raki.viewModels.FragmentRaqiAccountVM value;
        /**
         * Returns null for a null model, so the caller installs no listener rather than one that
         * would fail on click.
         */
        public OnClickListenerImpl setValue(com.tallevio.raki.viewModels.FragmentRaqiAccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings installs this object only after
            // setValue returned it.
            this.value.onAddDayClick(arg0);
        }
    }
    /**
     * Forwards clicks on the send button to onEditClick, holding its view model the same way as
     * the add-day listener.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentRaqiAccountVM value;
        public OnClickListenerImpl1 setValue(com.tallevio.raki.viewModels.FragmentRaqiAccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditClick(arg0);
        }
    }
    /**
     * Forwards clicks on the logout button to onLogoutClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentRaqiAccountVM value;
        public OnClickListenerImpl2 setValue(com.tallevio.raki.viewModels.FragmentRaqiAccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLogoutClick(arg0);
        }
    }
    /**
     * Forwards clicks on the chat button to onChatClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentRaqiAccountVM value;
        public OnClickListenerImpl3 setValue(com.tallevio.raki.viewModels.FragmentRaqiAccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChatClick(arg0);
        }
    }
    /**
     * Forwards clicks on the image button from slot 4 to onEditLocationClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.tallevio.raki.viewModels.FragmentRaqiAccountVM value;
        public OnClickListenerImpl4 setValue(com.tallevio.raki.viewModels.FragmentRaqiAccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditLocationClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): raqiAccount
        flag 1 (0x2L): raqiAccountVM
        flag 2 (0x4L): raqiAccount.name
        flag 3 (0x8L): raqiAccount.tel
        flag 4 (0x10L): raqiAccount.email
        flag 5 (0x20L): null
    flag mapping end*/
}
