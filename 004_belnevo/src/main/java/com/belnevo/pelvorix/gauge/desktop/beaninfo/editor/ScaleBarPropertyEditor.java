/*
 * Writes a ScaleBar property value as Java source that casts Serializer.loadObject applied to the
 * value's saved form, or as null when no value is set.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.ScaleBar;

public class ScaleBarPropertyEditor extends PropertySheetEditor {
  public String getJavaInitializationString() {
    return ScaleBarPropertyEditor.toInitializationString((ScaleBar)getValue());
  }
  
  public static final String toInitializationString(ScaleBar value) {
    if (value == null)
      return "null";
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("(com.belnevo.pelvorix.gauge.desktop.ScaleBar)com.belnevo.Serializer.loadObject(");
    // The saveObject text sits unchanged between the parentheses, so it must itself be a valid
    // argument expression.
    stringBuilder.append(Serializer.saveObject(value));
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
