/*
 * Wraps a radial gauge as an inner gauge whose size is one positive factor, 0.5 by default. The
 * setter rejects zero and negative sizes and then redraws. On each render update, the base class
 * builds the node tree first. The root node's radius is then set to half the size after scaling to
 * device units. Persistence, copying, reset and Java serialization each cover the size field.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.ArgumentException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class InnerRadialGauge extends InnerBaseGauge implements GaugeElement, Serializable {
   private static final float defaultSizeFactor = 0.5F;
   private static final Single defaultSize;
   /**
    * Setters and the serializer copy into this object; reset and deserialization replace it with
    * another.
    */
   private Single size;
   private static final long serialVersionUID = -1979062174L;

   public InnerRadialGauge() {
      super(new RadialGauge());
      this.size = new Single(0.0F);
      this.size.set(defaultSize);
   }

   public InnerRadialGauge(RadialGauge gauge) {
      super(gauge);
      this.size = new Single(0.0F);
      this.size.set(defaultSize);
   }

   public Single getSize() {
      return this.size;
   }

   public void setSize(Single value) {
      // Zero or less throws: 0 is refused, while 0.25 is stored and the gauge redrawn.
      if (Single.lessThanOrEqual(value, new Single(0.0F)).mValue) {
         throw new ArgumentException(new com.belnevo.sfxnet.System.String("The size should be greater than zero."));
      } else {
         this.size.set(value);
         this.invalidateGauge();
      }
   }

   public RadialGauge getRadialGauge() {
      return (RadialGauge)this.getBaseGauge2();
   }

   @Override
   protected void persistProperties(Boolean reset, ObjectSerializer ser) {
      super.persistProperties(reset.copy(), ser);
      ObjectSerializer.SingleProperty p = new ObjectSerializer.SingleProperty(new com.belnevo.sfxnet.System.String("Size"), this.size, defaultSize);
      ser.serializeSingle(p).copy();
      // The field takes p.value back after the call, so a size loaded by the serializer replaces
      // the current one without passing through setSize.
      this.size.set(p.value);
   }

   @Override
   public void rootNode_Update(com.belnevo.sfxnet.System.Object sender, RenderContext ctx) {
      super.rootNode_Update(sender, ctx);
      // Runs after the base update so the radius applies to the tree it built. If scaling maps 0.5
      // to 200 device units, the radius is 100.
      this.getRootNode().setRadius(Single.divide(this.getGauge().getRenderingContext().scaleToDevice(this.getSize().copy()), new Single(2.0F)));
   }

   @Override
   public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value) {
      super.copyFrom((InnerRadialGauge)value);
      this.size.set(((InnerRadialGauge)value).size);
      return this;
   }

   @Override
   public void reset() {
      super.reset();
      this.initializeFields();
   }

   /** The fields of this class only; the base classes' reset sets up their own. */
   private void initializeFields() {
      // Reset gives the size a new Single() object rather than the 0.5 default.
      this.size = new Single();
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WinForms_Gauge();
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      out.write(1);
      // Writes a version byte of 1 before the size; readObject reads that byte and ignores its
      // value.
      out.writeObject(this.size);
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.readByte();
      this.initializeFields();
      this.size = (Single)in.readObject();
   }

   static {
      defaultSize = new Single(0.5F);
   }
}
