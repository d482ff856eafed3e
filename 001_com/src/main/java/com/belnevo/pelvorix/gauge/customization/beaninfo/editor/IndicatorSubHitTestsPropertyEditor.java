/*
 * Feeds the flag-editor base class four named hit-test choices. Tags, int values and Java
 * expressions naming the IndicatorSubHitTests constants are built once per class in a static
 * block.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumFlagEditorSupport;

/**
 * Represents the property editor for IndicatorSubHitTests property.
 */
public class IndicatorSubHitTestsPropertyEditor extends IntegerEnumFlagEditorSupport
{
  private static String[] m_Tags = null;
  private static String[] m_InitCode = null;
  private static int[] m_IntValues = null;

  /**
   * Class initialization finishes this block before any constructor runs, so the arrays are
   * already filled when passed to super. Positions must stay aligned across all three arrays.
   */
  static
  {
    m_Tags =
    new String[] {
      "NONE",
      "INDICATOR_DRAGGABLE_BOTTOM",
      "INDICATOR_DRAGGABLE_TOP",
      "ALL"
    };

    // ALL is 3, the OR of INDICATOR_DRAGGABLE_BOTTOM (1) and INDICATOR_DRAGGABLE_TOP (2); NONE is
    // 0.
    m_IntValues =
    new int[] {
      0,
      1,
      2,
      3
    };

    m_InitCode =
    new String[] {
      "com.belnevo.pelvorix.gauge.customization.IndicatorSubHitTests.NONE",
      "com.belnevo.pelvorix.gauge.customization.IndicatorSubHitTests.INDICATOR_DRAGGABLE_BOTTOM",
      "com.belnevo.pelvorix.gauge.customization.IndicatorSubHitTests.INDICATOR_DRAGGABLE_TOP",
      "com.belnevo.pelvorix.gauge.customization.IndicatorSubHitTests.ALL"
    };
  }

  /**
   * Initializes a new instance of this class.
   */
  public IndicatorSubHitTestsPropertyEditor()
  {
    super(m_Tags, m_InitCode, m_IntValues);
  }

}
