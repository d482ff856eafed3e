/*
 * Declares the surface a chart draws through: its width and height, a call that draws a slice of a
 * Double array between start and end indices with a series, type and shape, a moveTo for
 * coordinates, and a label lookup by index.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.PseudoRandom;

public interface ChartRenderer2 {
  public Int32 getWidth();
  public Int32 getHeight();
  public void drawPoints(Double data[], PseudoRandom series, Int32 type, Int32 startIndex, Int32 endIndex, Int32 shape);
  public void moveTo(Double x, Double y);
  public String getLabel(Int32 index);


  public class AsObject {
    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms();
    }
  }
}
