/*
 * Supplies a property editor for Gallery values with twenty-one choices. Each choice is one
 * position across three parallel arrays: the display tag, the Gallery constant and the Java source
 * text for that constant.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.Gallery;

public class GalleryPropertyEditor extends JavaEnumEditorSupport<Gallery> {
  public GalleryPropertyEditor(){
    // Tags are the text shown for each choice. Position i here pairs with position i of
    // m_enumValues and m_InitCode, so adding, removing or reordering an entry in one array needs
    // the same change in the other two.
    m_Tags = new String[]{
        "LINES", "BAR", "AREA", "SCATTER", "PIE", "STEP", "HIGH_LOW_CLOSE",
        "RADAR", "POLAR", "CUBE", "BUBBLE", "OPEN_HIGH_LOW_CLOSE", "CANDLESTICK",
        "GANTT", "CURVE", "PARETO", "SURFACE", "DOUGHNUT", "PYRAMID", "CONTOUR", "CURVE_AREA"
    };
    // RADAR and POLAR are listed as two separate entries, at zero-based positions 7 and 8, and
    // each has its own tag and its own init code.
    m_enumValues = new Gallery[]{
        Gallery.LINES, Gallery.BAR, Gallery.AREA, Gallery.SCATTER, Gallery.PIE, Gallery.STEP,
        Gallery.HIGH_LOW_CLOSE, Gallery.RADAR, Gallery.POLAR, Gallery.CUBE, Gallery.BUBBLE,
        Gallery.OPEN_HIGH_LOW_CLOSE, Gallery.CANDLESTICK, Gallery.GANTT, Gallery.CURVE, Gallery.PARETO,
        Gallery.SURFACE, Gallery.DOUGHNUT, Gallery.PYRAMID, Gallery.CONTOUR, Gallery.CURVE_AREA
    };
    // Each string is a fully qualified expression, so it is valid Java without an import. The
    // order matches the two arrays above; for example, position 13 is GANTT in all three.
    m_InitCode = new String[]{
        "com.belnevo.pelvorix.server.Gallery.LINES",
        "com.belnevo.pelvorix.server.Gallery.BAR",
        "com.belnevo.pelvorix.server.Gallery.AREA",
        "com.belnevo.pelvorix.server.Gallery.SCATTER",
        "com.belnevo.pelvorix.server.Gallery.PIE",
        "com.belnevo.pelvorix.server.Gallery.STEP",
        "com.belnevo.pelvorix.server.Gallery.HIGH_LOW_CLOSE",
        "com.belnevo.pelvorix.server.Gallery.RADAR",
        "com.belnevo.pelvorix.server.Gallery.POLAR",
        "com.belnevo.pelvorix.server.Gallery.CUBE",
        "com.belnevo.pelvorix.server.Gallery.BUBBLE",
        "com.belnevo.pelvorix.server.Gallery.OPEN_HIGH_LOW_CLOSE",
        "com.belnevo.pelvorix.server.Gallery.CANDLESTICK",
        "com.belnevo.pelvorix.server.Gallery.GANTT",
        "com.belnevo.pelvorix.server.Gallery.CURVE",
        "com.belnevo.pelvorix.server.Gallery.PARETO",
        "com.belnevo.pelvorix.server.Gallery.SURFACE",
        "com.belnevo.pelvorix.server.Gallery.DOUGHNUT",
        "com.belnevo.pelvorix.server.Gallery.PYRAMID",
        "com.belnevo.pelvorix.server.Gallery.CONTOUR",
        "com.belnevo.pelvorix.server.Gallery.CURVE_AREA"
    };
  }
}
