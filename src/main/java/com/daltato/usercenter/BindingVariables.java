/*
 * The BR ids again, under names some bindings here use; each field copies a BR field of the same
 * name (all copies _all), so the numbers can't drift apart.
 */
package com.daltato.usercenter;

/**
 * The binding variable ids under the names some of this module's bindings use; the same numbers as BR.
 */
public class BindingVariables {

  /**
   * Named all because _all is the BR name; the value is still 0, the id that stands for every
   * variable.
   */
  public static final int all = BR._all;

  public static final int actions = BR.actions;

  public static final int adapter = BR.adapter;

  public static final int appBarListener = BR.appBarListener;

  public static final int appBarOffset = BR.appBarOffset;

  public static final int clickHandler = BR.clickHandler;

  public static final int countLiveData = BR.countLiveData;

  public static final int functionsAdapter = BR.functionsAdapter;

  public static final int homeMessage = BR.homeMessage;

  public static final int integerLiveData = BR.integerLiveData;

  public static final int item = BR.item;

  public static final int itemAdapter = BR.itemAdapter;

  public static final int itemDecoration = BR.itemDecoration;

  public static final int layoutManager = BR.layoutManager;

  public static final int messageAdapter = BR.messageAdapter;

  public static final int messageLiveData = BR.messageLiveData;

  public static final int myMessageViewModel = BR.myMessageViewModel;

  public static final int spanSizeLookup = BR.spanSizeLookup;

  public static final int tab = BR.tab;

  /**
   * viewModel (19) and vm (20) are distinct ids; a binding only accepts the one its layout
   * declares.
   */
  public static final int viewModel = BR.viewModel;

  public static final int vm = BR.vm;
}
