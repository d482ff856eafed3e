/*
 * Holds shape state objects in the base list, with get and add that perform no checks and a
 * dispose that calls dispose on each entry in turn. Unlike the shape collection, it keeps no
 * disposed flag, so it stays usable after dispose, and a repeated dispose reaches every entry
 * again. Its serialization methods write and read only a version byte.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Cloneable;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class VectorialShapeStateCollection extends CollectionBase implements Cloneable, Serializable {
  private static final long serialVersionUID = 1129882182L;

  public VectorialShapeStateCollection() {
  }

  public IVectorialShapeState getItemIVectorialShapeState(Int32 index) {
    // There is no disposed check here; the index goes straight to the base list.
    return (IVectorialShapeState)this.getInnerList().getItemObject(index.copy());
  }

  public void dispose() {
    try {
      Enumerator enumerator = ((Enumerable)this).getEnumerator();

      while(com.belnevo.sfxnet.System.Boolean.areEqual(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
        IVectorialShapeState state = (IVectorialShapeState)enumerator.getCurrent();
        state.dispose();
      }
    } catch (Throwable e) {
      // An exception from one state's dispose propagates at once, so the states after it are not
      // disposed.
      throw e;
    }

  }

  public Int32 addState(IVectorialShapeState state) {
    return this.getInnerList().add((com.belnevo.sfxnet.System.Object)state);
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms_Gauge();
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    // Writes only a version byte; the states themselves are not written here.
    stream.write(1);
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    // Reads the version byte without checking it.
    stream.readByte();
  }
}
