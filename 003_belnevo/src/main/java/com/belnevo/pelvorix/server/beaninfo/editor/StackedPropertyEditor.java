package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.Stacked;

/**
 * Fills the base enum editor's parallel arrays for the three Stacked constants with their tags,
 * values and source text.
 */
public class StackedPropertyEditor extends JavaEnumEditorSupport<Stacked>
{
  public StackedPropertyEditor()
  {
    // Matched by index: NO, NORMAL and STACKED_100 occupy positions 0 to 2 in all three arrays.
    m_Tags = new String[] {  "NO", "NORMAL", "STACKED_100" };
    m_enumValues = new Stacked[] {  Stacked.NO, Stacked.NORMAL, Stacked.STACKED_100 };
    m_InitCode = new String[] {  "com.belnevo.pelvorix.server.Stacked.NO", "com.belnevo.pelvorix.server.Stacked.NORMAL", "com.belnevo.pelvorix.server.Stacked.STACKED_100" };
  }
}
