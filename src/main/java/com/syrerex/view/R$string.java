/*
 * Declares one string resource id for this view package.
 */
package com.syrerex.view;

public final class R$string {
  public static final int font_resize_standard = 0x7f1100f4;

  private R$string() {
  }
}
