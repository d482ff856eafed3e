/*
 * Supplies the choice list for an integer enumeration with two options. Each display tag is paired
 * by array index with an int value and a source expression.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

public class RadialCapVerticalPositionPropertyEditor
  extends IntegerEnumEditorSupport
{
  public RadialCapVerticalPositionPropertyEditor()
  {
    this.m_Tags = new String[] { "ABOVE_NEEDLES", "BEHIND_NEEDLES" };
    this.m_IntValues = new int[] { 0, 1 };
    this.m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.RadialCapVerticalPosition.ABOVE_NEEDLES", "com.belnevo.pelvorix.gauge.RadialCapVerticalPosition.BEHIND_NEEDLES" };
  }
}
