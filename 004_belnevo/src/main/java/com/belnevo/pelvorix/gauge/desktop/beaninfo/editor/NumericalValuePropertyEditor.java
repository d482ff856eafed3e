/*
 * Turns a NumericalValue property into Java source: getJavaInitializationString passes the current
 * value to toLoadExpression, which wraps the Serializer output in a loadObject call and a cast, or
 * gives the literal null.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.NumericalValue;

public class NumericalValuePropertyEditor extends PropertySheetEditor {

    public String getJavaInitializationString() {
        // A current value that is not a NumericalValue makes this cast throw ClassCastException.
        return toLoadExpression((NumericalValue) getValue());
    }

    // Java source that rebuilds the value through Serializer.loadObject
    public static final String toLoadExpression(NumericalValue instance) {
        if (instance == null) {
            return "null";
        } else {
            StringBuilder buf = new StringBuilder();
            buf.append("(com.belnevo.pelvorix.gauge.desktop.NumericalValue)");
            buf.append("com.belnevo.Serializer.loadObject(");
            // The saveObject result is inserted as is, so it must itself be a valid Java
            // expression for the generated code to compile.
            buf.append(Serializer.saveObject(instance));
            buf.append(")");
            return buf.toString();
        }
    }
}
