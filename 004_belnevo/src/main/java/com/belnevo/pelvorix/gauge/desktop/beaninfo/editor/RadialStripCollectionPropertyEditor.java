/*
 * Edits a RadialStripCollection property. New entries are default RadialStrip objects, and the
 * whole collection is written as Java source that casts the result of Serializer.loadObject on its
 * saved form.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.CollectionEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.RadialStrip;
import com.belnevo.pelvorix.gauge.desktop.RadialStripCollection;

public class RadialStripCollectionPropertyEditor extends CollectionEditorSupport {
  protected Object getNewCollectionItem() {
    return new RadialStrip();
  }

  public String getJavaInitializationString() {
    return RadialStripCollectionPropertyEditor.toInitializationString((RadialStripCollection)getValue());
  }
  
  public static final String toInitializationString(RadialStripCollection value) {
    if (value == null)
      return "null";
    StringBuilder stringBuilder = new StringBuilder();
    // The fully qualified cast lets the generated code compile without imports and gives the
    // loaded object its collection type.
    stringBuilder.append("(com.belnevo.pelvorix.gauge.desktop.RadialStripCollection)com.belnevo.Serializer.loadObject(");
    stringBuilder.append(Serializer.saveObject(value));
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
