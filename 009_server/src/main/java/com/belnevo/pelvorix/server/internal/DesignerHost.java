/*
 * Declares what a designer host provides: a verb collection, an action list collection built from
 * a given IList, a chart state typed as IComponent and a plot state typed as a plain Object, each
 * with a getter and setter, and refresh. The nested AsObject class only supplies the assembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.ComponentModel.Design.DesignerActionListCollection;
import com.belnevo.sfxnet.System.ComponentModel.Design.DesignerVerbCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IComponent;

public abstract interface DesignerHost
{
  public abstract DesignerVerbCollection getDesignerVerbs();

  public abstract IComponent getChartState();
  public abstract void setChartState(IComponent state);
  public abstract com.belnevo.sfxnet.System.Object getPlotState();
  public abstract void setPlotState(com.belnevo.sfxnet.System.Object state);

  public abstract DesignerActionListCollection getActionLists(IList list);

  public abstract void refresh();

  public static class AsObject
  {
    /**
     * Returns a new PelvoRix_WebForms on each call, as the other classes in this package do.
     */
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms();
    }
  }
}
