package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.Shadow;

/**
 * Fills the base enum editor's parallel arrays for the three Shadow constants with their tags,
 * values and source text.
 */
public class ShadowPropertyEditor extends JavaEnumEditorSupport<Shadow>
{
  public ShadowPropertyEditor()
  {
    // Matched by index: NONE, FIXED and REALISTIC sit at positions 0, 1 and 2 in every array.
    m_Tags = new String[] {  "NONE", "FIXED", "REALISTIC" };
    m_enumValues = new Shadow[] {  Shadow.NONE, Shadow.FIXED, Shadow.REALISTIC };
    m_InitCode = new String[] {  "com.belnevo.pelvorix.server.Shadow.NONE", "com.belnevo.pelvorix.server.Shadow.FIXED", "com.belnevo.pelvorix.server.Shadow.REALISTIC" };
  }
}
