/*
 * Produces Java source for a FieldMap property: getJavaInitializationString casts the editor's
 * current value and passes it to toJavaString.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.FieldMap;

public class FieldMapPropertyEditor extends PropertySheetEditor {
    public String getJavaInitializationString() {
        return FieldMapPropertyEditor.toJavaString((FieldMap)super.getValue());
    }
    public static final String toJavaString(FieldMap fieldMap) {
        if (fieldMap == null) {
            return "null";
        }

        // Every non-null map is written as the same no-argument constructor call, so its contents
        // are not carried into the generated code.
        final StringBuilder builder = new StringBuilder();
        builder.append("new com.belnevo.pelvorix.server.FieldMap(");
        builder.append(")");
        return builder.toString();
    }
}
