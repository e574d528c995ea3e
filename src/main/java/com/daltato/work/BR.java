/*
 * Holds the integer ids that data-binding classes use to name layout variables;
 * ActivityManageMyWorkTypeBindingImpl.setVariable compares its argument against them. The ids run
 * consecutively from 0 in character-code order of the names, with _all first, so adding a name
 * renumbers every later one; code should refer to the constants, not to stored numbers.
 */
package com.daltato.work;

public class BR {
  /**
   * The field id reported when an observed value changes as a whole; onFieldChange treats only
   * this id as a reason to rebind.
   */
  public static final int _all = 0;

  /**
   * Carries the PushActions handler that receives the add and delete clicks.
   */
  public static final int action = 1;

  public static final int activity = 2;

  public static final int activityHandler = 3;

  public static final int adapter = 4;

  public static final int addAdapter = 5;

  public static final int all = 6;

  public static final int appBarListener = 7;

  public static final int appBarSateListener = 8;

  public static final int appBarStateChangeListener = 9;

  public static final int appBarStateListener = 10;

  public static final int areaAdapter = 11;

  public static final int areaPicker = 12;

  public static final int autoCompleteItemClickListener = 13;

  public static final int bannerClickListener = 14;

  public static final int bannerItemClick = 15;

  public static final int bannerListener = 16;

  /**
   * Source list for the area picker; it is a plain list, not observed.
   */
  public static final int cachedAddresses = 17;

  public static final int callback = 18;

  public static final int canSubmit = 19;

  public static final int checkedState = 20;

  public static final int click = 21;

  public static final int clickListener = 22;

  public static final int clickProxy = 23;

  public static final int confirmClickListener = 24;

  public static final int context = 25;

  public static final int customAdapterSource = 26;

  public static final int customData = 27;

  public static final int data = 28;

  public static final int editActionListener = 29;

  public static final int entity = 30;

  public static final int eventSignal = 31;

  public static final int findJobAdapter = 32;

  public static final int firstLiveData = 33;

  public static final int functionsAdapter = 34;

  public static final int gridSpaceItemDecoration = 35;

  public static final int handler = 36;

  public static final int historyAdapter = 37;

  public static final int hotAdapter = 38;

  public static final int hotKeywordsAdapter = 39;

  public static final int isCheckFailShow = 40;

  public static final int isCheckingShow = 41;

  public static final int item = 42;

  public static final int itemClickListener = 43;

  public static final int itemDecoration = 44;

  public static final int itemHandler = 45;

  public static final int keywordsAdapter = 46;

  public static final int matchAdapter = 47;

  /**
   * Routed through setOnWorkConfirmListener, so it also fills the base binding's
   * workConfirmListener.
   */
  public static final int multiPickListener = 48;

  public static final int municipalities = 49;

  public static final int offsetListener = 50;

  public static final int onAreaConfirmListener = 51;

  public static final int onAutoCompleteItemClick = 52;

  public static final int onConfirmListener = 53;

  public static final int onEditActionListener = 54;

  public static final int onRefreshListener = 55;

  public static final int onWorkConfirmListener = 56;

  public static final int pickAreaShowType = 57;

  public static final int pickAreaSourceData = 58;

  public static final int pickViewClickListener = 59;

  public static final int pickWorkShowType = 60;

  public static final int pickWorkSourceData = 61;

  /**
   * Observed selection for the area picker.
   */
  public static final int pickedArea = 62;

  public static final int pickedWork = 63;

  /**
   * Passed as is to the area picker's setMunicipalities.
   */
  public static final int province = 64;

  public static final int pushAdapter = 65;

  public static final int pushWorkTypeAdapter = 66;

  public static final int recommendAdapter = 67;

  public static final int recommendLabelAdapter = 68;

  public static final int refreshListener = 69;

  public static final int refreshResult = 70;

  public static final int scrollListener = 71;

  public static final int searchMatchKeyAdapter = 72;

  public static final int secondLiveData = 73;

  /**
   * Observed value that controls the area picker's visibility.
   */
  public static final int secondaryShowType = 74;

  /**
   * Observed value that controls the work picker's visibility.
   */
  public static final int showType = 75;

  /**
   * Routed through setOnAreaConfirmListener, like multiPickListener.
   */
  public static final int singlePickListener = 76;

  public static final int spanners = 77;

  public static final int switchCheckedState = 78;

  public static final int textBannerItemClickListener = 79;

  public static final int title = 80;

  /**
   * Its LiveData getters feed the push area text, the pushed work types and the selected area
   * names.
   */
  public static final int viewModel = 81;

  public static final int vm = 82;

  public static final int workAdapter = 83;

  public static final int workTypeAdapter = 84;

  public static final int workTypeCallback = 85;

  public static final int workTypeName = 86;

  public static final int workTypeSpn = 87;

  public static final int workerType = 88;

  /**
   * Observed list that feeds both the my-work-types list and the work picker's selection.
   */
  public static final int workerTypeList = 89;

  /**
   * Plain source list for the work picker; it is not observed.
   */
  public static final int workerTypes = 90;
}
