/*
 * Draws an annotation as an ellipse, filled and then outlined, inside the rectangle that
 * adjustBounds derives from the given bounds.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.pelvorix.desktop.internal.RenderOptions;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Annotation drawn as an ellipse inside its adjusted bounds.
 */
public final class AnnotationCircle extends AnnotationObject implements Serializable
{
  private static final long serialVersionUID = 1307997557L;

  @Override
  protected void drawBody(RenderOptions dc, Boolean hover, Bounds descRect)
  {
      // Both calls use the same adjusted rectangle, and the fill comes first so the outline is
      // painted over its edge.
      Bounds bounds = adjustBounds(descRect.copy()).copy();
      dc.fillEllipse(fillBrush, bounds.getX().copy(), bounds.getY().copy(), bounds.getWidth().copy(), bounds.getHeight().copy());
      dc.drawEllipse(outlinePen, bounds.getX().copy(), bounds.getY().copy(), bounds.getWidth().copy(), bounds.getHeight().copy());
  } 

  public static Assembly GetAssembly()
  {
	    return new PelvoRix_WinForms_Annotation();
  }

  /**
   * Writes a single 0 byte and no fields, and readObject reads that byte back.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
      out.write(0);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      int version = in.readByte();
  }

}
