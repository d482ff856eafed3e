/*
 * Feeds the enum editor three parallel arrays covering the three BorderZone constants: the display
 * tags, the constants themselves, and the Java source text that names each one.
 */
package com.belnevo.pelvorix.gauge.desktop.hitdetection.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.internal.HitDetection.BorderZone;

public class BorderZonePropertyEditor extends JavaEnumEditorSupport<BorderZone>
  {
    public BorderZonePropertyEditor()
      {
        // All three arrays are matched by index, so entry i in each must describe the same
        // constant. For example, index 2 pairs "GLARE" with BorderZone.GLARE and its qualified
        // name. Adding a constant means extending every array in the same order.
        m_Tags = new String[ ] {
            "INSIDE_BORDER", 
            "OUTSIDE_BORDER", 
            "GLARE"};
        
        m_enumValues = new BorderZone[ ] {
            BorderZone.INSIDE_BORDER, 
            BorderZone.OUTSIDE_BORDER, 
            BorderZone.GLARE};
        
        m_InitCode = new String[] {"com.belnevo.pelvorix.gauge.desktop.hitdetection.BorderZone.INSIDE_BORDER", 
            "com.belnevo.pelvorix.gauge.desktop.hitdetection.BorderZone.OUTSIDE_BORDER", 
            "com.belnevo.pelvorix.gauge.desktop.hitdetection.BorderZone.GLARE" };
      }
  }
