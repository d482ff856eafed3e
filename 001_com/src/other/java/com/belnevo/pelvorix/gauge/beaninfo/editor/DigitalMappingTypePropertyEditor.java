/*
 * Defines a fixed choice list of three digital mapping types, with int values from 1 to 3 and the
 * text of their constants.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

public class DigitalMappingTypePropertyEditor extends IntegerEnumEditorSupport {

  public DigitalMappingTypePropertyEditor() {
    m_Tags = new String[] { "SEVEN_SEGMENTS", "FOURTEEN_SEGMENTS", "LED" };
    // The numbering starts at 1, so 0 matches none of these choices.
    m_IntValues = new int[] { 1, 2, 3 };
    m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.DigitalMappingType.SEVEN_SEGMENTS", "com.belnevo.pelvorix.gauge.DigitalMappingType.FOURTEEN_SEGMENTS", "com.belnevo.pelvorix.gauge.DigitalMappingType.LED" };
  }
}
