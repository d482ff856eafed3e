/*
 * Gives a single-choice editor for DigitalMappingType by filling the inherited tag, constant and
 * initializer arrays in the constructor. There are three entries, in one shared order:
 * SEVEN_SEGMENTS, FOURTEEN_SEGMENTS and LED.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.DigitalMappingType;

public class DigitalMappingTypePropertyEditor extends JavaEnumEditorSupport<DigitalMappingType>
{
  /**
   * The fields are set after the implicit super() call, and every instance allocates new arrays.
   */
  public DigitalMappingTypePropertyEditor()
  {
    m_Tags = new String[] 
    { 
      "SEVEN_SEGMENTS", 
      "FOURTEEN_SEGMENTS", 
      "LED"
    };

    m_enumValues = new DigitalMappingType[] 
    { 
      DigitalMappingType.SEVEN_SEGMENTS,
      DigitalMappingType.FOURTEEN_SEGMENTS,
      DigitalMappingType.LED
    };

    m_InitCode = new String[] 
    {
      "com.belnevo.pelvorix.gauge.desktop.DigitalMappingType.SEVEN_SEGMENTS",
      "com.belnevo.pelvorix.gauge.desktop.DigitalMappingType.FOURTEEN_SEGMENTS",
      "com.belnevo.pelvorix.gauge.desktop.DigitalMappingType.LED"
    };
  }
}
