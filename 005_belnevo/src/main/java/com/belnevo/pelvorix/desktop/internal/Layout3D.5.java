package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.FacePath;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.Lighting;
import com.belnevo.sfxnet.internal.Mesh;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Renderable;
import java.io.Serializable;

public final class Layout3D extends com.belnevo.sfxnet.System.Object implements SurfaceRenderer, Renderable, Serializable
{
  private Attributes3D attributes = (Attributes3D)null;
  private Lighting shadowLighting = (Lighting)null;

  /**
   * Draws one face between start and end. Without 3D it is drawn flat; otherwise it draws a side
   * outline made of two arcs, plus an end cap when that cap faces the viewer.
   */
  private void drawFace(Graphics2 graphics, Pane start, Pane end, Lighting fill, Brush outline, Lighting shadowOverride, Boolean closed, Face.Underlying faces, Flag3D.Underlying flags, Int32 startOffset, Int32 endOffset)
  {
    Boolean horizontal = Flag3D.Underlying.notEqual(Flag3D.Underlying.and(flags, Flag3D.Horizontal.mUnderlyingValue), new Flag3D.Underlying(0)).copy();
    Layout3D.QuadParams quadParams = new Layout3D.QuadParams(start, end, startOffset, endOffset, horizontal, closed);
    Pane[] corners = computeCorners(quadParams);
    start.assign(quadParams.start);
    end.assign(quadParams.end);
    // Without 3D, only the plain face is drawn.
    if (Boolean.not(this.attributes.is3D()).mValue)
    {
      Layout3D.BorderParams borderParams = new Layout3D.BorderParams(graphics, start, end, fill, outline, horizontal, closed, corners);
      drawSimpleFace(borderParams);
      start.assign(borderParams.start);
      end.assign(borderParams.end);
      return;
    }
    // The back end collapses to a single point when closed and either startOffset is zero or
    // startOffset minus endOffset equals the span along the main axis. For example, horizontal
    // with startOffset 100, endOffset 60 and span 40 gives outer insets equal to the full halves
    // in computeCorners.
    Boolean collapsedEnd = new Boolean(closed.mValue && new Boolean(Int32.equal(startOffset, new Int32(0)).mValue || new Boolean(horizontal.mValue && Int32.equal(Int32.subtract(startOffset, endOffset), Int32.subtract(end.x, start.x)).mValue).mValue || new Boolean(Boolean.not(horizontal).mValue && Int32.equal(Int32.subtract(startOffset, endOffset), Int32.subtract(end.y, start.y)).mValue).mValue).mValue).copy();
    // The end cap uses shadow fill only when a shadow lighting is set or a non-3D shadow is
    // configured, and never when faces includes NoShadows.
    Boolean useShadow = new Boolean(new Boolean(Lighting.notEqual(this.shadowLighting, (Lighting)null).mValue || new Boolean(Boolean.not(this.attributes.is3D()).mValue && Shadow.Underlying.notEqual(this.attributes.getShadow(), Shadow.None.mUnderlyingValue).mValue).mValue).mValue && Face.Underlying.equal(Face.Underlying.and(faces, Face.NoShadows.mUnderlyingValue), new Face.Underlying(0)).mValue).copy();
    Mesh path = new Mesh();
    Bounds frontBounds = new Bounds();
    Layout3D.FaceBatch faceBatch = new Layout3D.FaceBatch(corners, horizontal, frontBounds);
    PointD[] frontPoints = triangulate(faceBatch);
    frontBounds.assign(faceBatch.data);
    Bounds backBounds = new Bounds();
    Layout3D.FaceGroup2 faceGroup = new Layout3D.FaceGroup2(corners, horizontal, backBounds);
    PointD[] backPoints = triangulateAlt(faceGroup);
    backBounds.assign(faceGroup.bounds);
    // Default start angles are 112.5 degrees (90 + 22.5) for horizontal faces and -22.5 otherwise.
    // Rotated views take angleY, or the negated angleX, instead.
    Single startAngle = (this.attributes.isRotated().mValue ? (horizontal.mValue ? Single.fromDouble(this.attributes.getAngleY()) : Single.fromInt32(Int32.negate(this.attributes.getAngleX()))) : horizontal.mValue ? Single.add(new Single(90.0F), new Single(22.5F)) : new Single(-22.5F)).copy();
    // adjustAngle receives half of the front bounds' width and height.
    startAngle.assign(Single.fromDouble(AngleHelper.adjustAngle(Double.fromSingle(startAngle.copy()), Double.fromInt32(Int32.divide(frontBounds.getWidth(), new Int32(2)).copy()), Double.fromInt32(Int32.divide(frontBounds.getHeight(), new Int32(2)).copy()), horizontal.copy())));
    // A half-turn sweep by default; closed faces take both angles from applyNormalAngles.
    Single sweepAngle = new Single(180.0F);
    if (closed.mValue)
    {
      Layout3D.ArcBounds arcBounds = new Layout3D.ArcBounds(start, end, startOffset, endOffset, frontPoints, horizontal, startAngle, sweepAngle);
      applyNormalAngles(arcBounds);
      startAngle.assign(arcBounds.minValue);
      sweepAngle.assign(arcBounds.height);
    }
    PointD firstPoint = new PointD();
    PointD lastPoint = new PointD();
    Layout3D.ShadeState frontState = new Layout3D.ShadeState(path, frontBounds, frontPoints, startAngle, sweepAngle, firstPoint, lastPoint);
    FacePath frontPath = buildFace(frontState);
    firstPoint.assign(frontState.bounds_a);
    lastPoint.assign(frontState.bounds_b);
    FacePath backPath = (FacePath)null;
    if (collapsedEnd.mValue)
    {
      // A collapsed end adds only a zero-length line at its single point, so backPath stays null.
      path.addLine(backPoints[0].copy(), backPoints[0].copy());
    }
    else
    {
      PointD backFirst = new PointD();
      PointD backLast = new PointD();
      // The back arc starts where the front arc ended and sweeps the same amount in the opposite
      // direction, so both arcs join into one figure. With start 112.5 and sweep 180, the back arc
      // runs from 292.5 by -180.
      Layout3D.ShadeState backState = new Layout3D.ShadeState(path, backBounds, backPoints, Single.add(startAngle, sweepAngle), Single.negate(sweepAngle), backFirst, backLast);
      FacePath backResult = buildFace(backState);
      backFirst.assign(backState.bounds_a);
      backLast.assign(backState.bounds_b);
      backPath = backResult;
    }
    path.closeFigure();
    if (horizontal.mValue)
    {
      if (this.attributes.isRotated().mValue)
      {
        Pane left = new Pane(start.x.copy(), start.y.copy(), start.z.copy());
        Pane right = new Pane(end.x.copy(), start.y.copy(), start.z.copy());
        SurfaceRenderer.HitInfo leftHit = new SurfaceRenderer.HitInfo(left);
        PointD leftProjected = locate(leftHit).copy();
        left.assign(leftHit.point);
        PointD leftScreen = leftProjected.copy();
        SurfaceRenderer.HitInfo rightHit = new SurfaceRenderer.HitInfo(right);
        PointD rightProjected = locate(rightHit).copy();
        right.assign(rightHit.point);
        PointD rightScreen = rightProjected.copy();
        // Screen y grows downward, so dy is negated to get the on-screen angle of the projected
        // edge from left to right.
        startAngle.assign(Single.fromDouble(IntOps.atan2(Double.fromInt32(Int32.negate(Int32.subtract(rightScreen.getY(), leftScreen.getY())).copy()), Double.fromInt32(Int32.subtract(rightScreen.getX(), leftScreen.getX()).copy()))));
        // length is the distance between the first and last points. firstPoint is then moved to
        // lie that far from lastPoint along the projected edge angle.
        Double length = IntOps.sqrt(Double.fromInt32(Int32.add(Int32.multiply(Int32.subtract(lastPoint.getY(), firstPoint.getY()), Int32.subtract(lastPoint.getY(), firstPoint.getY())), Int32.multiply(Int32.subtract(lastPoint.getX(), firstPoint.getX()), Int32.subtract(lastPoint.getX(), firstPoint.getX()))).copy())).copy();
        firstPoint.setX(Int32.fromDouble(Double.subtract(Double.fromInt32(lastPoint.getX()), Double.multiply(length, IntOps.cos(Double.fromSingle(Single.negate(startAngle).copy()))))));
        firstPoint.setY(Int32.fromDouble(Double.add(Double.fromInt32(lastPoint.getY()), Double.multiply(length, IntOps.sin(Double.fromSingle(Single.negate(startAngle).copy()))))));
      }
      else
      {
        // The two lighting points now differ only in y. Vertical faces below keep only the x
        // difference.
        lastPoint.setX(firstPoint.getX());
      }
    }
    else
      lastPoint.setY(firstPoint.getY());
    // The sides are filled only when faces includes Back, Front, Left or Right.
    if (Face.Underlying.notEqual(Face.Underlying.and(faces, Face.Underlying.or(Face.Underlying.or(Face.Underlying.or(Face.Back.mUnderlyingValue, Face.Front.mUnderlyingValue), Face.Left.mUnderlyingValue), Face.Right.mUnderlyingValue)), new Face.Underlying(0)).mValue)
    {
      Lighting sideFill = createLighting(firstPoint.copy(), lastPoint.copy(), fill);
      graphics.fillPath(sideFill, path);
      if (Brush.notEqual(outline, (Brush)null).mValue)
        graphics.drawPath(outline, path);
      // fill belongs to the caller and is disposed only when createLighting returned a different
      // object.
      if (Lighting.notEqual(sideFill, fill).mValue)
        sideFill.dispose();
    }
    path.dispose();
    // reversed is true when start lies past end along the main axis. It flips the probe vector and
    // swaps which of Top and Bottom counts as the near or the far cap.
    Boolean reversed = (horizontal.mValue ? Int32.greaterThan(start.x, end.x) : Int32.greaterThan(start.y, end.y)).copy();
    Boolean frontFacing = new Boolean(false);
    Pane normal = new Pane();
    if (horizontal.mValue)
    {
      // A probe vector of length 100 along the main axis. isFrontFacing writes the resulting
      // vector into normal.
      SurfaceRenderer.FacingArgs facingArgs = new SurfaceRenderer.FacingArgs(reversed.mValue ? Int32.negate(new Int32(100)) : new Int32(100), new Int32(0), new Int32(0), normal);
      Boolean facing = isFrontFacing(facingArgs).copy();
      normal.assign(facingArgs.vector);
      frontFacing.assign(facing);
    }
    else
    {
      SurfaceRenderer.FacingArgs facingArgs = new SurfaceRenderer.FacingArgs(new Int32(0), reversed.mValue ? Int32.negate(new Int32(100)) : new Int32(100), new Int32(0), normal);
      Boolean facing = isFrontFacing(facingArgs).copy();
      normal.assign(facingArgs.vector);
      frontFacing.assign(facing);
    }
    Face.Underlying backFace = (reversed.mValue ? Face.Bottom.mUnderlyingValue : Face.Top.mUnderlyingValue).copy();
    Face.Underlying frontFace = (reversed.mValue ? Face.Top.mUnderlyingValue : Face.Bottom.mUnderlyingValue).copy();
    // Caps are drawn only when normal.z is negative.
    if (Int32.lessThan(normal.z, new Int32(0)).mValue)
    {
      // shadowOverride takes precedence over the instance shadowLighting.
      Lighting capFill = useShadow.mValue ? (Lighting.notEqual(shadowOverride, (Lighting)null).mValue ? shadowOverride : this.shadowLighting) : fill;
      if (frontFacing.mValue)
      {
        // A collapsed end has no back path, so no back cap is drawn for it.
        if (Face.Underlying.notEqual(Face.Underlying.and(faces, backFace), new Face.Underlying(0)).mValue && Boolean.not(collapsedEnd).mValue)
          drawEndFace(graphics, backPath, capFill, outline, backBounds.copy());
      }
      else if (Face.Underlying.notEqual(Face.Underlying.and(faces, frontFace), new Face.Underlying(0)).mValue)
        drawEndFace(graphics, frontPath, capFill, outline, frontBounds.copy());
    }
    if (FacePath.notEqual(frontPath, (FacePath)null).mValue)
      frontPath.dispose();
    // backPath is null when the end collapsed.
    if (FacePath.notEqual(backPath, (FacePath)null).mValue)
      backPath.dispose();
  }

