/*
 * Binds the appointment date-and-time screen to the click handlers of
 * SelectAptStatusDateFragmentVM. setSelectTimeVM stores the model, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings then wraps the model in three reusable listener objects and
 * attaches them to the date row, the time row and the submit button. The date, time and price
 * views are only exposed and are never written here. The local field count is 0, so changes inside
 * the model are not observed: only a new setSelectTimeVM call or invalidateAll rebinds.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.SelectAptStatusDateFragmentVM;

public class FragmentRaqiAptSelectDateAndTimeBindingImpl extends FragmentRaqiAptSelectDateAndTimeBinding {

  /**
   * The layout includes no other layouts.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 0 to 3 (the root, the date and time rows and the submit button) are found by their
    // tags; the three views below by id.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.fragmentSelectApt_date_tv, 4);
    sViewsWithIds.put(R.id.fragmentSelectApt_time_tv, 5);
    // The price view sits in slot 6 and is cast to an EditText in the constructor.
    sViewsWithIds.put(R.id.fragmentSelectApt_price_tv, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.RelativeLayout mboundView1;
  @NonNull
  private final android.widget.RelativeLayout mboundView2;
  // variables
  private OnClickListenerImpl mSelectTimeVMOnSelectDateClickedAndroidViewViewOnClickListener;
  /**
   * Like the date listener above, these are created on the first bind with a non-null model and
   * then reused. Only the model they point at changes.
   */
  private OnClickListenerImpl1 mSelectTimeVMOnSubmitClickedAndroidViewViewOnClickListener;
  private OnClickListenerImpl2 mSelectTimeVMOnTimeClickedAndroidViewViewOnClickListener;

  public FragmentRaqiAptSelectDateAndTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: slots 0 to 6, one for each tagged or listed view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentRaqiAptSelectDateAndTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are handed over as date text 4, price field 6, submit button 3 and time text 5.
    // The 0 means no observable field is tracked.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[6]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    // The submit button belongs to the base binding and was found by its tag, which is cleared
    // here like the others.
    this.fragmentSelectAptSubmitBtn.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit. executeBindings tests the mask 0x3, so this bit or the
        // model bit alone rebuilds the listeners.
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
    // selectTimeVM's id, the same one notifyPropertyChanged uses. Any other id
    // returns false, so callers know it was not handled.
    if (BR.selectTimeVM == variableId) {
      setSelectTimeVM((SelectAptStatusDateFragmentVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectTimeVM(@Nullable SelectAptStatusDateFragmentVM SelectTimeVM) {
    this.mSelectTimeVM = SelectTimeVM;
    // The bit is set under the lock before the rebind is requested, so the scheduled pass sees it.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Callbacks registered on this binding hear that the selectTimeVM property changed.
    notifyPropertyChanged(BR.selectTimeVM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no local fields there is never an observed change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once into a local, so the whole pass uses the same instance even if it is
    // replaced meanwhile.
    SelectAptStatusDateFragmentVM selectTimeVM = mSelectTimeVM;
    OnClickListenerImpl selectTimeVMOnSelectDateClickedAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 selectTimeVMOnSubmitClickedAndroidViewViewOnClickListener = null;
    OnClickListenerImpl2 selectTimeVMOnTimeClickedAndroidViewViewOnClickListener = null;

    // Example: right after construction the bits are 0x2, and 0x2 & 0x3 = 2, so this block runs.
    // No model is set yet, so the three listeners stay null.
    if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves all three locals null. The setOnClickListener calls below
                // then remove any listeners attached earlier.
                if (selectTimeVM != null) {
                    // read selectTimeVM.onSelectDateClicked(android.view.View)
                    selectTimeVMOnSelectDateClickedAndroidViewViewOnClickListener = (((mSelectTimeVMOnSelectDateClickedAndroidViewViewOnClickListener == null) ? (mSelectTimeVMOnSelectDateClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSelectTimeVMOnSelectDateClickedAndroidViewViewOnClickListener).setValue(selectTimeVM));
                    // read selectTimeVM.onSubmitClicked(android.view.View)
                    selectTimeVMOnSubmitClickedAndroidViewViewOnClickListener = (((mSelectTimeVMOnSubmitClickedAndroidViewViewOnClickListener == null) ? (mSelectTimeVMOnSubmitClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mSelectTimeVMOnSubmitClickedAndroidViewViewOnClickListener).setValue(selectTimeVM));
                    // read selectTimeVM.onTimeClicked(android.view.View)
                    selectTimeVMOnTimeClickedAndroidViewViewOnClickListener = (((mSelectTimeVMOnTimeClickedAndroidViewViewOnClickListener == null) ? (mSelectTimeVMOnTimeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mSelectTimeVMOnTimeClickedAndroidViewViewOnClickListener).setValue(selectTimeVM));
                }
    }
    // This is the same mask as above, so views are touched only when the listeners may have
    // changed.
    if ((dirtyFlags & 0x3L) != 0) {

        // Passing null turns off click handling on that view.
        this.fragmentSelectAptSubmitBtn.setOnClickListener(selectTimeVMOnSubmitClickedAndroidViewViewOnClickListener);
        // Date and time clicks are taken by the whole rows mboundView1 and mboundView2.
        this.mboundView1.setOnClickListener(selectTimeVMOnSelectDateClickedAndroidViewViewOnClickListener);
        this.mboundView2.setOnClickListener(selectTimeVMOnTimeClickedAndroidViewViewOnClickListener);
    }
  }
  // callback impls
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SelectAptStatusDateFragmentVM value;
        /**
         * For a null model this returns null, so the caller attaches nothing. Otherwise it returns
         * this instance, now pointing at the latest model.
         */
        public OnClickListenerImpl setValue(SelectAptStatusDateFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is never null here, because setValue hands this object out only after storing
            // a non-null model.
            this.value.onSelectDateClicked(arg0); 
        }
    }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SelectAptStatusDateFragmentVM value;
        public OnClickListenerImpl1 setValue(SelectAptStatusDateFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed straight to the model's submit handler.
            this.value.onSubmitClicked(arg0); 
        }
    }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SelectAptStatusDateFragmentVM value;
        public OnClickListenerImpl2 setValue(SelectAptStatusDateFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed straight to the model's time handler.
            this.value.onTimeClicked(arg0); 
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selectTimeVM
      flag 1 (0x2L): null
    flag mapping end*/
}
