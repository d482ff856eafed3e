/*
 * Editor for Printer values: the current value is cast to Printer and handed to the static
 * toInitializationString, which writes it as Java source.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.Printer;

public class PrinterPropertyEditor extends PropertySheetEditor
{
  public PrinterPropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((Printer) getValue());
  }

  public static final String toInitializationString(Printer value)
  {
    // Null gives null; any other Printer gives the same empty constructor call.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.Printer(");
    builder.append(")");
    return builder.toString();
  }
}
