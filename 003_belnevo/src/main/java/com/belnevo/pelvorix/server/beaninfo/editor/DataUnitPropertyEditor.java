/*
 * Generates Java source for a DataUnit. It casts the editor's current value and passes it to a
 * static builder that yields either null or a no-argument constructor call.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.DataUnit;

public class DataUnitPropertyEditor extends PropertySheetEditor
{

  public String getJavaInitializationString()
  {
    DataUnit item = (DataUnit)this.getValue();
    return buildInitializationString(item);
  }

  public static final String buildInitializationString(DataUnit value)
  {
    if (value == null) {
      return "null";
    }
    StringBuilder sb = new StringBuilder();
    sb.append("new com.belnevo.pelvorix.server.DataUnit(");
    sb.append(")");
    return sb.toString();
  }

}
