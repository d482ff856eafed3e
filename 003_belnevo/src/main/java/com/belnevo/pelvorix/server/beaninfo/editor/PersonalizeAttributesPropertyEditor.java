/*
 * Editor for PersonalizeAttributes values that turns them into Java source text:
 * getJavaInitializationString casts the editor's current value and passes it to the static
 * toInitializationString, which other code can also call directly.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.PersonalizeAttributes;

public class PersonalizeAttributesPropertyEditor extends PropertySheetEditor
{
  public PersonalizeAttributesPropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((PersonalizeAttributes) getValue());
  }

  public static final String toInitializationString(PersonalizeAttributes value)
  {
    // A null value gives the literal text null; any other value gives the same no-argument
    // constructor expression.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.PersonalizeAttributes(");
    builder.append(")");
    return builder.toString();
  }
}
