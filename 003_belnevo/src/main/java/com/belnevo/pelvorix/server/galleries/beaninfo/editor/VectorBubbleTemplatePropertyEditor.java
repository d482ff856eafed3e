/*
 * Gives the enum editor the three VectorBubbleTemplate constants as parallel arrays of display
 * tags, constants and fully qualified source names.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.galleries.VectorBubbleTemplate;

public class VectorBubbleTemplatePropertyEditor extends JavaEnumEditorSupport<VectorBubbleTemplate> {

  public VectorBubbleTemplatePropertyEditor() {
    // Index i of each array names the same constant; index 1 is DEFAULT in all three.
    m_Tags = new String[] {
      "NONE", 
      "DEFAULT", 
      "BASIC" 
    };
    m_enumValues = new VectorBubbleTemplate[] {
      VectorBubbleTemplate.NONE, 
      VectorBubbleTemplate.DEFAULT, 
      VectorBubbleTemplate.BASIC
    };
    m_InitCode = new String[] {
      "com.belnevo.pelvorix.server.galleries.VectorBubbleTemplate.NONE", 
      "com.belnevo.pelvorix.server.galleries.VectorBubbleTemplate.DEFAULT", 
      "com.belnevo.pelvorix.server.galleries.VectorBubbleTemplate.BASIC" 
    };
  }
}
