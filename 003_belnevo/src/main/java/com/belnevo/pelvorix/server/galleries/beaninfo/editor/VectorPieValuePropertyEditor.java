/*
 * Builds the Java source text that recreates the VectorPieValue held by this property-sheet
 * editor, through a static helper that other code can also call.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.VectorPieValue;

public class VectorPieValuePropertyEditor extends PropertySheetEditor {

  @Override
  public String getJavaInitializationString() {
    // The cast throws ClassCastException if the editor holds a value of any other type.
    VectorPieValue value = (VectorPieValue) getValue();
    return toInitializationString(value);
  }

  public final static String toInitializationString(VectorPieValue value) {
    if (value == null)
      return "null";
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.galleries.VectorPieValue(");
    builder.append(")");
    return builder.toString();
  }

}
