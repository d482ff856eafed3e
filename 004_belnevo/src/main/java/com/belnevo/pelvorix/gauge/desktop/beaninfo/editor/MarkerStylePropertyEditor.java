/*
 * Gives an enum property editor the nine MarkerStyle constants, MARKER_01 through MARKER_09, as
 * display tags, constant values and fully qualified source text. These are held in three arrays
 * that line up by position.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.MarkerStyle;

public class MarkerStylePropertyEditor extends JavaEnumEditorSupport<MarkerStyle>
{

    public MarkerStylePropertyEditor()
    {
        // Nine tags are named exactly like the constants, and tag i belongs to constant i and
        // source text i, so MARKER_05 sits at index 4 in all three.
        m_Tags = new String[] { "MARKER_01", "MARKER_02", "MARKER_03", "MARKER_04", "MARKER_05", "MARKER_06",
                "MARKER_07", "MARKER_08", "MARKER_09" };
        m_enumValues = new MarkerStyle[] { MarkerStyle.MARKER_01, MarkerStyle.MARKER_02, MarkerStyle.MARKER_03,
                MarkerStyle.MARKER_04, MarkerStyle.MARKER_05, MarkerStyle.MARKER_06, MarkerStyle.MARKER_07,
                MarkerStyle.MARKER_08, MarkerStyle.MARKER_09 };
        // A new MarkerStyle constant must take the same index in all three arrays.
        m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.desktop.MarkerStyle.MARKER_01",
                "com.belnevo.pelvorix.gauge.desktop.MarkerStyle.MARKER_02",
                "com.belnevo.pelvorix.gauge.desktop.MarkerStyle.MARKER_03",
                "com.belnevo.pelvorix.gauge.desktop.MarkerStyle.MARKER_04",
                "com.belnevo.pelvorix.gauge.desktop.MarkerStyle.MARKER_05",
                "com.belnevo.pelvorix.gauge.desktop.MarkerStyle.MARKER_06",
                "com.belnevo.pelvorix.gauge.desktop.MarkerStyle.MARKER_07",
                "com.belnevo.pelvorix.gauge.desktop.MarkerStyle.MARKER_08",
                "com.belnevo.pelvorix.gauge.desktop.MarkerStyle.MARKER_09" };
    }

}
