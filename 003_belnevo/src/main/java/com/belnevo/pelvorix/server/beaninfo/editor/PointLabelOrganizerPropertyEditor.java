/*
 * Editor for PointLabelOrganizer values whose getJavaInitializationString casts the current value
 * and passes it to the static toInitializationString to produce Java source.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.PointLabelOrganizer;

public class PointLabelOrganizerPropertyEditor extends PropertySheetEditor
{
  public PointLabelOrganizerPropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((PointLabelOrganizer) getValue());
  }

  public static final String toInitializationString(PointLabelOrganizer value)
  {
    // Null gives the literal null; any other value gives one fixed no-argument constructor
    // expression.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.PointLabelOrganizer(");
    builder.append(")");
    return builder.toString();
  }
}
