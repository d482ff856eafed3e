/*
 * Element that can sit in an ElementItemCollection at an index, or stand detached with index -1.
 * attach rejects any collection and index pair that breaks that rule, and getElementItems returns
 * the collection the item sits in. The item has no gauge of its own, so getGauge throws
 * UnsupportedException. The index is persisted with default -1, and Java serialization writes the
 * collection and the index.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Primitives;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeElement2;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeElement4;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.InvalidStateException;
import com.belnevo.sfxnet.internal.UnsupportedException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class BaseElementItem
  extends BaseElement
  implements GaugeElement2, GaugeElement4, Serializable
{
  private ElementItemCollection parentCollection = (ElementItemCollection)null;
  private Int32 index = new Int32(0);
  private static final long serialVersionUID = 1290589232L;
  
  public BaseElementItem(Color initialColor)
  {
    super(initialColor);
    this.index = new Int32(1);
  }
  
  public BaseElementItem()
  {
    this(Color.Empty);
  }
  
  @Override
  public BaseGauge getGauge()
  {
    throw new UnsupportedException(new String("Should never be called."));
  }
  
  public ElementItemCollection getElementItems()
  {
    return this.parentCollection;
  }
  
  public void attach(ElementItemCollection collection, Int32 newIndex)
  {
    // a detached item must have index -1, an attached one a non-negative index
    if ((!new Boolean((ElementItemCollection.opEquality(collection, (ElementItemCollection)null).mValue) && (Int32.valueNotEquals(newIndex, Int32.negate(new Int32(1))).mValue)).mValue) && (!new Boolean((ElementItemCollection.opInequality(collection, (ElementItemCollection)null).mValue) && (Int32.lessThan(newIndex, new Int32(0)).mValue)).mValue))
    {
      this.index.assign(newIndex);
      this.parentCollection = collection;
    }
    else
    {
      throw new InvalidStateException();
    }
  }
  
  @Override
  protected void persistProperties(Boolean saving, ObjectSerializer persister)
  {
    super.persistProperties(saving.copy(), persister);
    // On save, the current index is written with -1 as default; on load, the stored value replaces
    // it.
    ObjectSerializer.Int32Property indexProperty = new ObjectSerializer.Int32Property(new String("Index"), this.index, Int32.negate(new Int32(1)));
    persister.persist(indexProperty).copy();
    this.index.assign(indexProperty.int32Value);
  }
  
  @Override
  public Object copyFrom(Object source)
  {
    super.copyFrom((BaseElementItem)source);
    // The collection is shared by reference, so the copy reports the same collection and index as
    // the source.
    this.parentCollection = ((BaseElementItem)source).parentCollection;
    this.index.assign(((BaseElementItem)source).index);
    return this;
  }
  
  @Override
  public void reset()
  {
    super.reset();
    initFields();
  }
  
  @Override
  public void initFields()
  {
    // Only the index is replaced; the parent collection is kept.
    this.index = new Int32();
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Gauge();
  }
  
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    // format version
    stream.write(1);
    // The collection is serialized along with the item, in the order readObject expects.
    stream.writeObject(this.parentCollection);
    stream.writeObject(this.index);
  }
  
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    byte minVersion = 0;
    byte version = stream.readByte();
    initFields();
    this.parentCollection = ((ElementItemCollection)stream.readObject());
    this.index = ((Int32)stream.readObject());
  }
}
