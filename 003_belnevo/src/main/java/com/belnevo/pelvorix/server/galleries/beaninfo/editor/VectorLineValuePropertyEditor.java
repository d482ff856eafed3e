/*
 * Builds the Java source text that recreates the VectorLineValue held by this property-sheet
 * editor, through a static helper that other code can also call.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.VectorLineValue;

public class VectorLineValuePropertyEditor extends PropertySheetEditor {

  @Override
  public String getJavaInitializationString() {
    VectorLineValue value = (VectorLineValue) getValue();
    return toInitializationString(value);
  }

  public final static String toInitializationString(VectorLineValue value) {
    // A null value gives the text null; any other value gives new
    // com.belnevo.pelvorix.server.galleries.VectorLineValue().
    if (value == null)
      return "null";
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.galleries.VectorLineValue(");
    builder.append(")");
    return builder.toString();
  }

}
