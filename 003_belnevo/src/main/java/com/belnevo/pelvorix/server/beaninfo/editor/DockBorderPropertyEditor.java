/*
 * Sets up a property editor for DockBorder by filling the inherited tag, constant and init-code
 * arrays.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.DockBorder;

public class DockBorderPropertyEditor extends JavaEnumEditorSupport<DockBorder> {
    public DockBorderPropertyEditor() {
        // All three arrays hold three entries matched by position, so index 1 pairs the tag
        // EXTERNAL, DockBorder.EXTERNAL and its fully qualified source text.
        m_Tags = new String[] { "NONE", "EXTERNAL", "INTERNAL" };
        m_enumValues = new DockBorder[] { DockBorder.NONE, DockBorder.EXTERNAL, DockBorder.INTERNAL };
        m_InitCode = (new String[] { "com.belnevo.pelvorix.server.DockBorder.NONE", "com.belnevo.pelvorix.server.DockBorder.EXTERNAL", "com.belnevo.pelvorix.server.DockBorder.INTERNAL" });
    }
}
