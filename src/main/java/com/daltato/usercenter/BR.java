/*
 * Binding variable ids for this module's layouts, passed to setVariable; the numbers match the
 * names that DataBinderMapperImpl's InnerBrLookup gives back.
 */
package com.daltato.usercenter;

public class BR {

  /**
   * Id 0 is _all, the id that signals that every variable has changed.
   */
  public static final int _all = 0;

  public static final int actions = 1;

  public static final int adapter = 2;

  public static final int appBarListener = 3;

  public static final int appBarOffset = 4;

  public static final int clickHandler = 5;

  public static final int countLiveData = 6;

  public static final int functionsAdapter = 7;

  public static final int homeMessage = 8;

  public static final int integerLiveData = 9;

  public static final int item = 10;

  public static final int itemAdapter = 11;

  public static final int itemDecoration = 12;

  public static final int layoutManager = 13;

  public static final int messageAdapter = 14;

  public static final int messageLiveData = 15;

  public static final int myMessageViewModel = 16;

  public static final int spanSizeLookup = 17;

  public static final int tab = 18;

  public static final int viewModel = 19;

  /**
   * vm and viewModel are separate ids, so a layout's variable name decides which one setVariable
   * must be given.
   */
  public static final int vm = 20;
}
