/*
 * Holds one compile-time int constant, 2131755008, which is 0x7F100000.
 */
package com.daltato.workandaccount;

public final class R$raw {
  public static final int music = 2131755008;

  private R$raw() {}
}
