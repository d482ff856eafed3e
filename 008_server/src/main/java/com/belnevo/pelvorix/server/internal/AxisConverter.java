/*
 * Converts Y axes to and from strings and instance descriptors for property editing. convertTo
 * writes an axis as its own text or as "Main", or as a constructor call that takes its index.
 * convertFrom turns a name back into an axis: it looks the axis up on the chart when a context is
 * given and otherwise builds a detached AxisY. getStandardValues lists the axes a series may
 * choose from, based on the pane that series belongs to.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.TypeConverterBase;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;

public class AxisConverter extends TypeConverterBase {
   public AxisConverter(Type type) {
      super(type);
   }
   @Override
   public com.belnevo.sfxnet.System.Boolean canConvertTo(TypeDescriptorContext context, Type targetType) {
      if (targetType == Type.typeOf(com.belnevo.sfxnet.System.String.class)) return new com.belnevo.sfxnet.System.Boolean(true);
      if (targetType == Type.typeOf(InstanceDescriptor.class)) return new com.belnevo.sfxnet.System.Boolean(true);
      return super.canConvertTo(context, targetType);
   }
   @Override
   public com.belnevo.sfxnet.System.Object convertTo(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object item, Type targetType) {
      // Only index 1 yields the axis's own text; index 0 or any other index becomes "Main", which
      // convertFrom maps back to the default axis.
      if (targetType == Type.typeOf(com.belnevo.sfxnet.System.String.class)) return ((Axis)item).getIndex() == 1 ? item.toStringValue() : com.belnevo.sfxnet.System.String.wrap("Main");
      // The descriptor names the axis type's single-Int32 constructor and passes the current
      // index, e.g. an axis with index 1 is described as that constructor called with 1.
      if (targetType == Type.typeOf(InstanceDescriptor.class)) return (com.belnevo.sfxnet.System.Object)new InstanceDescriptor(item.getRuntimeType().getConstructor(new Type[] {Type.typeOf(Int32.class)}), Array.create(new com.belnevo.sfxnet.System.Object[] {Int32.box(((Axis)item).getIndex())}));
      return super.convertTo(context, culture, item, targetType);
   }
   @Override
   public com.belnevo.sfxnet.System.Boolean canConvertFrom(TypeDescriptorContext context, Type sourceType) {
      if (sourceType == Type.typeOf(com.belnevo.sfxnet.System.String.class)) return new com.belnevo.sfxnet.System.Boolean(true);
      return super.canConvertFrom(context, sourceType);
   }
   @Override
   public com.belnevo.sfxnet.System.Object convertFrom(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value) {
      // Values that are not strings give null here and fall through to the base conversion.
      String name = value instanceof com.belnevo.sfxnet.System.String ? com.belnevo.sfxnet.System.String.unbox(value) : null;
      if (name != null) {
         // "Main" selects the primary Y axis, any other name the secondary one
         if (context != null) {
            // With a context, its instance must be a SeriesAttributes whose owner is a Chart, or
            // these casts throw.
            SeriesAttributes attributes = (SeriesAttributes)context.getInstance();
            Chart chart = (Chart)attributes.getOwnerObject();
            if (com.belnevo.sfxnet.System.String.areEqual(name, "Main").mValue) return attributes.getPane().getDefaultAxisY();
            return chart.getSecondaryAxisY();
         } else {
            // Without a context there is no chart to look the axis up in, so a new unattached
            // AxisY gets index 0 for "Main" and 1 for any other name.
            AxisY axis = new AxisY();
            ((Axis)axis).setIndex(com.belnevo.sfxnet.System.String.areEqual(name, "Main").mValue ? 0 : 1);
            return axis;
         }
      }
      return super.convertFrom(context, culture, value);
   }
   public TypeConverter.StandardValuesCollection getStandardValues(TypeDescriptorContext context) {
      SeriesAttributes attributes = (SeriesAttributes)context.getInstance();
      Chart chart = (Chart)attributes.getOwnerObject();
      Array axes = null;
      // The first pane (index 0) offers the chart's default and secondary Y axes; any other pane
      // offers only its own default Y axis.
      if (attributes.getPane().getIndex() == 0) axes = Array.create(new AxisY[] {chart.getDefaultAxisY(), chart.getSecondaryAxisY()}); else axes = Array.create(new AxisY[] {attributes.getPane().getDefaultAxisY()});
      return new TypeConverter.StandardValuesCollection(axes);
   }
   public boolean getStandardValuesSupported(TypeDescriptorContext context) {
      return true;
   }
   public static Assembly GetAssembly() {
      return (Assembly)new PelvoRix_WebForms();
   }
}
