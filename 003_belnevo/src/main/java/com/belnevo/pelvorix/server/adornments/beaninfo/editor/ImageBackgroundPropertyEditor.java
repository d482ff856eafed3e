package com.belnevo.pelvorix.server.adornments.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.adornments.ImageBackground;

public class ImageBackgroundPropertyEditor extends PropertySheetEditor {
  public String getJavaInitializationString() {
    return javaInitializationString((ImageBackground) getValue());
  }

  /**
   * Returns "null" for null. Otherwise it returns "new
   * com.belnevo.pelvorix.server.adornments.ImageBackground()" with no property values, fully
   * qualified so the text compiles without an import.
   */
  public static final String javaInitializationString(ImageBackground value) {
    if (value == null) {
      return "null";
    }

    StringBuilder sb = new StringBuilder();
    sb.append("new");

    sb.append(" ");
    sb.append("com.belnevo.pelvorix.server.adornments.ImageBackground");
    sb.append("(");

    sb.append(")");

    return sb.toString();
  }
}
