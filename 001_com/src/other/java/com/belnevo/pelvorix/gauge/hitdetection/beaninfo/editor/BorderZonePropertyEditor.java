/*
 * Enumeration editor that maps three border zone names to the integers 0, 1 and 2 for a bean
 * property.
 */
package com.belnevo.pelvorix.gauge.hitdetection.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

public class BorderZonePropertyEditor extends IntegerEnumEditorSupport
{
    public BorderZonePropertyEditor()
    {
        // The arrays line up by index: GLARE is tag 2, value 2 and the third init expression.
        m_Tags = new String[] { "INSIDE_BORDER", "OUTSIDE_BORDER", "GLARE" };
        m_IntValues = new int[] { 0, 1, 2 };
        m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.hitdetection.BorderZone.INSIDE_BORDER", "com.belnevo.pelvorix.gauge.hitdetection.BorderZone.OUTSIDE_BORDER", "com.belnevo.pelvorix.gauge.hitdetection.BorderZone.GLARE" };
    }
}
