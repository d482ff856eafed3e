/*
 * Generates Java source text for a DataFieldChartExtensions value. The current value is cast, then
 * a static builder returns either null or a no-argument constructor call.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.DataFieldChartExtensions;

public class DataFieldChartExtensionsPropertyEditor extends PropertySheetEditor
{

  public String getJavaInitializationString()
  {
    // A value of another type makes this cast fail.
    DataFieldChartExtensions item = (DataFieldChartExtensions)this.getValue();
    return buildInitializationString(item);
  }

  public static final String buildInitializationString(DataFieldChartExtensions value)
  {
    if (value == null) {
      return "null";
    }
    StringBuilder sb = new StringBuilder();
    sb.append("new com.belnevo.pelvorix.server.DataFieldChartExtensions(");
    sb.append(")");
    return sb.toString();
  }

}
