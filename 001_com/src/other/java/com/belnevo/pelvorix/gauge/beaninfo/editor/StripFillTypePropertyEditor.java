/*
 * Maps SOLID, GRADIENT and PATTERN to the ints 0, 1 and 2 and to their source expressions, with
 * the three arrays kept in the same order.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

public class StripFillTypePropertyEditor
  extends IntegerEnumEditorSupport
{
  public StripFillTypePropertyEditor()
  {
    this.m_Tags = new String[] { "SOLID", "GRADIENT", "PATTERN" };
    this.m_IntValues = new int[] { 0, 1, 2 };
    this.m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.StripFillType.SOLID", "com.belnevo.pelvorix.gauge.StripFillType.GRADIENT", "com.belnevo.pelvorix.gauge.StripFillType.PATTERN" };
  }
}
