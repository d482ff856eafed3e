/*
 * Event arguments that carry one Axis reference, set through the constructor or copyFrom.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class AxisEventArgs extends EventArgs
{
  private Axis axis = (Axis)null;

  public AxisEventArgs(Axis axis)
  {
    this.axis = axis;
  }

  public Axis getAxis()
  {
    return this.axis;
  }

  /**
   * Throws ClassCastException unless other is an AxisEventArgs; copies base state first, then
   * shares other's axis reference.
   */
  @Override
  public Object copyFrom(Object other)
  {
    super.copyFrom((AxisEventArgs)other);
    this.axis = ((AxisEventArgs)other).axis;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }
}
