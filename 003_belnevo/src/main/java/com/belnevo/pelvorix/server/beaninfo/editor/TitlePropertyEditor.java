/*
 * Editor for Title values that casts the current value and delegates to the static
 * toInitializationString to produce Java source text.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.Title;

public class TitlePropertyEditor extends PropertySheetEditor
{
  public TitlePropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((Title) getValue());
  }

  public static final String toInitializationString(Title value)
  {
    // A null value gives the text null; any other value gives the same empty constructor
    // expression.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.Title(");
    builder.append(")");
    return builder.toString();
  }
}
