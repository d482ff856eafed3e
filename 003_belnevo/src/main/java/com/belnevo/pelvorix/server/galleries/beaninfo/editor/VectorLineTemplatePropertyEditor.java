/*
 * Gives the enum editor the three VectorLineTemplate constants as parallel arrays of display tags,
 * constants and fully qualified source names.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.galleries.VectorLineTemplate;

public class VectorLineTemplatePropertyEditor extends JavaEnumEditorSupport<VectorLineTemplate> {

  public VectorLineTemplatePropertyEditor() {
    m_Tags = new String[] {
      "NONE", 
      "DEFAULT", 
      "BASIC" 
    };
    // Keep this array in the same order as m_Tags, so that index 2 means BASIC in both.
    m_enumValues = new VectorLineTemplate[] {
      VectorLineTemplate.NONE, 
      VectorLineTemplate.DEFAULT, 
      VectorLineTemplate.BASIC
    };
    m_InitCode = new String[] {
      "com.belnevo.pelvorix.server.galleries.VectorLineTemplate.NONE", 
      "com.belnevo.pelvorix.server.galleries.VectorLineTemplate.DEFAULT", 
      "com.belnevo.pelvorix.server.galleries.VectorLineTemplate.BASIC" 
    };
  }
}
