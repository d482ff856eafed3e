/*
 * Gives a single-choice editor for FillerStyle by filling the inherited m_Tags, m_enumValues and
 * m_InitCode arrays in the constructor, with 22 entries each. There are twelve FILLER styles
 * followed by ten REPEATER styles, in one shared order across the three arrays.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.FillerStyle;

public class FillerStylePropertyEditor extends JavaEnumEditorSupport<FillerStyle>
{
  /**
   * The fields are set after the implicit super() call has returned, and each instance allocates
   * its own arrays.
   */
  public FillerStylePropertyEditor()
  {
    // Indices 0 to 11 are FILLER_01 to FILLER_12, and indices 12 to 21 are REPEATER_01 to
    // REPEATER_10.
    m_Tags = new String[] 
    { 
      "FILLER_01", 
      "FILLER_02", 
      "FILLER_03", 
      "FILLER_04",
      "FILLER_05",
      "FILLER_06",
      "FILLER_07",
      "FILLER_08",
      "FILLER_09",
      "FILLER_10",
      "FILLER_11",
      "FILLER_12",
      "REPEATER_01",
      "REPEATER_02",
      "REPEATER_03",
      "REPEATER_04",
      "REPEATER_05",
      "REPEATER_06",
      "REPEATER_07",
      "REPEATER_08",
      "REPEATER_09",
      "REPEATER_10"
    };

    // This array lines up with m_Tags. For example, index 12 holds REPEATER_01 in both. A new
    // style must go at the same position in all three arrays.
    m_enumValues = new FillerStyle[] 
    { 
      FillerStyle.FILLER_01, 
      FillerStyle.FILLER_02, 
      FillerStyle.FILLER_03, 
      FillerStyle.FILLER_04,
      FillerStyle.FILLER_05,
      FillerStyle.FILLER_06,
      FillerStyle.FILLER_07,
      FillerStyle.FILLER_08,
      FillerStyle.FILLER_09,
      FillerStyle.FILLER_10,
      FillerStyle.FILLER_11,
      FillerStyle.FILLER_12,
      FillerStyle.REPEATER_01,
      FillerStyle.REPEATER_02,
      FillerStyle.REPEATER_03,
      FillerStyle.REPEATER_04,
      FillerStyle.REPEATER_05,
      FillerStyle.REPEATER_06,
      FillerStyle.REPEATER_07,
      FillerStyle.REPEATER_08,
      FillerStyle.REPEATER_09,
      FillerStyle.REPEATER_10
    };

    // The initializers use fully qualified names, so the generated code needs no import. Index 21
    // is REPEATER_10, as in the other two arrays.
    m_InitCode = new String[] 
    {
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.FILLER_01",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.FILLER_02",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.FILLER_03",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.FILLER_04",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.FILLER_05",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.FILLER_06",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.FILLER_07",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.FILLER_08",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.FILLER_09",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.FILLER_10",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.FILLER_11",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.FILLER_12",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.REPEATER_01",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.REPEATER_02",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.REPEATER_03",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.REPEATER_04",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.REPEATER_05",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.REPEATER_06",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.REPEATER_07",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.REPEATER_08",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.REPEATER_09",
      "com.belnevo.pelvorix.gauge.desktop.FillerStyle.REPEATER_10"
    };
  }
}
