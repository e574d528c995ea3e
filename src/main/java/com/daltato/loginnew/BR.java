package com.daltato.loginnew;

/** Data-binding variable ids of this module, in the form the data-binding compiler gives. */
public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int proxyClick = 2;

  public static final int vm = 3;
}
