/*
 * Maps numeric values onto angles around a circular gauge and back, and holds what a radial scale
 * needs for that: start angle, sweep, pivot, radius, a strip collection and a center cap. The
 * constructor builds a ScaleGeometry over a ScaleAngleView, so the normalized start and sweep come
 * from this scale's own stored angles. valueToAngle and angleToValue are the two halves of the
 * mapping, and valueToOffset, offsetToValue and hitTestValue all route through them. layout sets
 * the root node's radius and pivot angle. persistProperties and the Java serialization hooks save
 * and restore the same fields.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.IndicatorSubHitTests;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.Range;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.PointFState;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class RadialScale extends Scale implements Serializable
{
    /**
     * Read-only view handed to ScaleGeometry so it can read the owning scale's current start and
     * sweep whenever it needs them.
     */
    private static class ScaleAngleView extends com.belnevo.sfxnet.System.Object implements AngleSource, Serializable
    {
        public ScaleAngleView(RadialScale scale)
        {
            owner = scale;
        }

        public Single getStartAngle()
        {
            return owner.getStartAngle();
        }

        public Single getSweepAngle()
        {
            return owner.getSweepAngle();
        }

        public RadialScale getScale()
        {
            return owner;
        }

        /**
         * Writes a version byte of 1 before the owner, and readObject only reads the owner when
         * that byte is positive, so the two methods must change together.
         */
        private void writeObject(ObjectOutputStream out) throws IOException
        {
            out.write(1);
            out.writeObject(owner);
        }

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
        {
            if(in.readByte() > 0)
                owner = (RadialScale)in.readObject();
        }

        /**
         * Set by the constructor; the getters dereference it without a null check.
         */
        private RadialScale owner = (RadialScale)null;
        private static final long serialVersionUID = -1564803240L;
    }

    /**
     * Tick settings for a radial scale, taken from the owner's normalized sweep and value range;
     * createTickSettings returns a new one on each call.
     */
    private static final class ScaleTickView extends com.belnevo.sfxnet.System.Object implements TickSettings, Serializable
    {
        public ScaleTickView(RadialScale scale)
        {
            owner = scale;
        }

        /**
         * The step is the size of the whole sweep regardless of direction, so a normalized sweep
         * of -270 gives 270.
         */
        public Single getStepValue()
        {
            return com.belnevo.sfxnet.internal.MathHelper.abs(owner.getNormalizedSweep().copy());
        }
        
        /**
         * The angle between two major tickmarks: the sweep times the major step over the span.
         */
        public Single getSpacing()
        {
            double span = Math.abs(owner.getMax().mValue - owner.getMin().mValue);
            // A zero span returns 0 here, so the division below never runs with a zero divisor.
            if(span == 0.0)
                return new Single(0.0F);
            // Example: min 0, max 100, normalized sweep -270 and a major tickmark value of 10 give
            // 270 * 10 / 100 = 27 degrees between major ticks.
            return new Single((float)(Math.abs(owner.getNormalizedSweep().mValue) * owner.getTickmarkSet().getMajorTickmark().getValue().mValue / span));
        }

        /**
         * The bounds 20 and 360 and the division count 15 are fixed and do not depend on the
         * owner's settings.
         */
        public Single getMinValue()
        {
            return new Single(20F);
        }

        public Single getMaxValue()
        {
            return new Single(360F);
        }

        public Int32 getDivisionCount()
        {
            return new Int32(15);
        }

        private void writeObject(ObjectOutputStream out) throws IOException
        {
            out.write(1);
            out.writeObject(owner);
        }

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
        {
            if(in.readByte() > 0)
                owner = (RadialScale)in.readObject();
        }

        private RadialScale owner = (RadialScale)null;
        private static final long serialVersionUID = -239072127L;
    }

    /**
     * The two shorter constructors use these defaults, and persistProperties passes them to its
     * serializer entries: start 225 degrees, sweep -270, so higher values map to lower angles
     * before normalization, and radius 0.9.
     */
    private static final float defaultStartAngle = 225F;
    private static final Single defaultStartAngleSingle = new Single(225.0F);
    private static final float defaultSweepAngle = -270F;
    private static final Single defaultSweepAngleSingle = new Single(-270.0F);
    private static final float defaultRadius = 0.9F;
    private static final Single defaultRadiusSingle = new Single(0.9F);
    /**
     * These objects are changed in place through assign, and the getters return them directly.
     */
    private Single startAngle = new Single(0.0F);
    private Single sweepAngle = new Single(0.0F);
    private com.belnevo.sfxnet.internal.Pivot pivot = new com.belnevo.sfxnet.internal.Pivot();
    private Single radius = new Single(0.0F);
    private RadialStripCollection strips = (RadialStripCollection)null;
    private RadialCap cap = (RadialCap)null;
    /**
     * Supplies the normalized start and sweep used by the mapping methods. The angle setters and
     * persistProperties call its invalidate after they change startAngle or sweepAngle.
     */
    private ScaleGeometry geometry = (ScaleGeometry)null;
    private static final long serialVersionUID = 1681617305L;
    /**
     * Chains through the two-argument constructor, which uses the default range together with the
     * default angles.
     */
    public RadialScale()
    {
        this(Range.defaultMin, Range.defaultMax);
    }

    public RadialScale(com.belnevo.sfxnet.System.Double min, com.belnevo.sfxnet.System.Double max)
    {
        this(min, max, defaultStartAngleSingle, defaultSweepAngleSingle);
    }

    public RadialScale(com.belnevo.sfxnet.System.Double min, com.belnevo.sfxnet.System.Double max, Single start, Single sweep)
    {
        super(min, max);
        // geometry must exist before setStartAngle and setSweepAngle run, because both call
        // geometry.invalidate and would otherwise hit a null field.
        geometry = new ScaleGeometry(new ScaleAngleView(this));
        setStartAngle(start);
        setSweepAngle(sweep);
        radius.assign(defaultRadiusSingle);
        pivot.assign(com.belnevo.sfxnet.internal.Pivot.defaultPivot);
        strips = new RadialStripCollection(this);
        strips.getElements().initialize();
        // The strip elements are inserted at child index 0, ahead of the cap root node, which is
        // appended at the end.
        getRootNode().getChildren().insert(new Int32(0), strips.getElements());
        cap = new RadialCap(this);
        getRootNode().getChildren().Add(cap.getRootNode());
        // The strip elements are registered with the scale's observers as an IStripObserver, and
        // this cast requires getElements to return one.
        getObservers().addObserver((IStripObserver)strips.getElements());
    }

    public com.belnevo.sfxnet.internal.Pivot getPivot()
    {
        return pivot;
    }

    /**
     * Assigns into the existing pivot object and then calls invalidateGauge.
     */
    public void setPivot(com.belnevo.sfxnet.internal.Pivot value)
    {
        pivot.assign(value);
        invalidateGauge();
    }

    public PivotValue getPivotValue()
    {
        return new PivotValue(getPivot().getPointValue());
    }

    /**
     * Converts the PivotValue with PivotValue.fromValue and goes through setPivot, so the gauge is
     * invalidated as well.
     */
    public void setPivotValue(PivotValue pivot)
    {
        setPivot(PivotValue.fromValue(pivot));
    }

    public Single getRadius()
    {
        return radius;
    }

    public void setRadius(Single value)
    {
        // Zero and negative radii throw ArgumentException, and the stored radius changes only
        // after the check passes.
        if(Single.lessThanOrEqual(value, new Single(0.0F)).mValue)
            throw new com.belnevo.sfxnet.internal.ArgumentException(new com.belnevo.sfxnet.System.String("The radius should be greater than zero."));
        radius.assign(value);
        invalidateGauge();
    }

    public RadialStripCollection getStrips()
    {
        return strips;
    }

    public void setStrips(RadialStripCollection value)
    {
        // A null collection throws. Any other collection is kept and pointed at this scale through
        // setScale.
        if(RadialStripCollection.isEqual(value, (RadialStripCollection)null).mValue)
        {
            throw new com.belnevo.sfxnet.internal.ArgumentException();
        } else
        {
            strips = value;
            strips.setScale(this);
            return;
        }
    }

    public Single getStartAngle()
    {
        return startAngle;
    }

    public void setStartAngle(Single value)
    {
        // The start is reduced with normalizeSingleAngle, while setSweepAngle uses wrapAngle. Both
        // setters invalidate geometry so the normalized values are taken from the new angle.
        startAngle.assign(ShareUtils.normalizeSingleAngle(value.copy()));
        invalidateGauge();
        geometry.invalidate();
    }

    public Single getNormalizedStart()
    {
        return geometry.getNormalizedStart();
    }

    public Single getSweepAngle()
    {
        return sweepAngle;
    }

    public void setSweepAngle(Single value)
    {
        sweepAngle.assign(ShareUtils.wrapAngle(value.copy()));
        geometry.invalidate();
        invalidateGauge();
    }

    public Single getNormalizedSweep()
    {
        return geometry.getNormalizedSweep();
    }

    public RadialCap getCap()
    {
        return cap;
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializePivot()
    {
        // True only when the pivot point differs from the default pivot point. resetPivot restores
        // that default, and ShouldSerializeSerializablePivot gives the same answer.
        return com.belnevo.sfxnet.internal.Pivot.differsFrom(getPivot().getPointValue(), com.belnevo.sfxnet.internal.Pivot.defaultPivot.getPointValue());
    }

    public void resetPivot()
    {
        setPivot(com.belnevo.sfxnet.internal.Pivot.defaultPivot);
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeSerializablePivot()
    {
        return ShouldSerializePivot();
    }

    public Single toNormalizedAngle(Single angle)
    {
        return Single.fromDouble(com.belnevo.sfxnet.internal.ap.a(com.belnevo.sfxnet.System.Double.fromSingle(ShareUtils.normalizeSingleAngle(angle.copy()).copy()), new Int32(2)));
    }

    @Override
    public void layout(ScaleContext args)
    {
        // super.layout runs first. The radial offset and the pivot angle are recomputed only when
        // the context reports that layout is needed.
        super.layout(args);
        if(args.needsLayout().mValue)
        {
            computeRadialOffset(args);
            getRootNode().setPivotAngle(getGauge().getRenderingContext().getAngleAt(getPivot().getPointValue()));
        }
    }

    private com.belnevo.sfxnet.System.Boolean isFullCircleLayout()
    {
        // Full-circle layout needs all three conditions: the pivot is at the default pivot point,
        // the scale is visible, and the AppliedRadius bit is set in the assembly's performance
        // settings.
        return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.internal.Pivot.isEqual(getPivot().getPointValue(), com.belnevo.sfxnet.internal.Pivot.defaultPivot.getPointValue()).mValue && isVisible().mValue && PerformanceSettings.Underlying.isNotEqual(PerformanceSettings.Underlying.andMask(AssemblySettings.getInstance().getPerformance(), PerformanceSettings.AppliedRadius.mUnderlyingValue), new PerformanceSettings.Underlying(0)).mValue);
    }

    private void computeRadialOffset(ScaleContext args)
    {
        // A hidden scale returns here, before the root node is touched, so its radius value stays
        // as it was.
        if(com.belnevo.sfxnet.System.Boolean.not(isVisible()).mValue)
            return;
        Single offset = new Single(0.0F);
        // Outside full-circle layout the offset is just the radius. In full-circle layout the
        // radius is reduced so that the farthest visible strip does not reach past 1.
        if(com.belnevo.sfxnet.System.Boolean.not(isFullCircleLayout()).mValue)
        {
            offset.assign(getRadius());
        } else
        {
            // Largest extent of the visible strips, starting at -1
            Single maxlen = Single.fromInt32(Int32.negate(new Int32(1))).copy();
            try
            {
                com.belnevo.sfxnet.internal.Enumerator enumerator = args.getItems().getEnumerator();
                for(; com.belnevo.sfxnet.System.Boolean.areEqual(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue;)
                {
                    StripItem item = (StripItem)enumerator.getCurrent();
                    if(!com.belnevo.sfxnet.System.Boolean.not(item.isVisible()).mValue)
                    {
                        // Distances are measured from the default pivot point, which is the only
                        // pivot for which full-circle layout applies.
                        Single strLen = item.distanceFrom(com.belnevo.sfxnet.internal.Pivot.defaultPivot.getPointValue()).copy();
                        maxlen.assign(com.belnevo.sfxnet.internal.MathHelper.max(strLen.copy(), maxlen.copy()));
                    }
                }
            }
            catch(Throwable ex)
            {
                throw ex;
            }
            // Example: radius 0.9 with a farthest strip at 1.2 gives 1.08, which is above 1, so
            // the offset becomes 1 / 1.2 ≈ 0.833. With no visible strips, maxlen stays at -1, the
            // product is negative, and the radius is used.
            if(Single.lessThanOrEqual(Single.multiply(maxlen, getRadius()), new Single(1.0F)).mValue)
                offset.assign(getRadius());
            else
                offset.assign(Single.divide(new Single(1.0F), maxlen));
        }
        getRootNode().setRadiusValue(offset);
    }

    @Override
    protected void persistProperties(com.belnevo.sfxnet.System.Boolean reset, com.belnevo.desktop.internal.ObjectSerializer ser)
    {
        // Properties go through the serializer in a fixed order: base properties, then cap, pivot,
        // radius, start angle, sweep angle, and last the strips under the name "Stripes".
        super.persistProperties(reset.copy(), ser);
        ser.persist(new com.belnevo.sfxnet.System.String("Cap"), cap, cap.getNetType().getName(), ObjFlags.Reuse.mUnderlyingValue.copy());
        PointFState.PointArgs pfargs = new PointFState.PointArgs(reset, ser, pivot, new com.belnevo.sfxnet.System.String("Pivot"));
        PointFState.serializePoint(pfargs);
        pivot.assign(pfargs.point);
        com.belnevo.desktop.internal.ObjectSerializer.SingleEntry radSingle = new com.belnevo.desktop.internal.ObjectSerializer.SingleEntry(new com.belnevo.sfxnet.System.String("Radius"), radius, defaultRadiusSingle);
        ser.persist(radSingle).copy();
        radius.assign(radSingle.value);
        // Outside a reset, the loaded radius goes through setRadius, so a nonpositive stored value
        // throws and the gauge is invalidated.
        if(com.belnevo.sfxnet.System.Boolean.not(reset).mValue)
            setRadius(radius);
        com.belnevo.desktop.internal.ObjectSerializer.SingleEntry startAngleEnt = new com.belnevo.desktop.internal.ObjectSerializer.SingleEntry(new com.belnevo.sfxnet.System.String("StartAngle"), startAngle, defaultStartAngleSingle);
        ser.persist(startAngleEnt).copy();
        startAngle.assign(startAngleEnt.value);
        com.belnevo.desktop.internal.ObjectSerializer.SingleEntry sweepAngleEnt = new com.belnevo.desktop.internal.ObjectSerializer.SingleEntry(new com.belnevo.sfxnet.System.String("SweepAngle"), sweepAngle, defaultSweepAngleSingle);
        ser.persist(sweepAngleEnt).copy();
        sweepAngle.assign(sweepAngleEnt.value);
        // The loaded angles are assigned directly, without the setters' normalization, so geometry
        // is invalidated explicitly here.
        geometry.invalidate();
        ser.persist(new com.belnevo.sfxnet.System.String("Stripes"), strips, (com.belnevo.sfxnet.System.String)null, ObjFlags.Underlying.bitwiseOr(ObjFlags.Reuse.mUnderlyingValue, ObjFlags.Collection.mUnderlyingValue).copy());
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeStripes()
    {
        // Strips are serialized only when the collection holds at least one element.
        return Int32.greaterThan(getStrips().getCount(), new Int32(0));
    }

    @Override
    public void OnFrameChanged(com.belnevo.sfxnet.System.Object obj, EventArgs e)
    {
        // A frame change invalidates geometry in the same way an angle change does.
        geometry.invalidate();
    }

    @Override
    public StripCollection getStripCollection()
    {
        return getStrips();
    }

    /**
     * On this scale an offset is an angle, so both offset conversions delegate to the angle
     * mapping.
     */
    @Override
    public Single valueToOffset(com.belnevo.sfxnet.System.Double value) { return valueToAngle(value); }

    @Override
    public com.belnevo.sfxnet.System.Double offsetToValue(Single offset) { return angleToValue(offset); }

    public Single valueToAngle(com.belnevo.sfxnet.System.Double value)
    {
        // The angle is start + (value - min) * sweep / (max - min), clamped and then normalized.
        // Example with normalized start 225, sweep -270, min 0 and max 100: the value 50 gives 225
        // - 135 = 90.
        Single normalizedStart = geometry.getNormalizedStart().copy();
        Single normalizedSweep = geometry.getNormalizedSweep().copy();
        // A collapsed range or a zero sweep returns the start angle directly, which also avoids a
        // division by zero.
        if(com.belnevo.sfxnet.System.Double.areEqual(getMin(), getMax()).mValue || Single.areEqual(normalizedSweep, new Single(0.0F)).mValue)
        {
            return normalizedStart;
        } else
        {
            value.assign(clampValue(value.copy()));
            return ShareUtils.normalizeSingleAngle(Single.fromDouble(com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.System.Double.fromSingle(normalizedStart), com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.subtract(value, getMin()), com.belnevo.sfxnet.System.Double.fromSingle(normalizedSweep)), com.belnevo.sfxnet.System.Double.subtract(getMax(), getMin()))).copy().copy()));
        }
    }

    public RadialOrientation.Underlying getOrientation(com.belnevo.sfxnet.System.Double start, com.belnevo.sfxnet.System.Double end)
    {
        // Chooses the turning direction by checking whether the midpoint value's angle lies within
        // the span from startPos to endPos, measured by increasing angle. If it does, the range is
        // clockwise.
        Single startPos = valueToAngle(start.copy()).copy();
        Single endPos = valueToAngle(end.copy()).copy();
        // The midpoint is min(start, end) + |end - start| / 2, so it does not depend on the order
        // of the arguments.
        Single midAngle = valueToAngle(com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.internal.MathHelper.min(start.copy(), end.copy()), com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.internal.MathHelper.abs(com.belnevo.sfxnet.System.Double.subtract(end, start).copy()), new com.belnevo.sfxnet.System.Double(2D))).copy().copy()).copy();
        if(Single.lessThan(ShareUtils.normalizeSingleAngle(Single.subtract(midAngle, startPos).copy()), ShareUtils.normalizeSingleAngle(Single.subtract(endPos, startPos).copy())).mValue)
            return RadialOrientation.Clockwise.mUnderlyingValue;
        else
            return RadialOrientation.CounterClockwise.mUnderlyingValue;
    }

    public com.belnevo.sfxnet.System.Double angleToValue(Single angle)
    {
        // This is the inverse of valueToAngle: value = min + (angle - start) * (max - min) /
        // sweep. First the angle is shifted by 360 so that it lies on the side of start that the
        // sweep moves toward.
        Single start = geometry.getNormalizedStart().copy();
        Single sweep = geometry.getNormalizedSweep().copy();
        angle.assign(ShareUtils.normalizeSingleAngle(angle.copy()));
        // Example with start 225, sweep -270 and range 0 to 100: the angle 90 is left as it is and
        // maps to (90 - 225) * 100 / -270 = 50. The angle 300 becomes -60 and maps to about 105.6,
        // which is out of range and is handled below.
        if(Single.greaterThan(angle, start).mValue && Single.lessThan(sweep, new Single(0.0F)).mValue)
            angle = Single.subtract(angle, new Single(360F));
        else
        if(Single.lessThan(angle, start).mValue && Single.greaterThan(sweep, new Single(0.0F)).mValue)
            angle = Single.add(angle, new Single(360F));
        com.belnevo.sfxnet.System.Double angleToValue = com.belnevo.sfxnet.System.Double.add(getMin(), com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromSingle(Single.subtract(angle, start)), com.belnevo.sfxnet.System.Double.subtract(getMax(), getMin())), com.belnevo.sfxnet.System.Double.fromSingle(sweep))).copy();
        ImageTypeSerializer.verify(ShareUtils.normalizeSingleAngle(angle.copy()).copy(), valueToAngle(angleToValue.copy()).copy(), new Single(3F));
        // A value outside the range snaps to an end. If ColorNames.clamp of the angle between the
        // start and end angles returns the start, the result is min; otherwise it is max.
        if(com.belnevo.sfxnet.System.Double.notEqual(angleToValue, clampValue(angleToValue.copy())).mValue)
        {
            Single endAngle = valueToAngle(getMax().copy()).copy();
            if(Single.areEqual(ColorNames.clamp(start.copy(), endAngle.copy(), angle.copy()), start).mValue)
                angleToValue = getMin();
            else
                angleToValue = getMax();
        }
        return angleToValue;
    }

    @Override
    public com.belnevo.sfxnet.System.Double hitTestValue(com.belnevo.sfxnet.internal.PointF location, IndicatorSubHitTests.Underlying region)
    {
        // The point's angle is converted to a value. For the IndicatorDraggableBottom region, 180
        // degrees is added first, so a point on that end is read in the opposite direction.
        Single angle = ShareUtils.computeAngle(location).copy();
        if(IndicatorSubHitTests.Underlying.hasFlag(region, IndicatorSubHitTests.IndicatorDraggableBottom.mUnderlyingValue).mValue)
            angle = Single.add(angle, new Single(180F));
        return angleToValue(angle.copy()).copy();
    }

    @Override
    public TickSettings createTickSettings()
    {
        // Each view reads live values from this scale, so the tick settings follow later changes
        // to the angles or range.
        return new ScaleTickView(this);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
    {
        // The argument must be a RadialScale, or the casts throw. Angles, pivot and radius are
        // assigned into this scale's existing objects, strips takes the source's collection object
        // itself, and cap and geometry stay as they were.
        super.copyFrom((RadialScale)value);
        startAngle.assign(((RadialScale)value).startAngle);
        sweepAngle.assign(((RadialScale)value).sweepAngle);
        pivot.assign(((RadialScale)value).pivot);
        radius.assign(((RadialScale)value).radius);
        strips = ((RadialScale)value).strips;
        return this;
    }

    @Override
    public void reset()
    {
        // After the base reset, initFields puts no-argument instances into the angle, pivot and
        // radius fields, not the 225, -270 and 0.9 defaults.
        super.reset();
        initFields();
    }

    @Override
    public void initFields()
    {
        startAngle = new Single();
        sweepAngle = new Single();
        pivot = new com.belnevo.sfxnet.internal.Pivot();
        radius = new Single();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Writes version byte 1 and then the fields in a fixed order. readObject reads them back
        // in the same order and reads cap and geometry only when the version is above 0.
        out.write(1);
        out.writeObject(startAngle);
        out.writeObject(sweepAngle);
        out.writeObject(pivot);
        out.writeObject(radius);
        out.writeObject(strips);
        out.writeObject(cap);
        out.writeObject(geometry);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        int version = in.readByte();
        // Fresh fields are created before the stored ones replace them.
        initFields();
        startAngle = (Single)in.readObject();
        sweepAngle = (Single)in.readObject();
        pivot = (com.belnevo.sfxnet.internal.Pivot)in.readObject();
        radius = (Single)in.readObject();
        strips = (RadialStripCollection)in.readObject();
        if(version > 0)
            cap = (RadialCap)in.readObject();
        if(version > 0)
            geometry = (ScaleGeometry)in.readObject();
    }
}
