/*
 * Produces Java source for a DockableBar property: getJavaInitializationString casts the editor's
 * current value and hands it to toJavaString, which builds the text.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.DockableBar;

public class DockableBarPropertyEditor extends PropertySheetEditor {
    public String getJavaInitializationString() {
        // A current value that is not a DockableBar makes this cast throw ClassCastException.
        return DockableBarPropertyEditor.toJavaString((DockableBar)super.getValue());
    }
    public static final String toJavaString(DockableBar dockableBar) {
        if (dockableBar == null) {
            return "null";
        }

        // Every non-null bar gives the same text, a no-argument constructor call, so no field of
        // the bar is carried into the generated code.
        final StringBuilder builder = new StringBuilder();
        builder.append("new com.belnevo.pelvorix.server.DockableBar(");
        builder.append(")");
        return builder.toString();
    }
}
