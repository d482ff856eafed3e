/*
 * Supplies the flag-editor base class with five named gauge-target choices. A static block builds
 * parallel arrays of tags, int values and Java expressions naming the StyleTargetTypes constants,
 * and the constructor hands them to super.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumFlagEditorSupport;

/**
 * Represents the property editor for StyleTargetTypes property.
 */
public class StyleTargetTypesPropertyEditor extends IntegerEnumFlagEditorSupport
{
  /**
   * These are static so they can be arguments of the explicit super(...) call. One set of arrays
   * serves every instance.
   */
  private static String[] m_Tags = null;
  private static String[] m_InitCode = null;
  private static int[] m_IntValues = null;

  static
  {
    m_Tags =
    new String[] {
      "VERTICAL_GAUGE",
      "HORIZONTAL_GAUGE",
      "DIGITAL_PANEL",
      "RADIAL_GAUGE",
      "NOT_SPECIFIED"
    };

    // The first four values are distinct single bits: 1, 2, 4 and 8. NOT_SPECIFIED is 15, which
    // equals 1|2|4|8, so it carries every target bit at once.
    m_IntValues =
    new int[] {
      1,
      2,
      4,
      8,
      15
    };

    m_InitCode =
    new String[] {
      "com.belnevo.pelvorix.gauge.customization.StyleTargetTypes.VERTICAL_GAUGE",
      "com.belnevo.pelvorix.gauge.customization.StyleTargetTypes.HORIZONTAL_GAUGE",
      "com.belnevo.pelvorix.gauge.customization.StyleTargetTypes.DIGITAL_PANEL",
      "com.belnevo.pelvorix.gauge.customization.StyleTargetTypes.RADIAL_GAUGE",
      "com.belnevo.pelvorix.gauge.customization.StyleTargetTypes.NOT_SPECIFIED"
    };
  }

  /**
   * Initializes a new instance of this class.
   */
  public StyleTargetTypesPropertyEditor()
  {
    super(m_Tags, m_InitCode, m_IntValues);
  }

}
