/*
 * Maps the app's Android layout resource ids to the data binding classes that wrap an inflated
 * view, and maps layout tags and variable ids back to their names. A layout id passes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a small local index from 1 to 42. The first
 * getDataBinder switches on that index, checks the root view's tag against the one string expected
 * for that layout, and builds the matching binding. getLayoutId does the reverse lookup, from tag
 * string to resource id, through InnerLayoutIdLookup. convertBrIdToString reads names from
 * InnerBrLookup, and collectDependencies adds the base adapters mapper so its layouts are covered
 * too. All three tables are filled once, in static initializers, and the code here only reads them
 * afterwards.
 */
package com.tallevio.raki;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallevio.raki.databinding.ActivityAdDetailsBindingImpl;
import com.tallevio.raki.databinding.ActivityAdsDialogListBindingImpl;
import com.tallevio.raki.databinding.ActivityAdsPrivateChatScreenBindingImpl;
import com.tallevio.raki.databinding.ActivityAdsPublicChatGroupScreenBindingImpl;
import com.tallevio.raki.databinding.ActivityAgentMainBindingImpl;
import com.tallevio.raki.databinding.ActivityContactUsBindingImpl;
import com.tallevio.raki.databinding.ActivityForgotPasswordBindingImpl;
import com.tallevio.raki.databinding.ActivityLoginBindingImpl;
import com.tallevio.raki.databinding.ActivityPrivateChatScreenBindingImpl;
import com.tallevio.raki.databinding.ActivityPublicChatGroupScreenBindingImpl;
import com.tallevio.raki.databinding.ActivityRaqiDialogListBindingImpl;
import com.tallevio.raki.databinding.ActivityRaqiMainBindingImpl;
import com.tallevio.raki.databinding.ActivityRaqiMainChatScreenBindingImpl;
import com.tallevio.raki.databinding.ActivityRateAdsScreenBindingImpl;
import com.tallevio.raki.databinding.ActivityRateRaqiBindingImpl;
import com.tallevio.raki.databinding.ActivitySignupBindingImpl;
import com.tallevio.raki.databinding.AppBarMainBindingImpl;
import com.tallevio.raki.databinding.ChatAppBarMainBindingImpl;
import com.tallevio.raki.databinding.FragmentAddAdBindingImpl;
import com.tallevio.raki.databinding.FragmentAdsListBindingImpl;
import com.tallevio.raki.databinding.FragmentAgentAccountBindingImpl;
import com.tallevio.raki.databinding.FragmentAgentAppoitnmentsBindingImpl;
import com.tallevio.raki.databinding.FragmentAgentMapBindingImpl;
import com.tallevio.raki.databinding.FragmentAgentMoreBindingImpl;
import com.tallevio.raki.databinding.FragmentNotificationsBindingImpl;
import com.tallevio.raki.databinding.FragmentPaymentMethodBindingImpl;
import com.tallevio.raki.databinding.FragmentRaqiAccountBindingImpl;
import com.tallevio.raki.databinding.FragmentRaqiAccountSelectDateAndTimeBindingImpl;
import com.tallevio.raki.databinding.FragmentRaqiAddAdBindingImpl;
import com.tallevio.raki.databinding.FragmentRaqiAdsListBindingImpl;
import com.tallevio.raki.databinding.FragmentRaqiAppoinmentListBindingImpl;
import com.tallevio.raki.databinding.FragmentRaqiAptSelectDateAndTimeBindingImpl;
import com.tallevio.raki.databinding.FragmentRaqiMoreBindingImpl;
import com.tallevio.raki.databinding.FragmentRaqiRoqatListBindingImpl;
import com.tallevio.raki.databinding.FragmentRaqiRoqyatListBindingImpl;
import com.tallevio.raki.databinding.FragmentRaqiSelectLocationBindingImpl;
import com.tallevio.raki.databinding.FragmentRaqiTimesBindingImpl;
import com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBindingImpl;
import com.tallevio.raki.databinding.FragmentRoqatListBindingImpl;
import com.tallevio.raki.databinding.FragmentRoqyatListBindingImpl;
import com.tallevio.raki.databinding.FragmentSelectPrivateVisitBindingImpl;
import com.tallevio.raki.databinding.RaqiAppBarMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: each method reads only the static tables, so one instance behaves like
 * any other. Adding a layout means keeping four places in step: a new index constant, its put in
 * the static block below, a switch case in getDataBinder, and its tag entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices are dense, from 1 to 42, and 0 is never used. SparseIntArray.get returns 0 for a
   * key it does not hold, so 0 can only mean "layout not handled here". Any new constant must stay
   * above 0 and differ from every other one, or it would either look unknown or reach the wrong
   * switch case.
   */
  private static final int LAYOUT_ACTIVITYADDETAILS = 1;

  private static final int LAYOUT_ACTIVITYADSDIALOGLIST = 2;

  private static final int LAYOUT_ACTIVITYADSPRIVATECHATSCREEN = 3;

  private static final int LAYOUT_ACTIVITYADSPUBLICCHATGROUPSCREEN = 4;

  private static final int LAYOUT_ACTIVITYAGENTMAIN = 5;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 6;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYPRIVATECHATSCREEN = 9;

  private static final int LAYOUT_ACTIVITYPUBLICCHATGROUPSCREEN = 10;

  private static final int LAYOUT_ACTIVITYRAQIDIALOGLIST = 11;

  private static final int LAYOUT_ACTIVITYRAQIMAIN = 12;

  private static final int LAYOUT_ACTIVITYRAQIMAINCHATSCREEN = 13;

  private static final int LAYOUT_ACTIVITYRATEADSSCREEN = 14;

  private static final int LAYOUT_ACTIVITYRATERAQI = 15;

  private static final int LAYOUT_ACTIVITYSIGNUP = 16;

  /**
   * The app bar layouts are handled the same way as the screen layouts and need a tagged root view
   * of their own.
   */
  private static final int LAYOUT_APPBARMAIN = 17;

  private static final int LAYOUT_CHATAPPBARMAIN = 18;

  private static final int LAYOUT_FRAGMENTADDAD = 19;

  private static final int LAYOUT_FRAGMENTADSLIST = 20;

  private static final int LAYOUT_FRAGMENTAGENTACCOUNT = 21;

  private static final int LAYOUT_FRAGMENTAGENTAPPOITNMENTS = 22;

  private static final int LAYOUT_FRAGMENTAGENTMAP = 23;

  private static final int LAYOUT_FRAGMENTAGENTMORE = 24;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 25;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHOD = 26;

  private static final int LAYOUT_FRAGMENTRAQIACCOUNT = 27;

  private static final int LAYOUT_FRAGMENTRAQIACCOUNTSELECTDATEANDTIME = 28;

  private static final int LAYOUT_FRAGMENTRAQIADDAD = 29;

  private static final int LAYOUT_FRAGMENTRAQIADSLIST = 30;

  private static final int LAYOUT_FRAGMENTRAQIAPPOINMENTLIST = 31;

  private static final int LAYOUT_FRAGMENTRAQIAPTSELECTDATEANDTIME = 32;

  private static final int LAYOUT_FRAGMENTRAQIMORE = 33;

  private static final int LAYOUT_FRAGMENTRAQIROQATLIST = 34;

  private static final int LAYOUT_FRAGMENTRAQIROQYATLIST = 35;

  private static final int LAYOUT_FRAGMENTRAQISELECTLOCATION = 36;

  private static final int LAYOUT_FRAGMENTRAQITIMES = 37;

  private static final int LAYOUT_FRAGMENTRAQITIMESRAQI = 38;

  private static final int LAYOUT_FRAGMENTROQATLIST = 39;

  private static final int LAYOUT_FRAGMENTROQYATLIST = 40;

  private static final int LAYOUT_FRAGMENTSELECTPRIVATEVISIT = 41;

  /**
   * The highest index equals the count of layouts, 42, which is also the capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_RAQIAPPBARMAIN = 42;

  /**
   * Keyed by the R.layout resource id, valued by the local index above. Resource ids are large
   * values that cannot be switch labels for this class, so each is first reduced to a constant
   * that the switch in getDataBinder can use.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Runs once, at class initialization, before any getDataBinder call can read the table. Each
    // put pairs one resource id with its own index, so a duplicated index here would route two
    // layouts to the same case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_details, LAYOUT_ACTIVITYADDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ads_dialog_list, LAYOUT_ACTIVITYADSDIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ads_private_chat_screen, LAYOUT_ACTIVITYADSPRIVATECHATSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ads_public_chat_group_screen, LAYOUT_ACTIVITYADSPUBLICCHATGROUPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_main, LAYOUT_ACTIVITYAGENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_chat_screen, LAYOUT_ACTIVITYPRIVATECHATSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_public_chat_group_screen, LAYOUT_ACTIVITYPUBLICCHATGROUPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_raqi_dialog_list, LAYOUT_ACTIVITYRAQIDIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_raqi_main, LAYOUT_ACTIVITYRAQIMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_raqi_main_chat_screen, LAYOUT_ACTIVITYRAQIMAINCHATSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rate_ads_screen, LAYOUT_ACTIVITYRATEADSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rate_raqi, LAYOUT_ACTIVITYRATERAQI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_app_bar_main, LAYOUT_CHATAPPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_ad, LAYOUT_FRAGMENTADDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ads_list, LAYOUT_FRAGMENTADSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agent_account, LAYOUT_FRAGMENTAGENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agent_appoitnments, LAYOUT_FRAGMENTAGENTAPPOITNMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agent_map, LAYOUT_FRAGMENTAGENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agent_more, LAYOUT_FRAGMENTAGENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_method, LAYOUT_FRAGMENTPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raqi_account, LAYOUT_FRAGMENTRAQIACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raqi_account_select_date_and_time, LAYOUT_FRAGMENTRAQIACCOUNTSELECTDATEANDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raqi_add_ad, LAYOUT_FRAGMENTRAQIADDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raqi_ads_list, LAYOUT_FRAGMENTRAQIADSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raqi_appoinment_list, LAYOUT_FRAGMENTRAQIAPPOINMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raqi_apt_select_date_and_time, LAYOUT_FRAGMENTRAQIAPTSELECTDATEANDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raqi_more, LAYOUT_FRAGMENTRAQIMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raqi_roqat_list, LAYOUT_FRAGMENTRAQIROQATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raqi_roqyat_list, LAYOUT_FRAGMENTRAQIROQYATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raqi_select_location, LAYOUT_FRAGMENTRAQISELECTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raqi_times, LAYOUT_FRAGMENTRAQITIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raqi_times_raqi, LAYOUT_FRAGMENTRAQITIMESRAQI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roqat_list, LAYOUT_FRAGMENTROQATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roqyat_list, LAYOUT_FRAGMENTROQYATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_private_visit, LAYOUT_FRAGMENTSELECTPRIVATEVISIT);
    // Last of the 42 entries. A layout left out of this block is treated as unknown, and
    // getDataBinder returns null for it instead of throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raqi_app_bar_main, LAYOUT_RAQIAPPBARMAIN);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null only when the layout id is
   * not in INTERNAL_LAYOUT_ID_LOOKUP, so another mapper can try it. For a known layout it either
   * returns a new binding or throws, so callers never get null for a layout listed here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which the check below rejects. For example
    // R.layout.activity_login yields 8, which is LAYOUT_ACTIVITYLOGIN.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views from
      // other layouts are never asked for a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to any case, so this is
      // reported as a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so control leaves the switch only for an index that
      // has no case. Since all 42 indices have cases, that cannot happen with the table above.
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag string. The equals call is made on the literal, so a
        // tag of any other type, such as a non-String object, simply fails the comparison and does
        // not throw a ClassCastException.
        case  LAYOUT_ACTIVITYADDETAILS: {
          if ("layout/activity_ad_details_0".equals(tag)) {
            return new ActivityAdDetailsBindingImpl(component, view);
          }
          // A wrong tag means the view was inflated from a different layout, or from a variant
          // this switch does not know. The message names the layout and includes the tag received,
          // to make the mismatch easy to trace.
          throw new IllegalArgumentException("The tag for activity_ad_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADSDIALOGLIST: {
          if ("layout/activity_ads_dialog_list_0".equals(tag)) {
            return new ActivityAdsDialogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ads_dialog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADSPRIVATECHATSCREEN: {
          if ("layout/activity_ads_private_chat_screen_0".equals(tag)) {
            return new ActivityAdsPrivateChatScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ads_private_chat_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADSPUBLICCHATGROUPSCREEN: {
          if ("layout/activity_ads_public_chat_group_screen_0".equals(tag)) {
            return new ActivityAdsPublicChatGroupScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ads_public_chat_group_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGENTMAIN: {
          if ("layout/activity_agent_main_0".equals(tag)) {
            return new ActivityAgentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agent_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.activity_login maps to index 8, the root tag
        // "layout/activity_login_0" matches, and an ActivityLoginBindingImpl is built over the
        // view. If that same view carried "layout/activity_signup_0" instead, this case would
        // throw with that tag in the message.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVATECHATSCREEN: {
          if ("layout/activity_private_chat_screen_0".equals(tag)) {
            return new ActivityPrivateChatScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_private_chat_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLICCHATGROUPSCREEN: {
          if ("layout/activity_public_chat_group_screen_0".equals(tag)) {
            return new ActivityPublicChatGroupScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_public_chat_group_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAQIDIALOGLIST: {
          if ("layout/activity_raqi_dialog_list_0".equals(tag)) {
            return new ActivityRaqiDialogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_raqi_dialog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAQIMAIN: {
          if ("layout/activity_raqi_main_0".equals(tag)) {
            return new ActivityRaqiMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_raqi_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAQIMAINCHATSCREEN: {
          if ("layout/activity_raqi_main_chat_screen_0".equals(tag)) {
            return new ActivityRaqiMainChatScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_raqi_main_chat_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATEADSSCREEN: {
          if ("layout/activity_rate_ads_screen_0".equals(tag)) {
            return new ActivityRateAdsScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rate_ads_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATERAQI: {
          if ("layout/activity_rate_raqi_0".equals(tag)) {
            return new ActivityRateRaqiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rate_raqi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATAPPBARMAIN: {
          if ("layout/chat_app_bar_main_0".equals(tag)) {
            return new ChatAppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDAD: {
          if ("layout/fragment_add_ad_0".equals(tag)) {
            return new FragmentAddAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADSLIST: {
          if ("layout/fragment_ads_list_0".equals(tag)) {
            return new FragmentAdsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ads_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGENTACCOUNT: {
          if ("layout/fragment_agent_account_0".equals(tag)) {
            return new FragmentAgentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agent_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGENTAPPOITNMENTS: {
          if ("layout/fragment_agent_appoitnments_0".equals(tag)) {
            return new FragmentAgentAppoitnmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agent_appoitnments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGENTMAP: {
          if ("layout/fragment_agent_map_0".equals(tag)) {
            return new FragmentAgentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agent_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGENTMORE: {
          if ("layout/fragment_agent_more_0".equals(tag)) {
            return new FragmentAgentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agent_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTMETHOD: {
          if ("layout/fragment_payment_method_0".equals(tag)) {
            return new FragmentPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAQIACCOUNT: {
          if ("layout/fragment_raqi_account_0".equals(tag)) {
            return new FragmentRaqiAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_raqi_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAQIACCOUNTSELECTDATEANDTIME: {
          if ("layout/fragment_raqi_account_select_date_and_time_0".equals(tag)) {
            return new FragmentRaqiAccountSelectDateAndTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_raqi_account_select_date_and_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAQIADDAD: {
          if ("layout/fragment_raqi_add_ad_0".equals(tag)) {
            return new FragmentRaqiAddAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_raqi_add_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAQIADSLIST: {
          if ("layout/fragment_raqi_ads_list_0".equals(tag)) {
            return new FragmentRaqiAdsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_raqi_ads_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAQIAPPOINMENTLIST: {
          if ("layout/fragment_raqi_appoinment_list_0".equals(tag)) {
            return new FragmentRaqiAppoinmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_raqi_appoinment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAQIAPTSELECTDATEANDTIME: {
          if ("layout/fragment_raqi_apt_select_date_and_time_0".equals(tag)) {
            return new FragmentRaqiAptSelectDateAndTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_raqi_apt_select_date_and_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAQIMORE: {
          if ("layout/fragment_raqi_more_0".equals(tag)) {
            return new FragmentRaqiMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_raqi_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAQIROQATLIST: {
          if ("layout/fragment_raqi_roqat_list_0".equals(tag)) {
            return new FragmentRaqiRoqatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_raqi_roqat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAQIROQYATLIST: {
          if ("layout/fragment_raqi_roqyat_list_0".equals(tag)) {
            return new FragmentRaqiRoqyatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_raqi_roqyat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAQISELECTLOCATION: {
          if ("layout/fragment_raqi_select_location_0".equals(tag)) {
            return new FragmentRaqiSelectLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_raqi_select_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAQITIMES: {
          if ("layout/fragment_raqi_times_0".equals(tag)) {
            return new FragmentRaqiTimesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_raqi_times is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAQITIMESRAQI: {
          if ("layout/fragment_raqi_times_raqi_0".equals(tag)) {
            return new FragmentRaqiTimesRaqiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_raqi_times_raqi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROQATLIST: {
          if ("layout/fragment_roqat_list_0".equals(tag)) {
            return new FragmentRoqatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_roqat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROQYATLIST: {
          if ("layout/fragment_roqyat_list_0".equals(tag)) {
            return new FragmentRoqyatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_roqyat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPRIVATEVISIT: {
          if ("layout/fragment_select_private_visit_0".equals(tag)) {
            return new FragmentSelectPrivateVisitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_private_visit is invalid. Received: " + tag);
        }
        // Index 42, the last case. Its tag string has to equal the key used for raqi_app_bar_main
        // in InnerLayoutIdLookup, so that getLayoutId and this switch agree about the same layout.
        case  LAYOUT_RAQIAPPBARMAIN: {
          if ("layout/raqi_app_bar_main_0".equals(tag)) {
            return new RaqiAppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raqi_app_bar_main is invalid. Received: " + tag);
        }
      }
    }
    // Only reached for layout ids this module does not own, where localizedLayoutId is 0.
    return null;
  }

  /**
   * Variant for a layout that inflates to several root views. No layout in this class has a
   * multi-root case, so after the tag check it returns null for every input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view whose tag could be read, so it is answered with null
    // before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same index lookup as the single-view method, so an unknown layout is let through without
    // reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. A known layout whose first root has no tag still
      // throws, just as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for both known and unknown layouts once the tag check passes, since no multi-root
    // binding is built here.
    return null;
  }

  /**
   * Reverse of the switch above: turns a root-view tag string back into its R.layout id. 0 means
   * "not a layout of this module"; it is never a valid resource id, so callers can test for it.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first because a HashMap lookup on null would succeed and return null. Mapping it to
    // 0 here gives it the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Exact, case-sensitive string match. "layout/activity_login_0" gives R.layout.activity_login,
    // while "layout/activity_login_1" or "activity_login_0" give null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only after the null check, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into the name it was declared with, using InnerBrLookup.
   * Ids 0 to 44 are filled in below; any other id returns null, since SparseArray.get gives null
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example localId 14 gives "tel", 0 gives "_all", and 45 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers to search after this one. A layout id this class answers with null
   * from getDataBinder is then left to those mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper from the data binding library. A new instance is built on each
    // call, so the list is never shared between callers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from variable id to variable name, used only by convertBrIdToString. Being a
   * nested class, it is filled on its first use, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 46 is only a sizing hint; 45 entries, ids 0 through 44, are stored, and the array
     * grows if more are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      // Id 0 holds "_all", the name kept apart from every per-variable entry; variable names start
      // at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "fragmentRoqyatListVM");
      sKeys.put(2, "rateRaqiVM");
      sKeys.put(3, "fragmentAgentMapVM");
      sKeys.put(4, "fragmentAgentMoreVM");
      sKeys.put(5, "agentAptVM");
      sKeys.put(6, "roqatList");
      sKeys.put(7, "loginActivityVM");
      sKeys.put(8, "fragmentNotificationVM");
      sKeys.put(9, "raqiTimesVM");
      sKeys.put(10, "contactUsModel");
      sKeys.put(11, "adsChatGroupActivityVM");
      sKeys.put(12, "PublicChatGroupActivityVM");
      sKeys.put(13, "RaqiMainChatScreenActivityVM");
      // Names are kept exactly as declared, case included. "PublicChatGroupActivityVM" here and
      // "publicChatGroupActivityVM" at 42 are different names with different ids.
      sKeys.put(14, "tel");
      sKeys.put(15, "signUpActivityVM");
      sKeys.put(16, "raqiAccountVM");
      sKeys.put(17, "raqiDialogListActivityVM");
      sKeys.put(18, "selectTimeVM");
      sKeys.put(19, "PrivateChatScreenVM");
      sKeys.put(20, "email");
      sKeys.put(21, "raqiMainChatScreenActivityVM");
      sKeys.put(22, "selectRaqiLocationVM");
      sKeys.put(23, "agentMainVM");
      sKeys.put(24, "raqiAccount");
      sKeys.put(25, "publicChatVm");
      sKeys.put(26, "contactUsActivityVM");
      sKeys.put(27, "RaqiDialogListActivityVM");
      sKeys.put(28, "AdsPrivateChatScreenVM");
      // Mixed-case twins again: "RaqiDialogListActivityVM" at 27 and "raqiDialogListActivityVM" at
      // 17 are separate entries, and looking up either id gives back its own spelling.
      sKeys.put(29, "typePosition");
      sKeys.put(30, "fragmentAdsListVM");
      sKeys.put(31, "paymentMethodVM");
      sKeys.put(32, "selectPrivateVisitVM");
      sKeys.put(33, "raqiAppoimnentsVM");
      sKeys.put(34, "adsPrivateChatScreenVM");
      sKeys.put(35, "privateChatScreenVM");
      sKeys.put(36, "raqiMainVM");
      sKeys.put(37, "name");
      sKeys.put(38, "fragmentAddAdVM");
      sKeys.put(39, "adDetailsVM");
      sKeys.put(40, "fragmentAgentAccountVM");
      sKeys.put(41, "adsDialogListActivityVM");
      // Lowercase twin of id 12. Any code that looks names up by string must use the exact
      // spelling for the id it means.
      sKeys.put(42, "publicChatGroupActivityVM");
      sKeys.put(43, "forgotPassActivityVM");
      // Highest id in the table; convertBrIdToString returns null for anything above 44.
      sKeys.put(44, "user");
    }
  }

  /**
   * Static table from tag string to layout resource id, read only by getLayoutId. Like
   * InnerBrLookup, it is filled lazily, the first time getLayoutId reaches past its null check.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 42 entries, one per local layout index, so every layout handled by the getDataBinder switch
     * has a reverse entry here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each key is the exact tag string the getDataBinder switch accepts for that layout, so a
      // tag read from a view resolves back to the same layout the switch would bind.
      sKeys.put("layout/activity_ad_details_0", com.tallevio.raki.R.layout.activity_ad_details);
      sKeys.put("layout/activity_ads_dialog_list_0", com.tallevio.raki.R.layout.activity_ads_dialog_list);
      sKeys.put("layout/activity_ads_private_chat_screen_0", com.tallevio.raki.R.layout.activity_ads_private_chat_screen);
      sKeys.put("layout/activity_ads_public_chat_group_screen_0", com.tallevio.raki.R.layout.activity_ads_public_chat_group_screen);
      sKeys.put("layout/activity_agent_main_0", com.tallevio.raki.R.layout.activity_agent_main);
      sKeys.put("layout/activity_contact_us_0", com.tallevio.raki.R.layout.activity_contact_us);
      sKeys.put("layout/activity_forgot_password_0", com.tallevio.raki.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_login_0", com.tallevio.raki.R.layout.activity_login);
      sKeys.put("layout/activity_private_chat_screen_0", com.tallevio.raki.R.layout.activity_private_chat_screen);
      sKeys.put("layout/activity_public_chat_group_screen_0", com.tallevio.raki.R.layout.activity_public_chat_group_screen);
      sKeys.put("layout/activity_raqi_dialog_list_0", com.tallevio.raki.R.layout.activity_raqi_dialog_list);
      sKeys.put("layout/activity_raqi_main_0", com.tallevio.raki.R.layout.activity_raqi_main);
      sKeys.put("layout/activity_raqi_main_chat_screen_0", com.tallevio.raki.R.layout.activity_raqi_main_chat_screen);
      sKeys.put("layout/activity_rate_ads_screen_0", com.tallevio.raki.R.layout.activity_rate_ads_screen);
      sKeys.put("layout/activity_rate_raqi_0", com.tallevio.raki.R.layout.activity_rate_raqi);
      sKeys.put("layout/activity_signup_0", com.tallevio.raki.R.layout.activity_signup);
      sKeys.put("layout/app_bar_main_0", com.tallevio.raki.R.layout.app_bar_main);
      sKeys.put("layout/chat_app_bar_main_0", com.tallevio.raki.R.layout.chat_app_bar_main);
      sKeys.put("layout/fragment_add_ad_0", com.tallevio.raki.R.layout.fragment_add_ad);
      sKeys.put("layout/fragment_ads_list_0", com.tallevio.raki.R.layout.fragment_ads_list);
      sKeys.put("layout/fragment_agent_account_0", com.tallevio.raki.R.layout.fragment_agent_account);
      sKeys.put("layout/fragment_agent_appoitnments_0", com.tallevio.raki.R.layout.fragment_agent_appoitnments);
      sKeys.put("layout/fragment_agent_map_0", com.tallevio.raki.R.layout.fragment_agent_map);
      sKeys.put("layout/fragment_agent_more_0", com.tallevio.raki.R.layout.fragment_agent_more);
      sKeys.put("layout/fragment_notifications_0", com.tallevio.raki.R.layout.fragment_notifications);
      sKeys.put("layout/fragment_payment_method_0", com.tallevio.raki.R.layout.fragment_payment_method);
      sKeys.put("layout/fragment_raqi_account_0", com.tallevio.raki.R.layout.fragment_raqi_account);
      sKeys.put("layout/fragment_raqi_account_select_date_and_time_0", com.tallevio.raki.R.layout.fragment_raqi_account_select_date_and_time);
      sKeys.put("layout/fragment_raqi_add_ad_0", com.tallevio.raki.R.layout.fragment_raqi_add_ad);
      sKeys.put("layout/fragment_raqi_ads_list_0", com.tallevio.raki.R.layout.fragment_raqi_ads_list);
      sKeys.put("layout/fragment_raqi_appoinment_list_0", com.tallevio.raki.R.layout.fragment_raqi_appoinment_list);
      sKeys.put("layout/fragment_raqi_apt_select_date_and_time_0", com.tallevio.raki.R.layout.fragment_raqi_apt_select_date_and_time);
      sKeys.put("layout/fragment_raqi_more_0", com.tallevio.raki.R.layout.fragment_raqi_more);
      sKeys.put("layout/fragment_raqi_roqat_list_0", com.tallevio.raki.R.layout.fragment_raqi_roqat_list);
      sKeys.put("layout/fragment_raqi_roqyat_list_0", com.tallevio.raki.R.layout.fragment_raqi_roqyat_list);
      sKeys.put("layout/fragment_raqi_select_location_0", com.tallevio.raki.R.layout.fragment_raqi_select_location);
      sKeys.put("layout/fragment_raqi_times_0", com.tallevio.raki.R.layout.fragment_raqi_times);
      sKeys.put("layout/fragment_raqi_times_raqi_0", com.tallevio.raki.R.layout.fragment_raqi_times_raqi);
      sKeys.put("layout/fragment_roqat_list_0", com.tallevio.raki.R.layout.fragment_roqat_list);
      sKeys.put("layout/fragment_roqyat_list_0", com.tallevio.raki.R.layout.fragment_roqyat_list);
      sKeys.put("layout/fragment_select_private_visit_0", com.tallevio.raki.R.layout.fragment_select_private_visit);
      // Last of the 42 keys. A layout added to the switch without an entry here would still bind,
      // but getLayoutId would return 0 for its tag.
      sKeys.put("layout/raqi_app_bar_main_0", com.tallevio.raki.R.layout.raqi_app_bar_main);
    }
  }
}
