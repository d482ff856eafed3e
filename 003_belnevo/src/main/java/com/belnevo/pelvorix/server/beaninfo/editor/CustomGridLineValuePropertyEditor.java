/*
 * Builds Java source for a CustomGridLineValue. getJavaInitializationString casts the current
 * value and delegates to a static method that yields either null or a no-argument constructor
 * call.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.CustomGridLineValue;

public class CustomGridLineValuePropertyEditor extends PropertySheetEditor
{

  public String getJavaInitializationString()
  {
    CustomGridLineValue item = (CustomGridLineValue)this.getValue();
    return buildInitializationString(item);
  }

  public static final String buildInitializationString(CustomGridLineValue value)
  {
    if (value == null) {
      return "null";
    }
    // Every non-null value gives the same text.
    StringBuilder sb = new StringBuilder();
    sb.append("new com.belnevo.pelvorix.server.CustomGridLineValue(");
    sb.append(")");
    return sb.toString();
  }

}
