/*
 * Gives the enum editor the seven VectorPieTemplate constants, covering pie and doughnut variants.
 * The constructor fills three index-aligned arrays: display tags, the constants, and the fully
 * qualified source text for each.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.galleries.VectorPieTemplate;

public class VectorPieTemplatePropertyEditor extends JavaEnumEditorSupport<VectorPieTemplate> {

  public VectorPieTemplatePropertyEditor() {
    // Entry i here, in m_enumValues and in m_InitCode all describe one constant. Index 4, for
    // example, is the tag DOUGHNUT_DEFAULT and the constant VectorPieTemplate.DOUGHNUT_DEFAULT.
    m_Tags = new String[] {
      "NONE", 
      "PIE_DEFAULT", 
      "PIE_BASIC", 
      "PIE_METAL", 
      "DOUGHNUT_DEFAULT", 
      "DOUGHNUT_BASIC", 
      "DOUGHNUT_METAL" 
    };
    m_enumValues = new VectorPieTemplate[] {
      VectorPieTemplate.NONE, 
      VectorPieTemplate.PIE_DEFAULT, 
      VectorPieTemplate.PIE_BASIC, 
      VectorPieTemplate.PIE_METAL, 
      VectorPieTemplate.DOUGHNUT_DEFAULT, 
      VectorPieTemplate.DOUGHNUT_BASIC, 
      VectorPieTemplate.DOUGHNUT_METAL
    };
    // A new constant must go at the same position in all three arrays.
    m_InitCode = new String[] {
      "com.belnevo.pelvorix.server.galleries.VectorPieTemplate.NONE", 
      "com.belnevo.pelvorix.server.galleries.VectorPieTemplate.PIE_DEFAULT", 
      "com.belnevo.pelvorix.server.galleries.VectorPieTemplate.PIE_BASIC", 
      "com.belnevo.pelvorix.server.galleries.VectorPieTemplate.PIE_METAL", 
      "com.belnevo.pelvorix.server.galleries.VectorPieTemplate.DOUGHNUT_DEFAULT", 
      "com.belnevo.pelvorix.server.galleries.VectorPieTemplate.DOUGHNUT_BASIC", 
      "com.belnevo.pelvorix.server.galleries.VectorPieTemplate.DOUGHNUT_METAL" 
    };
  }
}
