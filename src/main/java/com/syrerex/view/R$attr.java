/*
 * Declares integer attribute resource ids for this view package. R$styleable lists these same ids
 * in this alphabetical order to build its FontResizeView array, so each styleable index points to
 * the matching attribute here.
 */
package com.syrerex.view;

public final class R$attr {
  public static final int horizontalLineLength = 0x7f0401d4;

  public static final int leftText = 0x7f040279;

  public static final int leftTextColor = 0x7f04027a;

  public static final int lineColor = 0x7f04027e;

  public static final int lineStrokeWidth = 0x7f040291;

  public static final int maxSize = 0x7f0402d3;

  public static final int middleText = 0x7f0402ef;

  public static final int middleTextColor = 0x7f0402f0;

  public static final int minSize = 0x7f0402f3;

  public static final int rightText = 0x7f040378;

  public static final int rightTextColor = 0x7f040379;

  public static final int sliderColor = 0x7f0403bf;

  public static final int sliderRadius = 0x7f0403c0;

  public static final int sliderShadowColor = 0x7f0403c1;

  public static final int standardGrade = 0x7f04040e;

  public static final int totalGrade = 0x7f0404b7;

  public static final int verticalLineLength = 0x7f0404e0;

  /**
   * The private constructor means the class can only hold constants.
   */
  private R$attr() {
  }
}
