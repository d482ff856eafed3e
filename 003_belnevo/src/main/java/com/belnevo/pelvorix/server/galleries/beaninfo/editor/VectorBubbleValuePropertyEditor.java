/*
 * Builds the Java source text that recreates the VectorBubbleValue held by this property-sheet
 * editor, through a static helper that other code can also call.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.VectorBubbleValue;

public class VectorBubbleValuePropertyEditor extends PropertySheetEditor {

  @Override
  public String getJavaInitializationString() {
    VectorBubbleValue value = (VectorBubbleValue) getValue();
    return toInitializationString(value);
  }

  public final static String toInitializationString(VectorBubbleValue value) {
    // A null value gives the text null; any other value gives the no-argument constructor call
    // built below.
    if (value == null)
      return "null";
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.galleries.VectorBubbleValue(");
    builder.append(")");
    return builder.toString();
  }

}
