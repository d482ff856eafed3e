package com.belnevo.pelvorix.server.adornments.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.adornments.GradientBackground;

public class GradientBackgroundPropertyEditor extends PropertySheetEditor {
  public String getJavaInitializationString() {
    return javaInitializationString((GradientBackground) getValue());
  }

  /**
   * Returns "null" for null. Otherwise it returns "new
   * com.belnevo.pelvorix.server.adornments.GradientBackground()" with no property values, fully
   * qualified so the text compiles without an import.
   */
  public static final String javaInitializationString(GradientBackground value) {
    if (value == null) {
      return "null";
    }

    StringBuilder sb = new StringBuilder();
    sb.append("new");

    sb.append(" ");
    sb.append("com.belnevo.pelvorix.server.adornments.GradientBackground");
    sb.append("(");

    sb.append(")");

    return sb.toString();
  }
}
