/*
 * Property editor for HighlightCondition values with three choices, NONE, GREATER_THAN and
 * LESS_THAN. The choices are kept as parallel tag, constant and init-code arrays.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.HighlightCondition;

public class HighlightConditionPropertyEditor extends JavaEnumEditorSupport<HighlightCondition> {
  public HighlightConditionPropertyEditor() {
    m_Tags = new String[] {
        "NONE", "GREATER_THAN", "LESS_THAN"
    };
    // Position i must hold the constant named by tag i and by init code i; position 0 is NONE in
    // all three arrays.
    m_enumValues = new HighlightCondition[] {
        HighlightCondition.NONE, HighlightCondition.GREATER_THAN, HighlightCondition.LESS_THAN
    };
    m_InitCode = new String[] {
        "com.belnevo.pelvorix.server.HighlightCondition.NONE",
        "com.belnevo.pelvorix.server.HighlightCondition.GREATER_THAN",
        "com.belnevo.pelvorix.server.HighlightCondition.LESS_THAN"
    };
  }
}
