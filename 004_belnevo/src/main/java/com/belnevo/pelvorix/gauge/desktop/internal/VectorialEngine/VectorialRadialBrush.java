/*
 * Describes a radial gradient fill for vector shapes. parseContent fills the center, focus and
 * radius from element attributes and then reads the colour stops. syncBaseProperties moves the
 * same three values through an ObjectSerializer, and createBrush turns them into a
 * PathGradientBrush for a given shape. In createBrush and fillSamples, the size of the gradient
 * comes from measureRadius, which depends on the center and the shape's bounds; the stored radius
 * feeds only getEndPoint and the serializers. Java serialization writes a version byte and then
 * the center, focus and radius, and readObject reads them back in that same order.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.ElementScope;
import com.belnevo.pelvorix.gauge.desktop.internal.ImageTypeSerializer;
import com.belnevo.pelvorix.gauge.desktop.internal.Palette;
import com.belnevo.pelvorix.gauge.desktop.internal.ShapeBoundsEntry;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.PointFState;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.BoundsAccumulator;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.PathGradientBrush;
import com.belnevo.sfxnet.internal.TransformState;
import com.belnevo.sfxnet.internal.XmlReader;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class VectorialRadialBrush extends VectorialBrush implements Serializable {
  private PointF centerPoint;
  private PointF focusPoint;
  /**
   * Zero until markup or the serializer sets it; getEndPoint uses it, but createBrush does not.
   */
  private Single radius;
  private static final long serialVersionUID = -901160457L;

  public VectorialRadialBrush() {
    this.centerPoint = new PointF();
    this.focusPoint = new PointF();
    this.radius = new Single(0.0F);
  }

  public PointF getCenter() {
    return this.centerPoint;
  }

  public PointF getFocus() {
    return this.focusPoint;
  }

  public Single getRadius() {
    return this.radius;
  }

  @Override
  public PointF getStartPoint() {
    return this.centerPoint;
  }

  @Override
  public PointF getEndPoint() {
    // The end point lies straight below the center by the stored radius: a center of (10, 20) with
    // radius 5 gives (10, 25).
    return new PointF(this.centerPoint.getX().copy(), Single.add(this.centerPoint.getY(), this.radius).copy());
  }

  @Override
  public com.belnevo.sfxnet.System.Boolean isReversed() {
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  @Override
  protected void syncBaseProperties(com.belnevo.sfxnet.System.Boolean loading, ObjectSerializer serializer) {
    // The base class syncs its properties first, and then the three radial values are handled
    // under the names Center, Focus and Radius.
    super.syncBaseProperties(loading.copy(), serializer);
    PointFState.PointArgs centerArgs = new PointFState.PointArgs(loading, serializer, this.centerPoint, new com.belnevo.sfxnet.System.String("Center"));
    PointFState.serializePoint(centerArgs);
    // The point comes back through the args object and is assigned into the existing field, so
    // when loading, the value read replaces the current one.
    this.centerPoint.assign(centerArgs.point);
    PointFState.PointArgs focusArgs = new PointFState.PointArgs(loading, serializer, this.focusPoint, new com.belnevo.sfxnet.System.String("Focus"));
    PointFState.serializePoint(focusArgs);
    this.focusPoint.assign(focusArgs.point);
    // The third argument gives the radius a default of 0.
    ObjectSerializer.PropertyEntry radiusEntry = new ObjectSerializer.PropertyEntry(new com.belnevo.sfxnet.System.String("Radius"), this.radius, new Single(0.0F));
    serializer.serialize(radiusEntry).copy();
    this.radius.assign(radiusEntry.value);
  }

  @Override
  public Brush createBrush(ShapeBoundsEntry shape, com.belnevo.sfxnet.System.Byte alpha, Palette context, TraceSink trace) {
    // The circle is sized by measureRadius, not by the stored radius field.
    Single scaledRadius = this.measureRadius(shape).copy();
    BoundsAccumulator bounds = new BoundsAccumulator();
    // The path covers the square that encloses the circle: a center of (10, 10) with radius 5
    // gives a square at (5, 5) whose width and height are 10.
    bounds.accumulate(Single.subtract(this.centerPoint.getX(), scaledRadius).copy(), Single.subtract(this.centerPoint.getY(), scaledRadius).copy(), Single.multiply(scaledRadius, new Single(2.0F)).copy(), Single.multiply(scaledRadius, new Single(2.0F)).copy());
    // The center sits in a one-element array because transformPoints works on arrays and writes
    // the moved point back into it.
    PointF[] centers = new PointF[]{this.centerPoint};
    // When a transform is set, both the square and the center are mapped through it, so they stay
    // in the same coordinates.
    if(TransformState.notEqual(this.getTransform(), (TransformState)null).mValue) {
      bounds.accumulate(this.getTransform());
      this.getTransform().transformPoints(centers);
    }

    // Outside the outline the path gradient keeps the outermost colour, as SVG's pad spread does.
    PathGradientBrush brush = new PathGradientBrush(bounds.getPath());
    brush.setInterpolationColors(this.getComputedStops(shape));
    brush.setCenterPoint(centers[0]);
    return brush;
  }

  @Override
  public com.belnevo.sfxnet.System.Boolean fillSamples(VectorialBrush.SampleState state) {
    // Uses the same geometry as getEndPoint, but the vertical offset is the measured radius for
    // state.bounds; a center of (0, 0) with a measured radius of 8 gives start (0, 0) and end (0,
    // 8).
    state.start.assign(this.centerPoint);
    state.end.assign(new PointF(this.centerPoint.getX().copy(), Single.add(this.centerPoint.getY(), this.measureRadius(state.bounds)).copy()));
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  public Single measureRadius(ShapeBoundsEntry shape) {
    return ImageTypeSerializer.farthestCorner(this.centerPoint, shape.getBounds());
  }

  @Override
  public void parseContent(XmlReader reader, ElementScope scope) {
    // The fields are cleared first, so any attribute missing from this element leaves its value at
    // zero rather than at a previous value.
    this.centerPoint.reset();
    this.radius = new Single(0.0F);
    this.focusPoint.reset();
    // Attributes and stops are read only when the element has at least one attribute; with none,
    // the reader stays where it was and no stops are parsed.
    if(!com.belnevo.sfxnet.System.Boolean.toBoolean(com.belnevo.sfxnet.System.Boolean.not(reader.moveToFirstAttribute()))) {
      do {
        com.belnevo.sfxnet.System.String name = reader.getName();
        com.belnevo.sfxnet.System.String value = reader.getValue();
        // attributes are matched by the hash code of their names only
        switch(name.hashCode()) {
        case 114:
          this.radius.assign(Single.parse(value));
          break;
        case 3189:
          this.centerPoint.setX(Single.parse(value));
          break;
        case 3190:
          this.centerPoint.setY(Single.parse(value));
          break;
        case 3282:
          this.focusPoint.setX(Single.parse(value));
          break;
        case 3283:
          this.focusPoint.setY(Single.parse(value));
          break;
        default:
          // Any attribute not matched above goes to the base setAttribute together with the scope.
          this.setAttribute(name, value, scope);
        }
      } while(!com.belnevo.sfxnet.System.Boolean.toBoolean(com.belnevo.sfxnet.System.Boolean.not(reader.moveToNextAttribute())));

      // Moving back to the element and reading once advances the reader, so parseStops starts at
      // the node after the element.
      reader.moveToElement();
      reader.read();
      this.parseStops(reader, scope);
    }
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other) {
    // The casts throw ClassCastException if other is not a VectorialRadialBrush; the base state is
    // copied before the three fields.
    super.copyFrom((VectorialRadialBrush)other);
    this.centerPoint.assign(((VectorialRadialBrush)other).centerPoint);
    this.focusPoint.assign(((VectorialRadialBrush)other).focusPoint);
    this.radius.assign(((VectorialRadialBrush)other).radius);
    return this;
  }

  public void initialize() {
    super.resetFields();
    this.reset();
  }

  public void reset() {
    // These are fresh objects, so any reference held elsewhere to the old center, focus or radius
    // keeps its old values.
    this.centerPoint = new PointF();
    this.focusPoint = new PointF();
    this.radius = new Single();
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms_Gauge();
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    // Writes a leading version byte, which readObject reads and discards before reading the
    // fields.
    stream.write(1);
    stream.writeObject(this.centerPoint);
    stream.writeObject(this.focusPoint);
    stream.writeObject(this.radius);
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    // The version byte is not checked, and reset runs before the stream values replace the fields.
    stream.readByte();
    this.reset();
    this.centerPoint = (PointF)stream.readObject();
    this.focusPoint = (PointF)stream.readObject();
    this.radius = (Single)stream.readObject();
  }
}
