/*
 * Integer ids of data-binding variables; the binding classes match BR.vm in setVariable.
 */
package com.daltato.workandaccount;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int vm = 2;

  public static final int viewModel = 3;

  public static final int waaViewModel = 4;
}
