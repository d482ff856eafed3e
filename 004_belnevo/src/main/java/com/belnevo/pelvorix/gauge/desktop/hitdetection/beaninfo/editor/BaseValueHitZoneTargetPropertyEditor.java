/*
 * Builds Java source text that rebuilds the edited hit-zone target. The instance method casts
 * getValue() and delegates to the static builder, which emits a cast around Serializer.loadObject
 * applied to the saved form.
 */
package com.belnevo.pelvorix.gauge.desktop.hitdetection.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.BaseValueHitZoneTarget;

public class BaseValueHitZoneTargetPropertyEditor extends PropertySheetEditor
  {
    public String getJavaInitializationString()
      {
        // A non-null value of the wrong class fails this cast with ClassCastException.
        return toInitializationString((BaseValueHitZoneTarget)this.getValue());
      }
    
    public static final String toInitializationString(BaseValueHitZoneTarget value)
      {
        if (value == null) return "null";
        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.hitdetection.BaseValueHitZoneTarget)com.belnevo.Serializer.loadObject(");
        // saveObject's result is spliced in without quoting or escaping, so the generated line
        // compiles only if that text is a valid argument.
        sb.append(Serializer.saveObject(value));
        sb.append(")");
        return sb.toString();
      }
  }
