package com.daltato.loginnew;

/** The BR ids under the names the BindingImpl classes read. */
public class BindingIds {
  public static final int all = BR._all;

  public static final int click = BR.click;

  public static final int vm = BR.vm;
}
