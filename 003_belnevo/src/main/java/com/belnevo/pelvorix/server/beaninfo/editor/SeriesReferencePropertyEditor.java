/*
 * Editor for SeriesReference values; it casts the current value and uses the static
 * toInitializationString to write it as Java source.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.SeriesReference;

public class SeriesReferencePropertyEditor extends PropertySheetEditor
{
  public SeriesReferencePropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((SeriesReference) getValue());
  }

  public static final String toInitializationString(SeriesReference value)
  {
    // A null value gives null; otherwise the output is always the same no-argument constructor
    // call.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.SeriesReference(");
    builder.append(")");
    return builder.toString();
  }
}
