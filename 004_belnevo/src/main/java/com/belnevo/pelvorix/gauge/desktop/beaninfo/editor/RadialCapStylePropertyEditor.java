/*
 * Maps each RadialCapStyle constant to a display tag and to the fully qualified Java expression
 * that names it, for an enum property editor built on JavaEnumEditorSupport.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.RadialCapStyle;

public class RadialCapStylePropertyEditor extends JavaEnumEditorSupport<RadialCapStyle> {
  public RadialCapStylePropertyEditor() {
    // The three arrays are parallel: position i in each describes the same constant, so CAP_05
    // sits at index 4 in all of them. The 21 entries are 18 plain caps followed by 3 rotating
    // caps. A new constant must go in at the same index in every array, or tags and constants stop
    // lining up.
    this.m_Tags = new String[] { "CAP_01", "CAP_02", "CAP_03", "CAP_04", "CAP_05", "CAP_06", "CAP_07", "CAP_08", "CAP_09", "CAP_10", "CAP_11", "CAP_12", "CAP_13", "CAP_14", "CAP_15", "CAP_16", "CAP_17", "CAP_18", "ROTATING_CAP_01", "ROTATING_CAP_02", "ROTATING_CAP_03" };
    // The array is created as RadialCapStyle[] and only typed as Enum<RadialCapStyle>[] to fit the
    // inherited field, so storing any other enum into it would throw ArrayStoreException.
    this.m_enumValues = (Enum<RadialCapStyle>[])new RadialCapStyle[] { RadialCapStyle.CAP_01, RadialCapStyle.CAP_02, RadialCapStyle.CAP_03, RadialCapStyle.CAP_04, RadialCapStyle.CAP_05, RadialCapStyle.CAP_06, RadialCapStyle.CAP_07, RadialCapStyle.CAP_08, RadialCapStyle.CAP_09, RadialCapStyle.CAP_10, RadialCapStyle.CAP_11, RadialCapStyle.CAP_12, RadialCapStyle.CAP_13, RadialCapStyle.CAP_14, RadialCapStyle.CAP_15, RadialCapStyle.CAP_16, RadialCapStyle.CAP_17, RadialCapStyle.CAP_18, RadialCapStyle.ROTATING_CAP_01, RadialCapStyle.ROTATING_CAP_02, RadialCapStyle.ROTATING_CAP_03 };
    // Each entry is fully qualified, so the generated code compiles without an import of
    // RadialCapStyle.
    this.m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.CAP_01", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.CAP_02", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.CAP_03", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.CAP_04", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.CAP_05", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.CAP_06", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.CAP_07", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.CAP_08", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.CAP_09", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.CAP_10", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.CAP_11", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.CAP_12", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.CAP_13", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.CAP_14", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.CAP_15", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.CAP_16", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.CAP_17", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.CAP_18", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.ROTATING_CAP_01", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.ROTATING_CAP_02", "com.belnevo.pelvorix.gauge.desktop.RadialCapStyle.ROTATING_CAP_03" };
  }
}
