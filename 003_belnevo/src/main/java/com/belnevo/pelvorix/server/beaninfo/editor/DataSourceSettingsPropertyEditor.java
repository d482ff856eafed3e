/*
 * Turns a DataSourceSettings value into Java source. getJavaInitializationString casts the current
 * value, and the static builder emits either null or a no-argument constructor call.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.DataSourceSettings;

public class DataSourceSettingsPropertyEditor extends PropertySheetEditor
{

  public String getJavaInitializationString()
  {
    DataSourceSettings item = (DataSourceSettings)this.getValue();
    return buildInitializationString(item);
  }

  public static final String buildInitializationString(DataSourceSettings value)
  {
    if (value == null) {
      // Null produces the bare word null.
      return "null";
    }
    StringBuilder sb = new StringBuilder();
    sb.append("new com.belnevo.pelvorix.server.DataSourceSettings(");
    sb.append(")");
    return sb.toString();
  }

}
