/*
 * Converts chart panes to and from text, and to an instance descriptor for the pane constructor
 * that takes an index. Text read back is parsed as a one-based number after '#'. With a descriptor
 * context, the pane is looked up in the owning chart's pane list; without one, a new detached pane
 * is built. Standard values come from the same chart's pane list, which needs a context.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.TypeConverterBase;

public class PaneTypeConverter extends TypeConverterBase {
  public PaneTypeConverter(Type objectType) {
    super(objectType);
  }

  @Override
  public Boolean canConvertTo(TypeDescriptorContext context, Type sourceType) {
    if (Type.areEqual(sourceType, Type.typeOf(String.class)).mValue)
      return new Boolean(true);
    if (Type.areEqual(sourceType, Type.typeOf(InstanceDescriptor.class)).mValue)
      return new Boolean(true);
    return super.canConvertTo(context, sourceType);
  }

  @Override
  public Object convertTo(TypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType) {
    // The text form comes from the pane's own toStringValue.
    if (Type.areEqual(destinationType, Type.typeOf(String.class)).mValue)
      return value.toStringValue();
    if (Type.areEqual(destinationType, Type.typeOf(InstanceDescriptor.class)).mValue) {
      Pane p = (Pane) value;
      // The descriptor names value's Int32 constructor and passes the pane's current index, so the
      // pane is rebuilt from its index.
      InstanceDescriptor info = new InstanceDescriptor(value.GetType().getConstructor(new Type[]{Type.typeOf(Int32.class)}), Array.asCollection(new Object[]{Int32.box(p.getIndex())}));
      return info;
    }
    return super.convertTo(context, culture, value, destinationType);
  }

  @Override
  public Boolean canConvertFrom(TypeDescriptorContext context, Type destinationType) {
    if (Type.areEqual(destinationType, Type.typeOf(String.class)).mValue)
      return new Boolean(true);
    return super.canConvertFrom(context, destinationType);
  }

  @Override
  public Object convertFrom(TypeDescriptorContext context, CultureInfo culture, Object value) {
    Pane p = (Pane) null;
    String symbol = (value instanceof String) ? (String) value : (String) null;
    if (String.areNotEqual(symbol, (String) null).mValue) {
      // the pane number follows the '#' and is one-based
      Int32 off = symbol.indexOf(new Char('#')).copyInt();
      Int32 paneInd = Int32.parse(symbol.substring(Int32.add(off, new Int32(1)).copyInt()), CultureInfo.getCurrentCulture()).copyInt();
      // With a context, its instance must be a SeriesAttributes whose owner is a Chart, and the
      // existing pane at that index is returned.
      if (Object.areNotEqual(context, (TypeDescriptorContext) null).mValue) {
        Chart chart = (Chart) ((SeriesAttributes) context.getInstance()).getOwnerObject();
        p = chart.getPanes().getItemPane(Int32.subtract(paneInd, new Int32(1)).copyInt());
      } else {
        // Without a context, a new pane is built and only its index is set.
        p = new Pane();
        ((Pane) p).setIndex(Int32.subtract(paneInd, new Int32(1)).mValue);
      }
      return p;
    }
    // Values that are not strings go to the base converter.
    return super.convertFrom(context, culture, value);
  }

  public TypeConverter.StandardValuesCollection getStandardValues(TypeDescriptorContext context) {
    // context must be non-null, and its instance must be a SeriesAttributes owned by a Chart.
    Chart c = (Chart)((SeriesAttributes)context.getInstance()).getOwnerObject();
    return new TypeConverter.StandardValuesCollection(c.getPanes());
  }

  public Boolean getStandardValuesSupported(TypeDescriptorContext context) {
    return new Boolean(true);
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms();
  }
}
