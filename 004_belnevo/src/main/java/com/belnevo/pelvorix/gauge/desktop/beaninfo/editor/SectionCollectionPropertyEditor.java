/*
 * Edits a SectionCollection property. Added items are new default Section objects, and the
 * collection becomes Java source that casts Serializer.loadObject applied to its saved form, or
 * null when unset.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.CollectionEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.Section;
import com.belnevo.pelvorix.gauge.desktop.SectionCollection;

public class SectionCollectionPropertyEditor extends CollectionEditorSupport {
  protected Object getNewCollectionItem() {
    // A new Section is built on every call, so no two added items are the same object.
    return new Section();
  }

  public String getJavaInitializationString() {
    return SectionCollectionPropertyEditor.toInitializationString((SectionCollection)getValue());
  }
  
  public static final String toInitializationString(SectionCollection value) {
    if (value == null)
      return "null";
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("(com.belnevo.pelvorix.gauge.desktop.SectionCollection)com.belnevo.Serializer.loadObject(");
    stringBuilder.append(Serializer.saveObject(value));
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
