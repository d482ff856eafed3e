/*
 * Presents the ShadowEffect constants NONE, PLAIN and REALISTIC as tags. Position i of the tag,
 * value and init-code arrays describes the same constant, so index 1 is PLAIN in all three.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.ShadowEffect;

public class ShadowEffectPropertyEditor extends JavaEnumEditorSupport<ShadowEffect> {
  public ShadowEffectPropertyEditor() {
    this.m_Tags = new String[] { "NONE", "PLAIN", "REALISTIC" };
    this.m_enumValues = (Enum<ShadowEffect>[])new ShadowEffect[] { ShadowEffect.NONE, ShadowEffect.PLAIN, ShadowEffect.REALISTIC };
    this.m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.desktop.ShadowEffect.NONE", "com.belnevo.pelvorix.gauge.desktop.ShadowEffect.PLAIN", "com.belnevo.pelvorix.gauge.desktop.ShadowEffect.REALISTIC" };
  }
}
