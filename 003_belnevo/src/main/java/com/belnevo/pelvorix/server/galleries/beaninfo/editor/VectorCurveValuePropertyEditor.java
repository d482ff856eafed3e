/*
 * Builds the Java source text that recreates the VectorCurveValue held by this property-sheet
 * editor, through a static helper that other code can also call.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.VectorCurveValue;

public class VectorCurveValuePropertyEditor extends PropertySheetEditor {

  @Override
  public String getJavaInitializationString() {
    // The cast throws ClassCastException if the editor holds a value of another type.
    VectorCurveValue value = (VectorCurveValue) getValue();
    return toInitializationString(value);
  }

  public final static String toInitializationString(VectorCurveValue value) {
    if (value == null)
      return "null";
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.galleries.VectorCurveValue(");
    builder.append(")");
    return builder.toString();
  }

}
