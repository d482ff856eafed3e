/*
 * Collection editor for PointAttributesCollection values that supplies a fresh PointAttributes
 * when a new item is needed. It also renders the whole collection as Java source that rebuilds
 * each element: the element is serialized now, and the generated code deserializes it.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.CollectionEditorSupport;
import com.belnevo.pelvorix.server.PointAttributes;
import com.belnevo.pelvorix.server.PointAttributesCollection;

import java.io.Serializable;
import java.util.Iterator;

public class PointAttributesCollectionPropertyEditor extends CollectionEditorSupport
{
  public PointAttributesCollectionPropertyEditor()
  {
  }

  /**
   * Each call returns a distinct, default-constructed PointAttributes.
   */
  protected Object getNewCollectionItem()
  {
    return new PointAttributes();
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((PointAttributesCollection) getValue());
  }

  public static final String toInitializationString(PointAttributesCollection collection)
  {
    if (collection == null)
    {
      return "null";
    }
    StringBuilder sb = new StringBuilder();
    sb.append("new com.belnevo.pelvorix.server.PointAttributesCollection(");
    Iterator iter = collection.iterator();

    while (iter.hasNext())
    {
      // Each element must be Serializable, or this cast throws ClassCastException; the saved text
      // is spliced as-is into the loadObject argument.
      String str = Serializer.saveObject((Serializable) iter.next());
      sb.append("(com.belnevo.pelvorix.server.PointAttributes)com.belnevo.Serializer.loadObject(" + str + ")");
      // The separator goes only between elements: two items give A,\nB, and an empty collection
      // gives the constructor with no arguments.
      if (iter.hasNext())
      {
        sb.append(",\n");
      }
    }
    sb.append(")");
    return sb.toString();
  }
}
