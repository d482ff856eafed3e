/*
 * Maps the display tags NONE, SECTION and STRIP to the ints 0, 1 and 2 and to matching source
 * expressions, paired by array index.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

public class RangeTypePropertyEditor
  extends IntegerEnumEditorSupport
{
  public RangeTypePropertyEditor()
  {
    this.m_Tags = new String[] { "NONE", "SECTION", "STRIP" };
    this.m_IntValues = new int[] { 0, 1, 2 };
    this.m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.RangeType.NONE", "com.belnevo.pelvorix.gauge.RangeType.SECTION", "com.belnevo.pelvorix.gauge.RangeType.STRIP" };
  }
}
