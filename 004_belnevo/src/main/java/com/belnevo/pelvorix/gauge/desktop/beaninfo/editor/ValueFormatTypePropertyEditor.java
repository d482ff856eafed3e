/*
 * Enumeration property editor for ValueFormatType. Its constructor replaces three inherited tables
 * of five entries each: tag strings spelled like the constant names, the constants themselves, and
 * their fully qualified source text.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;

public class ValueFormatTypePropertyEditor extends JavaEnumEditorSupport<com.belnevo.pelvorix.gauge.desktop.ValueFormatType>
{
  public ValueFormatTypePropertyEditor()
  {
    super();
    // The order here, NUMERIC through CUSTOM, matches the two tables below entry by entry; index 2
    // is SCIENTIFIC in all three.
    this.m_Tags = new String[]
    {
      "NUMERIC",
      "CURRENCY",
      "SCIENTIFIC",
      "PERCENTAGE",
      "CUSTOM"
    };
    this.m_enumValues = new com.belnevo.pelvorix.gauge.desktop.ValueFormatType[]
    {
      com.belnevo.pelvorix.gauge.desktop.ValueFormatType.NUMERIC,
      com.belnevo.pelvorix.gauge.desktop.ValueFormatType.CURRENCY,
      com.belnevo.pelvorix.gauge.desktop.ValueFormatType.SCIENTIFIC,
      com.belnevo.pelvorix.gauge.desktop.ValueFormatType.PERCENTAGE,
      com.belnevo.pelvorix.gauge.desktop.ValueFormatType.CUSTOM
    };
    // Fully qualified names let generated source compile without an import; for example, index 4
    // yields com.belnevo.pelvorix.gauge.desktop.ValueFormatType.CUSTOM.
    this.m_InitCode = new String[]
    {
      "com.belnevo.pelvorix.gauge.desktop.ValueFormatType.NUMERIC",
      "com.belnevo.pelvorix.gauge.desktop.ValueFormatType.CURRENCY",
      "com.belnevo.pelvorix.gauge.desktop.ValueFormatType.SCIENTIFIC",
      "com.belnevo.pelvorix.gauge.desktop.ValueFormatType.PERCENTAGE",
      "com.belnevo.pelvorix.gauge.desktop.ValueFormatType.CUSTOM"
    };
  }
}
