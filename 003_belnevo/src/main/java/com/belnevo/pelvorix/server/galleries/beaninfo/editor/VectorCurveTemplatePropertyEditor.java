/*
 * Gives the enum editor the five VectorCurveTemplate constants. The constructor fills three
 * index-aligned arrays: display tags, the constants, and their fully qualified source names.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.galleries.VectorCurveTemplate;

public class VectorCurveTemplatePropertyEditor extends JavaEnumEditorSupport<VectorCurveTemplate> {

  public VectorCurveTemplatePropertyEditor() {
    // Entry i of each array describes one constant. Index 3, for example, is the tag
    // CURVE_AREA_DEFAULT and the constant VectorCurveTemplate.CURVE_AREA_DEFAULT.
    m_Tags = new String[] {
      "NONE", 
      "CURVE_DEFAULT", 
      "CURVE_BASIC", 
      "CURVE_AREA_DEFAULT", 
      "CURVE_AREA_BASIC" 
    };
    m_enumValues = new VectorCurveTemplate[] {
      VectorCurveTemplate.NONE, 
      VectorCurveTemplate.CURVE_DEFAULT, 
      VectorCurveTemplate.CURVE_BASIC, 
      VectorCurveTemplate.CURVE_AREA_DEFAULT, 
      VectorCurveTemplate.CURVE_AREA_BASIC
    };
    // Keep this array's order and length the same as the two arrays above.
    m_InitCode = new String[] {
      "com.belnevo.pelvorix.server.galleries.VectorCurveTemplate.NONE", 
      "com.belnevo.pelvorix.server.galleries.VectorCurveTemplate.CURVE_DEFAULT", 
      "com.belnevo.pelvorix.server.galleries.VectorCurveTemplate.CURVE_BASIC", 
      "com.belnevo.pelvorix.server.galleries.VectorCurveTemplate.CURVE_AREA_DEFAULT", 
      "com.belnevo.pelvorix.server.galleries.VectorCurveTemplate.CURVE_AREA_BASIC" 
    };
  }
}
