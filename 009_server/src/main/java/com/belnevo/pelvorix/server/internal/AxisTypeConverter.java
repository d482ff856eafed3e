/*
 * Converts chart axis values to and from text, and to an InstanceDescriptor, so an axis can be
 * shown as a name and rebuilt from one. Text form uses "Main" for any axis whose index is not 1.
 * Reading text back picks an existing axis from the SeriesAttributes and Chart reached through the
 * context; without a context it builds a detached AxisY with index 0 or 1. getStandardValues
 * offers the axes a series may choose, and which ones depends on the index of its pane.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.TypeConverterBase;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;

public class AxisTypeConverter extends TypeConverterBase {

  public AxisTypeConverter(Type type) {
    super(type);
  }

  @Override
  public Boolean canConvertTo(TypeDescriptorContext context, Type destinationType) {
    if (Type.equal(destinationType, Type.fromClass(String.class)).mValue)
      return new Boolean(true);
    if (Type.equal(destinationType, Type.fromClass(InstanceDescriptor.class)).mValue)
      return new Boolean(true);
    return super.canConvertTo(context, destinationType);
  }

  @Override
  public Object convertTo(TypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType) {
    if (Type.equal(destinationType, Type.fromClass(String.class)).mValue)
      return ((Axis)value).getIndex() == 1 ? value.toNetText() : new String("Main");
    if (Type.equal(destinationType, Type.fromClass(InstanceDescriptor.class)).mValue) {
      return new InstanceDescriptor(value.GetType().getConstructor(new Type[] { Type.fromClass(Int32.class) }), Array.asCollection(new Object[] { Int32.box(((Axis)value).getIndex()) }));
    }
    return super.convertTo(context, culture, value, destinationType);
  }

  @Override
  public Boolean canConvertFrom(TypeDescriptorContext context, Type sourceType) {
    if (Type.equal(sourceType, Type.fromClass(String.class)).mValue)
      return new Boolean(true);
    return super.canConvertFrom(context, sourceType);
  }

  @Override
  public Object convertFrom(TypeDescriptorContext context, CultureInfo culture, Object value) {
    String text = value instanceof String ? (String)value : (String)null;
    if (String.notEqual(text, (String)null).mValue) {
      if (Object.notEqual(context, (TypeDescriptorContext)null).mValue) {
        SeriesAttributes attrs = (SeriesAttributes)context.getInstance();
        Chart chart = (Chart)attrs.getOwnerObject();
        if (text.equalsString(new String("Main")).mValue)
          return attrs.getPane().getDefaultAxisY();
        return chart.getSecondaryAxisY();
      }
      AxisY axis = new AxisY();
      Axis sc = (Axis)axis;
      sc.setIndex((text.equalsString(new String("Main")).mValue ? new Int32(0) : new Int32(1)).mValue);
      return axis;
    }
    return super.convertFrom(context, culture, value);
  }

  /**
   * context must be non-null and must point at a SeriesAttributes. On pane index 0 the choices are
   * the chart's default and secondary Y axes. On any other pane, only that pane's default Y axis
   * is offered.
   */
  public TypeConverter.StandardValuesCollection getStandardValues(TypeDescriptorContext context) {
    SeriesAttributes attrs = (SeriesAttributes)context.getInstance();
    Chart chart = (Chart)attrs.getOwnerObject();
    Array values = (Array)null;
    if (Int32.equal(new Int32(attrs.getPane().getIndex()), new Int32(0)).mValue)
      values = Array.asCollection(new AxisY[] { chart.getDefaultAxisY(), chart.getSecondaryAxisY() });
    else
      values = Array.asCollection(new AxisY[] { attrs.getPane().getDefaultAxisY() });
    return new TypeConverter.StandardValuesCollection(values);
  }

  public Boolean getStandardValuesSupported(TypeDescriptorContext context) {
    return new Boolean(true);
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms();
  }
}
