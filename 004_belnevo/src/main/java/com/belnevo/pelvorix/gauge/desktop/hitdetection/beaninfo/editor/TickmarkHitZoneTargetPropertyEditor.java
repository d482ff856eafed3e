/*
 * Converts the edited tickmark hit-zone target into a Java initialization expression. The instance
 * method casts getValue() and delegates to the static builder, which emits a cast around
 * Serializer.loadObject of the saved form.
 */
package com.belnevo.pelvorix.gauge.desktop.hitdetection.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.TickmarkHitZoneTarget;

public class TickmarkHitZoneTargetPropertyEditor extends PropertySheetEditor
  {
    public String getJavaInitializationString()
      {
        // The cast throws ClassCastException for any non-null value of another type.
        return toInitializationString((TickmarkHitZoneTarget)this.getValue());
      }
    
    public static final String toInitializationString(TickmarkHitZoneTarget value)
      {
        if (value == null) return "null";
        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.hitdetection.TickmarkHitZoneTarget)com.belnevo.Serializer.loadObject(");
        // The saved text is spliced in with no quoting, so the generated call compiles only if it
        // is a valid argument.
        sb.append(Serializer.saveObject(value));
        sb.append(")");
        return sb.toString();
      }
  }
