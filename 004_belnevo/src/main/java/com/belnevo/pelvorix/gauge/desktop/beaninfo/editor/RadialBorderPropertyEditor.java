/*
 * Turns a RadialBorder property into Java source: getJavaInitializationString casts the edited
 * value and toLoadExpression wraps its saved form in a cast and a Serializer.loadObject call.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.RadialBorder;

public class RadialBorderPropertyEditor extends PropertySheetEditor {

    public String getJavaInitializationString() {
        return toLoadExpression((RadialBorder) getValue());
    }

    // Java source that rebuilds the border through Serializer.loadObject
    public static final String toLoadExpression(RadialBorder instance) {
        if (instance == null) {
            // A null border yields the source text null, so no serialization is attempted.
            return "null";
        } else {
            StringBuilder buf = new StringBuilder();
            buf.append("(com.belnevo.pelvorix.gauge.desktop.RadialBorder)");
            buf.append("com.belnevo.Serializer.loadObject(");
            buf.append(Serializer.saveObject(instance));
            buf.append(")");
            return buf.toString();
        }
    }
}
