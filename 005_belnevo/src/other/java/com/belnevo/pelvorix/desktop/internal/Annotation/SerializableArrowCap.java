/*
 * Wraps an ArrowCap so it can be persisted in two ways: field by field through a PropertyStore,
 * with a name and a default for each property, and as one object through Java serialization.
 * serializeProperties first makes sure a cap exists, then passes each cap property through the
 * store and sets the cap from the value the store leaves in its argument object. The Java
 * serialization path writes one marker byte before the cap, and reading skips that byte before
 * reading the cap, so both sides must keep that order.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.pelvorix.desktop.internal.IPersistable;
import com.belnevo.pelvorix.desktop.internal.PropertyStore;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ArrowCap;
import com.belnevo.sfxnet.internal.StrokeStyle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SerializableArrowCap extends Object implements IPersistable, Serializable
{

  /**
   * Stays null until a constructor or serializeProperties sets it.
   */
  public ArrowCap arrowCap = (ArrowCap)null;
  private static final long serialVersionUID = -703427278L;

  public SerializableArrowCap()
  {
  }

  public SerializableArrowCap(ArrowCap arrowCap)
  {
    this.arrowCap = arrowCap;
  }

  public void serializeProperties(Boolean reading, PropertyStore store)
  {
    // Create a default 5x5 filled cap when none is set
    if (ArrowCap.areEqual(this.arrowCap, (ArrowCap)null).mValue)
    {
      this.arrowCap = new ArrowCap(new Single(5.0F), new Single(5.0F), new Boolean(true));
    }
    // The boxed current value goes in and the store's result is cast back, so Triangle is the
    // default recorded for BaseCap.
    this.arrowCap.setBaseCap((LineCap.Underlying)store.serializeEnum(new String("BaseCap"), this.arrowCap.getBaseCap().box(), LineCap.Triangle.mUnderlyingValue.box()));
    // The store's result lands in floatArgs.value and the return of serializeFloat is dropped, so
    // the value must be assigned back before the setter runs.
    Single value = this.arrowCap.getBaseInset().copy();
    PropertyStore.FloatArgs floatArgs = new PropertyStore.FloatArgs(new String("BaseInset"), value, new Single(1.0F));
    store.serializeFloat(floatArgs).copy();
    value.assign(floatArgs.value);
    this.arrowCap.setBaseInset(value);
    Boolean filled = this.arrowCap.getFilled().copy();
    PropertyStore.BoolProperty filledArgs = new PropertyStore.BoolProperty(new String("Filled"), filled, new Boolean(true));
    store.serializeBoolean(filledArgs).copy();
    filled.assign(filledArgs.value);
    this.arrowCap.setFilled(filled);
    // Reloading value from the getter keeps one property's result from carrying over into the
    // next.
    value = this.arrowCap.getHeight().copy();
    floatArgs = new PropertyStore.FloatArgs(new String("Height"), value, new Single(5.0F));
    store.serializeFloat(floatArgs).copy();
    value.assign(floatArgs.value);
    this.arrowCap.setHeight(value);
    value = this.arrowCap.getWidth().copy();
    floatArgs = new PropertyStore.FloatArgs(new String("Width"), value, new Single(5.0F));
    store.serializeFloat(floatArgs).copy();
    value.assign(floatArgs.value);
    this.arrowCap.setWidth(value);
    value = this.arrowCap.getMiddleInset().copy();
    floatArgs = new PropertyStore.FloatArgs(new String("MiddleInset"), value, new Single(0.0F));
    store.serializeFloat(floatArgs).copy();
    value.assign(floatArgs.value);
    this.arrowCap.setMiddleInset(value);
    // Uses the same enum round trip as BaseCap, with DefaultJoin as the default.
    this.arrowCap.setStrokeJoin((StrokeStyle.StrokeJoinValue)store.serializeEnum(new String("StrokeJoin"), this.arrowCap.getStrokeJoin().box(), StrokeStyle.DefaultJoin.mUnderlyingValue.box()));
    value = this.arrowCap.getWidthScale().copy();
    floatArgs = new PropertyStore.FloatArgs(new String("WidthScale"), value, new Single(1.0F));
    store.serializeFloat(floatArgs).copy();
    value.assign(floatArgs.value);
    this.arrowCap.setWidthScale(value);
  }

  @Override
  public Object copyFrom(Object other)
  {
    super.copyFrom((SerializableArrowCap)other);
    // Only the reference is assigned, so both wrappers then share one ArrowCap and a change
    // through either shows in both.
    this.arrowCap = ((SerializableArrowCap)other).arrowCap;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Annotation();
  }

  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    // Writes a single byte that readObject reads and discards.
    stream.write(0);
    stream.writeObject(this.arrowCap);
  }

  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    stream.readByte();
    this.arrowCap = ((ArrowCap)stream.readObject());
  }
}
