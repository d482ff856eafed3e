/*
 * Sets up a property editor for the NeedleStyle enum on top of JavaEnumEditorSupport by filling
 * three inherited arrays in the constructor: display tags, the enum constants, and Java source
 * text naming each constant. The arrays are parallel, so one index ties a shown tag to its value
 * and to the code written for it. All state is set once when the editor is built, and no methods
 * are overridden here.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.NeedleStyle;

/**
 * The type argument NeedleStyle matches the element type of the m_enumValues array assigned in the
 * constructor.
 */
public class NeedleStylePropertyEditor extends JavaEnumEditorSupport<NeedleStyle> {

    public NeedleStylePropertyEditor() {
        // Tags are the constant names as plain strings: 20 NEEDLE_nn entries followed by 12
        // THICK_NEEDLE_nn entries, 32 in all, and the other two arrays must keep this same length
        // and order.
        m_Tags = new String[]{"NEEDLE_01", "NEEDLE_02", "NEEDLE_03", "NEEDLE_04", "NEEDLE_05", "NEEDLE_06", "NEEDLE_07", "NEEDLE_08", "NEEDLE_09", "NEEDLE_10", "NEEDLE_11", "NEEDLE_12", "NEEDLE_13", "NEEDLE_14", "NEEDLE_15", "NEEDLE_16", "NEEDLE_17", "NEEDLE_18", "NEEDLE_19", "NEEDLE_20", "THICK_NEEDLE_01", "THICK_NEEDLE_02", "THICK_NEEDLE_03", "THICK_NEEDLE_04", "THICK_NEEDLE_05", "THICK_NEEDLE_06", "THICK_NEEDLE_07", "THICK_NEEDLE_08", "THICK_NEEDLE_09", "THICK_NEEDLE_10", "THICK_NEEDLE_11", "THICK_NEEDLE_12"};
        // Index i here must be the constant named by m_Tags[i]; for example index 20 is
        // NeedleStyle.THICK_NEEDLE_01, matching tag "THICK_NEEDLE_01", so inserting a style into
        // one array alone shifts every later pairing.
        m_enumValues = new NeedleStyle[]{NeedleStyle.NEEDLE_01, NeedleStyle.NEEDLE_02, NeedleStyle.NEEDLE_03, NeedleStyle.NEEDLE_04, NeedleStyle.NEEDLE_05, NeedleStyle.NEEDLE_06, NeedleStyle.NEEDLE_07, NeedleStyle.NEEDLE_08, NeedleStyle.NEEDLE_09, NeedleStyle.NEEDLE_10, NeedleStyle.NEEDLE_11, NeedleStyle.NEEDLE_12, NeedleStyle.NEEDLE_13, NeedleStyle.NEEDLE_14, NeedleStyle.NEEDLE_15, NeedleStyle.NEEDLE_16, NeedleStyle.NEEDLE_17, NeedleStyle.NEEDLE_18, NeedleStyle.NEEDLE_19, NeedleStyle.NEEDLE_20, NeedleStyle.THICK_NEEDLE_01, NeedleStyle.THICK_NEEDLE_02, NeedleStyle.THICK_NEEDLE_03, NeedleStyle.THICK_NEEDLE_04, NeedleStyle.THICK_NEEDLE_05, NeedleStyle.THICK_NEEDLE_06, NeedleStyle.THICK_NEEDLE_07, NeedleStyle.THICK_NEEDLE_08, NeedleStyle.THICK_NEEDLE_09, NeedleStyle.THICK_NEEDLE_10, NeedleStyle.THICK_NEEDLE_11, NeedleStyle.THICK_NEEDLE_12};
        // Entries are fully qualified Java source rather than short names, so the text does not
        // depend on imports where it is used; a new constant needs its entry at the same index as
        // in the other two arrays.
        m_InitCode = new String[]{"com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_01", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_02", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_03", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_04", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_05", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_06", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_07", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_08", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_09", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_10", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_11", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_12", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_13", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_14", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_15", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_16", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_17", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_18", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_19", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.NEEDLE_20", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.THICK_NEEDLE_01", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.THICK_NEEDLE_02", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.THICK_NEEDLE_03", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.THICK_NEEDLE_04", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.THICK_NEEDLE_05", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.THICK_NEEDLE_06", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.THICK_NEEDLE_07", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.THICK_NEEDLE_08", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.THICK_NEEDLE_09", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.THICK_NEEDLE_10", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.THICK_NEEDLE_11", "com.belnevo.pelvorix.gauge.desktop.NeedleStyle.THICK_NEEDLE_12"};
    }
}
