/*
 * Builds the Java initialization string for a RadialGauge property: null gives the text null, and
 * any other value gives a cast around Serializer.loadObject applied to that value's saved form.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.RadialGauge;

public class RadialGaugePropertyEditor extends PropertySheetEditor {
  public String getJavaInitializationString() {
    // getValue must hold a RadialGauge or null, otherwise this cast throws ClassCastException.
    return RadialGaugePropertyEditor.toInitializationString((RadialGauge)getValue());
  }
  
  public static final String toInitializationString(RadialGauge value) {
    if (value == null)
      return "null";
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("(com.belnevo.pelvorix.gauge.desktop.RadialGauge)com.belnevo.Serializer.loadObject(");
    stringBuilder.append(Serializer.saveObject(value));
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
