/*
 * Sets up a property editor for FillMode by filling the inherited tag, constant and init-code
 * arrays with four constants.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.FillMode;

public class FillModePropertyEditor extends JavaEnumEditorSupport<FillMode> {
    public FillModePropertyEditor() {
        // The tags line up by index with the constants below, for example index 3 is GRADIENT in
        // every array.
        m_Tags = new String[] { "SOLID", "MONOCHROME", "PATTERN", "GRADIENT" };
        m_enumValues = new FillMode[] { FillMode.SOLID, FillMode.MONOCHROME, FillMode.PATTERN, FillMode.GRADIENT };
        m_InitCode = (new String[] { "com.belnevo.pelvorix.server.FillMode.SOLID", "com.belnevo.pelvorix.server.FillMode.MONOCHROME", "com.belnevo.pelvorix.server.FillMode.PATTERN", "com.belnevo.pelvorix.server.FillMode.GRADIENT" });
    }
}
