/*
 * Lists the three LabelOrientation constants for an enum property editor as display tags, as the
 * constants themselves and as the source text that names each one.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.LabelOrientation;

public class LabelOrientationPropertyEditor extends JavaEnumEditorSupport<LabelOrientation>
{

    public LabelOrientationPropertyEditor()
    {
        // The three arrays line up by position, so HORIZONTAL is entry 0 of each and PERPENDICULAR
        // is entry 2.
        m_Tags = new String[] { "HORIZONTAL", "TANGENT", "PERPENDICULAR" };
        m_enumValues = new LabelOrientation[] { LabelOrientation.HORIZONTAL, LabelOrientation.TANGENT,
                LabelOrientation.PERPENDICULAR };
        m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.desktop.LabelOrientation.HORIZONTAL",
                "com.belnevo.pelvorix.gauge.desktop.LabelOrientation.TANGENT",
                "com.belnevo.pelvorix.gauge.desktop.LabelOrientation.PERPENDICULAR" };
    }

}
