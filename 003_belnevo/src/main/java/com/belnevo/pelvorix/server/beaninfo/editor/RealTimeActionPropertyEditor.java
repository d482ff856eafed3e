/*
 * Fills the base enum editor's three parallel arrays for RealTimeAction: the display tags, the
 * matching constants, and the Java source text for each constant.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.RealTimeAction;

/**
 *  Property editor for the real-time actions.
 */
public class RealTimeActionPropertyEditor extends JavaEnumEditorSupport<RealTimeAction>
{

  /**
   * Creates instance of <code>RealTimeActionPropertyEditor</code> class.
   */
  public RealTimeActionPropertyEditor()
  {
    // The arrays are matched by index, so index 1 pairs the tag INSERT with RealTimeAction.INSERT
    // and its qualified name; all three must keep the same length and order.
    m_Tags = new String[] {  "APPEND", "INSERT" };
    m_enumValues = new RealTimeAction[] {  RealTimeAction.APPEND, RealTimeAction.INSERT };
    m_InitCode = new String[] {  "com.belnevo.pelvorix.server.RealTimeAction.APPEND", "com.belnevo.pelvorix.server.RealTimeAction.INSERT" };
  }
}
