/*
 * Property editor for HighLowClose values with three choices, LOW, CLOSE and HIGH. Each choice
 * sits at the same position in the tag, enum and init-code arrays.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.HighLowClose;

public class HighLowClosePropertyEditor extends JavaEnumEditorSupport<HighLowClose> {
  public HighLowClosePropertyEditor() {
    m_Tags = new String[] {
        "LOW", "CLOSE", "HIGH"
    };
    m_enumValues = new HighLowClose[] {
        HighLowClose.LOW, HighLowClose.CLOSE, HighLowClose.HIGH
    };
    // Fully qualified constant names, in the same order as the tags.
    m_InitCode = new String[] {
        "com.belnevo.pelvorix.server.HighLowClose.LOW",
        "com.belnevo.pelvorix.server.HighLowClose.CLOSE",
        "com.belnevo.pelvorix.server.HighLowClose.HIGH"
    };
  }
}
