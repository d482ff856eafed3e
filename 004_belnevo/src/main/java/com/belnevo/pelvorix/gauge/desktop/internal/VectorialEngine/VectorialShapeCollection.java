/*
 * Holds shape entries in the base list and tracks whether dispose has run. Once it has,
 * getItemVectorialShape, indexOfShape and addShape throw ObjectDisposedException. dispose disposes
 * each entry before it sets the flag. copyFrom copies the flag, and the flag is the only state
 * that the serialization methods write.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.ShapeBoundsEntry;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Cloneable;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ObjectDisposedException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class VectorialShapeCollection extends CollectionBase implements Cloneable, Serializable {
  /**
   * Set to true at the end of dispose; copyFrom and readObject can also replace it.
   */
  private com.belnevo.sfxnet.System.Boolean disposed = new com.belnevo.sfxnet.System.Boolean(false);
  private static final long serialVersionUID = 1205918251L;

  public VectorialShapeCollection() {
  }

  public ShapeBoundsEntry getItemVectorialShape(Int32 index) {
    if(this.disposed.mValue) {
      // Only this getter gives a message; indexOfShape and addShape throw without one.
      throw new ObjectDisposedException(new com.belnevo.sfxnet.System.String("The collection has already been disposed."));
    } else {
      return (ShapeBoundsEntry)this.getInnerList().getItemObject(index.copy());
    }
  }

  /**
   * The flag does not guard this method, so a second call disposes every entry again.
   */
  public void dispose() {
    try {
      Enumerator enumerator = ((Enumerable)this).getEnumerator();

      while(com.belnevo.sfxnet.System.Boolean.areEqual(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
        ShapeBoundsEntry shape = (ShapeBoundsEntry)enumerator.getCurrent();
        shape.dispose();
      }
    } catch (Throwable e) {
      // If one entry's dispose throws, the exception propagates and the flag stays false, so later
      // entries are not disposed and the collection remains usable.
      throw e;
    }

    this.disposed = new com.belnevo.sfxnet.System.Boolean(true);
  }

  public Int32 indexOfShape(ShapeBoundsEntry shape) {
    if(this.disposed.mValue) {
      throw new ObjectDisposedException();
    } else {
      return this.getInnerList().indexOf(shape);
    }
  }

  public Int32 addShape(ShapeBoundsEntry shape) {
    if(this.disposed.mValue) {
      throw new ObjectDisposedException();
    } else {
      return this.getInnerList().add(shape);
    }
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other) {
    super.copyFrom((VectorialShapeCollection)other);
    // After the base copy, only the disposed flag is copied.
    this.disposed.assign(((VectorialShapeCollection)other).disposed);
    return this;
  }

  public void initialize() {
    super.resetFields();
    this.reset();
  }

  public void reset() {
    this.disposed = new com.belnevo.sfxnet.System.Boolean();
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms_Gauge();
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    // Writes a version byte and the flag; this method does not write the listed entries.
    stream.write(1);
    stream.writeObject(this.disposed);
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    // The version byte is read and ignored, and the flag is replaced from the stream.
    stream.readByte();
    this.reset();
    this.disposed = (com.belnevo.sfxnet.System.Boolean)stream.readObject();
  }
}
