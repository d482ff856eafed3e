/*
 * Property editor for HitType values. It lists every choice once across three parallel arrays: the
 * tag text, the HitType constant and a fully qualified Java expression for that constant.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.HitType;

public class HitTypePropertyEditor extends JavaEnumEditorSupport<HitType> {
  /**
   * The three arrays hold 16 entries each in the same order. Position i of m_Tags, m_enumValues
   * and m_InitCode must name the same HitType constant, so position 0 is NONE and 15 is
   * AXIS_SECTION.
   */
  public HitTypePropertyEditor() {
    // Each tag is spelled exactly as the name of its HitType constant, so the tag at a position
    // also identifies the constant at that position.
    m_Tags = new String[] {
        "NONE", "BACKGROUND", "INSIDE_AREA", "BETWEEN", "POINT", "AXIS", "TITLE",
        "CUSTOM_GRID_LINE", "DRAG", "CROSSHAIR", "ZOOM", "SCROLL", "LEGEND_BOX",
        "DATA_GRID", "OTHER", "AXIS_SECTION"
    };
    // Index 9 is CROSSHAIR, matching the tag "CROSSHAIR" at index 9 above.
    m_enumValues = new HitType[] {
        HitType.NONE, HitType.BACKGROUND, HitType.INSIDE_AREA, HitType.BETWEEN, HitType.POINT,
        HitType.AXIS, HitType.TITLE, HitType.CUSTOM_GRID_LINE, HitType.DRAG,
        HitType.CROSSHAIR, HitType.ZOOM, HitType.SCROLL,
        HitType.LEGEND_BOX, HitType.DATA_GRID, HitType.OTHER,
        HitType.AXIS_SECTION
    };
    // Each string is a fully qualified reference, so it compiles without an import. The trailing
    // comma after the last element is legal Java and leaves the count at sixteen.
    m_InitCode = new String[] {
        "com.belnevo.pelvorix.server.HitType.NONE",
        "com.belnevo.pelvorix.server.HitType.BACKGROUND",
        "com.belnevo.pelvorix.server.HitType.INSIDE_AREA",
        "com.belnevo.pelvorix.server.HitType.BETWEEN",
        "com.belnevo.pelvorix.server.HitType.POINT",
        "com.belnevo.pelvorix.server.HitType.AXIS",
        "com.belnevo.pelvorix.server.HitType.TITLE",
        "com.belnevo.pelvorix.server.HitType.CUSTOM_GRID_LINE",
        "com.belnevo.pelvorix.server.HitType.DRAG",
        "com.belnevo.pelvorix.server.HitType.CROSSHAIR",
        "com.belnevo.pelvorix.server.HitType.ZOOM",
        "com.belnevo.pelvorix.server.HitType.SCROLL",
        "com.belnevo.pelvorix.server.HitType.LEGEND_BOX",
        "com.belnevo.pelvorix.server.HitType.DATA_GRID",
        "com.belnevo.pelvorix.server.HitType.OTHER",
        "com.belnevo.pelvorix.server.HitType.AXIS_SECTION",
    };
  }
}
