package com.belnevo.pelvorix.gauge.customization.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

/**
 * Represents the property editor for Orientation property.
 */
public class OrientationPropertyEditor extends IntegerEnumEditorSupport
{
  /**
   * Initializes a new instance of this class.
   */
  public OrientationPropertyEditor()
  {
    // Tags, values and init code are parallel by index. There is no zero value here: VERTICAL is 1
    // and HORIZONTAL is 2.
    m_Tags =
    new String[] {
      "VERTICAL",
      "HORIZONTAL"
    };

    m_IntValues =
    new int[] {
      1,
      2
    };

    m_InitCode =
    new String[] {
      "com.belnevo.pelvorix.gauge.customization.Orientation.VERTICAL",
      "com.belnevo.pelvorix.gauge.customization.Orientation.HORIZONTAL"
    };
  }

}
