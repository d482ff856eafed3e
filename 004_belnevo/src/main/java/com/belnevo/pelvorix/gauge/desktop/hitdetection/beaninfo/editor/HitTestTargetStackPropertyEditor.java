/*
 * Edits a hit-test target stack as a collection and turns the current stack into Java source.
 * getJavaInitializationString casts the value and hands it to the static builder, which wraps the
 * Serializer.saveObject text in a cast and a Serializer.loadObject call.
 */
package com.belnevo.pelvorix.gauge.desktop.hitdetection.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.CollectionEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.internal.HitDetection.HitTestTargetStack;

public class HitTestTargetStackPropertyEditor extends CollectionEditorSupport
  {
    protected Object getNewCollectionItem()
      {
       return new Object();
      }
    
    public String getJavaInitializationString()
      {
        // Null yields the literal "null"; a value that is not a HitTestTargetStack throws
        // ClassCastException here.
        return toInitializationString((HitTestTargetStack)this.getValue());
      }
    
    public static final String toInitializationString(HitTestTargetStack value)
      {
        if (value == null) return "null";
        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.hitdetection.HitTestTargetStack)com.belnevo.Serializer.loadObject(");
        // The serialized text goes between the parentheses unquoted, so it has to be a valid Java
        // argument.
        sb.append(Serializer.saveObject(value));
        sb.append(")");
        return sb.toString();
      }
  }
