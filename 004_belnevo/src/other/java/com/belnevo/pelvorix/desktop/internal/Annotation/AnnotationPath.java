/*
 * Draws a shape given as a PathBuilder as an annotation that can be moved and resized. The
 * constructor records the path's own rectangle twice, as the annotation's bounds and as offset.
 * Draw then maps offset onto whatever the bounds have become, so the path follows moves and
 * resizes without being rebuilt. copyFrom and the serialization hooks carry source and offset
 * along, and readObject must read them in the order writeObject writes them.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.pelvorix.desktop.internal.DrawingContext;
import com.belnevo.pelvorix.desktop.internal.PersistenceHost;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.CurvePoint;
import com.belnevo.sfxnet.internal.FloatRect;
import com.belnevo.sfxnet.internal.GraphicsState;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.PathBuilder;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AnnotationPath extends AnnotationObject
  implements Serializable
{
  private PathBuilder source = (PathBuilder)null;
  /**
   * The rectangle the path filled when the annotation was made; draw scales from it to the current
   * bounds.
   */
  private Bounds offset = new Bounds();
  private static final long serialVersionUID = 1128722168L;

  public AnnotationPath()
  {
  }

  public AnnotationPath(PathBuilder aPathBuilder)
  {
    this.source = aPathBuilder;
    FloatRect localBounds = aPathBuilder.getPath().getBounds();
    this.bounds.setBounds(Int32.fromSingle(localBounds.getX().copy()), Int32.fromSingle(localBounds.getY().copy()), Int32.fromSingle(localBounds.getWidth().copy()), Int32.fromSingle(localBounds.getHeight().copy()));
    // Offset starts equal to bounds, so the first draw has scale 1 and no shift.
    this.offset.assign(this.bounds);
    onBoundsChanged();
  }

  @Override
  public HitFlag.Underlying hitTestCore(CurvePoint aPoint)
  {
    // This returns NoHit for every point.
    return HitFlag.NoHit.mUnderlyingValue;
  }

  @Override
  protected void draw(DrawingContext aContext, Boolean aPrinting, Bounds aBounds)
  {
    Single.fromInt32(Int32.subtract(this.bounds.getX(), this.offset.getX())).copy();
    Single.fromInt32(Int32.subtract(this.bounds.getY(), this.offset.getY())).copy();
    Single localSingle1 = Single.divide(Single.fromInt32(this.bounds.getWidth()), Single.fromInt32(this.offset.getWidth())).copy();
    Single localSingle2 = Single.divide(Single.fromInt32(this.bounds.getHeight()), Single.fromInt32(this.offset.getHeight())).copy();
    // The state saved here is put back by restoreState, undoing the transform changes below.
    GraphicsState localState = aContext.getFont();
    // The three appended steps map offset onto bounds. With offset (10,10,20,20) and bounds
    // (50,60,40,40), the path point (30,30) moves to (20,20), scales by 2 to (40,40), then shifts
    // to (90,100).
    aContext.translateTransform(Single.fromInt32(Int32.negate(this.offset.getX()).copy()), Single.fromInt32(Int32.negate(this.offset.getY()).copy()), MatrixOrder.Append.mUnderlyingValue.toValue());
    aContext.scaleTransform(localSingle1.copy(), localSingle2.copy(), MatrixOrder.Append.mUnderlyingValue.toValue());
    aContext.translateTransform(Single.fromInt32(this.bounds.getX().copy()), Single.fromInt32(this.bounds.getY().copy()), MatrixOrder.Append.mUnderlyingValue.toValue());
    aContext.fillPath(this.fillBrush, this.source);
    aContext.drawPath(this.borderPen, this.source);
    aContext.restoreState(localState);
  }

  @Override
  protected void serialize(Boolean aHeader, PersistenceHost aHost)
  {
    // Only the base fields go through the host; source and offset are not written here.
    super.serialize(aHeader.copy(), aHost);
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object aSource)
  {
    super.copyFrom((AnnotationPath)aSource);
    // The path builder reference is shared with the other annotation, while offset's values are
    // copied into this object's own Bounds.
    this.source = ((AnnotationPath)aSource).source;
    this.offset.assign(((AnnotationPath)aSource).offset);
    return this;
  }

  @Override
  public void resetState()
  {
    super.resetState();
    resetFields();
  }

  @Override
  public void resetFields()
  {
    this.offset = new Bounds();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Annotation();
  }

  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    // A leading byte comes before the two objects; readObject reads it first so the stream lines
    // up.
    paramObjectOutputStream.write(0);
    paramObjectOutputStream.writeObject(this.source);
    paramObjectOutputStream.writeObject(this.offset);
  }

  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    int i = paramObjectInputStream.readByte();
    resetFields();
    this.source = ((PathBuilder)paramObjectInputStream.readObject());
    this.offset = ((Bounds)paramObjectInputStream.readObject());
  }
}
