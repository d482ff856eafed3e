/*
 * Gives an object-enum property editor two named ThousandMarkerStyle choices. Each has a display
 * tag, the style object from its static getter and the matching Java expression.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.ObjectEnumEditorSupport;
import com.belnevo.pelvorix.gauge.customization.ThousandMarkerStyle;

/**
 * Represents the property editor for ThousandMarkerStyle property.
 */
public class ThousandMarkerStylePropertyEditor extends ObjectEnumEditorSupport
{
  /**
   * Initializes a new instance of this class.
   */
  public ThousandMarkerStylePropertyEditor()
  {
    m_Tags =
    new String[] {
      "Italic",
      "Normal"
    };

    // These are fetched through the getters and listed in the same order as m_Tags, so "Italic"
    // maps to getItalic().
    m_Values =
    new Object[] {
      ThousandMarkerStyle.getItalic(),
      ThousandMarkerStyle.getNormal()
    };

    m_InitCode =
    new String[] {
      "com.belnevo.pelvorix.gauge.customization.ThousandMarkerStyle.getItalic()",
      "com.belnevo.pelvorix.gauge.customization.ThousandMarkerStyle.getNormal()"
    };
  }

}
