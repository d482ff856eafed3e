/*
 * Builds the Java source text that recreates the VectorPyramidValue held by this property-sheet
 * editor, through a static helper that other code can also call.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.VectorPyramidValue;

public class VectorPyramidValuePropertyEditor extends PropertySheetEditor {

  @Override
  public String getJavaInitializationString() {
    VectorPyramidValue value = (VectorPyramidValue) getValue();
    return toInitializationString(value);
  }

  public final static String toInitializationString(VectorPyramidValue value) {
    // A null value gives the text null; any other value gives new
    // com.belnevo.pelvorix.server.galleries.VectorPyramidValue().
    if (value == null)
      return "null";
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.galleries.VectorPyramidValue(");
    builder.append(")");
    return builder.toString();
  }

}
