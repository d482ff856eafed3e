/*
 * Declares a callback that is given a chart, a point and highlight event arguments, answers
 * whether it accepts them, and can be reset between uses.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PointF;

public interface ChartVisitor {
  public Boolean accept(Chart chart, PointF point, HighlightEventArgs evtArgs);
  public void reset();

  public class AsObject {
    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms();
    }
  }
}
