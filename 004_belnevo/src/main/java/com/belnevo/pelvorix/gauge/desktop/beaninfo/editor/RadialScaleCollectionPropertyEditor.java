/*
 * Supports editing a RadialScaleCollection property. It supplies new RadialScale items to the
 * collection base class and writes the collection back out as a Serializer.loadObject call wrapped
 * in a cast.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.CollectionEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.RadialScale;
import com.belnevo.pelvorix.gauge.desktop.RadialScaleCollection;

public class RadialScaleCollectionPropertyEditor extends CollectionEditorSupport {
  protected Object getNewCollectionItem() {
    // Each call returns a fresh default-constructed RadialScale, so items added through separate
    // calls never share an instance.
    return new RadialScale();
  }

  public String getJavaInitializationString() {
    return RadialScaleCollectionPropertyEditor.toInitializationString((RadialScaleCollection)getValue());
  }
  
  public static final String toInitializationString(RadialScaleCollection value) {
    if (value == null)
      return "null";
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("(com.belnevo.pelvorix.gauge.desktop.RadialScaleCollection)com.belnevo.Serializer.loadObject(");
    stringBuilder.append(Serializer.saveObject(value));
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
