/*
 * Base class for linear gauges. Its getters cast the inherited border, scales and active scale to
 * their linear types. Its factory methods make the base Gauge build LinearScale and
 * LinearScaleCollection objects, so those casts hold. Serialization writes only a version byte,
 * which readObject reads.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class LinearGauge
  extends Gauge
  implements Serializable
{
  private static final long serialVersionUID = -1304285680L;

  protected LinearGauge() {}

  public LinearBorder getBorder2()
  {
    // Throws ClassCastException if the gauge's border is not a LinearBorder.
    return (LinearBorder)getBorder();
  }
  
  public LinearScaleCollection getScales2()
  {
    return (LinearScaleCollection)getScales();
  }
  
  public void setScales(LinearScaleCollection newCollection)
  {
    // The cast picks the inherited ScaleCollection overload; without it, this method would call
    // itself.
    setScales((ScaleCollection)newCollection);
  }
  
  public LinearScale getScale()
  {
    return (LinearScale)getActiveScale();
  }
  
  @Override
  public Scale createScale()
  {
    return new LinearScale();
  }
  
  @Override
  public ScaleCollection createScaleCollection()
  {
    return new LinearScaleCollection(this);
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Gauge();
  }
  
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    stream.write(1);
  }
  
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    int version = stream.readByte();
  }

  public LinearGauge(int i)
  {
    super(i);
  }
}
