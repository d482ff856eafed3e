/*
 * Produces Java initialization code for a StripCollection property on a list editor base. It
 * embeds the collection's Serializer.saveObject output in a cast Serializer.loadObject call, and a
 * null value gives the text null.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.StripCollection;

public class StripCollectionPropertyEditor extends ListEditorSupport {
  protected Object getNewCollectionItem() {
    throw new IllegalStateException("Incomplete implementation of StripCollectionPropertyEditor.");
  }

  public String getJavaInitializationString() {
    // getValue must return a StripCollection or null here, otherwise the cast throws
    // ClassCastException.
    return StripCollectionPropertyEditor.toInitializationString((StripCollection)getValue());
  }
  
  public static final String toInitializationString(StripCollection value) {
    if (value == null)
      return "null";
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("(com.belnevo.pelvorix.gauge.desktop.StripCollection)com.belnevo.Serializer.loadObject(");
    stringBuilder.append(Serializer.saveObject(value));
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
