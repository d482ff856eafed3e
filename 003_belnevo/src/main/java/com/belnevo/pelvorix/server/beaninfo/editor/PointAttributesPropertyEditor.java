/*
 * Editor for PointAttributes values that produces Java source text by casting the current value
 * and delegating to the static toInitializationString.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.PointAttributes;

public class PointAttributesPropertyEditor extends PropertySheetEditor
{
  public PointAttributesPropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((PointAttributes) getValue());
  }

  public static final String toInitializationString(PointAttributes value)
  {
    // Null becomes the text null; every non-null value yields the identical empty-constructor
    // expression.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.PointAttributes(");
    builder.append(")");
    return builder.toString();
  }
}
