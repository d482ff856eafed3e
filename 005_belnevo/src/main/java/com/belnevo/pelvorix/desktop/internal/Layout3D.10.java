package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Camera;
import com.belnevo.sfxnet.internal.Lighting;
import com.belnevo.sfxnet.internal.Renderable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Layout state for 3D drawing. Serialization goes through the hand-written writeObject/readObject
 * pair below, so those two define the stream format.
 */
public final class Layout3D extends com.belnevo.sfxnet.System.Object implements SurfaceRenderer, Renderable, Serializable
{
  private Attributes3D attributes = (Attributes3D) null;

  private Int32 centerX = new Int32(0);

  private Int32 centerY = new Int32(0);

  private com.belnevo.sfxnet.System.Double depth = new com.belnevo.sfxnet.System.Double(0.0D);

  private com.belnevo.sfxnet.System.Double angle = new com.belnevo.sfxnet.System.Double(0.0D);

  private Int32 lightIndex = new Int32(0);

  private Int32 offsetY = new Int32(0);

  private Int32 depthMin = new Int32(0);

  private Int32 cellSize = new Int32(0);

  private Color fillColor = new Color();

  private Lighting clipA = (Lighting) null;

  private Lighting clip = (Lighting) null;

  private Lighting baseFill = (Lighting) null;

  private Brush alternateShape = (Brush) null;

  private Brush brushB = (Brush) null;

  private Brush brushC = (Brush) null;

  private Brush brushD = (Brush) null;

  private Brush brushE = (Brush) null;

  private Brush brushF = (Brush) null;

  private com.belnevo.sfxnet.internal.PointD bounds = new com.belnevo.sfxnet.internal.PointD();

  private Camera camera = (Camera) null;

