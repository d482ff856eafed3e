/*
 * Property editor for HighlightState values with five choices: NEVER, ALWAYS, NORMAL, HIGHLIGHTED
 * and DIMMED. Each choice is one index across parallel tag, constant and init-code arrays.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.HighlightState;

public class HighlightStatePropertyEditor extends JavaEnumEditorSupport<HighlightState> {
  public HighlightStatePropertyEditor() {
    m_Tags = new String[] {
        "NEVER", "ALWAYS", "NORMAL", "HIGHLIGHTED", "DIMMED"
    };
    // The order must match m_Tags entry for entry; for example, index 3 is HIGHLIGHTED in the
    // tags, here, and in the init code below.
    m_enumValues = new HighlightState[] {
        HighlightState.NEVER, HighlightState.ALWAYS, HighlightState.NORMAL,
        HighlightState.HIGHLIGHTED, HighlightState.DIMMED
    };
    m_InitCode = new String[] {
        "com.belnevo.pelvorix.server.HighlightState.NEVER",
        "com.belnevo.pelvorix.server.HighlightState.ALWAYS",
        "com.belnevo.pelvorix.server.HighlightState.NORMAL",
        "com.belnevo.pelvorix.server.HighlightState.HIGHLIGHTED",
        "com.belnevo.pelvorix.server.HighlightState.DIMMED"
    };
  }
}
