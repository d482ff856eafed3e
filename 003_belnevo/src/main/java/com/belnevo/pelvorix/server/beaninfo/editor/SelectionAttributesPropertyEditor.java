/*
 * Editor for SelectionAttributes values: the current value is cast and written as Java source text
 * by the static toInitializationString.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.SelectionAttributes;

public class SelectionAttributesPropertyEditor extends PropertySheetEditor
{
  public SelectionAttributesPropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((SelectionAttributes) getValue());
  }

  public static final String toInitializationString(SelectionAttributes value)
  {
    // Null gives the literal null; any other value gives a fixed no-argument constructor
    // expression.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.SelectionAttributes(");
    builder.append(")");
    return builder.toString();
  }
}
