/*
 * Collection property editor for TitleCollection values. New items start as default Title objects,
 * and the Java initialization string recreates the whole collection through Serializer.loadObject
 * on its saved form.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.CollectionEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.TitleCollection;

public class TitleCollectionPropertyEditor extends CollectionEditorSupport
{
  protected Object getNewCollectionItem()
  {
    // Every item added through the editor starts as a fresh, default-constructed Title.
    return new com.belnevo.pelvorix.gauge.desktop.Title();
  }

  public String getJavaInitializationString()
  {
    return toInitString((TitleCollection)this.getValue());
  }

  public static final String toInitString(TitleCollection titles)
  {
    // A null collection produces the literal null.
    if (titles == null)
      return "null";
    StringBuilder buffer = new java.lang.StringBuilder();
    buffer.append("(com.belnevo.pelvorix.gauge.desktop.TitleCollection)com.belnevo.Serializer.loadObject(");
    buffer.append(com.belnevo.Serializer.saveObject(titles));
    buffer.append(")");
    return buffer.toString();
  }
}
