/*
 * Lets a property sheet choose a SimpleBorderType by filling, in the constructor, three arrays for
 * JavaEnumEditorSupport: tag strings equal to the constant names, the 12 constants, and the fully
 * qualified source expression for each, all kept in the same order.
 */
package com.belnevo.pelvorix.server.adornments.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.adornments.SimpleBorderType;

public class SimpleBorderTypePropertyEditor extends JavaEnumEditorSupport<SimpleBorderType> {

  public SimpleBorderTypePropertyEditor() {
    // NONE sits at index 0 and SUNKEN last at index 11, after BUMP, not beside SUNKEN_OUTER and
    // SUNKEN_INNER at 4 and 5.
    m_Tags = new String[]{"NONE", "COLOR", "DARK", "LIGHT", "SUNKEN_OUTER", "SUNKEN_INNER", "RAISED_OUTER", "RAISED_INNER", "RAISED", "ETCHED", "BUMP", "SUNKEN"};

    m_enumValues = new SimpleBorderType[]{
       SimpleBorderType.NONE,
       SimpleBorderType.COLOR,
       SimpleBorderType.DARK,
       SimpleBorderType.LIGHT,
       SimpleBorderType.SUNKEN_OUTER,
       SimpleBorderType.SUNKEN_INNER,
       SimpleBorderType.RAISED_OUTER,
       SimpleBorderType.RAISED_INNER,
       SimpleBorderType.RAISED,
       SimpleBorderType.ETCHED,
       SimpleBorderType.BUMP,
       SimpleBorderType.SUNKEN
    };

    // Entry i is the source text for m_enumValues[i], e.g. index 8 is SimpleBorderType.RAISED;
    // reordering here without the other two arrays would mismatch them.
    String initCode[] = {
      "com.belnevo.pelvorix.server.adornments.SimpleBorderType.NONE", 
      "com.belnevo.pelvorix.server.adornments.SimpleBorderType.COLOR", 
      "com.belnevo.pelvorix.server.adornments.SimpleBorderType.DARK", 
      "com.belnevo.pelvorix.server.adornments.SimpleBorderType.LIGHT", 
      "com.belnevo.pelvorix.server.adornments.SimpleBorderType.SUNKEN_OUTER", 
      "com.belnevo.pelvorix.server.adornments.SimpleBorderType.SUNKEN_INNER", 
      "com.belnevo.pelvorix.server.adornments.SimpleBorderType.RAISED_OUTER", 
      "com.belnevo.pelvorix.server.adornments.SimpleBorderType.RAISED_INNER", 
      "com.belnevo.pelvorix.server.adornments.SimpleBorderType.RAISED", 
      "com.belnevo.pelvorix.server.adornments.SimpleBorderType.ETCHED", 
      "com.belnevo.pelvorix.server.adornments.SimpleBorderType.BUMP", 
      "com.belnevo.pelvorix.server.adornments.SimpleBorderType.SUNKEN"
    };

    m_InitCode = initCode;
  }
}
