/*
 * Wraps a vertical gauge as a linear inner gauge and adjusts the angle it is drawn at. The angle
 * starts from this element's own angle and gains 90 degrees when the main gauge is of a different
 * type than the wrapped one.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class InnerVerticalGauge extends InnerBaseLinearGauge implements Serializable {
   private static final long serialVersionUID = -1295716417L;

   public InnerVerticalGauge() {
      super(new VerticalGauge());
   }

   public InnerVerticalGauge(VerticalGauge gauge) {
      super(gauge);
   }

   public VerticalGauge getVerticalGauge() {
      return (VerticalGauge)this.getBaseGauge2();
   }

   @Override
   protected Single getAdjustedAngle() {
      Single adjAng = this.getAngle().copy();
      // Rotate when the main gauge is of a different kind than the inner one.
      if (Type.notEqual(this.getGauge().getType(), this.getBaseGauge2().getType()).mValue) {
         adjAng = Single.add(adjAng, new Single(90.0F));
      }

      // The angle starts from getAngle rather than the base class's adjusted angle. At an angle of
      // 30, a main gauge of another type gives 120, while one of the same type leaves it at 30.
      return adjAng;
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WinForms_Gauge();
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      out.write(1);
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.readByte();
   }
}
