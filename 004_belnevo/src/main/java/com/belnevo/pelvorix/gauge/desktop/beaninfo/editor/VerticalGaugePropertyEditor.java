/*
 * Property sheet editor for VerticalGauge values. Its Java initialization string rebuilds the
 * gauge by casting Serializer.loadObject applied to its Serializer.saveObject text.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.VerticalGauge;

public class VerticalGaugePropertyEditor extends PropertySheetEditor
{
  public String getJavaInitializationString()
  {
    return toInitString((VerticalGauge)this.getValue());
  }

  public static final String toInitString(VerticalGauge verticalGauge)
  {
    // A null gauge yields the literal null, so the generated code assigns null.
    if (verticalGauge == null)
      return "null";
    StringBuilder buffer = new java.lang.StringBuilder();
    buffer.append("(com.belnevo.pelvorix.gauge.desktop.VerticalGauge)com.belnevo.Serializer.loadObject(");
    buffer.append(com.belnevo.Serializer.saveObject(verticalGauge));
    buffer.append(")");
    return buffer.toString();
  }
}
