/*
 * Offers the StripFillType constants SOLID, GRADIENT and PATTERN as editor tags, each paired by
 * array position with its constant and its fully qualified Java expression.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.StripFillType;

public class StripFillTypePropertyEditor extends JavaEnumEditorSupport<StripFillType> {
  public StripFillTypePropertyEditor() {
    // Keep the three arrays the same length and order; index 2 is PATTERN in each.
    this.m_Tags = new String[] { "SOLID", "GRADIENT", "PATTERN" };
    this.m_enumValues = (Enum<StripFillType>[])new StripFillType[] { StripFillType.SOLID, StripFillType.GRADIENT, StripFillType.PATTERN };
    this.m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.desktop.StripFillType.SOLID", "com.belnevo.pelvorix.gauge.desktop.StripFillType.GRADIENT", "com.belnevo.pelvorix.gauge.desktop.StripFillType.PATTERN" };
  }
}
