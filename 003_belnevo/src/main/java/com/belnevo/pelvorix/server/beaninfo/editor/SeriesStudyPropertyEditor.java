/*
 * Editor for SeriesStudy values: getJavaInitializationString casts the current value and delegates
 * to the static toInitializationString for Java source text.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.SeriesStudy;

public class SeriesStudyPropertyEditor extends PropertySheetEditor
{
  public SeriesStudyPropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((SeriesStudy) getValue());
  }

  public static final String toInitializationString(SeriesStudy value)
  {
    // Null gives the text null; any other value gives one fixed empty constructor expression.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.SeriesStudy(");
    builder.append(")");
    return builder.toString();
  }
}
