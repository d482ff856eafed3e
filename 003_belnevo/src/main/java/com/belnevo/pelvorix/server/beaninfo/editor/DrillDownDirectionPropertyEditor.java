/*
 * Sets up a property editor for DrillDownDirection by filling the inherited tag, constant and
 * init-code arrays with the constants UP and DOWN.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.DrillDownDirection;

public class DrillDownDirectionPropertyEditor extends JavaEnumEditorSupport<DrillDownDirection> {
    public DrillDownDirectionPropertyEditor() {
        m_Tags = new String[] { "UP", "DOWN" };
        // Index 0 is UP and index 1 is DOWN in every array.
        m_enumValues = new DrillDownDirection[] { DrillDownDirection.UP, DrillDownDirection.DOWN };
        m_InitCode = (new String[] { "com.belnevo.pelvorix.server.DrillDownDirection.UP", "com.belnevo.pelvorix.server.DrillDownDirection.DOWN" });
    }
}
