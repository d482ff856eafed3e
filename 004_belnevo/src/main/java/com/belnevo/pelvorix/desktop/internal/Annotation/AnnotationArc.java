package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.pelvorix.desktop.internal.RenderOptions;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Annotation drawn as a quarter of an ellipse twice the size of its bounds; the direction the
 * bounds were dragged in (the signs of their width and height) picks the quadrant.
 */
public final class AnnotationArc extends AnnotationObject implements Serializable
{
  private static final long serialVersionUID = 1307997559L;

  @Override
  protected void drawBody(RenderOptions dc, Boolean hover, Bounds descRect)
  {
      // Empty bounds draw nothing.
      if (descRect.isEmpty().mValue)
          return;
      Bounds r = adjustBounds(descRect.copy()).copy();
      int halfWidth = r.getWidth().mValue;
      int halfHeight = r.getHeight().mValue;
      double start = 90.0;
      r.setWidth(new Int32(2 * halfWidth));
      r.setHeight(new Int32(2 * halfHeight));
      // For example, bounds 10 wide and 20 high, both positive, give a 20x40 ellipse shifted up
      // 20 with the sweep starting at 90 degrees.
      if (descRect.getWidth().mValue < 0)
      {
          r.setX(new Int32(r.getX().mValue - halfWidth));
          if (descRect.getHeight().mValue < 0)
          {
              start = 270.0;
          }
          else
          {
              r.setY(new Int32(r.getY().mValue - halfHeight));
              start = 0.0;
          }
      }
      else if (descRect.getHeight().mValue < 0)
      {
          start = 180.0;
      }
      else
      {
          r.setY(new Int32(r.getY().mValue - halfHeight));
      }
      // With an empty color the quarter is filled as a pie before its arc is drawn.
      if (this.color.isEmpty().mValue)
          dc.fillPie(fillBrush, r.copy(), new Double(start), new Double(90.0));
      dc.drawArc(outlinePen, r.getX().copy(), r.getY().copy(), r.getWidth().copy(), r.getHeight().copy(), new Double(start), new Double(90.0));
  }

  public static Assembly GetAssembly()
  {
	    return new PelvoRix_WinForms_Annotation();
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
      // The class has no fields of its own, so its stream holds only the single version byte.
      out.write(0);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      int version = in.readByte();
  }

}
