/*
 * Fills the inherited integer-enum editor arrays with three named choices. Each has a tag, an int
 * value and the Java expression naming the SymmetricProjectionUsage constant.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

/**
 * Represents the property editor for SymmetricProjectionUsage property.
 */
public class SymmetricProjectionUsagePropertyEditor extends IntegerEnumEditorSupport
{
  /**
   * Initializes a new instance of this class.
   */
  public SymmetricProjectionUsagePropertyEditor()
  {
    // These inherited fields are assigned after the implicit super() call. Tag, value and init
    // code share an index, for example "USE_RIGHT_TO_RENDER_LEFT" with 2.
    m_Tags =
    new String[] {
      "NONE",
      "USE_LEFT_TO_RENDER_RIGHT",
      "USE_RIGHT_TO_RENDER_LEFT"
    };

    m_IntValues =
    new int[] {
      0,
      1,
      2
    };

    m_InitCode =
    new String[] {
      "com.belnevo.pelvorix.gauge.customization.SymmetricProjectionUsage.NONE",
      "com.belnevo.pelvorix.gauge.customization.SymmetricProjectionUsage.USE_LEFT_TO_RENDER_RIGHT",
      "com.belnevo.pelvorix.gauge.customization.SymmetricProjectionUsage.USE_RIGHT_TO_RENDER_LEFT"
    };
  }

}
