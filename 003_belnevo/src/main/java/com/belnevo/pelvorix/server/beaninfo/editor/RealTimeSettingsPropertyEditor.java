/*
 * Editor for RealTimeSettings values that casts the current value and converts it to Java source
 * via the static toInitializationString.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.RealTimeSettings;

public class RealTimeSettingsPropertyEditor extends PropertySheetEditor
{
  public RealTimeSettingsPropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((RealTimeSettings) getValue());
  }

  public static final String toInitializationString(RealTimeSettings value)
  {
    // Null gives the text null; any other value gives the same no-argument constructor expression.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.RealTimeSettings(");
    builder.append(")");
    return builder.toString();
  }
}
