/*
 * Fills the base enum editor's parallel arrays for RealTimeMode with two entries: the shown tags,
 * the constants, and the source text for each constant.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.RealTimeMode;

/**
 *  Property editor for the real-time modes.
 */
public class RealTimeModePropertyEditor extends JavaEnumEditorSupport<RealTimeMode>
{

  /**
   * Creates instance of <code>RealTimeModePropertyEditor</code> class.
   */
  public RealTimeModePropertyEditor()
  {
    // Matched by index: entry 0 is SCROLL in all three arrays and entry 1 is LOOP, so any
    // reordering must be applied to every array.
    m_Tags = new String[] {  "SCROLL", "LOOP" };
    m_enumValues = new RealTimeMode[] {  RealTimeMode.SCROLL, RealTimeMode.LOOP };
    m_InitCode = new String[] {  "com.belnevo.pelvorix.server.RealTimeMode.SCROLL", "com.belnevo.pelvorix.server.RealTimeMode.LOOP" };
  }
}
