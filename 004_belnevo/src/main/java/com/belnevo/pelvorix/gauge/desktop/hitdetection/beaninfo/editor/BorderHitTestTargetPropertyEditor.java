/*
 * Produces the Java initialization string for a border hit-test target. The editor casts its
 * current value and calls the static helper, which wraps the output of Serializer.saveObject in a
 * loadObject call and a cast.
 */
package com.belnevo.pelvorix.gauge.desktop.hitdetection.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.BorderHitTestTarget;

public class BorderHitTestTargetPropertyEditor extends PropertySheetEditor
  {
    public String getJavaInitializationString()
      {
        // Null becomes "null"; a value of an unrelated type raises ClassCastException at this
        // cast.
        return toInitializationString((BorderHitTestTarget)this.getValue());
      }
    
    public static final String toInitializationString(BorderHitTestTarget value)
      {
        if (value == null) return "null";
        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.hitdetection.BorderHitTestTarget)com.belnevo.Serializer.loadObject(");
        // The saved form is pasted verbatim into the generated call, so it must be usable as a
        // Java expression.
        sb.append(Serializer.saveObject(value));
        sb.append(")");
        return sb.toString();
      }
  }
