/*
 * Editor for ToolBarItem values: the current value is cast and passed to the static
 * toInitializationString, which writes it as Java source.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.ToolBarItem;

public class ToolBarItemPropertyEditor extends PropertySheetEditor
{
  public ToolBarItemPropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((ToolBarItem) getValue());
  }

  public static final String toInitializationString(ToolBarItem value)
  {
    // Null gives the literal null; otherwise the output is always one fixed no-argument
    // constructor call.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.ToolBarItem(");
    builder.append(")");
    return builder.toString();
  }
}
