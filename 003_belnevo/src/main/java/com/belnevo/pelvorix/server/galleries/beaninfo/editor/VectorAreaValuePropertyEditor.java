/*
 * Builds the Java source text that recreates the VectorAreaValue held by this property-sheet
 * editor, and lets other code build the same text through a static helper.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.VectorAreaValue;

public class VectorAreaValuePropertyEditor extends PropertySheetEditor {

  @Override
  public String getJavaInitializationString() {
    VectorAreaValue value = (VectorAreaValue) getValue();
    return toInitializationString(value);
  }

  public final static String toInitializationString(VectorAreaValue value) {
    // A null value becomes the four-character text null, not a null reference; any other value
    // becomes new com.belnevo.pelvorix.server.galleries.VectorAreaValue().
    if (value == null)
      return "null";
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.galleries.VectorAreaValue(");
    builder.append(")");
    return builder.toString();
  }

}
