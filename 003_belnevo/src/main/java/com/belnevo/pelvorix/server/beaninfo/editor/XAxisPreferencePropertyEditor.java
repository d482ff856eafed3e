/*
 * Supplies the enum editor with the XAxisPreference choices as display tags, enum constants and
 * source-code initializers.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.XAxisPreference;

public class XAxisPreferencePropertyEditor extends JavaEnumEditorSupport<XAxisPreference>
{
  public XAxisPreferencePropertyEditor()
  {
    // The three arrays are parallel: index 0 pairs the tag LABEL with the constant LABEL and its
    // qualified source text, and index 1 does the same for GROUPING. Keep their order identical.
    m_Tags = new String[]{"LABEL", "GROUPING"};
    m_enumValues = (Enum[]) new XAxisPreference[]{XAxisPreference.LABEL, XAxisPreference.GROUPING};
    m_InitCode = new String[]{"com.belnevo.pelvorix.server.XAxisPreference.LABEL", "com.belnevo.pelvorix.server.XAxisPreference.GROUPING"};
  }
}
