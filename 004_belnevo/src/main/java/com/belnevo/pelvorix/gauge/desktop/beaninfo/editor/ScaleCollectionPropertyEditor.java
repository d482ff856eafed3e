/*
 * Produces Java initialization code for a ScaleCollection property on a list editor base. It wraps
 * the collection's Serializer.saveObject output in a cast Serializer.loadObject call, and a null
 * value produces the text null.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.ScaleCollection;

public class ScaleCollectionPropertyEditor extends ListEditorSupport {
  protected Object getNewCollectionItem() {
    throw new IllegalStateException("Incomplete implementation of ScaleCollectionPropertyEditor.");
  }

  public String getJavaInitializationString() {
    // A current value that is not a ScaleCollection makes this cast throw ClassCastException.
    return ScaleCollectionPropertyEditor.toInitializationString((ScaleCollection)getValue());
  }
  
  public static final String toInitializationString(ScaleCollection value) {
    if (value == null)
      return "null";
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("(com.belnevo.pelvorix.gauge.desktop.ScaleCollection)com.belnevo.Serializer.loadObject(");
    stringBuilder.append(Serializer.saveObject(value));
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
