/*
 * Maps the tags NONE, PLAIN and REALISTIC to the ints 0, 1 and 2 and to source expressions, with
 * the three arrays paired by index.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

public class ShadowEffectPropertyEditor
  extends IntegerEnumEditorSupport
{
  public ShadowEffectPropertyEditor()
  {
    this.m_Tags = new String[] { "NONE", "PLAIN", "REALISTIC" };
    this.m_IntValues = new int[] { 0, 1, 2 };
    this.m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.ShadowEffect.NONE", "com.belnevo.pelvorix.gauge.ShadowEffect.PLAIN", "com.belnevo.pelvorix.gauge.ShadowEffect.REALISTIC" };
  }
}
