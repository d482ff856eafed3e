/*
 * Wraps an arbitrary object together with the double parsed from it, and keeps the object, the
 * number and the fallback default used when parsing yields nothing. Every constructor, fromObject
 * helper and tryParse overload ends in convertToDouble. That method widens the boxed numeric types
 * directly and formats anything else to text before parsing it with a number style and an optional
 * format provider. applyBooleanCore exchanges the underlying object through GaugeValueHelper under
 * a fixed name, and when notMask is false it recomputes the number from whatever object comes
 * back. Custom writeObject and readObject limit Java serialization to the three instance fields in
 * a fixed order.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.FormatProvider;
import com.belnevo.sfxnet.internal.NumberStyles;
import com.belnevo.sfxnet.internal.XmlParseException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class NumericalValue extends Value implements Serializable
{
  /**
   * Stores both numbers with set, so the Double fields keep their identity. getDouble hands out
   * m_numericValue itself, so a caller holding it sees later updates until clearValues replaces
   * the instance.
   */
  private NumericalValue(final Object obj, final Double number, final Double defaultValue)
  {
          m_numericValue.set(number);
          m_underlyingObject = obj;
          m_sourceValue.set(defaultValue);
  }

  public NumericalValue()
  {
          // The Boolean third argument selects the parsing constructor, so the indicator's default
          // object is parsed with fallback 0.0 and no exception on null.
          this(Indicator.defaultValueBoxed, new Double(0.0), new Boolean(false));
  }

  public NumericalValue(final Object obj, final Double defaultValue, final Boolean throwOnNull)
  {
    // Parses obj with the default style and no provider. throwOnNull true turns a null obj or
    // empty text into ArgumentNullException instead of returning defaultValue, and defaultValue is
    // also kept as the fallback for later reparsing.
    this(obj, parseOrDefault(obj, defaultValue.copy(), throwOnNull.copy()), defaultValue);
  }

  @Override
  public Double getDouble()
  {
          return m_numericValue;
  }

  public Object getUnderlyingObject()
  {
          return m_underlyingObject;
  }

  @Override
  public void applyBooleanCore(final Boolean notMask, final ObjectSerializer objectSerializer)
  {
          // With notMask false the held object is dropped before the exchange, so the proxy starts
          // empty and the object is whatever the exchange leaves in it.
          if (Boolean.not(notMask).mValue)
          {
            m_underlyingObject = (Object) null;
          }
          GaugeValueHelper.ValueProxy propertyExchange = new GaugeValueHelper.ValueProxy(underlyingValueName, notMask, m_underlyingObject, objectSerializer);
          GaugeValueHelper.serialize(propertyExchange);
          // The proxy's value after the call becomes the underlying object whichever way notMask
          // points.
          m_underlyingObject = propertyExchange.value;
          if (Boolean.not(notMask).mValue)
          {
                  // Reparses with the stored default as fallback and without throwing, so a null
                  // object leaves m_numericValue equal to m_sourceValue.
                  m_numericValue.set(parseOrDefault(m_underlyingObject, m_sourceValue.copy(), new Boolean(false)));
          }
  }

  /**
   * These overloads fill in 0.0, the default style or a null provider and never throw on null;
   * only fromObjectFull lets the caller choose all five inputs.
   */
  public static NumericalValue fromObjectDefault(Object value) {
    return fromObjectWithStyle(value, new Double(0.0), defaultStyle.copy());
  }

  public static NumericalValue fromObjectAndValue(Object value, Double defaultValue) {
    return fromObjectWithStyle(value, defaultValue.copy(), defaultStyle.copy());
  }

  public static NumericalValue fromObjectWithStyle(Object value, Double defaultValue, NumberStyles.Underlying style)
  {
    return fromObjectFull(value, defaultValue.copy(), style.copy(), (FormatProvider)null, new Boolean(false));
  }

  public static NumericalValue fromObjectWithProvider(Object value, Double defaultValue, FormatProvider provider) {
    return fromObjectFull(value, defaultValue.copy(), defaultStyle.copy(), provider, new Boolean(false));
  }

  public static NumericalValue fromObjectFull(Object value, Double defaultValue, NumberStyles.Underlying style, FormatProvider provider, Boolean throw_e)
  {
    // The default is passed twice: once as the parse fallback and once as the stored
    // m_sourceValue.
    return new NumericalValue(value, convertToDouble(value, defaultValue.copy(), style.copy(), provider, throw_e.copy()).copy(), defaultValue.copy());
  }

  /**
   * The holders act as out parameters. Each overload wraps the input in the next richer holder,
   * adding the default style or a null provider, and copies the result back after the inner call
   * returns.
   */
  public static Boolean tryParse(ValueHolder holder)
  {
    CultureHolder holder_de = new CultureHolder(holder.value, defaultStyle, holder.result);
    Boolean bRet = tryParse(holder_de).copy();
    holder.result = holder_de.result;
    return bRet;
  }

  public static Boolean tryParse(CultureHolder holder)
  {
    FullParseState state = new FullParseState(holder.value, holder.culture, (FormatProvider)null, holder.result);
    Boolean bRet = tryParse(state).copy();
    holder.result = state.result;
    return bRet;
  }

  public static Boolean tryParse(ProviderHolder holder)
  {
    FullParseState parseState = new FullParseState(holder.value, defaultStyle, holder.provider, holder.result);
    Boolean bRet = tryParse(parseState).copy();
    holder.result = parseState.result;
    return bRet;
  }

  public static Boolean tryParse(FullParseState parseState)
  {
    try
    {
      // Parsing runs with throw set, so null input takes the throwing path rather than defaulting
      // to 0.0. Only XmlParseException becomes false with a null result; any other exception
      // leaves this method.
      parseState.result = fromObjectFull(parseState.value, new Double(0.0), parseState.culture.copy(), parseState.provider, new Boolean(true));
      return new Boolean(true);
    }
    catch (XmlParseException ex)
    {
      parseState.result = (NumericalValue)null;
      return new Boolean(false);
    }
  }

  private static Double parseOrDefault(Object obj, Double defaultValue, Boolean throwIfNull)
  {
    return convertToDouble(obj, defaultValue.copy(), defaultStyle.copy(), (FormatProvider)null, throwIfNull.copy());
  }

  /**
   * Example: an Int32 of 7 becomes 7.0 directly, while any non-numeric type such as text is first
   * formatted with "{0}" and then parsed with style, through provider when one is given.
   */
  private static Double convertToDouble(Object obj, Double defaultValue, NumberStyles.Underlying style, FormatProvider provider, Boolean throwIfNull)
  {
    // A null obj gives defaultValue, or ArgumentNullException when throwIfNull is set.
    if (Object.isEqual(obj, (Object)null).mValue)
    {
      if (throwIfNull.mValue)
        throw new ArgumentNullException(new String("Value cannot be null"));
      else
        return defaultValue;
    }

    Double number = new Double(0.0);
    if (obj instanceof Double)
    {
            number.set((Double)obj);
    }
    else if (obj instanceof Int32)
    {
      number.set(Double.fromInt32((Int32)obj));
    }
    else if (obj instanceof Int16)
    {
      number.set(Double.fromInt16((Int16)obj));
    }
    else if (obj instanceof Single)
    {
      number.set(Double.fromSingle((Single)obj));
    }
    else
    {
      String str = (String)null;
      try
      {
        if (Object.isNotEqual(provider, (FormatProvider)null).mValue)
          str = String.format(provider, new String("{0}"), new Object[]{obj});
        else
          str = String.format(new String("{0}"), new Object[]{obj});
      }
      catch (XmlParseException e)
      {
        // If formatting fails with XmlParseException, the object's own toNetString text is parsed
        // instead.
        str = obj.toNetString();
      }
      // Empty text is treated like null: it returns the default or throws ArgumentNullException.
      if (String.isNullOrEmpty(str).mValue)
        if (throwIfNull.mValue)
          throw new ArgumentNullException(new String("Value cannot be null"));
        else
          return defaultValue;
      if (Object.isEqual(provider, (FormatProvider)null).mValue)
        number.set(Double.parseWithStyle(str, style.copy()));
      else
        number.set(Double.parseWithStyleAndProvider(str, style.copy(), provider));
    }
    return number;
  }

  @Override
  public String toNetString()
  {
    // Formats the current number with "{0}" and no provider.
    return String.format(new String("{0}"), new Object[]{getDouble().copy()});
  }

  @Override
  public Object copyFrom(Object obj)
  {
    // The cast makes an argument of another type fail with ClassCastException before any field
    // changes.
    super.copyFrom((Object)(NumericalValue)obj);

    NumericalValue coupling = (NumericalValue)obj;
        // The underlying object is shared by reference, while both numbers are copied by value
        // into this instance's existing Doubles.
        m_underlyingObject = coupling.m_underlyingObject;
        m_numericValue.set(coupling.m_numericValue);
        m_sourceValue.set(coupling.m_sourceValue);

    return this;
  }

  @Override
  public void resetFields()
  {
          super.resetFields();
          clearValues();
  }

  /**
   * Replaces both Doubles with new instances instead of setting them, so references obtained
   * earlier from getDouble stop tracking this object. m_underlyingObject is left as it is.
   */
  public void clearValues()
  {
    m_numericValue = new Double();
    m_sourceValue = new Double();
  }

  private Object m_underlyingObject = (Object)null;
  private Double m_numericValue = new Double(0.0);
  /**
   * Fallback default handed to reparsing in applyBooleanCore.
   */
  private Double m_sourceValue = new Double(0.0);
  private static final long serialVersionUID = 629763307L;
  /**
   * Number style used wherever a caller supplies none.
   */
  private static final NumberStyles.Underlying defaultStyle = new NumberStyles.Underlying(511);
  /**
   * Name under which applyBooleanCore exchanges the underlying object.
   */
  private static final String underlyingValueName = new String("UnderlyingValue");

  public static class ValueHolder
  {

    public Object value = (Object)null;
    public NumericalValue result = (NumericalValue)null;

    public ValueHolder(Object value, NumericalValue result)
    {
      this.value = value;
      this.result = result;
    }
  }

  public static class CultureHolder
  {

    public Object value = (Object)null;
    public NumberStyles.Underlying culture;
    public NumericalValue result = (NumericalValue)null;

    public CultureHolder(Object value, NumberStyles.Underlying culture, NumericalValue result)
    {
      // Holds its own style instance filled by assignFrom rather than the caller's reference.
      this.culture = new NumberStyles.Underlying();
      this.value = value;
      this.culture.assignFrom(culture);
      this.result = result;
    }
  }

  public static class FullParseState
  {

    public Object value = (Object)null;
    public NumberStyles.Underlying culture = new NumberStyles.Underlying();
    public FormatProvider provider = (FormatProvider)null;
    public NumericalValue result = (NumericalValue)null;

    public FullParseState(Object value, NumberStyles.Underlying culture, FormatProvider provider, NumericalValue result)
    {
      this.value = value;
      this.culture.assignFrom(culture);
      this.provider = provider;
      this.result = result;
    }
  }

  public static class ProviderHolder
  {

    public Object value = (Object)null;
    public FormatProvider provider = (FormatProvider)null;
    public NumericalValue result = (NumericalValue)null;

    public ProviderHolder(Object value, FormatProvider provider, NumericalValue result)
    {
      this.value = value;
      this.provider = provider;
      this.result = result;
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // A leading byte precedes the fields. readObject reads and discards it, then must read the
    // three objects in this same order.
    out.write(1);
    out.writeObject(m_underlyingObject);
    out.writeObject(m_numericValue);
    out.writeObject(m_sourceValue);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.readByte();
    clearValues();
    m_underlyingObject = (Object)in.readObject();
    // The casts expect the Doubles written by writeObject; a stream holding another type here
    // fails with ClassCastException.
    m_numericValue = (Double)in.readObject();
    m_sourceValue = (Double)in.readObject();
    return;
  }

  public static Assembly GetAssembly()
  {
    // Returns a new assembly object on each call.
    return new PelvoRix_WinForms_Gauge();
  }

}
