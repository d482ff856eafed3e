package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ChartFilter
{
  /**
   * Returns whether highlighting may apply to the given object on this chart for the event.
   */
  /** The 008 core's form: the element puts what its highlight covers into modeArgs (CustomGridLine, PointContext). */
  public boolean accept(Chart chart, com.belnevo.sfxnet.System.Object source, ModeArgs modeArgs);

  public static class AsObject
  {
    /**
     * Returns a new assembly instance on each call.
     */
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms();
    }
  }
}
