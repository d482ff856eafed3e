/*
 * Gives a property editor four named decimal-dot styles. Each one has a display tag, the style
 * object from DecimalDotStyle's static getter, and the Java expression that yields that object.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.ObjectEnumEditorSupport;
import com.belnevo.pelvorix.gauge.customization.DecimalDotStyle;

/**
 * Represents the property editor for DecimalDotStyle property.
 */
public class DecimalDotStylePropertyEditor extends ObjectEnumEditorSupport
{
  /**
   * Initializes a new instance of this class.
   */
  public DecimalDotStylePropertyEditor()
  {
    // The three arrays are parallel by index, so tag, value and init code at the same position
    // form one choice. For example, index 2 pairs "Square" with getSquare(), so reordering one
    // array means reordering all three.
    m_Tags =
    new String[] {
      "Circle",
      "CircleItalic",
      "Square",
      "SquareItalic"
    };

    m_Values =
    new Object[] {
      DecimalDotStyle.getCircle(),
      DecimalDotStyle.getCircleItalic(),
      DecimalDotStyle.getSquare(),
      DecimalDotStyle.getSquareItalic()
    };

    m_InitCode =
    new String[] {
      "com.belnevo.pelvorix.gauge.customization.DecimalDotStyle.getCircle()",
      "com.belnevo.pelvorix.gauge.customization.DecimalDotStyle.getCircleItalic()",
      "com.belnevo.pelvorix.gauge.customization.DecimalDotStyle.getSquare()",
      "com.belnevo.pelvorix.gauge.customization.DecimalDotStyle.getSquareItalic()"
    };
  }

}
