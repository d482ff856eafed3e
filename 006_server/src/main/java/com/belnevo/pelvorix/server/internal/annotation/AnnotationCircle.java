/*
 * Draws the circle annotation as an ellipse that fills the normalized rectangle, using the given
 * brush and pen, and reports the annotation assembly it belongs to.
 */
package com.belnevo.pelvorix.server.internal.annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;

public final class AnnotationCircle extends AnnotationBase
{
  @Override
  protected String getTypeLabel()
  {
    return "AnnotationCircle";
  }

  @Override
  protected void paint(IGraphicsEx graphics, Brush brush, Pen pen, boolean shapeOnly, Rectangle rect)
  {
    // The ellipse fills the rectangle returned by super.normalize, the same step the balloon takes
    // before drawing its body.
    Rectangle normalized = super.normalize(rect.toRectangle()).toRectangle();
    // The shapeOnly flag is not consulted here, so the same filled ellipse is drawn either way.
    graphics.fillEllipse(brush, pen, normalized.getX(), normalized.getY(), normalized.getWidth(), normalized.getHeight());
  }

  public static Assembly GetAssembly()
  {
    // Each call builds a new assembly object rather than returning a shared one.
    return new PelvoRix_WebForms_Annotation_8();
  }
}
