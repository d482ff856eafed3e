/*
 * Lets a property sheet edit a GradientType value by filling three parallel arrays in its
 * constructor: display tags, the six enum constants, and the fully qualified Java source text for
 * each.
 */
package com.belnevo.pelvorix.server.adornments.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.adornments.GradientType;

public class GradientTypePropertyEditor extends JavaEnumEditorSupport<GradientType> {

  public GradientTypePropertyEditor() {
    m_Tags = new String[]{"HORIZONTAL", "VERTICAL", "BACKWARD_DIAGONAL", "FORWARD_DIAGONAL", "RADIAL", "ANGLED"};

    m_enumValues = new GradientType[]{
       GradientType.HORIZONTAL,
       GradientType.VERTICAL,
       GradientType.BACKWARD_DIAGONAL,
       GradientType.FORWARD_DIAGONAL,
       GradientType.RADIAL,
       GradientType.ANGLED
    };

    // Entry i here is the source text for m_enumValues[i], e.g. index 4 gives GradientType.RADIAL;
    // qualifying the names lets the text compile without an import.
    String initCode[] = {
      "com.belnevo.pelvorix.server.adornments.GradientType.HORIZONTAL", 
      "com.belnevo.pelvorix.server.adornments.GradientType.VERTICAL", 
      "com.belnevo.pelvorix.server.adornments.GradientType.BACKWARD_DIAGONAL", 
      "com.belnevo.pelvorix.server.adornments.GradientType.FORWARD_DIAGONAL", 
      "com.belnevo.pelvorix.server.adornments.GradientType.RADIAL", 
      "com.belnevo.pelvorix.server.adornments.GradientType.ANGLED"
    };

    m_InitCode = initCode;
  }
}
