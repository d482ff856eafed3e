/*
 * Creates Java source that recreates the edited label hit-zone target. getJavaInitializationString
 * casts the editor value, and the static helper surrounds the Serializer.saveObject output with a
 * cast and a Serializer.loadObject call.
 */
package com.belnevo.pelvorix.gauge.desktop.hitdetection.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.LabelHitZoneTarget;

public class LabelHitZoneTargetPropertyEditor extends PropertySheetEditor
  {
    public String getJavaInitializationString()
      {
        // A value of another class makes this cast throw ClassCastException; null gives "null".
        return toInitializationString((LabelHitZoneTarget)this.getValue());
      }
    
    public static final String toInitializationString(LabelHitZoneTarget value)
      {
        if (value == null) return "null";
        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.hitdetection.LabelHitZoneTarget)com.belnevo.Serializer.loadObject(");
        // Whatever saveObject returns is inserted verbatim, so it must form a valid Java
        // expression.
        sb.append(Serializer.saveObject(value));
        sb.append(")");
        return sb.toString();
      }
  }
