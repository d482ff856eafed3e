/*
 * Fills the base enum editor's parallel arrays for the four TickMark constants: tags, values and
 * the Java source text for each constant.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.TickMark;

public class TickMarkPropertyEditor extends JavaEnumEditorSupport<TickMark>
{
  public TickMarkPropertyEditor()
  {
    // Matched by index: position 3 is CROSS in every array, so all three must keep the same order.
    m_Tags = new String[] {  "NONE", "OUTSIDE", "INSIDE", "CROSS" };
    m_enumValues = new TickMark[] {  TickMark.NONE, TickMark.OUTSIDE, TickMark.INSIDE, TickMark.CROSS };
    m_InitCode = new String[] {  "com.belnevo.pelvorix.server.TickMark.NONE", "com.belnevo.pelvorix.server.TickMark.OUTSIDE", "com.belnevo.pelvorix.server.TickMark.INSIDE", "com.belnevo.pelvorix.server.TickMark.CROSS" };
  }
}