  /**
   * Builds the four corners of the face; visible carries the horizontal flag from drawFace. Open
   * faces keep every inset at zero, which gives a plain quad.
   */
  private static Pane[] computeCorners(Layout3D.QuadParams quad)
  {
    Pane[] corners = (Pane[])null;
    Int32 outerInset = new Int32(0);
    Int32 innerInset = new Int32(0);
    Int32 outerDepth = new Int32(0);
    Int32 innerDepth = new Int32(0);
    if (quad.closed.mValue)
    {
      // halfWidth is half the extent across the main axis, and halfDepth is half the z extent.
      Int32 halfWidth = (quad.visible.mValue ? Int32.divide(Int32.subtract(quad.end.y, quad.start.y), new Int32(2)) : Int32.divide(Int32.subtract(quad.end.x, quad.start.x), new Int32(2))).copy();
      Int32 halfDepth = Int32.divide(Int32.subtract(quad.end.z, quad.start.z), new Int32(2)).copy();
      // A zero startOffset tapers the far edge to its midpoint: the outer insets take the full
      // halves and the inner insets stay zero. This branch also keeps startOffset from being
      // passed to mulDivInt as the divisor.
      if (Int32.equal(quad.startOffset, new Int32(0)).mValue)
      {
        outerDepth.assign(halfDepth);
        outerInset.assign(halfWidth);
      }
      else
      {
        // Otherwise the insets scale with offset over startOffset. For example, startOffset 100,
        // endOffset 20, span 40 and halfWidth 50 give inner 20*50/100 = 10 and outer 60*50/100 =
        // 30.
        Int32 span = (quad.visible.mValue ? Int32.subtract(quad.end.x, quad.start.x) : Int32.subtract(quad.end.y, quad.start.y)).copy();
        outerDepth.assign(ChartDrawingHelper.mulDivInt(Int32.add(quad.endOffset, span).copy(), halfDepth.copy(), quad.startOffset.copy()));
        innerDepth.assign(ChartDrawingHelper.mulDivInt(quad.endOffset.copy(), halfDepth.copy(), quad.startOffset.copy()));
        outerInset.assign(ChartDrawingHelper.mulDivInt(Int32.add(quad.endOffset, span).copy(), halfWidth.copy(), quad.startOffset.copy()));
        innerInset.assign(ChartDrawingHelper.mulDivInt(quad.endOffset.copy(), halfWidth.copy(), quad.startOffset.copy()));
      }
    }
    // In horizontal mode, the start.x corners take the inner insets and the end.x corners the
    // outer ones. Otherwise, the start.y corners take the outer insets and the end.y corners the
    // inner ones.
    if (quad.visible.mValue)
      corners = new Pane[] { new Pane(quad.start.x.copy(), Int32.add(quad.start.y, innerInset).copy(), Int32.add(quad.start.z, innerDepth).copy()), new Pane(quad.end.x.copy(), Int32.add(quad.start.y, outerInset).copy(), Int32.subtract(quad.end.z, outerDepth).copy()), new Pane(quad.end.x.copy(), Int32.subtract(quad.end.y, outerInset).copy(), Int32.add(quad.start.z, outerDepth).copy()), new Pane(quad.start.x.copy(), Int32.subtract(quad.end.y, innerInset).copy(), Int32.subtract(quad.end.z, innerDepth).copy()) };
    else
      corners = new Pane[] { new Pane(Int32.add(quad.start.x, outerInset).copy(), quad.start.y.copy(), Int32.add(quad.start.z, outerDepth).copy()), new Pane(Int32.subtract(quad.end.x, outerInset).copy(), quad.start.y.copy(), Int32.subtract(quad.end.z, outerDepth).copy()), new Pane(Int32.subtract(quad.end.x, innerInset).copy(), quad.end.y.copy(), Int32.add(quad.start.z, innerDepth).copy()), new Pane(Int32.add(quad.start.x, innerInset).copy(), quad.end.y.copy(), Int32.subtract(quad.end.z, innerDepth).copy()) };
    return corners;
  }

