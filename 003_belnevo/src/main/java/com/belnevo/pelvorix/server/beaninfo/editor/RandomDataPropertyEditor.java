/*
 * Editor for RandomData values; the current value is cast and converted to Java source text by the
 * static toInitializationString.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.RandomData;

public class RandomDataPropertyEditor extends PropertySheetEditor
{
  public RandomDataPropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((RandomData) getValue());
  }

  public static final String toInitializationString(RandomData value)
  {
    // A null value gives the text null; any non-null value gives an identical no-argument
    // constructor expression.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.RandomData(");
    builder.append(")");
    return builder.toString();
  }
}
