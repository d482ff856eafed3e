/*
 * Lets a property hold a set of AntialiasingModes constants by passing three parallel arrays of
 * display tags, constants and source-code initializers to JavaEnumSetEditorSupport.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumSetEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.AntialiasingModes;

public class AntialiasingModesPropertyEditor extends JavaEnumSetEditorSupport<AntialiasingModes>
{
  private static String[] m_Tags = null;
  private static String[] m_InitCode = null;
  private static AntialiasingModes[] antialiasingModes = null;

  /**
   * The arrays are static because constructor arguments to super may only use static members; the
   * static block fills them once, when the class is initialized. All three arrays list NONE, TEXT
   * and GRAPHIC in the same order.
   */
  static
  {
    m_Tags = new String[] 
    { 
      "NONE", 
      "TEXT", 
      "GRAPHIC" 
    };

    antialiasingModes = new AntialiasingModes[] 
    { 
      AntialiasingModes.NONE, 
      AntialiasingModes.TEXT, 
      AntialiasingModes.GRAPHIC         
    };

    m_InitCode = new String[] 
    {
      "com.belnevo.pelvorix.gauge.desktop.AntialiasingModes.NONE",
      "com.belnevo.pelvorix.gauge.desktop.AntialiasingModes.TEXT",
      "com.belnevo.pelvorix.gauge.desktop.AntialiasingModes.GRAPHIC"
    };
  }
  
  public AntialiasingModesPropertyEditor() 
  {
    super(m_Tags, m_InitCode, antialiasingModes);
  }
}
