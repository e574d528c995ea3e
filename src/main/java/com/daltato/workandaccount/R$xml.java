/*
 * Holds ten compile-time int constants starting at 2132017152 (0x7F140000), which the compiler
 * inlines into the callers that read them. The private constructor stops outside code from
 * creating instances.
 */
package com.daltato.workandaccount;

public final class R$xml {
  public static final int bd_file_paths = 2132017152;

  public static final int file_paths = 2132017153;

  public static final int file_share_provider_paths = 2132017154;

  public static final int gdt_file_path = 2132017155;

  /**
   * The value jumps from 2132017155 to 2132017158, so 2132017156 and 2132017157 are unused in this
   * listing.
   */
  public static final int standalone_badge = 2132017158;

  public static final int standalone_badge_gravity_bottom_end = 2132017159;

  public static final int standalone_badge_gravity_bottom_start = 2132017160;

  public static final int standalone_badge_gravity_top_start = 2132017161;

  public static final int standalone_badge_offset = 2132017162;

  public static final int tt_file_paths = 2132017163;

  private R$xml() {}
}
