/*
 * Paints the background fill of an adornment area and classifies state and dock codes. drawFill
 * first lets the adornment paint itself through paintWithFlags with flag 3. It falls back to its
 * own solid fill when there is no adornment or the lowest bit of that result is clear.
 * drawFillOnGraphics wraps a bare graphics target in fresh settings and then routes to drawFill.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class AdornmentPainter extends com.belnevo.sfxnet.System.Object
{
  /**
   * States 1 and 3 count as secondary; every other value, negatives included, gives false.
   */
  public static boolean isSecondaryState(int state)
  {
    return (state == 1) || (state == 3);
  }

  /**
   * States 0 and 2 count as primary, so no state is both primary and secondary, and values outside
   * 0..3 are neither.
   */
  public static boolean isPrimaryState(int state) {
    return (state == 0) || (state == 2);
  }

  /** Whether the dock (0 left, 1 top, 2 right, 3 bottom) is a top or bottom one, where a bar runs horizontally. */
  public static boolean isHorizontalDock(int dock) {
    return (dock == 1) || (dock == 3);
  }

  public static void drawFill(AdornmentSettings settings, Rectangle rectangle, IAdornment adornment, Color color) {
    // fall back to a plain fill when there is no adornment or it did not paint the background
    if ((adornment == null) || ((0x1 & adornment.paintWithFlags(3, settings
      .graphics, rectangle, settings.style, settings)) == 0)) {
      Brush brush = new SolidBrush(color.copyColor());
      if (settings.outline != null)
      {
        // Saves the pixel offset mode and switches to mode 4 only for the outline fill; restoring
        // it afterwards keeps later drawing on the same graphics unaffected.
        int previousMode = settings.graphics.getGraphics().getPixelOffsetMode();
        settings.graphics.getGraphics().setPixelOffsetMode(4);
        settings.graphics.paintShape(brush, null, settings.outline);
        settings.graphics.getGraphics().setPixelOffsetMode(previousMode);
      } else {
        settings.graphics.paintRectangle(brush, null, rectangle.toRectangle());
      }
      // The brush is released on both branches, after whichever shape was painted.
      brush.release();
    }
  }

  public static void drawFillOnGraphics(IGraphicsEx graphics, Rectangle rectangle, IAdornment adornment, Color color) {
    AdornmentSettings settings = new AdornmentSettings().duplicate();
    // Only the graphics and the style host are set here; every other setting keeps the value the
    // duplicated defaults carry.
    settings.graphics = graphics;
    // A null adornment leaves the host null, and drawFill then takes the plain fill path.
    settings.style.host = (adornment != null ? adornment.getHost() : null);
    drawFill(settings, rectangle, adornment, color.copyColor());
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_Adornments_8();
  }
}