  /**
   * Draws the face flat, with no depth.
   */
  private void drawSimpleFace(Layout3D.BorderParams border)
  {
    PointD firstPoint = new PointD();
    PointD lastPoint = new PointD();
    // The lighting points span the face's height when visible is set, and its width otherwise.
    if (border.visible.mValue)
    {
      firstPoint.setLocation(border.start.x.copy(), border.start.y.copy());
      lastPoint.setLocation(border.start.x.copy(), border.end.y.copy());
    }
    else
    {
      firstPoint.setLocation(border.start.x.copy(), border.start.y.copy());
      lastPoint.setLocation(border.end.x.copy(), border.start.y.copy());
    }
    Lighting lighting = createLighting(firstPoint.copy(), lastPoint.copy(), border.clip);
    if (border.closed.mValue)
    {
      // Closed faces draw the corner polygon from computeCorners.
      drawPolygons(border.graphics, border.faces, new Int32(border.faces.length).copy(), lighting, border.shape);
    }
    else
    {
      // min and abs keep the rectangle size non-negative when start lies past end.
      Bounds bounds = new Bounds(IntOps.min(border.start.x.copy(), border.end.x.copy()).copy(), IntOps.min(border.start.y.copy(), border.end.y.copy()).copy(), IntOps.abs(Int32.subtract(border.end.x, border.start.x).copy()).copy(), IntOps.abs(Int32.subtract(border.end.y, border.start.y).copy()).copy());
      border.graphics.fillRectangle(lighting, bounds.copy());
      if (Brush.notEqual(border.shape, (Brush)null).mValue)
        border.graphics.drawRectangle(border.shape, bounds.copy());
    }
    // border.clip belongs to the caller, so only a newly created lighting is disposed.
    if (Lighting.notEqual(lighting, border.clip).mValue)
      lighting.dispose();
  }

