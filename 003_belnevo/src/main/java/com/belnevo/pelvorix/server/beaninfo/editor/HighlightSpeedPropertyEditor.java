/*
 * Property editor for HighlightSpeed values with three choices, FAST, NORMAL and SLOW. Each choice
 * is held at one index across the tag, constant and init-code arrays.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.HighlightSpeed;

public class HighlightSpeedPropertyEditor extends JavaEnumEditorSupport<HighlightSpeed> {
  public HighlightSpeedPropertyEditor() {
    m_Tags = new String[] {
        "FAST", "NORMAL", "SLOW"
    };
    m_enumValues = new HighlightSpeed[] {
        HighlightSpeed.FAST, HighlightSpeed.NORMAL, HighlightSpeed.SLOW
    };
    // The trailing comma after the last string is legal Java and adds no element, so this array
    // still holds three entries.
    m_InitCode = new String[] {
        "com.belnevo.pelvorix.server.HighlightSpeed.FAST",
        "com.belnevo.pelvorix.server.HighlightSpeed.NORMAL",
        "com.belnevo.pelvorix.server.HighlightSpeed.SLOW",
    };
  }
}
