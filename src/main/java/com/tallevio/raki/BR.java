/*
 * Assigns each bindable variable or property name a fixed int id, counting up from 0 with no gaps
 * through 44. Generated bindings compare these ids in setVariable and pass them to
 * notifyPropertyChanged, so a binding and its caller must use the same number for a name.
 */
package com.tallevio.raki;

/**
 * Ids of the bindable variables and properties, as DataBinderMapperImpl.InnerBrLookup lists them.
 * That table keys the names by these numbers, so none may change.
 */
public class BR {
  /**
   * Id 0 is the data binding library's wildcard: notifying with _all tells listeners that every
   * property of the object may have changed.
   */
  public static final int _all = 0;
  public static final int fragmentRoqyatListVM = 1;
  public static final int rateRaqiVM = 2;
  public static final int fragmentAgentMapVM = 3;
  public static final int fragmentAgentMoreVM = 4;
  public static final int agentAptVM = 5;
  public static final int roqatList = 6;
  public static final int loginActivityVM = 7;
  public static final int fragmentNotificationVM = 8;
  public static final int raqiTimesVM = 9;
  public static final int contactUsModel = 10;
  public static final int adsChatGroupActivityVM = 11;
  /**
   * Names that differ only in case are separate variables with separate ids, as with this one (12)
   * and publicChatGroupActivityVM (42), or 13 and 21, 17 and 27, 19 and 35, 28 and 34. A
   * setVariable call with one of these ids never matches a layout that declares the other.
   */
  public static final int PublicChatGroupActivityVM = 12;
  public static final int RaqiMainChatScreenActivityVM = 13;
  public static final int tel = 14;
  public static final int signUpActivityVM = 15;
  public static final int raqiAccountVM = 16;
  public static final int raqiDialogListActivityVM = 17;
  public static final int selectTimeVM = 18;
  public static final int PrivateChatScreenVM = 19;
  public static final int email = 20;
  public static final int raqiMainChatScreenActivityVM = 21;
  public static final int selectRaqiLocationVM = 22;
  public static final int agentMainVM = 23;
  public static final int raqiAccount = 24;
  public static final int publicChatVm = 25;
  public static final int contactUsActivityVM = 26;
  public static final int RaqiDialogListActivityVM = 27;
  public static final int AdsPrivateChatScreenVM = 28;
  public static final int typePosition = 29;
  public static final int fragmentAdsListVM = 30;
  public static final int paymentMethodVM = 31;
  public static final int selectPrivateVisitVM = 32;
  public static final int raqiAppoimnentsVM = 33;
  public static final int adsPrivateChatScreenVM = 34;
  public static final int privateChatScreenVM = 35;
  public static final int raqiMainVM = 36;
  public static final int name = 37;
  public static final int fragmentAddAdVM = 38;
  public static final int adDetailsVM = 39;
  public static final int fragmentAgentAccountVM = 40;
  public static final int adsDialogListActivityVM = 41;
  public static final int publicChatGroupActivityVM = 42;
  public static final int forgotPassActivityVM = 43;
  public static final int user = 44;
}