  /**
   * Argument holder for drawSimpleFace. visible is the horizontal flag, and faces holds the
   * corners.
   */
  private static class BorderParams extends Object
  {
    public Graphics2 graphics = (Graphics2)null;
    public Pane start = new Pane();
    public Pane end = new Pane();
    public Lighting clip = (Lighting)null;
    public Brush shape = (Brush)null;
    public Boolean visible = new Boolean(false);
    public Boolean closed = new Boolean(false);
    public Pane[] faces = (Pane[])null;

    private BorderParams(Graphics2 graphics, Pane start, Pane end, Lighting clip, Brush shape, Boolean visible, Boolean closed, Pane[] faces)
    {
      this.graphics = graphics;
      this.start = start;
      this.end = end;
      this.clip = clip;
      this.shape = shape;
      this.visible.assign(visible);
      this.closed.assign(closed);
      this.faces = faces;
    }
  }

  /**
   * Holder for triangulate. drawFace reads data back as frontBounds.
   */
  public static class FaceBatch
  {
    public Pane[] faces = (Pane[])null;
    public Boolean visible = new Boolean(false);
    public Bounds data = new Bounds();

    public FaceBatch(Pane[] faces, Boolean visible, Bounds data)
    {
      this.faces = faces;
      this.visible.assign(visible);
      this.data = data;
    }
  }

