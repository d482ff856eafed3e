/*
 * Gives a single-choice editor for DigitalCharacterStyle by filling the inherited m_Tags,
 * m_enumValues and m_InitCode arrays in the constructor, with 23 entries each. There are seven
 * SEVEN_SEGMENTS styles, eight FOURTEEN_SEGMENTS styles and eight LED styles. The three arrays run
 * in the same order, so one index names one style in every array, and any change must be made at
 * the same position in all three.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle;

public class DigitalCharacterStylePropertyEditor extends JavaEnumEditorSupport<DigitalCharacterStyle>
{
  /**
   * These inherited fields are set after the implicit super() call has returned, so the superclass
   * constructor does not see them. Each new editor allocates its own copies of the three arrays.
   */
  public DigitalCharacterStylePropertyEditor()
  {
    // The tags are the constant names written as plain strings. Indices 0 to 6 are
    // SEVEN_SEGMENTS_01 to _07, indices 7 to 14 are FOURTEEN_SEGMENTS_01 to _08, and indices 15 to
    // 22 are LED_01 to LED_08.
    m_Tags = new String[] 
    { 
      "SEVEN_SEGMENTS_01", 
      "SEVEN_SEGMENTS_02", 
      "SEVEN_SEGMENTS_03", 
      "SEVEN_SEGMENTS_04",
      "SEVEN_SEGMENTS_05",
      "SEVEN_SEGMENTS_06",
      "SEVEN_SEGMENTS_07",
      "FOURTEEN_SEGMENTS_01",
      "FOURTEEN_SEGMENTS_02",
      "FOURTEEN_SEGMENTS_03",
      "FOURTEEN_SEGMENTS_04",
      "FOURTEEN_SEGMENTS_05",
      "FOURTEEN_SEGMENTS_06",
      "FOURTEEN_SEGMENTS_07",
      "FOURTEEN_SEGMENTS_08",
      "LED_01",
      "LED_02",
      "LED_03",
      "LED_04",
      "LED_05",
      "LED_06",
      "LED_07",
      "LED_08"
    };

    // This array lines up with m_Tags. For example, index 7 holds FOURTEEN_SEGMENTS_01 here and
    // FOURTEEN_SEGMENTS_01 in m_Tags. Reordering one array without the others would put the wrong
    // constant next to a tag.
    m_enumValues = new DigitalCharacterStyle[]
    { 
      DigitalCharacterStyle.SEVEN_SEGMENTS_01, 
      DigitalCharacterStyle.SEVEN_SEGMENTS_02, 
      DigitalCharacterStyle.SEVEN_SEGMENTS_03, 
      DigitalCharacterStyle.SEVEN_SEGMENTS_04,
      DigitalCharacterStyle.SEVEN_SEGMENTS_05,
      DigitalCharacterStyle.SEVEN_SEGMENTS_06,
      DigitalCharacterStyle.SEVEN_SEGMENTS_07,
      DigitalCharacterStyle.FOURTEEN_SEGMENTS_01,
      DigitalCharacterStyle.FOURTEEN_SEGMENTS_02,
      DigitalCharacterStyle.FOURTEEN_SEGMENTS_03,
      DigitalCharacterStyle.FOURTEEN_SEGMENTS_04,
      DigitalCharacterStyle.FOURTEEN_SEGMENTS_05,
      DigitalCharacterStyle.FOURTEEN_SEGMENTS_06,
      DigitalCharacterStyle.FOURTEEN_SEGMENTS_07,
      DigitalCharacterStyle.FOURTEEN_SEGMENTS_08,
      DigitalCharacterStyle.LED_01,
      DigitalCharacterStyle.LED_02,
      DigitalCharacterStyle.LED_03,
      DigitalCharacterStyle.LED_04,
      DigitalCharacterStyle.LED_05,
      DigitalCharacterStyle.LED_06,
      DigitalCharacterStyle.LED_07,
      DigitalCharacterStyle.LED_08
    };

    // The initializers use fully qualified names, so the generated code compiles without an
    // import. Index 15 is LED_01, the same as in the other two arrays.
    m_InitCode = new String[] 
    {
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.SEVEN_SEGMENTS_01",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.SEVEN_SEGMENTS_02",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.SEVEN_SEGMENTS_03",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.SEVEN_SEGMENTS_04",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.SEVEN_SEGMENTS_05",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.SEVEN_SEGMENTS_06",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.SEVEN_SEGMENTS_07",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.FOURTEEN_SEGMENTS_01",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.FOURTEEN_SEGMENTS_02",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.FOURTEEN_SEGMENTS_03",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.FOURTEEN_SEGMENTS_04",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.FOURTEEN_SEGMENTS_05",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.FOURTEEN_SEGMENTS_06",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.FOURTEEN_SEGMENTS_07",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.FOURTEEN_SEGMENTS_08",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.LED_01",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.LED_02",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.LED_03",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.LED_04",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.LED_05",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.LED_06",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.LED_07",
      "com.belnevo.pelvorix.gauge.desktop.DigitalCharacterStyle.LED_08"
    };
  }
}
