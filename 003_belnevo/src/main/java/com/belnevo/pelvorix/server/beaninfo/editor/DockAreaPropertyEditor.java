/*
 * Sets up a property editor for DockArea by filling three inherited arrays: display tags, the
 * DockArea constants, and Java source text naming each constant.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.DockArea;

public class DockAreaPropertyEditor extends JavaEnumEditorSupport<DockArea> {
    public DockAreaPropertyEditor() {
        // The arrays are matched by index, so index 2 is RIGHT in all three.
        m_Tags = new String[] { "LEFT", "TOP", "RIGHT", "BOTTOM" };
        m_enumValues = new DockArea[] { DockArea.LEFT, DockArea.TOP, DockArea.RIGHT, DockArea.BOTTOM };
        m_InitCode = (new String[] { "com.belnevo.pelvorix.server.DockArea.LEFT", "com.belnevo.pelvorix.server.DockArea.TOP", "com.belnevo.pelvorix.server.DockArea.RIGHT", "com.belnevo.pelvorix.server.DockArea.BOTTOM" });
    }
}
