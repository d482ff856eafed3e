/*
 * A property-sheet editor for BaseImage. Its generated Java source casts the result of
 * Serializer.loadObject, applied to the saved form of the held image, or is the text null when no
 * value is set.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseImage;

public class BaseImagePropertyEditor extends PropertySheetEditor {
    /**
     * Delegates to the static method below.
     */
    public String getJavaInitializationString() {
        return BaseImagePropertyEditor.toInitializationString((BaseImage)this.getValue());
    }

    public static final String toInitializationString(BaseImage value) {
        if (value == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.primitives.BaseImage)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");

        return sb.toString();
    }
}
