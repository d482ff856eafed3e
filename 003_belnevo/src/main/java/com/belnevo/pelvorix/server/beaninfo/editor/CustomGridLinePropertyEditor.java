/*
 * Generates Java source text for a CustomGridLine by routing the editor's current value through a
 * static builder. The builder returns either the text null or a no-argument constructor call.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.CustomGridLine;

public class CustomGridLinePropertyEditor extends PropertySheetEditor
{

  public String getJavaInitializationString()
  {
    CustomGridLine item = (CustomGridLine)this.getValue();
    return buildInitializationString(item);
  }

  public static final String buildInitializationString(CustomGridLine value)
  {
    // Returning the bare word null keeps the output a valid expression.
    if (value == null) {
      return "null";
    }
    StringBuilder sb = new StringBuilder();
    sb.append("new com.belnevo.pelvorix.server.CustomGridLine(");
    sb.append(")");
    return sb.toString();
  }

}
