package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ChartFilter
{
  /**
   * Returns whether highlighting may apply to the given object on this chart for the event.
   */
  public com.belnevo.sfxnet.System.Boolean canHighlight(Chart chart, com.belnevo.sfxnet.System.Object o, HighlightEventArgs highlightEventArgs);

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
