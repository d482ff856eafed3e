/*
 * Builds the Java source text that recreates the VectorBarValue held by this property-sheet
 * editor, through a static helper that other code can also call.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.VectorBarValue;

public class VectorBarValuePropertyEditor extends PropertySheetEditor {

  @Override
  public String getJavaInitializationString() {
    // The cast throws ClassCastException if the editor holds a value of any other type.
    VectorBarValue value = (VectorBarValue) getValue();
    return toInitializationString(value);
  }

  public final static String toInitializationString(VectorBarValue value) {
    if (value == null)
      return "null";
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.galleries.VectorBarValue(");
    builder.append(")");
    return builder.toString();
  }

}
