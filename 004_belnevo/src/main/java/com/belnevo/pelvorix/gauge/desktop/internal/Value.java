/*
 * Abstract base for gauge values whose numeric meaning is the single double returned by getDouble.
 * Equality, ordering and formatting are all computed from that double, so instances of two
 * different subclasses with the same double compare equal. The static helpers give null-aware
 * equality, and fromDouble builds a concrete NumericalValue.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class Value extends com.belnevo.sfxnet.System.Object implements com.belnevo.desktop.internal.Persistable, IComparable, com.belnevo.sfxnet.internal.Cloneable, com.belnevo.sfxnet.internal.Formattable, Serializable
{
  private static final long serialVersionUID = 2145979649L;

  protected Value ()
  {
  }

  /**
   * Single source for every comparison, equality test and format in this class.
   */
  public abstract com.belnevo.sfxnet.System.Double getDouble ();

  /**
   * Passes a copy of the Boolean to the core method, so subclasses implementing applyBooleanCore
   * work on their own object.
   */
  public void applyBoolean (com.belnevo.sfxnet.System.Boolean value, com.belnevo.desktop.internal.ObjectSerializer objectSerializer)
  {
    this.applyBooleanCore (value.copy (), objectSerializer);
  }

  public abstract void applyBooleanCore (com.belnevo.sfxnet.System.Boolean value, com.belnevo.desktop.internal.ObjectSerializer objectSerializer);

  public void reset ()
  {
  }

  /**
   * A Double argument and another Value are both compared by their double; any other argument,
   * null included, yields false.
   */
  @Override
  public com.belnevo.sfxnet.System.Boolean equalsBoxed (com.belnevo.sfxnet.System.Object obj)
  {
    if (obj instanceof com.belnevo.sfxnet.System.Double)
    {
      com.belnevo.sfxnet.System.Double num = (com.belnevo.sfxnet.System.Double) obj;
      return Value.isEqualTo (this, num.copy ());
    }
    if (obj instanceof Value)
    {
      return Value.isValueEqual (this, (Value) obj);
    }
    return new com.belnevo.sfxnet.System.Boolean (false);
  }

  /**
   * The format string and provider are applied to the double, so the result depends only on
   * getDouble.
   */
  public com.belnevo.sfxnet.System.String format (com.belnevo.sfxnet.System.String format, com.belnevo.sfxnet.internal.FormatProvider formatProvider)
  {
    com.belnevo.sfxnet.System.Double num = this.getDouble ();
    return num.format (format, formatProvider);
  }

  /**
   * Two Values compare by their doubles; any other object is passed unchanged to
   * Double.compareTo2, which decides how to treat it.
   */
  public Int32 compareTo2 (com.belnevo.sfxnet.System.Object obj)
  {
    if (obj instanceof Value)
    {
      return this.getDouble ().compareTo2 (((Value) obj).getDouble ().copy ());
    }
    return this.getDouble ().compareTo2 (obj);
  }

  public com.belnevo.sfxnet.System.Double toDouble () { return getDouble (); }

  static public com.belnevo.sfxnet.System.Double toDouble (Value value)
  {
    return value.getDouble ();
  }

  static public com.belnevo.sfxnet.System.Boolean isEqualTo (Value value, com.belnevo.sfxnet.System.Double other)
  {
    // A null value is never equal, not even to a Double.
    if (com.belnevo.sfxnet.System.Object.referenceEquals (value, (com.belnevo.sfxnet.System.Object) null).mValue)
      return new com.belnevo.sfxnet.System.Boolean (false);
    return com.belnevo.sfxnet.System.Double.isEqual (value.getDouble (), other);
  }

  static public com.belnevo.sfxnet.System.Boolean isNotEqualTo (Value value, com.belnevo.sfxnet.System.Double other)
  {
    return com.belnevo.sfxnet.System.Boolean.not (Value.isEqualTo (value, other.copy ()));
  }

  static public com.belnevo.sfxnet.System.Boolean isValueEqual (Value left, Value right)
  {
    // Two nulls are equal, and a null against a non-null is unequal; for example null with null
    // gives true, and null with a value of 5.0 gives false.
    if (com.belnevo.sfxnet.System.Object.referenceEquals (left, (com.belnevo.sfxnet.System.Object) null).mValue
        && com.belnevo.sfxnet.System.Object.referenceEquals (right, (com.belnevo.sfxnet.System.Object) null).mValue)
      return new com.belnevo.sfxnet.System.Boolean (true);
    if (!com.belnevo.sfxnet.System.Object.referenceEquals (left, (com.belnevo.sfxnet.System.Object) null).mValue
        && !com.belnevo.sfxnet.System.Object.referenceEquals (right, (com.belnevo.sfxnet.System.Object) null).mValue)
      return com.belnevo.sfxnet.System.Double.isEqual (left.getDouble (), right.getDouble ());
    return new com.belnevo.sfxnet.System.Boolean (false);
  }

  static public com.belnevo.sfxnet.System.Boolean isValueNotEqual (Value left, Value right)
  {
    return com.belnevo.sfxnet.System.Boolean.not (Value.isValueEqual (left, right));
  }

  /**
   * Wraps the double in a NumericalValue, passing 0.0 and false as the other two constructor
   * arguments.
   */
  static public Value fromDouble (com.belnevo.sfxnet.System.Double value)
  {
    return new NumericalValue (value.copy (), new com.belnevo.sfxnet.System.Double (0.0), new com.belnevo.sfxnet.System.Boolean (false));
  }

  private void writeObject (ObjectOutputStream stream) throws IOException
  {
    // Writes only a version byte, because this base class has no state of its own; readObject
    // consumes that byte.
    stream.write (1);
  }

  private void readObject (ObjectInputStream stream) throws IOException, ClassNotFoundException
  {
    stream.readByte ();
  }

  public static Assembly GetAssembly ()
  {
    return new PelvoRix_WinForms_Gauge ();
  }
}
