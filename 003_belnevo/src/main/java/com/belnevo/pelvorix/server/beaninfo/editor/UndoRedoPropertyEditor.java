/*
 * Editor for UndoRedo values; getJavaInitializationString casts the current value and uses the
 * static toInitializationString to build Java source.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.UndoRedo;

public class UndoRedoPropertyEditor extends PropertySheetEditor
{
  public UndoRedoPropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((UndoRedo) getValue());
  }

  public static final String toInitializationString(UndoRedo value)
  {
    // Null gives null; any non-null value gives the identical empty constructor expression.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.UndoRedo(");
    builder.append(")");
    return builder.toString();
  }
}
