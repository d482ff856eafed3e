/*
 * Holds a chart's 3D view settings (whether 3D and free rotation are on, the two view angles,
 * perspective, depth, box thickness, clustering and shadow) and rotates points by those angles.
 * Each setter stores its value, may switch 3D or rotation on, and passes a set of repaint flags to
 * the owning ChartHost2, which is attached through onEvent or setParent. The angles are kept as
 * indexes into sine and cosine tables that are built once and shared by every instance, and
 * updateScale recomputes a derived scale from them. onStateChanged exchanges the settings with a
 * PersistenceHost under named keys, while writeObject and readObject stream the same fields in a
 * fixed order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Attributes3D extends Object implements DrawListener, ValueHolder, StateListener, Serializable
{
  private ChartHost2 parent = (ChartHost2)null;
  private Boolean rotated = new Boolean(false);
  private Boolean enabled = new Boolean(false);
  private Int32 perspective = new Int32(0);
  private Shadow.Underlying shadow = new Shadow.Underlying();
  private Int32 boxThickness = new Int32(0);
  // angleX and angleY hold indexes into the sine/cosine tables (degrees / angleStep)
  private Int32 angleX = new Int32(0);
  private Int32 angleY = new Int32(0);
  /**
   * Derived from the two angle indexes by updateScale and only read from outside; nothing sets it
   * directly except copying and reading.
   */
  private Double scale = new Double(0.0D);
  private Int32 depth = new Int32(0);
  private Boolean cluster = new Boolean(false);
  private static final int angleStepRaw = 5;
  private static final Int32 angleStep = new Int32(5);
  private static final int defaultAngleRaw = 30;
  private static final Int32 defaultAngle = new Int32(30);
  /**
   * Shared by all instances and filled by the first constructor that finds them null; they are
   * indexed by the angle indexes, not by degrees.
   */
  private static Double[] sinTable = (Double[])null;
  private static Double[] cosTable = (Double[])null;
  private static final long serialVersionUID = 161573397L;

  public static Assembly GetAssembly()
  {
    // Builds a new assembly object on each call.
    return new PelvoRix_WinForms();
  }

  public Double getScale()
  {
    return this.scale;
  }

  public Boolean getEnabled()
  {
    return this.enabled;
  }

  public void setEnabled(Boolean value)
  {
    this.enabled.set(value);
    // Only the enabled flag changes here, so nothing else is switched on; the flags combine
    // Margins, InvalidateAll, Commands3D and Update3D.
    requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Margins.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue), RepaintFlags.Commands3D.mUnderlyingValue), RepaintFlags.Update3D.mUnderlyingValue).copy());
  }

  public Int32 getBoxThickness()
  {
    return this.boxThickness;
  }

  public void setBoxThickness(Int32 value)
  {
    this.boxThickness.set(value);
    // Changing box thickness on a flat chart switches 3D on first, which makes its own repaint
    // request before this one.
    invalidateIfEnabled();
    requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Margins.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue).copy());
  }

  public Int32 getDepth()
  {
    return this.depth;
  }

  public void setDepth(Int32 value)
  {
    this.depth.set(value);
    invalidateIfEnabled();
    requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.Margins.mUnderlyingValue).copy());
  }

  public Boolean getCluster()
  {
    return this.cluster;
  }

  public void setCluster(Boolean value)
  {
    this.cluster.set(value);
    invalidateIfEnabled();
    requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Margins.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.CommandsOther.mUnderlyingValue), RepaintFlags.Update3D.mUnderlyingValue).copy());
  }

  public Shadow.Underlying getShadow()
  {
    return this.shadow;
  }

  public void setShadow(Shadow.Underlying underlying)
  {
	    this.shadow.set(underlying);
	    invalidateIfEnabled();
	    // The shadow style needs only a plain invalidation, unlike the geometry setters that also
	    // request Margins.
	    requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }

  public Boolean getRotated()
  {
    return this.rotated;
  }

  // Layout3D asks with these names.
  public Boolean isEnabled() { return getEnabled(); }
  public Boolean isView3D() { return getEnabled(); }
  public Boolean isRotated() { return getRotated(); }
  /** Rotation by the angles (true) rather than the oblique view (false). */
  public Boolean isSurfaceEnabled() { return getRotated(); }
  /** Faces are shaded one by one by their direction in a freely rotated view (the server's per-face shading). */
  public Boolean isShadingEnabled() { return getRotated(); }
  /** A 3D view draws the walls (sides) of its shapes. */
  public Boolean getShowSides() { return isView3D(); }

  public void setRotated(Boolean value)
  {
    this.rotated.set(value);
    invalidateIfEnabled();
    requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.Margins.mUnderlyingValue), RepaintFlags.Commands3D.mUnderlyingValue).copy());
  }

  public Int32 getAngleX()
  {
    // The stored value is an index, so the getter returns a multiple of 5: setting 47 reads back
    // as 45.
    return Int32.multiply(this.angleX, angleStep);
  }

  public void setAngleX(Int32 value)
  {
    AngleMath.IntAngle intAngle = new AngleMath.IntAngle(value);
    AngleMath.normalizeIntAngle(intAngle);
    // The caller's Int32 is overwritten with the normalized angle, so the argument changes as a
    // side effect.
    value.set(intAngle.angle);
    // Keeps the angle within 90 degrees of level, as the server core does: below 180 it is capped at
    // 90, otherwise raised to at least 270; the index then truncates: 30 gives 6, 120 gives 18, 200
    // gives 54.
    this.angleX.set(Int32.divide(new Int32(Int32.lessThan(value, new Int32(180)).mValue ? Math.min(90, value.mValue) : Math.max(270, value.mValue)), angleStep));
    updateScale();
    // Any angle change switches rotation on; setRotated in turn switches 3D on, so one call can
    // produce up to three repaint requests.
    invalidateIfRotated();
    requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.Margins.mUnderlyingValue).copy());
  }

  public Int32 getAngleY()
  {
    return Int32.multiply(this.angleY, angleStep);
  }

  public void setAngleY(Int32 value)
  {
    AngleMath.IntAngle intAngle = new AngleMath.IntAngle(value);

    AngleMath.normalizeIntAngle(intAngle);
    value.set(intAngle.angle);
    // Unlike setAngleX there is no clamp; the division truncates, so 47 gives index 9 (45
    // degrees).
    this.angleY.set(Int32.divide(value, angleStep));
    updateScale();
    invalidateIfRotated();
    requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.Margins.mUnderlyingValue).copy());
  }

  public Int32 getPerspective()
  {
    return this.perspective;
  }

  public void setPerspective(Int32 value)
  {
    this.perspective.set(value);
    // Perspective does not feed updateScale, so only the repaint and the switch to rotation
    // follow.
    invalidateIfRotated();
    requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue).copy());
  }

  public Attributes3D(ChartHost2 parent)
  {
    this.parent = parent;

    // Both angles start at index 6 (30 / 5), that is 30 degrees.
    this.angleY.set(Int32.divide(defaultAngle, angleStep));
    this.angleX.set(this.angleY);

    this.shadow.set(Shadow.Fixed.mUnderlyingValue);

    // The default depth of 100 matches the default used by onStateChanged.
    this.depth = new Int32(100);

    // the sine/cosine tables are shared and built once
    if (Array.referenceEquals((java.lang.Object)sinTable, (java.lang.Object)(Double[])null).mValue)
    {
      // Each table has 360 / 5 + 1 = 73 entries; the loop fills indexes 0 through 71, that is 0 to
      // 355 degrees.
      sinTable = Double.createArray(Int32.add(Int32.divide(new Int32(360), angleStep), new Int32(1)));
      cosTable = Double.createArray(Int32.add(Int32.divide(new Int32(360), angleStep), new Int32(1)));
      for (Int32 index = new Int32(0); Int32.lessThan(index, Int32.divide(new Int32(360), angleStep)).mValue; Int32.increment(index))
      {
        sinTable[index.mValue].set(com.belnevo.sfxnet.internal.IntMath.sin(AngleMath.toRadians(Double.fromInt(Int32.multiply(index, angleStep)))));
        cosTable[index.mValue].set(com.belnevo.sfxnet.internal.IntMath.cos(AngleMath.toRadians(Double.fromInt(Int32.multiply(index, angleStep)))));
      }
    }

    // The scale must be computed after the tables exist, because updateScale reads them.
    updateScale();
  }

  public void requestRepaint(RepaintFlags.Underlying underlying)
  {
    // Without a parent, as after copy or readObject, repaint requests are dropped.
    if (Object.notEquals(this.parent, (ChartHost2)null).mValue)
    {
      this.parent.requestRepaint(underlying.copy());
    }
  }

  private void invalidateIfEnabled()
  {
    // Enables the 3D view when it is off, through setEnabled so its repaint flags are sent too; an
    // already enabled view is left alone.
    if (Boolean.not(getEnabled()).mValue)
    {
      setEnabled(new Boolean(true));
    }
  }

  private void invalidateIfRotated()
  {
    // Turns rotation on when it is off; setRotated then also enables 3D.
    if (Boolean.not(getRotated()).mValue)
    {
      setRotated(new Boolean(true));
    }
  }

  public void onStateChanged(Boolean b, PersistenceHost host)
  {
    // Each entry carries the key, the current value and a default; the host call is completed and
    // the entry's resulting value is copied back into the field.
    PersistenceHost.StringEntry enabledEntry = new PersistenceHost.StringEntry(new String("Enabled"), this.enabled, new Boolean(false));
    host.persistBoolean(enabledEntry).complete();
    this.enabled.set(enabledEntry.enabled);

    PersistenceHost.StringEntry rotatedEntry = new PersistenceHost.StringEntry(new String("Rotated"), this.rotated, new Boolean(false));
    host.persistBoolean(rotatedEntry).complete();
    this.rotated.set(rotatedEntry.enabled);

    // AngleX and AngleY are exchanged as table indexes, not degrees, so their default is 6, not
    // 30.
    PersistenceHost.Int32Entry angleXEntry = new PersistenceHost.Int32Entry(new String("AngleX"), this.angleX, Int32.divide(defaultAngle, angleStep));
    host.persistInt32(angleXEntry).complete();
    // Fields are set directly rather than through the setters, so no repaint is requested, nothing
    // is switched on and the angle clamp of setAngleX is not applied.
    this.angleX.set(angleXEntry.first);

    PersistenceHost.Int32Entry angleYEntry = new PersistenceHost.Int32Entry(new String("AngleY"), this.angleY, Int32.divide(defaultAngle, angleStep));
    host.persistInt32(angleYEntry).complete();
    this.angleY.set(angleYEntry.first);

    PersistenceHost.Int32Entry perspectiveEntry = new PersistenceHost.Int32Entry(new String("Perspective"), this.perspective, new Int32(0));
    host.persistInt32(perspectiveEntry).complete();
    this.perspective.set(perspectiveEntry.first);

    PersistenceHost.Int32Entry depthEntry = new PersistenceHost.Int32Entry(new String("Depth"), this.depth, new Int32(100));
    host.persistInt32(depthEntry).complete();
    this.depth.set(depthEntry.first);

    PersistenceHost.StringEntry clusterEntry = new PersistenceHost.StringEntry(new String("Cluster"), this.cluster, new Boolean(false));
    host.persistBoolean(clusterEntry).complete();
    this.cluster.set(clusterEntry.enabled);

    PersistenceHost.Int32Entry boxThicknessEntry = new PersistenceHost.Int32Entry(new String("BoxThickness"), this.boxThickness, new Int32(0));
    host.persistInt32(boxThicknessEntry).complete();
    this.boxThickness.set(boxThicknessEntry.first);
    this.shadow.set((Shadow.Underlying)host.persistValue(new String("Shadow"), this.shadow.box(), Shadow.Fixed.mUnderlyingValue.box()));
    // Run last because the angles may have changed above.
    updateScale();
  }

  private void updateScale()
  {
    // The scale is 90 − atan2(tan ax, cos ay) in degrees; with both angles at 30, tan 30 ≈ 0.577
    // and cos 30 ≈ 0.866, so atan2 ≈ 33.7 and the scale ≈ 56.3.
    this.scale.set(Double.subtract(new Double(90.0D), AngleMath.toDegrees(com.belnevo.sfxnet.internal.IntMath.atan2(Double.divide(sinTable[this.angleX.mValue], cosTable[this.angleX.mValue]), cosTable[this.angleY.mValue]))));
  }

  public void rotatePoints(PointSet pointSet)
  {
    // The locals keep the coordinates from before each rotation step, since each formula needs
    // both old values while the point's fields are being overwritten.
    Int32 x = new Int32(0);
    Int32 y = new Int32(0);
    Int32 z = new Int32(0);

    x.set(pointSet.points.x);
    y.set(pointSet.points.y);
    z.set(pointSet.points.z);

    // Rotates about the Y axis first; index 0 is skipped because it would leave the point
    // unchanged. With angleY index 6, the point (0, 0, 100) gets z = 100 × cos 30 ≈ 86.6 and x =
    // −100 × sin 30 = −50 before conversion back to Int32.
    if (Int32.notEquals(this.angleY, new Int32(0)).mValue)
    {
      pointSet.points.z.set(Int32.fromDouble(Double.add(Double.multiply(Double.fromInt32(z), cosTable[this.angleY.mValue]), Double.multiply(Double.fromInt32(x), sinTable[this.angleY.mValue]))));
      pointSet.points.x.set(Int32.fromDouble(Double.subtract(Double.multiply(Double.fromInt32(x), cosTable[this.angleY.mValue]), Double.multiply(Double.fromInt32(z), sinTable[this.angleY.mValue]))));
      // Refreshed so the X-axis step below starts from the Y-rotated z.
      x.set(pointSet.points.x);
      z.set(pointSet.points.z);
    }

    // Rotates about the X axis, mixing y and z by angleX in the same way; the point is changed in
    // place.
    if (Int32.notEquals(this.angleX, new Int32(0)).mValue)
    {
      pointSet.points.y.set(Int32.fromDouble(Double.subtract(Double.multiply(Double.fromInt32(y), cosTable[this.angleX.mValue]), Double.multiply(Double.fromInt32(z), sinTable[this.angleX.mValue]))));
      pointSet.points.z.set(Int32.fromDouble(Double.add(Double.multiply(Double.fromInt32(z), cosTable[this.angleX.mValue]), Double.multiply(Double.fromInt32(y), sinTable[this.angleX.mValue]))));
      y.set(pointSet.points.y);
      z.set(pointSet.points.z);
    }
  }

  public Attributes3D copy()
  {
    Attributes3D d = (Attributes3D)memberwiseClone();
    // The copy starts detached, so its repaint requests go nowhere until onEvent or setParent
    // attaches a host.
    d.parent = (ChartHost2)null;
    return d;
  }

  public String toDisplayString()
  {
    return new String("3D Attributes");
  }

  public void onEvent(ChartHost2 parent)
  {
    this.parent = parent;
  }

  public Boolean hasParent()
  {
    return Object.notEquals(this.parent, (ChartHost2)null);
  }

  public Object getParent()
  {
    return (Object)this.parent;
  }

  // ValueHolder's names for hasParent, setParent and getParent.
  public Boolean isActive() { return hasParent(); }
  public void setValue(Object value) { setParent(value); }
  public Object getState() { return getParent(); }

  /**
   * The argument is cast to ChartHost2 and handled by onEvent, so a non-ChartHost2 object fails
   * the cast.
   */
  public void setParent(Object object)
  {
    (this instanceof DrawListener ? this : (DrawListener)null).onEvent((ChartHost2)object);
  }

  @Override
  public Object copyFrom(Object object)
  {
    super.copyFrom((Attributes3D)object);
    // Unlike copy, this takes over the source's parent as well.
    this.parent = ((Attributes3D)object).parent;
    // Values are written into this object's existing holders, one field at a time, and the method
    // returns this.
    this.rotated.set(((Attributes3D)object).rotated);
    this.enabled.set(((Attributes3D)object).enabled);
    this.perspective.set(((Attributes3D)object).perspective);
    this.shadow.set(((Attributes3D)object).shadow);
    this.boxThickness.set(((Attributes3D)object).boxThickness);
    this.angleX.set(((Attributes3D)object).angleX);
    this.angleY.set(((Attributes3D)object).angleY);
    this.scale.set(((Attributes3D)object).scale);
    this.depth.set(((Attributes3D)object).depth);
    this.cluster.set(((Attributes3D)object).cluster);
    return this;
  }

  public void initialize()
  {
    // Runs the base clone setup, then gives this object new field holders.
    super.initializeClone();
    initializeFields();
  }

  public void initializeFields()
  {
    // Every field except parent gets a new holder; the static tables are untouched.
    this.rotated = new Boolean();
    this.enabled = new Boolean();
    this.perspective = new Int32();
    this.shadow = new Shadow.Underlying();
    this.boxThickness = new Int32();
    this.angleX = new Int32();
    this.angleY = new Int32();
    this.scale = new Double();
    this.depth = new Int32();
    this.cluster = new Boolean();
  }

  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    // A leading byte is written before the fields; readObject reads one byte back before reading
    // them.
    stream.write(0);

    // The order of these ten writes must match the reads in readObject; parent is not written.
    stream.writeObject(this.rotated);
    stream.writeObject(this.enabled);
    stream.writeObject(this.perspective);
    stream.writeObject(this.shadow);
    stream.writeObject(this.boxThickness);
    stream.writeObject(this.angleX);
    stream.writeObject(this.angleY);
    stream.writeObject(this.scale);
    stream.writeObject(this.depth);
    stream.writeObject(this.cluster);
  }

  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    stream.readByte();

    // Provides holders before the stream values replace them; parent is not read, so it stays
    // unset until setParent or onEvent.
    initializeFields();

    this.rotated = ((Boolean)stream.readObject());
    this.enabled = ((Boolean)stream.readObject());
    this.perspective = ((Int32)stream.readObject());
    this.shadow = ((Shadow.Underlying)stream.readObject());
    this.boxThickness = ((Int32)stream.readObject());
    this.angleX = ((Int32)stream.readObject());
    this.angleY = ((Int32)stream.readObject());
    this.scale = ((Double)stream.readObject());
    this.depth = ((Int32)stream.readObject());
    this.cluster = ((Boolean)stream.readObject());
  }

  public static class PointSet
  {
    /**
     * rotatePoints overwrites these coordinates in place; the constructor replaces this default
     * with the caller's point.
     */
    public Point3D points = new Point3D();

    public PointSet(Point3D points)
    {
      this.points = points;
    }
  }
}
