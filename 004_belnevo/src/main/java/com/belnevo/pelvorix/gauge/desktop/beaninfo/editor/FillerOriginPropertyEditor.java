/*
 * Gives a single-choice editor for FillerOrigin, with two entries, ORIGIN_AT_MIN and
 * CUSTOM_ORIGIN, in the same order in all three inherited arrays.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.FillerOrigin;

public class FillerOriginPropertyEditor extends JavaEnumEditorSupport<FillerOrigin>
{
  /**
   * The fields are set after the implicit super() call, and every instance allocates new arrays.
   */
  public FillerOriginPropertyEditor()
  {
    m_Tags = new String[] 
    { 
      "ORIGIN_AT_MIN", 
      "CUSTOM_ORIGIN"
    };

    m_enumValues = new FillerOrigin[] 
    { 
      FillerOrigin.ORIGIN_AT_MIN, 
      FillerOrigin.CUSTOM_ORIGIN
    };

    m_InitCode = new String[] 
    {
      "com.belnevo.pelvorix.gauge.desktop.FillerOrigin.ORIGIN_AT_MIN",
      "com.belnevo.pelvorix.gauge.desktop.FillerOrigin.CUSTOM_ORIGIN"
    };
  }
}
