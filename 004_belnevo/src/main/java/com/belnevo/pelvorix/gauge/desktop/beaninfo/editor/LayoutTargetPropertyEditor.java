/*
 * Supplies the two LayoutTarget constants, their display tags and their fully qualified source
 * names to an enum property editor.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.LayoutTarget;

public class LayoutTargetPropertyEditor extends JavaEnumEditorSupport<LayoutTarget>
{

    public LayoutTargetPropertyEditor()
    {
        // Position links the arrays: ANCHOR_POINT is entry 0 and BORDER is entry 1.
        m_Tags = new String[] { "ANCHOR_POINT", "BORDER" };
        m_enumValues = new LayoutTarget[] { LayoutTarget.ANCHOR_POINT, LayoutTarget.BORDER };
        m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.desktop.LayoutTarget.ANCHOR_POINT",
                "com.belnevo.pelvorix.gauge.desktop.LayoutTarget.BORDER" };
    }

}
