/*
 * Turns a CustomGridLineCondition into Java source text. The instance method reads and casts the
 * editor's current value, then delegates to the static builder, which can also be called directly.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.CustomGridLineCondition;

public class CustomGridLineConditionPropertyEditor extends PropertySheetEditor
{

  public String getJavaInitializationString()
  {
    // If the current value is of any other type, this cast throws ClassCastException.
    CustomGridLineCondition item = (CustomGridLineCondition)this.getValue();
    return buildInitializationString(item);
  }

  public static final String buildInitializationString(CustomGridLineCondition value)
  {
    if (value == null) {
      return "null";
    }
    StringBuilder sb = new StringBuilder();
    sb.append("new com.belnevo.pelvorix.server.CustomGridLineCondition(");
    sb.append(")");
    return sb.toString();
  }

}
