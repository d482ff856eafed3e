/*
 * Exposes the enabled flag of a chart's action bar, reading and writing it through
 * chart.getActionBar() on every call, so the chart must be non-null and hold its action bar.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ActionBarSettings extends com.belnevo.sfxnet.System.Object
{
  private Chart chart = null;

  public ActionBarSettings(Chart chart)
  {
    this.chart = chart;
  }

  public boolean isEnabled()
  {
    return this.chart.getActionBar().isEnabled();
  }

  public void setEnabled(boolean enabled)
  {
    this.chart.getActionBar().setEnabled(enabled);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super._shallowCopyFrom((ActionBarSettings)source);
    // The copy shares the same chart, so both objects control the same action bar.
    this.chart = ((ActionBarSettings)source).chart;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
