/*
 * Holds one compile-time int constant, 2131689472 (0x7F0F0000), read by name.
 */
package com.daltato.workandaccount;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131689472;

  private R$plurals() {}
}
