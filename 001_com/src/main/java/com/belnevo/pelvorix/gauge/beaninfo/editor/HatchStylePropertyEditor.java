/*
 * Defines the hatch patterns offered by an integer enum editor: 56 tags sorted by name, the int
 * stored for each tag, and the HatchStyle constant written into generated code. The constructor
 * fills three inherited arrays that are read by a shared index, so tag i, value i and init code i
 * together describe one choice. The int values follow neither the tag order nor a one-to-one rule,
 * since some of them repeat.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

/**
 * Keeps no state of its own; each new instance builds fresh copies of the three arrays in its
 * constructor.
 */
public class HatchStylePropertyEditor extends IntegerEnumEditorSupport
{
    /**
     * The inherited fields are assigned after the implicit super() call, so they hold these arrays
     * by the time the constructor returns.
     */
    public HatchStylePropertyEditor()
    {
        // The tags are sorted by name, which is not the order of their numbers. For example, DIVOT
        // at index 12 maps to 42, while FORWARDDIAGONAL at index 15 maps to 2.
        m_Tags = new String[] { "BACKWARDDIAGONAL", "CROSS", "DARKDOWNWARDDIAGONAL", "DARKHORIZONTAL", "DARKUPWARDDIAGONAL", "DARKVERTICAL", "DASHEDDOWNWARDDIAGONAL", "DASHEDHORIZONTAL", "DASHEDUPWARDDIAGONAL", "DASHEDVERTICAL", "DIAGONALBRICK", "DIAGONALCROSS", "DIVOT", "DOTTEDDIAMOND", "DOTTEDGRID", "FORWARDDIAGONAL", "HORIZONTAL", "HORIZONTALBRICK", "LARGECHECKERBOARD", "LARGECONFETTI", "LARGEGRID", "LIGHTDOWNWARDDIAGONAL", "LIGHTHORIZONTAL", "LIGHTUPWARDDIAGONAL", "LIGHTVERTICAL", "MAX", "MIN", "NARROWHORIZONTAL", "NARROWVERTICAL", "OUTLINEDDIAMOND", "PERCENT05", "PERCENT10", "PERCENT20", "PERCENT25", "PERCENT30", "PERCENT40", "PERCENT50", "PERCENT60", "PERCENT70", "PERCENT75", "PERCENT80", "PERCENT90", "PLAID", "SHINGLE", "SMALLCHECKERBOARD", "SMALLCONFETTI", "SMALLGRID", "SOLIDDIAMOND", "SPHERE", "TRELLIS", "VERTICAL", "WAVE", "WEAVE", "WIDEDOWNWARDDIAGONAL", "WIDEUPWARDDIAGONAL", "ZIGZAG" };
        // Three values appear twice: 0 for HORIZONTAL and MIN, 4 for CROSS and LARGEGRID, and 52
        // for MAX and SOLIDDIAMOND, so a value alone does not say which tag of such a pair was
        // chosen. The PERCENT tags form a block running from 6 for PERCENT05 to 17 for PERCENT90.
        // Any value added here must sit at the same index as its tag, and the array must keep the
        // same length as the other two.
        m_IntValues = new int[] { 3, 4, 20, 29, 21, 28, 30, 32, 31, 33, 38, 5, 42, 44, 43, 2, 0, 39, 50, 35, 4, 18, 25, 19, 24, 52, 0, 27, 26, 51, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 41, 45, 49, 34, 48, 52, 47, 46, 1, 37, 40, 22, 23, 36 };
        // Each init string names its constant through the fully qualified class, so generated code
        // needs no import of HatchStyle; the entries follow the tag order above one for one.
        m_InitCode = new String[] { 
                "com.belnevo.pelvorix.gauge.HatchStyle.BACKWARDDIAGONAL", //BACKWARDDIAGONAL
                "com.belnevo.pelvorix.gauge.HatchStyle.CROSS",    //CROSS
                "com.belnevo.pelvorix.gauge.HatchStyle.DARKDOWNWARDDIAGONAL", //DARKDOWNWARDDIAGONAL
                "com.belnevo.pelvorix.gauge.HatchStyle.DARKHORIZONTAL",   //DARKHORIZONTAL
                "com.belnevo.pelvorix.gauge.HatchStyle.DARKUPWARDDIAGONAL",   //DARKUPWARDDIAGONAL
                "com.belnevo.pelvorix.gauge.HatchStyle.DARKVERTICAL", //DARKVERTICAL
                "com.belnevo.pelvorix.gauge.HatchStyle.DASHEDDOWNWARDDIAGONAL",   //DASHEDDOWNWARDDIAGONAL
                "com.belnevo.pelvorix.gauge.HatchStyle.DASHEDHORIZONTAL", //DASHEDHORIZONTAL
                "com.belnevo.pelvorix.gauge.HatchStyle.DASHEDUPWARDDIAGONAL", //DASHEDUPWARDDIAGONAL
                "com.belnevo.pelvorix.gauge.HatchStyle.DASHEDVERTICAL",   //DASHEDVERTICAL
                "com.belnevo.pelvorix.gauge.HatchStyle.DIAGONALBRICK",    //DIAGONALBRICK
                "com.belnevo.pelvorix.gauge.HatchStyle.DIAGONALCROSS",    //DIAGONALCROSS
                "com.belnevo.pelvorix.gauge.HatchStyle.DIVOT",    //DIVOT
                "com.belnevo.pelvorix.gauge.HatchStyle.DOTTEDDIAMOND",    //DOTTEDDIAMOND
                "com.belnevo.pelvorix.gauge.HatchStyle.DOTTEDGRID",   //DOTTEDGRID
                "com.belnevo.pelvorix.gauge.HatchStyle.FORWARDDIAGONAL",  //FORWARDDIAGONAL
                "com.belnevo.pelvorix.gauge.HatchStyle.HORIZONTAL",   //HORIZONTAL
                "com.belnevo.pelvorix.gauge.HatchStyle.HORIZONTALBRICK",  //HORIZONTALBRICK
                "com.belnevo.pelvorix.gauge.HatchStyle.LARGECHECKERBOARD",    //LARGECHECKERBOARD
                "com.belnevo.pelvorix.gauge.HatchStyle.LARGECONFETTI",    //LARGECONFETTI
                "com.belnevo.pelvorix.gauge.HatchStyle.LARGEGRID",    //LARGEGRID
                "com.belnevo.pelvorix.gauge.HatchStyle.LIGHTDOWNWARDDIAGONAL",    //LIGHTDOWNWARDDIAGONAL
                "com.belnevo.pelvorix.gauge.HatchStyle.LIGHTHORIZONTAL",  //LIGHTHORIZONTAL
                "com.belnevo.pelvorix.gauge.HatchStyle.LIGHTUPWARDDIAGONAL",  //LIGHTUPWARDDIAGONAL
                "com.belnevo.pelvorix.gauge.HatchStyle.LIGHTVERTICAL",    //LIGHTVERTICAL
                "com.belnevo.pelvorix.gauge.HatchStyle.MAX",  //MAX
                "com.belnevo.pelvorix.gauge.HatchStyle.MIN",  //MIN
                "com.belnevo.pelvorix.gauge.HatchStyle.NARROWHORIZONTAL", //NARROWHORIZONTAL
                "com.belnevo.pelvorix.gauge.HatchStyle.NARROWVERTICAL",   //NARROWVERTICAL
                "com.belnevo.pelvorix.gauge.HatchStyle.OUTLINEDDIAMOND",  //OUTLINEDDIAMOND
                "com.belnevo.pelvorix.gauge.HatchStyle.PERCENT05",    //PERCENT05
                "com.belnevo.pelvorix.gauge.HatchStyle.PERCENT10",    //PERCENT10
                "com.belnevo.pelvorix.gauge.HatchStyle.PERCENT20",    //PERCENT20
                "com.belnevo.pelvorix.gauge.HatchStyle.PERCENT25",    //PERCENT25
                "com.belnevo.pelvorix.gauge.HatchStyle.PERCENT30",    //PERCENT30
                "com.belnevo.pelvorix.gauge.HatchStyle.PERCENT40",    //PERCENT40
                "com.belnevo.pelvorix.gauge.HatchStyle.PERCENT50",    //PERCENT50
                "com.belnevo.pelvorix.gauge.HatchStyle.PERCENT60",    //PERCENT60
                "com.belnevo.pelvorix.gauge.HatchStyle.PERCENT70",    //PERCENT70
                "com.belnevo.pelvorix.gauge.HatchStyle.PERCENT75",    //PERCENT75
                "com.belnevo.pelvorix.gauge.HatchStyle.PERCENT80",    //PERCENT80
                "com.belnevo.pelvorix.gauge.HatchStyle.PERCENT90",    //PERCENT90
                "com.belnevo.pelvorix.gauge.HatchStyle.PLAID",    //PLAID
                "com.belnevo.pelvorix.gauge.HatchStyle.SHINGLE",  //SHINGLE
                "com.belnevo.pelvorix.gauge.HatchStyle.SMALLCHECKERBOARD",    //SMALLCHECKERBOARD
                "com.belnevo.pelvorix.gauge.HatchStyle.SMALLCONFETTI",    //SMALLCONFETTI
                "com.belnevo.pelvorix.gauge.HatchStyle.SMALLGRID",    //SMALLGRID
                "com.belnevo.pelvorix.gauge.HatchStyle.SOLIDDIAMOND", //SOLIDDIAMOND
                "com.belnevo.pelvorix.gauge.HatchStyle.SPHERE",   //SPHERE
                "com.belnevo.pelvorix.gauge.HatchStyle.TRELLIS",  //TRELLIS
                "com.belnevo.pelvorix.gauge.HatchStyle.VERTICAL", //VERTICAL
                "com.belnevo.pelvorix.gauge.HatchStyle.WAVE", //WAVE
                "com.belnevo.pelvorix.gauge.HatchStyle.WEAVE",    //WEAVE
                "com.belnevo.pelvorix.gauge.HatchStyle.WIDEDOWNWARDDIAGONAL", //WIDEDOWNWARDDIAGONAL
                "com.belnevo.pelvorix.gauge.HatchStyle.WIDEUPWARDDIAGONAL",   //WIDEUPWARDDIAGONAL
                "com.belnevo.pelvorix.gauge.HatchStyle.ZIGZAG",   //ZIGZAG
        };
    }
}
