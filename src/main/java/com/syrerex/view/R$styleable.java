/*
 * Describes the FontResizeView attribute set. The array at the end holds attribute ids from
 * R$attr, and each FontResizeView_ constant gives the position of one attribute in that array, for
 * lookups in an obtained attribute array.
 */
package com.syrerex.view;

public final class R$styleable {
  /**
   * The indices run from 0 to 16, one for each of the seventeen array elements.
   */
  public static final int FontResizeView_horizontalLineLength = 0;

  public static final int FontResizeView_leftText = 1;

  public static final int FontResizeView_leftTextColor = 2;

  public static final int FontResizeView_lineColor = 3;

  public static final int FontResizeView_lineStrokeWidth = 4;

  public static final int FontResizeView_maxSize = 5;

  public static final int FontResizeView_middleText = 6;

  public static final int FontResizeView_middleTextColor = 7;

  public static final int FontResizeView_minSize = 8;

  public static final int FontResizeView_rightText = 9;

  public static final int FontResizeView_rightTextColor = 10;

  public static final int FontResizeView_sliderColor = 11;

  public static final int FontResizeView_sliderRadius = 12;

  public static final int FontResizeView_sliderShadowColor = 13;

  public static final int FontResizeView_standardGrade = 14;

  public static final int FontResizeView_totalGrade = 15;

  public static final int FontResizeView_verticalLineLength = 16;

  /**
   * This order must match the index constants. For example, FontResizeView_maxSize is 5 and
   * element 5 here is R$attr.maxSize. If either side is reordered, a read returns another
   * attribute's value.
   */
  public static final int[] FontResizeView = new int[]{
      R$attr.horizontalLineLength, R$attr.leftText, R$attr.leftTextColor, R$attr.lineColor, R$attr.lineStrokeWidth, R$attr.maxSize, R$attr.middleText, R$attr.middleTextColor, R$attr.minSize, R$attr.rightText, R$attr.rightTextColor, R$attr.sliderColor, R$attr.sliderRadius, R$attr.sliderShadowColor, R$attr.standardGrade, R$attr.totalGrade, R$attr.verticalLineLength};

  private R$styleable() {
  }
}
