/*
 * Gives the enum editor the three VectorPyramidTemplate constants as parallel arrays of display
 * tags, constants and fully qualified source names.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.galleries.VectorPyramidTemplate;

public class VectorPyramidTemplatePropertyEditor extends JavaEnumEditorSupport<VectorPyramidTemplate> {

  public VectorPyramidTemplatePropertyEditor() {
    // Index i of each array names the same constant; index 0 is NONE in all three.
    m_Tags = new String[] {
      "NONE", 
      "DEFAULT", 
      "BASIC" 
    };
    m_enumValues = new VectorPyramidTemplate[] {
      VectorPyramidTemplate.NONE, 
      VectorPyramidTemplate.DEFAULT, 
      VectorPyramidTemplate.BASIC
    };
    m_InitCode = new String[] {
      "com.belnevo.pelvorix.server.galleries.VectorPyramidTemplate.NONE", 
      "com.belnevo.pelvorix.server.galleries.VectorPyramidTemplate.DEFAULT", 
      "com.belnevo.pelvorix.server.galleries.VectorPyramidTemplate.BASIC" 
    };
  }
}
