/*
 * Pairs an Axis with an AxisSection, which the constructor sets and two getters return. a(Object)
 * overwrites both from another binding, and custom serialization writes one zero byte and then the
 * two references in a fixed order that readObject follows.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AxisBinding extends com.belnevo.sfxnet.System.Object
  implements Serializable
{
  private Axis axis = (Axis)null;

  private AxisSection axisSection = (AxisSection)null;

  private static final long serialVersionUID = -1670563992L;

  public AxisBinding(Axis axis, AxisSection axisSection)
  {
    this.axis = axis;
    this.axisSection = axisSection;
  }

  public AxisSection getAxisSection()
  {
    return this.axisSection;
  }

  public Axis getAxis()
  {
    return this.axis;
  }

  @Override
  public Object a(Object object)
  {
    // The argument must be an AxisBinding, or the cast throws ClassCastException; the references
    // are taken over as they are, so both bindings then point at the same Axis and AxisSection
    // objects.
    super.a((AxisBinding)object);
    this.axis = ((AxisBinding)object).axis;
    this.axisSection = ((AxisBinding)object).axisSection;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  // The leading byte is skipped again by readObject.
  private void writeObject(ObjectOutputStream stream) throws IOException
  {
    int i = 0;
    // write(int) puts only the low 8 bits of i on the stream, so exactly one zero byte goes before
    // the two objects.
    stream.write(i);
    stream.writeObject(this.axis);
    stream.writeObject(this.axisSection);
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
  {
    int i = 0;
    stream.readByte();
    // Reads in the order writeObject wrote, axis then axisSection; changing only one of the two
    // methods breaks deserialization.
    this.axis = ((Axis)stream.readObject());
    this.axisSection = ((AxisSection)stream.readObject());
  }
}
