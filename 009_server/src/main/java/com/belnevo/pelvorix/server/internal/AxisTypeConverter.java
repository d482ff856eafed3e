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
import com.belnevo.sfxnet.internal.d;
import com.belnevo.sfxnet.internal.fi;
import com.belnevo.sfxnet.internal.jh;

/**
 * Converts axes to and from strings by the name "Main" versus any other text.
 */
public class AxisTypeConverter extends d {

  public AxisTypeConverter(Type type) {
    super(type);
  }

  @Override
  public Boolean b(jh context, Type destinationType) {
    if (Type.a(destinationType, Type.b(String.class)).mValue)
      return new Boolean(true);
    if (Type.a(destinationType, Type.b(fi.class)).mValue)
      return new Boolean(true);
    return super.b(context, destinationType);
  }

  @Override
  public Object a(jh context, CultureInfo culture, Object value, Type destinationType) {
    if (Type.a(destinationType, Type.b(String.class)).mValue)
      return value.K();
    if (Type.a(destinationType, Type.b(fi.class)).mValue) {
      // value must be an Axis, or the cast throws; its index is the single Int32 argument.
      return new fi(value.s().a(new Type[] { Type.b(Int32.class) }), Array.c(new Object[] { ((Axis)value).getIndex() }));
    }
    return super.a(context, culture, value, destinationType);
  }

  @Override
  public Boolean a(jh context, Type sourceType) {
    if (Type.a(sourceType, Type.b(String.class)).mValue)
      return new Boolean(true);
    return super.a(context, sourceType);
  }

  @Override
  public Object a(jh context, CultureInfo culture, Object value) {
    // Non-string values fall through to the base conversion.
    String text = value instanceof String ? (String)value : (String)null;
    if (String.o(text, (String)null).mValue) {
      if (Object.b(context, (jh)null).mValue) {
        // The context object must be a SeriesAttributes, or the cast throws.
        SeriesAttributes attrs = (SeriesAttributes)context.iC();
        Chart chart = (Chart)attrs.es();
        if (text.ai(new String("Main")).mValue)
          return attrs.eL().hM();
        // Any text other than "Main" selects the secondary Y axis.
        return chart.getSecondAxisY();
      }
      // Without a context, a new AxisY is built; "Main" gives 0 and any other text gives 1.
      AxisY axis = new AxisY();
      Scalable sc = (Scalable)axis;
      sc.ar((text.ai(new String("Main")).mValue ? new Int32(0) : new Int32(1)).eI());
      return axis;
    }
    return super.a(context, culture, value);
  }

  public TypeConverter.StandardValuesCollection getStandardValues(jh context) {
    SeriesAttributes attrs = (SeriesAttributes)context.iC();
    Chart chart = (Chart)attrs.es();
    Array values = (Array)null;
    // Lists both chart Y axes or only the series' own axis, depending on how attrs.eL().N()
    // compares with 0.
    if (Int32.B(attrs.eL().N(), new Int32(0)).mValue)
      values = Array.c(new AxisY[] { chart.getFirstAxisY(), chart.getSecondAxisY() });
    else
      values = Array.c(new AxisY[] { attrs.eL().hM() });
    return new TypeConverter.StandardValuesCollection(values);
  }

  public Boolean getStandardValuesSupported(jh context) {
    return new Boolean(true);
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms();
  }
}
