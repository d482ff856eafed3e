/*
 * Adds a size setting, held as a width and height pair, to inner gauges with a linear layout. The
 * size defaults to 0.5 by 0.5, set in the static block, and each change through the setters
 * redraws the gauge. The ShouldSerialize methods report whether the size differs from that
 * default. Persistence, copying, reset and Java serialization each cover this one field.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.SizeFState;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.SizeCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class InnerBaseLinearGauge extends InnerBaseGauge implements Serializable {
   private static SizeCollection defaultSize = new SizeCollection();
   private SizeCollection serializedSize = new SizeCollection();
   private static final long serialVersionUID = -1963030071L;

   protected InnerBaseLinearGauge(BaseGauge gauge) {
      super(gauge);
      // The default is copied into the instance's own object rather than stored by reference.
      this.serializedSize.set(defaultSize);
   }

   public SizeCollection getSerializedSize() {
      return this.serializedSize;
   }

   public void setSerializedSize(SizeCollection value) {
      this.serializedSize.set(value);
      this.invalidateGauge();
   }

   public SizeValue getSizeValue() {
      return new SizeValue(this.getSerializedSize().copy());
   }

   public void setSizeValue(SizeValue value) {
      // Goes through setSerializedSize, so a size set this way also redraws the gauge.
      this.setSerializedSize(SizeValue.toSize(value));
   }

   @Override
   protected void persistProperties(Boolean reset, ObjectSerializer ser) {
      super.persistProperties(reset.copy(), ser);
      SizeFState.SizeArgs ea = new SizeFState.SizeArgs(reset, ser, this.serializedSize, new com.belnevo.sfxnet.System.String("Size"));
      SizeFState.serializeSize(ea);
      // The field takes ea.size back after the call, so a size the serializer supplies while
      // loading replaces the current one.
      this.serializedSize.set(ea.size);
   }

   public Boolean ShouldSerializeSize() {
      // True when the width or height differs from the 0.5 by 0.5 default; for example, 0.5 by
      // 0.75 gives true.
      return SizeCollection.notEqual(this.serializedSize.copy(), defaultSize.copy());
   }

   public void resetSize() {
      this.setSerializedSize(defaultSize);
   }

   public Boolean ShouldSerializeSerializedSize() {
      return this.ShouldSerializeSize();
   }

   @Override
   public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value) {
      super.copyFrom((InnerBaseLinearGauge)value);
      this.serializedSize.set(((InnerBaseLinearGauge)value).serializedSize);
      return this;
   }

   @Override
   public void reset() {
      super.reset();
      this.initializeFields();
   }

   /** The fields of this class only; the base classes' reset sets up their own. */
   private void initializeFields() {
      // Reset installs a new SizeCollection() object in place of the current one, which replaces
      // rather than copies into it.
      this.serializedSize = new SizeCollection();
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WinForms_Gauge();
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      // Writes a version byte of 1 before the size; readObject reads that byte and ignores its
      // value.
      out.write(1);
      out.writeObject(this.serializedSize);
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.readByte();
      this.initializeFields();
      this.serializedSize = (SizeCollection)in.readObject();
   }

   static {
      defaultSize.setWidth(new Single(0.5F)); defaultSize.setHeight(new Single(0.5F));
   }
}
