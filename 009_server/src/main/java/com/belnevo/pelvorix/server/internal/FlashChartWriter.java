/*
 * Defines a drawing surface for chart output. It reports the surface width and height as Single
 * values and offers outline and fill operations for integer rectangles and arcs, plus point, shape
 * and point-array drawing. Every drawing call takes a BrushState and StyleSettings.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;

public interface FlashChartWriter
{
  public Single getWidth();

  public Single getHeight();

  public void drawRectangle(Int32 x, Int32 y, Int32 width, Int32 height, BrushState brush, StyleSettings style);

  public void fillRectangle(Int32 x, Int32 y, Int32 width, Int32 height, BrushState brush, StyleSettings style);

  public void drawPoints(com.belnevo.sfxnet.internal.PointF[] pointFs, BrushState brush, StyleSettings style);

  public void drawShape(ChartDataLoader shape, BrushState brush, StyleSettings style);

  /**
   * drawArc and fillArc share the same rectangle, arc, arcAlign, brush and style parameters. They
   * differ only in outlining versus filling.
   */
  public void drawArc(Int32 x, Int32 y, Int32 width, Int32 height, Single arc, Single arcAlign, BrushState brush, StyleSettings style);

  public void fillArc(Int32 x, Int32 y, Int32 width, Int32 height, Single arc, Single arcAlign, BrushState brush, StyleSettings style);

  /**
   * The nested class ties the interface to the PelvoRix_WebForms_Writer_Flash assembly.
   */
  public static class AsObject
  {
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_Writer_Flash();
    }
  }
}
