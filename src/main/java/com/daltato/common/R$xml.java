/*
 * Holds nine compile-time int constants, all starting 0x7f14, ranging from 0x7f140000 to
 * 0x7f14000b. No field here takes 0x7f140001, 0x7f140004 or 0x7f140005, and the private
 * constructor blocks instantiation.
 */
package com.daltato.common;

public final class R$xml {
  public static final int bd_file_paths = 0x7f140000;

  public static final int file_share_provider_paths = 0x7f140002;

  public static final int gdt_file_path = 0x7f140003;

  public static final int standalone_badge = 0x7f140006;

  public static final int standalone_badge_gravity_bottom_end = 0x7f140007;

  public static final int standalone_badge_gravity_bottom_start = 0x7f140008;

  public static final int standalone_badge_gravity_top_start = 0x7f140009;

  public static final int standalone_badge_offset = 0x7f14000a;

  public static final int tt_file_paths = 0x7f14000b;

  private R$xml() {}
}
