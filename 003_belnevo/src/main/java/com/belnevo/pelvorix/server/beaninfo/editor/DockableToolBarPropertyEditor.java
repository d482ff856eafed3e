/*
 * Produces Java source for a DockableToolBar property: getJavaInitializationString casts the
 * editor's current value and passes it to toJavaString.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.DockableToolBar;

public class DockableToolBarPropertyEditor extends PropertySheetEditor {
    public String getJavaInitializationString() {
        return DockableToolBarPropertyEditor.toJavaString((DockableToolBar)super.getValue());
    }
    public static final String toJavaString(DockableToolBar dockableToolBar) {
        // A null value becomes the literal text null, so the generated code assigns null.
        if (dockableToolBar == null) {
            return "null";
        }

        // Any non-null toolbar yields "new com.belnevo.pelvorix.server.DockableToolBar()", with no
        // state carried over.
        final StringBuilder builder = new StringBuilder();
        builder.append("new com.belnevo.pelvorix.server.DockableToolBar(");
        builder.append(")");
        return builder.toString();
    }
}
