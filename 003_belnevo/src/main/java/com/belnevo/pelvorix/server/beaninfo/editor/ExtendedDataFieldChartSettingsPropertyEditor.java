/*
 * Produces Java source for an ExtendedDataFieldChartSettings property: getJavaInitializationString
 * casts the editor's current value and passes it to toJavaString, which returns either null or a
 * constructor call.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.ExtendedDataFieldChartSettings;

public class ExtendedDataFieldChartSettingsPropertyEditor extends PropertySheetEditor {
    public String getJavaInitializationString() {
        // A value of any other type makes this cast throw ClassCastException.
        return ExtendedDataFieldChartSettingsPropertyEditor.toJavaString((ExtendedDataFieldChartSettings)super.getValue());
    }
    public static final String toJavaString(ExtendedDataFieldChartSettings extendedDataFieldChartSettings) {
        if (extendedDataFieldChartSettings == null) {
            return "null";
        }

        // Any non-null settings object gives the same no-argument constructor text, so none of its
        // values reach the generated code.
        final StringBuilder builder = new StringBuilder();
        builder.append("new com.belnevo.pelvorix.server.ExtendedDataFieldChartSettings(");
        builder.append(")");
        return builder.toString();
    }
}
