/*
 * Feeds an enum property editor the 21 LinearBorderStyle constants, with eighteen numbered linear
 * borders followed by three thermometer styles. The constructor fills three arrays that line up by
 * position: one holds the display tags, one holds the constants and one holds the fully qualified
 * source text for each constant.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle;

public class LinearBorderStylePropertyEditor extends JavaEnumEditorSupport<LinearBorderStyle>
{

    public LinearBorderStylePropertyEditor()
    {
        // Tags are the constant names themselves, in the order LINEAR_BORDER_01 to
        // LINEAR_BORDER_18 and then THERMOMETER_01 to THERMOMETER_03, 21 entries in all.
        m_Tags = new String[] { "LINEAR_BORDER_01", "LINEAR_BORDER_02", "LINEAR_BORDER_03", "LINEAR_BORDER_04",
                "LINEAR_BORDER_05", "LINEAR_BORDER_06", "LINEAR_BORDER_07", "LINEAR_BORDER_08", "LINEAR_BORDER_09",
                "LINEAR_BORDER_10", "LINEAR_BORDER_11", "LINEAR_BORDER_12", "LINEAR_BORDER_13", "LINEAR_BORDER_14",
                "LINEAR_BORDER_15", "LINEAR_BORDER_16", "LINEAR_BORDER_17", "LINEAR_BORDER_18", "THERMOMETER_01",
                "THERMOMETER_02", "THERMOMETER_03" };
        // Same order and length as the tags, so tag i and constant i match; for example, entry 18
        // is THERMOMETER_01 in both. Adding a constant to the enum means inserting it at the same
        // position here, in the tags above and in the source text below, or the arrays fall out of
        // step.
        m_enumValues = new LinearBorderStyle[] { LinearBorderStyle.LINEAR_BORDER_01, LinearBorderStyle.LINEAR_BORDER_02,
                LinearBorderStyle.LINEAR_BORDER_03, LinearBorderStyle.LINEAR_BORDER_04,
                LinearBorderStyle.LINEAR_BORDER_05, LinearBorderStyle.LINEAR_BORDER_06,
                LinearBorderStyle.LINEAR_BORDER_07, LinearBorderStyle.LINEAR_BORDER_08,
                LinearBorderStyle.LINEAR_BORDER_09, LinearBorderStyle.LINEAR_BORDER_10,
                LinearBorderStyle.LINEAR_BORDER_11, LinearBorderStyle.LINEAR_BORDER_12,
                LinearBorderStyle.LINEAR_BORDER_13, LinearBorderStyle.LINEAR_BORDER_14,
                LinearBorderStyle.LINEAR_BORDER_15, LinearBorderStyle.LINEAR_BORDER_16,
                LinearBorderStyle.LINEAR_BORDER_17, LinearBorderStyle.LINEAR_BORDER_18,
                LinearBorderStyle.THERMOMETER_01, LinearBorderStyle.THERMOMETER_02, LinearBorderStyle.THERMOMETER_03 };
        // Each entry prefixes the constant name with the enum's full class name, so the source
        // text needs no import. Entry 20, the last, is the text for THERMOMETER_03.
        m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.LINEAR_BORDER_01",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.LINEAR_BORDER_02",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.LINEAR_BORDER_03",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.LINEAR_BORDER_04",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.LINEAR_BORDER_05",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.LINEAR_BORDER_06",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.LINEAR_BORDER_07",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.LINEAR_BORDER_08",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.LINEAR_BORDER_09",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.LINEAR_BORDER_10",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.LINEAR_BORDER_11",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.LINEAR_BORDER_12",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.LINEAR_BORDER_13",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.LINEAR_BORDER_14",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.LINEAR_BORDER_15",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.LINEAR_BORDER_16",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.LINEAR_BORDER_17",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.LINEAR_BORDER_18",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.THERMOMETER_01",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.THERMOMETER_02",
                "com.belnevo.pelvorix.gauge.desktop.LinearBorderStyle.THERMOMETER_03" };

    }

}
