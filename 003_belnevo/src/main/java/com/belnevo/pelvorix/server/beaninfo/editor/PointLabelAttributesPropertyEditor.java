/*
 * Editor for PointLabelAttributes values; getJavaInitializationString casts the current value and
 * relies on the static toInitializationString to write it as Java source.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.PointLabelAttributes;

public class PointLabelAttributesPropertyEditor extends PropertySheetEditor
{
  public PointLabelAttributesPropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((PointLabelAttributes) getValue());
  }

  public static final String toInitializationString(PointLabelAttributes value)
  {
    // A null value gives the literal null; otherwise the output is always the same no-argument
    // constructor call.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.PointLabelAttributes(");
    builder.append(")");
    return builder.toString();
  }
}
