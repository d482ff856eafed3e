/*
 * Lets a RangeType property be picked from the tags NONE, SECTION and STRIP. Each tag is paired,
 * by array position, with its enum constant and its fully qualified Java expression.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.RangeType;

public class RangeTypePropertyEditor extends JavaEnumEditorSupport<RangeType> {
  public RangeTypePropertyEditor() {
    this.m_Tags = new String[] { "NONE", "SECTION", "STRIP" };
    this.m_enumValues = (Enum<RangeType>[])new RangeType[] { RangeType.NONE, RangeType.SECTION, RangeType.STRIP };
    this.m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.desktop.RangeType.NONE", "com.belnevo.pelvorix.gauge.desktop.RangeType.SECTION", "com.belnevo.pelvorix.gauge.desktop.RangeType.STRIP" };
  }
}
