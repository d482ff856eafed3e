/*
 * Turns a ValueFormat property value into Java source text for generated initialization code.
 * getJavaInitializationString casts the editor's current value and passes it to the static
 * builder, which does the work.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.ValueFormat;

public class ValueFormatPropertyEditor extends PropertySheetEditor
{
  /**
   * Returns Java source text that recreates the edited value, built by buildInitializationString.
   */
  public String getJavaInitializationString()
  {
    return buildInitializationString((ValueFormat)getValue());
  }

  public static final String buildInitializationString(ValueFormat valueFormat)
  {
    // A null value yields the literal text null. Any other value yields a constructor call with an
    // empty argument list, so the text does not depend on the value's contents.
    if (valueFormat == null) {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.ValueFormat(");
    builder.append(")");
    return builder.toString();
  }
}