  /**
   * Makes this object a copy of paramObject, which must be a Layout3D; any other type throws
   * ClassCastException. A null argument fails at the first field access.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    super.copyFrom((Layout3D) paramObject);
    // Reference fields are shared, not cloned, so both objects then use the same attributes,
    // Lighting, Brush and camera instances.
    this.attributes = ((Layout3D) paramObject).attributes;
    // Value fields are copied into this object's own instances with assignFrom. Later changes to
    // the source's values do not reach this object.
    this.centerX.assignFrom(((Layout3D) paramObject).centerX);
    this.centerY.assignFrom(((Layout3D) paramObject).centerY);
    this.depth.assignFrom(((Layout3D) paramObject).depth);
    this.angle.assignFrom(((Layout3D) paramObject).angle);
    this.lightIndex.assignFrom(((Layout3D) paramObject).lightIndex);
    this.offsetY.assignFrom(((Layout3D) paramObject).offsetY);
    this.depthMin.assignFrom(((Layout3D) paramObject).depthMin);
    this.cellSize.assignFrom(((Layout3D) paramObject).cellSize);
    this.fillColor.assignFrom(((Layout3D) paramObject).fillColor);
    this.clipA = ((Layout3D) paramObject).clipA;
    this.clip = ((Layout3D) paramObject).clip;
    this.baseFill = ((Layout3D) paramObject).baseFill;
    this.alternateShape = ((Layout3D) paramObject).alternateShape;
    this.brushB = ((Layout3D) paramObject).brushB;
    this.brushC = ((Layout3D) paramObject).brushC;
    this.brushD = ((Layout3D) paramObject).brushD;
    this.brushE = ((Layout3D) paramObject).brushE;
    this.brushF = ((Layout3D) paramObject).brushF;
    this.bounds.assignFrom(((Layout3D) paramObject).bounds);
    this.camera = ((Layout3D) paramObject).camera;
    return this;
  }

  @Override
  public void reset()
  {
    super.reset();
    // Only the value fields go back to defaults. The attributes, Lighting, Brush and camera fields
    // keep their current references.
    initFields();
  }

  // Replaces the value-type fields with fresh default instances.
  public void initFields()
  {
    this.centerX = new Int32();
    this.centerY = new Int32();
    this.depth = new com.belnevo.sfxnet.System.Double();
    this.angle = new com.belnevo.sfxnet.System.Double();
    this.lightIndex = new Int32();
    this.offsetY = new Int32();
    this.depthMin = new Int32();
    this.cellSize = new Int32();
    this.fillColor = new Color();
    this.bounds = new com.belnevo.sfxnet.internal.PointD();
  }

  /**
   * Returns a new PelvoRix_WinForms on every call, so two results are never the same instance.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  /**
   * The stream holds one byte and then exactly these 21 objects, in this order. readObject reads
   * them back by position, so any field added, removed or moved here must change there at the same
   * index.
   */
  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    // leading byte, skipped again by readObject
    paramObjectOutputStream.write(0);
    // defaultWriteObject is not called, so only what is written here is stored for this class's
    // fields.
    paramObjectOutputStream.writeObject(this.attributes);
    paramObjectOutputStream.writeObject(this.centerX);
    paramObjectOutputStream.writeObject(this.centerY);
    paramObjectOutputStream.writeObject(this.depth);
    paramObjectOutputStream.writeObject(this.angle);
    paramObjectOutputStream.writeObject(this.lightIndex);
    paramObjectOutputStream.writeObject(this.offsetY);
    paramObjectOutputStream.writeObject(this.depthMin);
    paramObjectOutputStream.writeObject(this.cellSize);
    paramObjectOutputStream.writeObject(this.fillColor);
    paramObjectOutputStream.writeObject(this.clipA);
    paramObjectOutputStream.writeObject(this.clip);
    paramObjectOutputStream.writeObject(this.baseFill);
    paramObjectOutputStream.writeObject(this.alternateShape);
    paramObjectOutputStream.writeObject(this.brushB);
    paramObjectOutputStream.writeObject(this.brushC);
    paramObjectOutputStream.writeObject(this.brushD);
    paramObjectOutputStream.writeObject(this.brushE);
    paramObjectOutputStream.writeObject(this.brushF);
    paramObjectOutputStream.writeObject(this.bounds);
    paramObjectOutputStream.writeObject(this.camera);
  }

  /**
   * Mirrors writeObject. The byte and the 21 objects must be read in the order they were written.
   */
  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    int i = 0;
    // The byte's value is not checked. It is only consumed to keep the later reads aligned.
    paramObjectInputStream.readByte();
    // Field initializers do not run on a deserialized instance. This gives the value fields
    // default objects before the stream's objects replace them.
    initFields();
    // Each cast must match the type written at that position, or it throws ClassCastException. The
    // read objects are stored directly rather than copied with assignFrom, and a null that was
    // written stays null.
    this.attributes = ((Attributes3D) paramObjectInputStream.readObject());
    this.centerX = ((Int32) paramObjectInputStream.readObject());
    this.centerY = ((Int32) paramObjectInputStream.readObject());
    this.depth = ((com.belnevo.sfxnet.System.Double) paramObjectInputStream.readObject());
    this.angle = ((com.belnevo.sfxnet.System.Double) paramObjectInputStream.readObject());
    this.lightIndex = ((Int32) paramObjectInputStream.readObject());
    this.offsetY = ((Int32) paramObjectInputStream.readObject());
    this.depthMin = ((Int32) paramObjectInputStream.readObject());
    this.cellSize = ((Int32) paramObjectInputStream.readObject());
    this.fillColor = ((Color) paramObjectInputStream.readObject());
    this.clipA = ((Lighting) paramObjectInputStream.readObject());
    this.clip = ((Lighting) paramObjectInputStream.readObject());
    this.baseFill = ((Lighting) paramObjectInputStream.readObject());
    this.alternateShape = ((Brush) paramObjectInputStream.readObject());
    this.brushB = ((Brush) paramObjectInputStream.readObject());
    this.brushC = ((Brush) paramObjectInputStream.readObject());
    this.brushD = ((Brush) paramObjectInputStream.readObject());
    this.brushE = ((Brush) paramObjectInputStream.readObject());
    this.brushF = ((Brush) paramObjectInputStream.readObject());
    this.bounds = ((com.belnevo.sfxnet.internal.PointD) paramObjectInputStream.readObject());
    this.camera = ((Camera) paramObjectInputStream.readObject());
  }

  /**
   * Argument bundle. The points, clip, shape and faces array are kept as references shared with
   * the caller, while visible and closed are copied.
   */
  private static class BorderParams
  {
    public RenderOptions graphics = (RenderOptions) null;
    public Point3D start = new Point3D();
    public Point3D end = new Point3D();
    public Lighting clip = (Lighting) null;
    public Brush shape = (Brush) null;
    public com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);
    public com.belnevo.sfxnet.System.Boolean closed = new com.belnevo.sfxnet.System.Boolean(false);
    public Point3D[] faces = (Point3D[]) null;

    private BorderParams(RenderOptions paramRenderOptions, Point3D paramPoint3D1, Point3D paramPoint3D2, Lighting paramLighting, Brush paramBrush, com.belnevo.sfxnet.System.Boolean paramBoolean1, com.belnevo.sfxnet.System.Boolean paramBoolean2, Point3D[] paramArrayOfPoint3D)
    {
      this.graphics = paramRenderOptions;
      this.start = paramPoint3D1;
      this.end = paramPoint3D2;
      this.clip = paramLighting;
      this.shape = paramBrush;
      this.visible.assignFrom(paramBoolean1);
      this.closed.assignFrom(paramBoolean2);
      this.faces = paramArrayOfPoint3D;
    }
  }

  /**
   * faces and data are shared with the caller. Changing them through this object changes the
   * caller's objects. visible is a copy.
   */
  public static class FaceBatch
  {
    public Point3D[] faces = (Point3D[]) null;

    public com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);

    public com.belnevo.sfxnet.internal.Bounds data = new com.belnevo.sfxnet.internal.Bounds();

    public FaceBatch(Point3D[] paramArrayOfPoint3D, com.belnevo.sfxnet.System.Boolean paramBoolean, com.belnevo.sfxnet.internal.Bounds paramBounds)
    {
      this.faces = paramArrayOfPoint3D;
      this.visible.assignFrom(paramBoolean);
      this.data = paramBounds;
    }
  }

  /**
   * start and end are shared references. The offsets and flags are copied, so later changes by the
   * caller do not affect them.
   */
  private static class QuadParams
  {
    public Point3D start = new Point3D();
    public Point3D end = new Point3D();
    public Int32 startOffset = new Int32(0);
    public Int32 endOffset = new Int32(0);
    public com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);
    public com.belnevo.sfxnet.System.Boolean closed = new com.belnevo.sfxnet.System.Boolean(false);

    private QuadParams(Point3D paramPoint3D1, Point3D paramPoint3D2, Int32 paramInt32_1, Int32 paramInt32_2, com.belnevo.sfxnet.System.Boolean paramBoolean1, com.belnevo.sfxnet.System.Boolean paramBoolean2)
    {
      this.start = paramPoint3D1;
      this.end = paramPoint3D2;
      this.startOffset.assignFrom(paramInt32_1);
      this.endOffset.assignFrom(paramInt32_2);
      this.visible.assignFrom(paramBoolean1);
      this.closed.assignFrom(paramBoolean2);
    }
  }

  /**
   * faces, pointA, pointB, sideB and bottomFaces are shared with the caller. closed, minX and
   * endIndex are copied.
   */
  private static class FaceGroup
  {
    public com.belnevo.sfxnet.System.Boolean closed = new com.belnevo.sfxnet.System.Boolean(false);
    public Point3D[] faces = (Point3D[]) null;
    public Point3D pointA = new Point3D();
    public Point3D pointB = new Point3D();
    public Point3D[] sideB = (Point3D[]) null;
    public Point3D[] bottomFaces = (Point3D[]) null;
    public Int32 minX = new Int32(0);
    public Int32 endIndex = new Int32(0);

    private FaceGroup(com.belnevo.sfxnet.System.Boolean paramBoolean, Point3D[] paramArrayOfPoint3D1, Point3D paramPoint3D1, Point3D paramPoint3D2, Point3D[] paramArrayOfPoint3D2, Point3D[] paramArrayOfPoint3D3, Int32 paramInt32_1, Int32 paramInt32_2)
    {
      this.closed.assignFrom(paramBoolean);
      this.faces = paramArrayOfPoint3D1;
      this.pointA = paramPoint3D1;
      this.pointB = paramPoint3D2;
      this.sideB = paramArrayOfPoint3D2;
      this.bottomFaces = paramArrayOfPoint3D3;
      this.minX.assignFrom(paramInt32_1);
      this.endIndex.assignFrom(paramInt32_2);
    }
  }

  /**
   * faces and bounds are stored by reference. visible is a copy.
   */
  public static class FaceGroup2
  {
    public Point3D[] faces = (Point3D[]) null;

    public com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);

    public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();

    public FaceGroup2(Point3D[] paramArrayOfPoint3D, com.belnevo.sfxnet.System.Boolean paramBoolean, com.belnevo.sfxnet.internal.Bounds paramBounds)
    {
      this.faces = paramArrayOfPoint3D;
      this.visible.assignFrom(paramBoolean);
      this.bounds = paramBounds;
    }
  }

  public static class FacesHolder
  {
    public Point3D points = new Point3D();

    public FacesHolder(Point3D paramPoint3D)
    {
      this.points = paramPoint3D;
    }
  }

  /**
   * Both Bounds arguments are stored by reference. The two offsets and flag3D are copied into this
   * object's own instances.
   */
  private static class FaceContext
  {
    public RenderOptions owner = (RenderOptions) null;
    public com.belnevo.sfxnet.internal.Bounds polyline = new com.belnevo.sfxnet.internal.Bounds();
    public com.belnevo.sfxnet.System.Double offsetX = new com.belnevo.sfxnet.System.Double(0.0D);
    public com.belnevo.sfxnet.System.Double offsetY = new com.belnevo.sfxnet.System.Double(0.0D);
    public Brush transform = (Brush) null;
    public Lighting lighting = (Lighting) null;
    public Flag3D.Underlying flag3D = new Flag3D.Underlying();
    public com.belnevo.sfxnet.internal.Bounds shadowPolyline = new com.belnevo.sfxnet.internal.Bounds();

    private FaceContext(RenderOptions paramRenderOptions, com.belnevo.sfxnet.internal.Bounds paramBounds1, com.belnevo.sfxnet.System.Double paramDouble1, com.belnevo.sfxnet.System.Double paramDouble2, Brush paramBrush, Lighting paramLighting, Flag3D.Underlying paramUnderlying, com.belnevo.sfxnet.internal.Bounds paramBounds2)
    {
      this.owner = paramRenderOptions;
      this.polyline = paramBounds1;
      this.offsetX.assignFrom(paramDouble1);
      this.offsetY.assignFrom(paramDouble2);
      this.transform = paramBrush;
      this.lighting = paramLighting;
      this.flag3D.assignFrom(paramUnderlying);
      this.shadowPolyline = paramBounds2;
    }
  }

  /**
   * depth is stored by reference, unlike the Int32 arguments, which are copied. A later change to
   * the caller's Double shows up here.
   */
  private static class SegmentLayout
  {
    public Int32 left = new Int32(0);
    public Int32 top = new Int32(0);
    public Int32 right = new Int32(0);
    public Int32 bottom = new Int32(0);
    public Int32 front = new Int32(0);
    public Int32 back = new Int32(0);
    public Point3D[] faces = (Point3D[]) null;
    public com.belnevo.sfxnet.System.Double depth = new com.belnevo.sfxnet.System.Double(0.0D);
    public Int32 count = new Int32(0);

    private SegmentLayout(Int32 paramInt32_1, Int32 paramInt32_2, Int32 paramInt32_3, Int32 paramInt32_4, Int32 paramInt32_5, Int32 paramInt32_6, Point3D[] paramArrayOfPoint3D, com.belnevo.sfxnet.System.Double paramDouble, Int32 paramInt32_7)
    {
      this.left.assignFrom(paramInt32_1);
      this.top.assignFrom(paramInt32_2);
      this.right.assignFrom(paramInt32_3);
      this.bottom.assignFrom(paramInt32_4);
      this.front.assignFrom(paramInt32_5);
      this.back.assignFrom(paramInt32_6);
      this.faces = paramArrayOfPoint3D;
      this.depth = paramDouble;
      this.count.assignFrom(paramInt32_7);
    }
  }

  /**
   * polyline is copied with assignFrom, unlike FaceContext, which keeps its Bounds by reference.
   * mesh, vertices, topLeft and bottomRight stay shared.
   */
  private static class ShadeState
  {
    public com.belnevo.sfxnet.internal.Mesh mesh = (com.belnevo.sfxnet.internal.Mesh) null;
    public com.belnevo.sfxnet.internal.Bounds polyline = new com.belnevo.sfxnet.internal.Bounds();
    public com.belnevo.sfxnet.internal.PointD[] vertices = (com.belnevo.sfxnet.internal.PointD[]) null;
    public Single width = new Single(0.0F);
    public Single height = new Single(0.0F);
    public com.belnevo.sfxnet.internal.PointD topLeft = new com.belnevo.sfxnet.internal.PointD();
    public com.belnevo.sfxnet.internal.PointD bottomRight = new com.belnevo.sfxnet.internal.PointD();

    private ShadeState(com.belnevo.sfxnet.internal.Mesh paramMesh, com.belnevo.sfxnet.internal.Bounds paramBounds, com.belnevo.sfxnet.internal.PointD[] paramArrayOfPointD, Single paramSingle1, Single paramSingle2, com.belnevo.sfxnet.internal.PointD paramPointD1, com.belnevo.sfxnet.internal.PointD paramPointD2)
    {
      this.mesh = paramMesh;
      this.polyline.assignFrom(paramBounds);
      this.vertices = paramArrayOfPointD;
      this.width.assignFrom(paramSingle1);
      this.height.assignFrom(paramSingle2);
      this.topLeft = paramPointD1;
      this.bottomRight = paramPointD2;
    }
  }

  /**
   * The two points are copied into this object's own instances. minValue and height are the
   * caller's Single objects, stored by reference.
   */
  private static class ArcBounds
  {
    public Point3D frontFaces = new Point3D();
    public Point3D backFaces = new Point3D();
    public Int32 startIndex = new Int32(0);
    public Int32 endIndex = new Int32(0);
    public com.belnevo.sfxnet.internal.PointD[] vertices = (com.belnevo.sfxnet.internal.PointD[]) null;
    public com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);
    public Single minValue = new Single(0.0F);
    public Single height = new Single(0.0F);

    private ArcBounds(Point3D paramPoint3D1, Point3D paramPoint3D2, Int32 paramInt32_1, Int32 paramInt32_2, com.belnevo.sfxnet.internal.PointD[] paramArrayOfPointD, com.belnevo.sfxnet.System.Boolean paramBoolean, Single paramSingle1, Single paramSingle2)
    {
      this.frontFaces.assignFrom(paramPoint3D1);
      this.backFaces.assignFrom(paramPoint3D2);
      this.startIndex.assignFrom(paramInt32_1);
      this.endIndex.assignFrom(paramInt32_2);
      this.vertices = paramArrayOfPointD;
      this.visible.assignFrom(paramBoolean);
      this.minValue = paramSingle1;
      this.height = paramSingle2;
    }
  }

  /**
   * bounds is shared with the caller. start and end are copied.
   */
  private static class HitSpan
  {
    public com.belnevo.sfxnet.internal.PointD bounds = new com.belnevo.sfxnet.internal.PointD();
    public Int32 start = new Int32(0);
    public Int32 end = new Int32(0);

    private HitSpan(com.belnevo.sfxnet.internal.PointD paramPointD, Int32 paramInt32_1, Int32 paramInt32_2)
    {
      this.bounds = paramPointD;
      this.start.assignFrom(paramInt32_1);
      this.end.assignFrom(paramInt32_2);
    }
  }

  /**
   * point is shared with the caller. offsetX and end are copied.
   */
  private static class Span
  {
    public Point3D point = new Point3D();
    public Int32 offsetX = new Int32(0);
    public Int32 end = new Int32(0);

    private Span(Point3D paramPoint3D, Int32 paramInt32_1, Int32 paramInt32_2)
    {
      this.point = paramPoint3D;
      this.offsetX.assignFrom(paramInt32_1);
      this.end.assignFrom(paramInt32_2);
    }
  }

  public static class PointHolder
  {
    public Point3D point = new Point3D();

    public PointHolder(Point3D paramPoint3D)
    {
      this.point = paramPoint3D;
    }
  }

  /**
   * The two points, clip and shape are kept by reference. The face, flag and border styles are
   * copied with assignFrom.
   */
  private static class RenderState
  {
    public RenderOptions graphics = (RenderOptions) null;
    public Point3D pointA = new Point3D();
    public Point3D end = new Point3D();
    public Lighting clip = (Lighting) null;
    public Brush shape = (Brush) null;
    public Face.Underlying faceStyle = new Face.Underlying();
    public Flag3D.Underlying flags = new Flag3D.Underlying();
    public BorderEffect.Underlying borderStyle = new BorderEffect.Underlying();

    private RenderState(RenderOptions paramRenderOptions, Point3D paramPoint3D1, Point3D paramPoint3D2, Lighting paramLighting, Brush paramBrush, Face.Underlying paramUnderlying1, Flag3D.Underlying paramUnderlying, BorderEffect.Underlying paramUnderlying2)
    {
      this.graphics = paramRenderOptions;
      this.pointA = paramPoint3D1;
      this.end = paramPoint3D2;
      this.clip = paramLighting;
      this.shape = paramBrush;
      this.faceStyle.assignFrom(paramUnderlying1);
      this.flags.assignFrom(paramUnderlying);
      this.borderStyle.assignFrom(paramUnderlying2);
    }
  }
}
