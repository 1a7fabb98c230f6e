/*
 * Concrete binding for the select-day-and-time layout, which finds its views and wires three click
 * listeners to the view model. mapBindings fills a 12-slot array, and the constructor pulls each
 * view out of it by index. setSelectTimeVM sets dirty bit 0x1 and invalidateAll sets bit 0x2; both
 * end in requestRebind. executeBindings takes and clears the flags under the lock, and when either
 * bit is set it points the cached listeners at the current view model and attaches them to the
 * submit button and the two RelativeLayouts. Each listener object is created once and reused
 * across rebinds, retargeted through setValue.
 */
package com.tallevio.raki.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevio.raki.BR;
import com.tallevio.raki.R;
import com.tallevio.raki.viewModels.SelectRaqiDayTimeFragmentVM;

public class FragmentRaqiAccountSelectDateAndTimeBindingImpl extends FragmentRaqiAccountSelectDateAndTimeBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.fragment_book_session_title_tv, 4);
    sViewsWithIds.put(R.id.fragment_select_day_spinner, 5);
    sViewsWithIds.put(R.id.fragment_select_day_start_time_tv, 6);
    sViewsWithIds.put(R.id.fragment_select_day_time_start_time_tv, 7);
    sViewsWithIds.put(R.id.fragment_select_day_time_start_time_picker_ib, 8);
    sViewsWithIds.put(R.id.fragment_select_day_end_time_tv, 9);
    sViewsWithIds.put(R.id.fragment_select_day_time_end_time_tv, 10);
    sViewsWithIds.put(R.id.fragment_select_day_time_end_time_picker_ib, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * This RelativeLayout and mboundView2 carry the start-time and end-time click listeners, set in
   * executeBindings.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView1;
  @NonNull
  private final android.widget.RelativeLayout mboundView2;
  // variables
  private OnClickListenerImpl mSelectTimeVMOnStartTimeClickedAndroidViewViewOnClickListener;
  /**
   * Cached like the start-time listener: it is built on the first rebind that has a non-null view
   * model, then only retargeted.
   */
  private OnClickListenerImpl1 mSelectTimeVMOnSubmitClickedAndroidViewViewOnClickListener;
  private OnClickListenerImpl2 mSelectTimeVMOnEndTimeClickedAndroidViewViewOnClickListener;

  public FragmentRaqiAccountSelectDateAndTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the size of the bindings array, slots 0 to 11, matching the highest index 11 in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentRaqiAccountSelectDateAndTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageButton) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.Button) bindings[3]
        );
    // These tags were only used to find the views during mapBindings, so they are cleared to leave
    // the views' tags free.
    this.fragmentSelectDayTimeSubmitBtn.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view can find it.
    setRootTag(root);
    // Sets bit 0x2, so the first executeBindings runs even before a view model is set. With a null
    // view model it attaches null listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: any pending 0x1 is dropped, but both bits trigger the same
        // work, so nothing is lost.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // mDirtyFlags starts as all ones, so this stays true until the first executeBindings
        // clears it.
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
      setSelectTimeVM((SelectRaqiDayTimeFragmentVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectTimeVM(@Nullable SelectRaqiDayTimeFragmentVM SelectTimeVM) {
    this.mSelectTimeVM = SelectTimeVM;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll, so the flags can read 0x3 and still rebind
      // once.
      mDirtyFlags |= 0x1L;
    }
    // requestRebind only schedules executeBindings; the listeners do not change until it runs.
    notifyPropertyChanged(BR.selectTimeVM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and zeroed under the same lock the setters use. A setter that runs
      // after this point sets a fresh bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so the whole pass uses one view model even if the setter runs
    // meanwhile.
    SelectRaqiDayTimeFragmentVM selectTimeVM = mSelectTimeVM;
    OnClickListenerImpl selectTimeVMOnStartTimeClickedAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 selectTimeVMOnSubmitClickedAndroidViewViewOnClickListener = null;
    OnClickListenerImpl2 selectTimeVMOnEndTimeClickedAndroidViewViewOnClickListener = null;

    // 0x3 tests both bits. For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2,
    // so the pass runs. If the view model is null, all three listeners stay null.
    if ((dirtyFlags & 0x3L) != 0) {

                if (selectTimeVM != null) {
                    // read selectTimeVM.onStartTimeClicked(android.view.View)
                    selectTimeVMOnStartTimeClickedAndroidViewViewOnClickListener = (((mSelectTimeVMOnStartTimeClickedAndroidViewViewOnClickListener == null) ? (mSelectTimeVMOnStartTimeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSelectTimeVMOnStartTimeClickedAndroidViewViewOnClickListener).setValue(selectTimeVM));
                    // read selectTimeVM.onSubmitClicked(android.view.View)
                    selectTimeVMOnSubmitClickedAndroidViewViewOnClickListener = (((mSelectTimeVMOnSubmitClickedAndroidViewViewOnClickListener == null) ? (mSelectTimeVMOnSubmitClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mSelectTimeVMOnSubmitClickedAndroidViewViewOnClickListener).setValue(selectTimeVM));
                    // read selectTimeVM.onEndTimeClicked(android.view.View)
                    selectTimeVMOnEndTimeClickedAndroidViewViewOnClickListener = (((mSelectTimeVMOnEndTimeClickedAndroidViewViewOnClickListener == null) ? (mSelectTimeVMOnEndTimeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mSelectTimeVMOnEndTimeClickedAndroidViewViewOnClickListener).setValue(selectTimeVM));
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Passing a null listener removes any earlier one, so clearing the view model also unwires
        // these clicks.
        this.fragmentSelectDayTimeSubmitBtn.setOnClickListener(selectTimeVMOnSubmitClickedAndroidViewViewOnClickListener);
        this.mboundView1.setOnClickListener(selectTimeVMOnStartTimeClickedAndroidViewViewOnClickListener);
        this.mboundView2.setOnClickListener(selectTimeVMOnEndTimeClickedAndroidViewViewOnClickListener);
    }
  }
  // callback impls
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this callback forwards to; setValue replaces it on every rebind.
         */
        private SelectRaqiDayTimeFragmentVM value;
        public OnClickListenerImpl setValue(SelectRaqiDayTimeFragmentVM value) {
            this.value = value;
            // Returns null for a null view model, so executeBindings attaches no listener instead
            // of this instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, here the start-time RelativeLayout, to the view model.
            this.value.onStartTimeClicked(arg0); 
        }
    }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SelectRaqiDayTimeFragmentVM value;
        public OnClickListenerImpl1 setValue(SelectRaqiDayTimeFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the submit button click along with the button itself.
            this.value.onSubmitClicked(arg0); 
        }
    }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SelectRaqiDayTimeFragmentVM value;
        public OnClickListenerImpl2 setValue(SelectRaqiDayTimeFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the end-time RelativeLayout click with that layout as its argument.
            this.value.onEndTimeClicked(arg0); 
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selectTimeVM
      flag 1 (0x2L): null
    flag mapping end*/
}
