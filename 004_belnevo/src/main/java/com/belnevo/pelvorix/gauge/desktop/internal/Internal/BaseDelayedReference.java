/*
 * Holds the element index shared by the delayed-reference types, with -1 (NO_INDEX_VALUE) as the
 * only negative value setIndex allows. Subclasses supply the reference name, underlying kind and
 * value type. They also extend saveFields, which passes the index to the serializer under the key
 * "GaugeIndex" with -1 as the default.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class BaseDelayedReference extends Object implements Persistable, Serializable {
   public static final Int32 NO_INDEX_VALUE;

   protected BaseDelayedReference(Int32 aIndex) {
      this.index.setValue(aIndex);
   }

   protected BaseDelayedReference() {
      this(NO_INDEX_VALUE);
   }

   public Int32 getIndex() {
      return this.index;
   }

   public void setIndex(Int32 NewValue) {
      // Accepts 0 and above, plus -1; for example -2 throws while -1 is stored as no index.
      if (Int32.lessThan(NewValue, new Int32(0)).mValue && Int32.notEqual(NewValue, NO_INDEX_VALUE).mValue) {
         throw new ArgumentOutOfRangeException();
      } else {
         this.index.setValue(NewValue);
      }
   }

   public void save(Boolean isLoading, ObjectSerializer aSer) {
      this.saveFields(isLoading.valueCopy(), aSer);
   }

   protected void saveFields(Boolean isLoading, ObjectSerializer aSer) {
      ObjectSerializer.Int32Item tempItem = new ObjectSerializer.Int32Item(new String("GaugeIndex"), this.index, NO_INDEX_VALUE);
      aSer.serialize(tempItem).valueCopy();
      // Whatever value the item holds after serialize is copied back into index, so a value the
      // serializer reads replaces the current one.
      this.index.setValue(tempItem.intValue);
   }

   public abstract String getReferenceName();

   public abstract DelayedReferenceType.Underlying getUnderlyingType();

   public abstract Type getValueType();

   @Override
   public String toNetString() {
      // Joins the runtime type name and the reference name, e.g. "<type name> (Value)" for a
      // reference named Value.
      return String.format(new String("{0} ({1})"), new Object[]{this.getNetType().getName(), this.getReferenceName()});
   }

   @Override
   public Object copyFrom(Object Other) {
      super.copyFrom((BaseDelayedReference)Other);
      // Copies the value into this object's own index; Other must be a BaseDelayedReference or the
      // cast throws.
      this.index.setValue(((BaseDelayedReference)Other).index);
      return this;
   }

   @Override
   public void cleanup() {
      super.cleanup();
      // reset is dispatched, so a subclass override runs here instead of this one.
      this.reset();
   }

   public void reset() {
      this.index = new Int32();
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WinForms_Gauge();
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      out.write(1);
      // readObject reads the marker and index in the same order, resetting before it replaces the
      // index.
      out.writeObject(this.index);
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.readByte();
      this.reset();
      this.index = (Int32)in.readObject();
   }



   public static final int NO_INDEX = -1;
   protected Int32 index = new Int32(0);
   private static final long serialVersionUID = 600817265L;

   static {
      // -1 marks a reference with no element index; NO_INDEX holds the same number as a plain int.
      NO_INDEX_VALUE = (Int32)(new Int32(-1));
   }
}
