/*
 * Draws an annotation as a straight line from the top-left to the bottom-right corner of its
 * bounds, with an optional cap at each end, and lets it be resized by dragging either end. The two
 * caps are held in wrapper objects: the getters unwrap them and the setters wrap them. Display
 * bounds, body drawing, persistence and copying all read those same two fields. Handle painting
 * and handle hit testing use the same squares, of side 2 × scaleFactor, around the two corners, so
 * what is painted is what can be grabbed.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.ConstraintSolver;
import com.belnevo.pelvorix.desktop.internal.BorderOwner;
import com.belnevo.pelvorix.desktop.internal.RenderOptions;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.NativeAdjustableArrowCap;
import com.belnevo.sfxnet.internal.df;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Handles;
import com.belnevo.sfxnet.internal.GraphicsUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AnnotationArrow extends AnnotationObject implements Serializable
{
  /** The handle scale of AnnotationObject, under the name the handle hit tests use. */
  private static final Int32 scaleFactor = HandleSizeValue;
  /**
   * Null means no cap at that end. The wrapper, not the raw cap, is what serializeCore and
   * writeObject store.
   */
  private SerializableArrowCap startCap = (SerializableArrowCap)null;
  private SerializableArrowCap endCap = (SerializableArrowCap)null;

  private static final long serialVersionUID = -88857820L;

  /**
   * A new arrow has no start cap and a 5 by 5 end cap, so it shows a head only at its bottom-right
   * end.
   */
  public AnnotationArrow()
  {
    startCap = (SerializableArrowCap)null;
    endCap = new SerializableArrowCap(new NativeAdjustableArrowCap(new Single((float)5), new Single((float)5), new Boolean(true))); 
  }

  /**
   * Returns the cap inside the wrapper, or null when no start cap is set.
   */
  public NativeAdjustableArrowCap getStartCap()
  {
    return startCap == null ? null : startCap.properties;
  }

  /**
   * A non-null cap is wrapped in a new SerializableArrowCap, and passing null removes the start
   * cap.
   */
  public void setStartCap(NativeAdjustableArrowCap cap)
  {
    if (NativeAdjustableArrowCap.notEqual(cap, (NativeAdjustableArrowCap)null).mValue)
      this.startCap = new SerializableArrowCap(cap); 
    else
      this.startCap = (SerializableArrowCap)null; 
  }

  public NativeAdjustableArrowCap getEndCap()
  {
    return endCap == null ? null : endCap.properties;
  }

  /**
   * Follows the same rule as setStartCap, for the end cap.
   */
  public void setEndCap(NativeAdjustableArrowCap endCap)
  {
    if (NativeAdjustableArrowCap.notEqual(endCap, (NativeAdjustableArrowCap)null).mValue)
      this.endCap = new SerializableArrowCap(endCap); 
    else
      this.endCap = (SerializableArrowCap)null; 
  }

  /**
   * Grows the base display bounds by each cap's width and height, converted to whole numbers, so
   * heads drawn past the line's ends fall inside the area. With only the default 5 by 5 end cap,
   * the rectangle is inflated once by (5, 5). With two such caps it is inflated twice.
   */
  @Override
  public Bounds getDisplayBounds()
  {
    Bounds descRect = super.getDisplayBounds().copy(); 

    if (SerializableArrowCap.notEqual(startCap, (SerializableArrowCap)null).mValue)
      descRect.inflate(Int32.fromSingle(startCap.properties.getWidth().copy()), Int32.fromSingle(startCap.properties.getHeight().copy())); 
    if (SerializableArrowCap.notEqual(endCap, (SerializableArrowCap)null).mValue)
      descRect.inflate(Int32.fromSingle(endCap.properties.getWidth().copy()), Int32.fromSingle(endCap.properties.getHeight().copy())); 
    return descRect; 
  } 

  @Override
  protected void drawBody(RenderOptions drawingContext, Boolean hover, Bounds descRect)
  {
    // Each cap is passed to outlinePen only when it is set.
    if (SerializableArrowCap.notEqual(startCap, (SerializableArrowCap)null).mValue)
      outlinePen.setCustomStartCap(startCap.properties);
    if (SerializableArrowCap.notEqual(endCap, (SerializableArrowCap)null).mValue)
      outlinePen.setCustomEndCap(endCap.properties);
    // Left-top is the start point and right-bottom is the end point, so the start cap sits at the
    // top-left corner and the end cap at the bottom-right corner.
    drawingContext.drawLine(outlinePen, descRect.getLeft().copy(), descRect.getTop().copy(), descRect.getRight().copy(), descRect.getBottom().copy());
  } 

  @Override
  public void drawSelection(RenderOptions drawingContext)
  {
	  // Works in screen coordinates: the control's client area and both line ends are converted to
	  // screen points before clipping.
	  df ct = (df) owner.getControl();
	    Color lineColor = ct.getBackColor().copy();
	    Bounds clipRect = ct.rectangleToScreen(ct.getClientRectangle().copy()).copy();
	    Bounds descRect = bounds.copy();
	    PointD descPt1 = ct.pointToScreen(new PointD(descRect.getLeft().copy(), descRect.getTop().copy()).copy()).copy();
	    PointD descPt2 = ct.pointToScreen(new PointD(descRect.getRight().copy(), descRect.getBottom().copy()).copy()).copy();
	    {
	        // solveEdges reads and writes through args, so the possibly moved ends and container
	        // are copied back out of it below.
	        ConstraintSolver.EdgeTriple args = new ConstraintSolver.EdgeTriple(descPt1.ha(), descPt2.ha(), clipRect.copy());
	        Boolean removedClip = ConstraintSolver.solveEdges(args).copy();
	
	        descPt1.assign(args.first);
	        descPt2.assign(args.second);
	        clipRect.assign(args.container);
	
	        // The line is drawn, in the control's back colour, only when solveEdges returns true.
	        if (removedClip.mValue)
	        {
	            GraphicsUtils.drawReversibleLine(new com.belnevo.sfxnet.System.Drawing.Point(descPt1.getX().mValue, descPt1.getY().mValue), new com.belnevo.sfxnet.System.Drawing.Point(descPt2.getX().mValue, descPt2.getY().mValue), lineColor.copy());
	        } 
	    }
  } 

  // Hit-tests the handles at both ends of the arrow.
  @Override
  public HitFlag.Underlying hitTestHandles(PointD localCoord)
  {
	  HitFlag.Underlying hitFlags;

	  // Handles can be hit only when the arrow is visible, highlighted and has Move among its
	  // enable flags. Otherwise the result is NoHit.
	  if( ! (Boolean.not(visible).mValue || Boolean.not(highlighted).mValue || Boolean.not(EnableAttrEnum.Underlying.equalTo(EnableAttrEnum.Underlying.and(enableFlags, EnableAttrEnum.Move.mUnderlyingValue), EnableAttrEnum.Move.mUnderlyingValue)).mValue))
	  {
		  Bounds localRect = Bounds.Empty.copy();
		    Bounds r = bounds.copy(); 

		    // Each handle is a square of side 2 × scaleFactor centred on a corner. With
		    // scaleFactor 4 and a top-left corner at (10, 20), the square starts at (6, 16) and is
		    // 8 by 8.
		    Int32 centerLeft = Int32.subtract(r.getTop(), scaleFactor);
		    Int32 centerRight = Int32.subtract(r.getLeft(), scaleFactor);
		    localRect.setY(centerLeft);
		    localRect.setX(centerRight);
		    localRect.setWidth(Int32.multiply(new Int32(2), scaleFactor));
		    localRect.setHeight(Int32.multiply(new Int32(2), scaleFactor));

		    if (localRect.contains(localCoord.copy()).mValue)
		    {

		      // The top-left handle is tested first, so it wins where the two squares overlap, as
		      // on a very short arrow.
		      hitFlags = HitFlag.Underlying.or(HitFlag.Underlying.or(HitFlag.SizeLeft.mUnderlyingValue, HitFlag.SizeUp.mUnderlyingValue), new HitFlag.Underlying(6));
		  return hitFlags; 
		} 
		    Int32 bottomLeft = Int32.subtract(r.getBottom(), scaleFactor);
		    Int32 bottomRight = Int32.subtract(r.getRight(), scaleFactor);
		    localRect.setY(bottomLeft);
		    localRect.setX(bottomRight);
		    localRect.setWidth(Int32.multiply(new Int32(2), scaleFactor));
		    localRect.setHeight(Int32.multiply(new Int32(2), scaleFactor));

		    if (localRect.contains(localCoord.copy()).mValue)
		    {

		      // The bottom-right handle reports the opposite resize directions.
		      hitFlags = HitFlag.Underlying.or(HitFlag.Underlying.or(HitFlag.SizeRight.mUnderlyingValue, HitFlag.SizeDown.mUnderlyingValue), new HitFlag.Underlying(6));
		      return hitFlags; 
		    } 
		    return HitFlag.NoHit.mUnderlyingValue;
		  }
	  return HitFlag.NoHit.mUnderlyingValue;
  } 

  /**
   * Paints, with the handle brush, the same two squares that hitTestHandles tests. The local
   * bounds is the square being painted, while this.bounds is the arrow's own rectangle.
   */
  @Override
  public void drawPhysical(RenderOptions drawingContext)
  {
    Bounds bounds = Bounds.Empty.copy();
    Bounds descRect = this.bounds.copy(); 

    Int32 centerLeft = Int32.subtract(descRect.getTop(), scaleFactor);
    Int32 centerRight = Int32.subtract(descRect.getLeft(), scaleFactor);
    bounds.setY(centerLeft);
    bounds.setX(centerRight);
    bounds.setWidth(Int32.multiply(new Int32(2), scaleFactor));
    bounds.setHeight(Int32.multiply(new Int32(2), scaleFactor));
    drawingContext.fillRectangle(Handles.getBrush(), bounds.copy());

    Int32 bottomLeft = Int32.subtract(descRect.getBottom(), scaleFactor);
    Int32 bottomRight = Int32.subtract(descRect.getRight(), scaleFactor);

    bounds.setY(bottomLeft);
    bounds.setX(bottomRight);
    bounds.setWidth(Int32.multiply(new Int32(2), scaleFactor));
    bounds.setHeight(Int32.multiply(new Int32(2), scaleFactor));
    drawingContext.fillRectangle(Handles.getBrush(), bounds.copy());
  }

  /**
   * Saves the base state first, then the two caps under the names StartCap and EndCap. Each result
   * of persist is assigned back to its field.
   */
  @Override
  protected void serializeCore(Boolean stroke, PersistenceContext ph)
  {
	super.serializeCore(stroke.copy(), ph);

    startCap = (SerializableArrowCap)ph.persist(new String("StartCap"), startCap, (String)null, ObjFlags.External.mUnderlyingValue.copy());
    endCap = (SerializableArrowCap)ph.persist(new String("EndCap"), endCap, (String)null, ObjFlags.External.mUnderlyingValue.copy());
  }

  /**
   * Assigns src's cap wrappers themselves, so afterwards both arrows refer to the same two wrapper
   * objects. src must be an AnnotationArrow, or the cast fails.
   */
  @Override
  public Object copyFrom(Object src)
  {
	super.copyFrom((AnnotationArrow)src);

    this.startCap = ((AnnotationArrow)src).startCap;

    this.endCap = ((AnnotationArrow)src).endCap;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Annotation();
  }

  /**
   * Writes one leading byte of 0, then the start cap and the end cap. readObject must read them
   * back in this order.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
      out.write(0);
      out.writeObject(startCap);
      out.writeObject(endCap);
  }

  /**
   * Reads the leading byte, then the two caps in the order writeObject wrote them.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      int version = in.readByte();
      startCap = (SerializableArrowCap) in.readObject();
      endCap = (SerializableArrowCap) in.readObject();
  }
}