  /**
   * Holder for triangulateAlt. drawFace reads bounds back as backBounds.
   */
  public static class FaceGroup2
  {
    public Pane[] faces = (Pane[])null;
    public Boolean visible = new Boolean(false);
    public Bounds bounds = new Bounds();

    public FaceGroup2(Pane[] faces, Boolean visible, Bounds bounds)
    {
      this.faces = faces;
      this.visible.assign(visible);
      this.bounds = bounds;
    }
  }

  /**
   * Argument holder for computeCorners. visible is the horizontal flag.
   */
  private static class QuadParams extends Object
  {
    public Pane start = new Pane();
    public Pane end = new Pane();
    public Int32 startOffset = new Int32(0);
    public Int32 endOffset = new Int32(0);
    public Boolean visible = new Boolean(false);
    public Boolean closed = new Boolean(false);

    private QuadParams(Pane start, Pane end, Int32 startOffset, Int32 endOffset, Boolean visible, Boolean closed)
    {
      this.start = start;
      this.end = end;
      this.startOffset.assign(startOffset);
      this.endOffset.assign(endOffset);
      this.visible.assign(visible);
      this.closed.assign(closed);
    }
  }

  private static class HitSpan extends Object
  {
    public PointD bounds = new PointD();
    public Int32 start = new Int32(0);
    public Int32 end = new Int32(0);

    private HitSpan(PointD bounds, Int32 start, Int32 end)
    {
      this.bounds = bounds;
      this.start.assign(start);
      this.end.assign(end);
    }
  }

  private static class RenderState extends Object
  {
    public Graphics2 graphics = (Graphics2)null;
    public Pane start = new Pane();
    public Pane end = new Pane();
    public Lighting clip = (Lighting)null;
    public Brush shape = (Brush)null;
    public Face.Underlying face = new Face.Underlying();
    public Flag3D.Underlying flags = new Flag3D.Underlying();
    public BorderEffect.Underlying border = new BorderEffect.Underlying();

    private RenderState(Graphics2 graphics, Pane start, Pane end, Lighting clip, Brush shape, Face.Underlying face, Flag3D.Underlying flags, BorderEffect.Underlying border)
    {
      this.graphics = graphics;
      this.start = start;
      this.end = end;
      this.clip = clip;
      this.shape = shape;
      this.face.assign(face);
      this.flags.assign(flags);
      this.border.assign(border);
    }
  }

  public static class PointHolder extends Object
  {
    public Pane point = new Pane();

    public PointHolder(Pane point)
    {
      this.point = point;
    }
  }

  private static class Span extends Object
  {
    public Pane point = new Pane();
    public Int32 offsetX = new Int32(0);
    public Int32 end = new Int32(0);

    private Span(Pane point, Int32 offsetX, Int32 end)
    {
      this.point = point;
      this.offsetX.assign(offsetX);
      this.end.assign(end);
    }
  }
}
