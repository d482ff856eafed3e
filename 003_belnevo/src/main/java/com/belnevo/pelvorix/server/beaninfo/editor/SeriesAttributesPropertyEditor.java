/*
 * Editor for SeriesAttributes values that casts the current value and hands it to the static
 * toInitializationString to produce Java source.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.SeriesAttributes;

public class SeriesAttributesPropertyEditor extends PropertySheetEditor
{
  public SeriesAttributesPropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((SeriesAttributes) getValue());
  }

  public static final String toInitializationString(SeriesAttributes value)
  {
    // Null gives null; every non-null value gives the identical empty constructor text.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.SeriesAttributes(");
    builder.append(")");
    return builder.toString();
  }
}
