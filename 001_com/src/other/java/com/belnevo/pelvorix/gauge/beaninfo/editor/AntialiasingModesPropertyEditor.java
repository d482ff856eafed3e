/*
 * Supplies a flag-style editor for antialiasing modes, passing fixed static arrays of tags,
 * constant text and int values to the base constructor.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumFlagEditorSupport;

public class AntialiasingModesPropertyEditor extends IntegerEnumFlagEditorSupport {

  private static String[] m_Tags = null;
  private static String[] m_InitCode = null;
  private static int[] m_IntValues = null;

  static {
    // The values are bit flags: TEXT is 1 and GRAPHIC is 2, so ALL is 3, which is 1 | 2, and NONE
    // is 0, with no bit set.
    m_Tags = new String[] { "NONE", "TEXT", "GRAPHIC", "ALL" };
    m_IntValues = new int[] { 0, 1, 2, 3 };
    m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.AntialiasingModes.NONE", "com.belnevo.pelvorix.gauge.AntialiasingModes.TEXT", "com.belnevo.pelvorix.gauge.AntialiasingModes.GRAPHIC", "com.belnevo.pelvorix.gauge.AntialiasingModes.ALL" };
  }

  public AntialiasingModesPropertyEditor() {
    // A super(...) call can read only static state, because the instance does not exist yet. That
    // is why the arrays are static fields filled in the static block.
    super(m_Tags, m_InitCode, m_IntValues);
  }
}
