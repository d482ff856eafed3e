/*
 * Sets up a property editor for DrillDownType by filling the inherited tag, constant and init-code
 * arrays with NONE and IN_PLACE.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.DrillDownType;

public class DrillDownTypePropertyEditor extends JavaEnumEditorSupport<DrillDownType> {
    public DrillDownTypePropertyEditor() {
        m_Tags = new String[] { "NONE", "IN_PLACE" };
        m_enumValues = new DrillDownType[] { DrillDownType.NONE, DrillDownType.IN_PLACE };
        // Each entry is the fully qualified constant name, matched by index to m_Tags.
        m_InitCode = (new String[] { "com.belnevo.pelvorix.server.DrillDownType.NONE", "com.belnevo.pelvorix.server.DrillDownType.IN_PLACE" });
    }
}
