/*
 * Wraps a digital panel so it can be shown as a linear inner gauge with the size handling of its
 * base class. The no-argument constructor creates a fresh panel, and the getter casts the wrapped
 * gauge back to its panel type.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class InnerDigitalPanel extends InnerBaseLinearGauge implements Serializable {
   private static final long serialVersionUID = 939436410L;

   public InnerDigitalPanel() {
      super(new DigitalPanel());
   }

   public InnerDigitalPanel(DigitalPanel gauge) {
      super(gauge);
   }

   public DigitalPanel getDigitalPanel() {
      return (DigitalPanel)this.getBaseGauge2();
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
