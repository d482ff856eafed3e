/*
 * Editor for TitleDockable values; getJavaInitializationString casts the current value and lets
 * the static toInitializationString write it as Java source.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.TitleDockable;

public class TitleDockablePropertyEditor extends PropertySheetEditor
{
  public TitleDockablePropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((TitleDockable) getValue());
  }

  public static final String toInitializationString(TitleDockable value)
  {
    // Null gives null; every non-null value gives an identical no-argument constructor call.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.TitleDockable(");
    builder.append(")");
    return builder.toString();
  }
}
