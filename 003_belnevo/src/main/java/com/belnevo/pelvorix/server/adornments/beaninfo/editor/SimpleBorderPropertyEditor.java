package com.belnevo.pelvorix.server.adornments.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.adornments.SimpleBorder;

public class SimpleBorderPropertyEditor extends PropertySheetEditor {
  public String getJavaInitializationString() {
    return javaInitializationString((SimpleBorder) getValue());
  }

  /**
   * Returns "null" for null. Otherwise it returns "new
   * com.belnevo.pelvorix.server.adornments.SimpleBorder()" with no property values, fully
   * qualified so no import is needed.
   */
  public static final String javaInitializationString(SimpleBorder value) {
    if (value == null) {
      return "null";
    }

    StringBuilder sb = new StringBuilder();
    sb.append("new");

    sb.append(" ");
    sb.append("com.belnevo.pelvorix.server.adornments.SimpleBorder");
    sb.append("(");

    sb.append(")");

    return sb.toString();
  }
}
