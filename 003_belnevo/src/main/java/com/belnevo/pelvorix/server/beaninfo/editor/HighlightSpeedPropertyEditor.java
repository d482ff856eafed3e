package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.HighlightSpeed;

public class HighlightSpeedPropertyEditor extends JavaEnumEditorSupport<HighlightSpeed> {
  /**
   * Tags, constants and init code are parallel arrays ordered from fastest to slowest. An entry
   * added to one must go at the same position in the other two.
   */
  public HighlightSpeedPropertyEditor() {
    m_Tags = new String[] {
        "FASTEST", "FAST", "NORMAL", "SLOW", "SLOWEST"
    };
    m_enumValues = new HighlightSpeed[] {
        HighlightSpeed.FASTEST, HighlightSpeed.FAST, HighlightSpeed.NORMAL, HighlightSpeed.SLOW, HighlightSpeed.SLOWEST
    };
    m_InitCode = new String[] {
        "com.belnevo.pelvorix.server.HighlightSpeed.FASTEST",
        "com.belnevo.pelvorix.server.HighlightSpeed.FAST",
        "com.belnevo.pelvorix.server.HighlightSpeed.NORMAL",
        "com.belnevo.pelvorix.server.HighlightSpeed.SLOW",
        "com.belnevo.pelvorix.server.HighlightSpeed.SLOWEST"
    };
  }
}
