package com.belnevo.pelvorix.server.adornments.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.adornments.ImageBorder;

public class ImageBorderPropertyEditor extends PropertySheetEditor {
  public String getJavaInitializationString() {
    return javaInitializationString((ImageBorder) getValue());
  }

  /**
   * Returns "null" for null. Otherwise it returns "new
   * com.belnevo.pelvorix.server.adornments.ImageBorder()" with no property values; the cast in
   * the caller throws if the value is another type.
   */
  public static final String javaInitializationString(ImageBorder value) {
    if (value == null) {
      return "null";
    }

    StringBuilder sb = new StringBuilder();
    sb.append("new");

    sb.append(" ");
    sb.append("com.belnevo.pelvorix.server.adornments.ImageBorder");
    sb.append("(");

    sb.append(")");

    return sb.toString();
  }
}
