/*
 * Supplies an enum editor with the four ContentLayout constants as three parallel arrays, which
 * the constructor sets once.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.ContentLayout;

public class ContentLayoutPropertyEditor extends JavaEnumEditorSupport<ContentLayout>
{
  public ContentLayoutPropertyEditor()
  {
    // Index i must name the same constant in all three arrays. For example, index 2 is "CENTER",
    // ContentLayout.CENTER and its fully qualified source text.
    this.m_Tags = new String[] { "SPREAD", "NEAR", "CENTER", "FAR" };	    
    this.m_enumValues = new ContentLayout[] { ContentLayout.SPREAD, ContentLayout.NEAR, ContentLayout.CENTER, ContentLayout.FAR };
    this.m_InitCode = new String[] { "com.belnevo.pelvorix.server.ContentLayout.SPREAD", "com.belnevo.pelvorix.server.ContentLayout.NEAR", "com.belnevo.pelvorix.server.ContentLayout.CENTER", "com.belnevo.pelvorix.server.ContentLayout.FAR" };
  }
}
