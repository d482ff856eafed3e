/*
 * Turns the edited hit-test target into a Java source expression. getJavaInitializationString
 * casts the editor's current value and passes it to the static builder, which wraps the serialized
 * form in a cast and a Serializer.loadObject call.
 */
package com.belnevo.pelvorix.gauge.desktop.hitdetection.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.BaseHitTestTarget;

public class BaseHitTestTargetPropertyEditor extends PropertySheetEditor
  {
    public String getJavaInitializationString()
      {
        // A current value of any other type throws ClassCastException here, while null passes the
        // cast and comes back as the literal null.
        return toInitializationString((BaseHitTestTarget)this.getValue());
      }
    
    public static final String toInitializationString(BaseHitTestTarget value)
      {
        if (value == null) return "null";
        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.hitdetection.BaseHitTestTarget)com.belnevo.Serializer.loadObject(");
        // The text from saveObject is inserted as-is between the parentheses, so it must itself be
        // a valid Java argument expression.
        sb.append(Serializer.saveObject(value));
        sb.append(")");
        return sb.toString();
      }
  }
