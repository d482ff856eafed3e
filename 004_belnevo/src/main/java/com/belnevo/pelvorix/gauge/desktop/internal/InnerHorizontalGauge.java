/*
 * Wraps a horizontal gauge so it can be shown as a linear inner gauge with the size handling of
 * its base class. The no-argument constructor creates a fresh gauge, and the getter casts the
 * wrapped gauge back to its horizontal type.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class InnerHorizontalGauge extends InnerBaseLinearGauge implements Serializable {
   private static final long serialVersionUID = 1155429391L;

   public InnerHorizontalGauge() {
      super(new HorizontalGauge());
   }

   public InnerHorizontalGauge(HorizontalGauge gauge) {
      super(gauge);
   }

   public HorizontalGauge getHorizontalGauge() {
      return (HorizontalGauge)this.getBaseGauge2();
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WinForms_Gauge();
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      // Only a version byte is written, since the class has no fields of its own.
      out.write(1);
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.readByte();
   }
}
