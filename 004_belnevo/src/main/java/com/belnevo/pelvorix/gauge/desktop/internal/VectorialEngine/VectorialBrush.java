/*
 * Base for brushes whose colours come from a list of stops, with an optional transform and an id.
 * Subclasses supply the start and end points, the brush itself and fillSamples. computeStops
 * combines these with the stop list to build a ColorBlend. It remaps offsets onto a sampled
 * segment when fillSamples reports one, and mirrors them when isReversed is true. parseStops and
 * setAttribute read the stops, the id and the transform from XML, while syncBaseProperties and
 * writeObject/readObject persist them.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.ElementScope;
import com.belnevo.pelvorix.gauge.desktop.internal.ImageTypeSerializer;
import com.belnevo.pelvorix.gauge.desktop.internal.Palette;
import com.belnevo.pelvorix.gauge.desktop.internal.ShapeBoundsEntry;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.MatrixState;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Cloneable;
import com.belnevo.sfxnet.internal.ColorBlend;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.TransformState;
import com.belnevo.sfxnet.internal.XmlReader;

import java.io.Serializable;

public abstract class VectorialBrush extends com.belnevo.sfxnet.System.Object implements Persistable, Cloneable, Serializable {
    /**
     * Null means no transform is set; releaseTransform and cloneTransform check for this before
     * use.
     */
    private TransformState transform = (TransformState) null;
    private com.belnevo.sfxnet.System.String id = (com.belnevo.sfxnet.System.String) null;
    /**
     * The constructor replaces this null with an empty collection, and parseStops clears the
     * collection before filling it.
     */
    private StopInfoCollection stopInfos = (StopInfoCollection) null;

    private static final long serialVersionUID = (-1610998576l);

    /**
     * In/out holder for fillSamples. computeStops reads start and end back after the
     * call.
     */
    public static class SampleState {
        public ShapeBoundsEntry bounds = (ShapeBoundsEntry) null;
        public PointF start = new PointF();
        public PointF end = new PointF();

        /**
         * Stores the given PointF references, not copies, so fillSamples can either write into the
         * caller's points or replace the fields.
         */
        public SampleState(ShapeBoundsEntry bounds, PointF startPoint, PointF endPoint) {
            this.bounds = bounds;
            this.start = startPoint;
            this.end = endPoint;
        }
    }

    public VectorialBrush() {
        this.stopInfos = new StopInfoCollection();
    }

    public com.belnevo.sfxnet.System.String getId() {
        return this.id;
    }

    public abstract PointF getStartPoint();

    public abstract PointF getEndPoint();

    /**
     * A base brush is never reversed; computeStops mirrors its stops only when an override returns
     * true.
     */
    public com.belnevo.sfxnet.System.Boolean isReversed() {
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    public void syncProperties(com.belnevo.sfxnet.System.Boolean writing, ObjectSerializer serializer) {
        this.syncBaseProperties(writing.copy(), serializer);
    }

    /**
     * The transform goes through MatrixState together with the current matrix, and the field is
     * then set from matrixArgs.matrix, which is how a loaded matrix reaches the brush. The stop
     * list is passed with the Collection and Reuse flags, and the call's result is not kept, so
     * loaded stops must land in the existing stopInfos.
     */
    protected void syncBaseProperties(com.belnevo.sfxnet.System.Boolean writing, ObjectSerializer serializer) {
        MatrixState.MatrixArgs matrixArgs = new MatrixState.MatrixArgs(writing, serializer, this.transform, new com.belnevo.sfxnet.System.String("Transform"));
        MatrixState.serializeMatrix(matrixArgs);
        this.transform = matrixArgs.matrix;

        ObjectSerializer.StringProperty idProperty = new ObjectSerializer.StringProperty(new com.belnevo.sfxnet.System.String("ID"), this.id);
        serializer.serialize(idProperty).copy();
        this.id = idProperty.value;

        serializer.serializeObject(new com.belnevo.sfxnet.System.String("StopInfos"), this.stopInfos, ((com.belnevo.sfxnet.System.String) (null)), ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.Reuse.mUnderlyingValue).copy());
    }

    public void releaseTransform() {
        if (TransformState.notEqual(this.transform, ((TransformState) (null))).mValue) {
            this.transform.dispose();
        }
    }

    @Override
    public java.lang.String ToString() {
        // Formats as the runtime type name followed by the id in parentheses.
        return com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("{0} (ID: {1})"), new com.belnevo.sfxnet.System.Object[] {
            this.getNetType().getName(),
            this.id
        }).mValue;
    }

    protected TransformState getTransform() {
        return this.transform;
    }

    /**
     * Callers get their own TransformState from copy, or null when no transform is set.
     */
    public TransformState cloneTransform() {
        if (TransformState.notEqual(this.transform, ((TransformState) (null))).mValue) {
            return this.transform.copy();
        } else {
            return ((TransformState) (null));
        }
    }

    /**
     * Passes opacity byte 0 and no palette. Without a palette, createAdjustedStops ignores the
     * opacity, so each stop keeps its own.
     */
    public Brush createBrush(ShapeBoundsEntry bounds, TraceSink trace) {
        return this.createBrush(bounds, new com.belnevo.sfxnet.System.Byte((short) 0), (Palette) (null), trace);
    }

    public abstract Brush createBrush(ShapeBoundsEntry bounds, com.belnevo.sfxnet.System.Byte opacity, Palette palette, TraceSink trace);

    public abstract com.belnevo.sfxnet.System.Boolean fillSamples(SampleState sample);

    public ColorBlend getStops(ShapeBoundsEntry bounds) {
        return this.stopInfos.createAdjustedStops(bounds, new com.belnevo.sfxnet.System.Byte((short) 0), (Palette) (null));
    }

    public ColorBlend getStopsWithOpacity(ShapeBoundsEntry bounds, com.belnevo.sfxnet.System.Byte opacity, Palette palette) {
        return this.stopInfos.createAdjustedStops(bounds, (opacity).copy(), palette);
    }

    /**
     * Unlike getStops, this path also applies the sample remapping and the reversal done by
     * computeStops.
     */
    public ColorBlend getComputedStops(ShapeBoundsEntry bounds) {
        return this.computeStops(bounds, new com.belnevo.sfxnet.System.Byte((short) 0), (Palette) (null));
    }

    /**
     * Start and end are copies of the subclass's points. fillSamples receives fresh points inside
     * a SampleState, and their values are copied back after the call. When it returns false, the
     * blend built from the stops goes on unchanged to the reversal step.
     */
    public ColorBlend computeStops(ShapeBoundsEntry bounds, com.belnevo.sfxnet.System.Byte opacity, Palette palette) {
        PointF start = (this.getStartPoint()).copy();
        PointF end = (this.getEndPoint()).copy();
        PointF sampleStart = new PointF();
        PointF sampleEnd = new PointF();
        ColorBlend blend = this.getStopsWithOpacity(bounds, opacity.copy(), palette);
        ColorBlend result = (ColorBlend) (null);

        SampleState sample = new SampleState(bounds, sampleStart, sampleEnd);
        com.belnevo.sfxnet.System.Boolean hasSamples = (this.fillSamples(sample)).copy();
        sampleStart.assign(sample.start);
        sampleEnd.assign(sample.end);

        if (hasSamples.mValue) {
            // Maps each stop offset onto the sampled segment, leaving room for a stop at each end
            result = new ColorBlend(Int32.add(new Int32(blend.getColors().length), new Int32(2)).copy());
            Int32 index = new Int32(0);
            while (Int32.lessThan(index, new Int32(blend.getColors().length)).mValue) {
                result.getColors()[(Int32.add(index, new Int32(1)).mValue)].assign(blend.getColors()[(index.mValue)]);

                // Position is (distance from start to sampleStart + offset × distance from start
                // to end) ÷ distance from sampleStart to sampleEnd. With those distances at 10, 10
                // and 30, offset 0 maps to 10/30 ≈ 0.33 and offset 1 maps to 20/30 ≈ 0.67.
                result.getPositions()[(Int32.add(index, new Int32(1)).mValue)].assign(Single.divide(Single.add(ImageTypeSerializer.distance(start.copy(), sampleStart.copy()), Single.multiply(blend.getPositions()[(index.mValue)], ImageTypeSerializer.distance(start.copy(), end.copy())))
                , ImageTypeSerializer.distance(sampleStart.copy(), sampleEnd.copy())));

                Int32.preIncrement(index);
            }

            // Slot 0 repeats the first mapped colour at position 0, and the last slot repeats the
            // last stop colour at position 1, so the blend covers the full range from 0 to 1.
            result.getColors()[0].assign(result.getColors()[1]);
            result.getPositions()[0] = new Single(0.0f);
            result.getColors()[Int32.subtract(new Int32(result.getColors().length), new Int32(1)).mValue].assign(blend.getColors()[Int32.subtract(new Int32(blend.getColors().length), new Int32(1)).mValue]);
            result.getPositions()[Int32.subtract(new Int32(result.getPositions().length), new Int32(1)).mValue] = new Single(1.0f);
        } else {
            result = blend;
        }

        if (this.isReversed().mValue) {
            // Values are read from these clones while the result arrays are overwritten; writing
            // in place would clobber entries not yet moved.
            Color[] colors = (Color[]) (Color[])(Array.unwrap((Array) (Array.wrap(result.getColors()).cloneArray())));
            Single[] positions = (Single[]) (Single[])(Array.unwrap((Array) (Array.wrap(result.getPositions()).cloneArray())));
            Int32 index = new Int32(0);
            while (Int32.lessThan(index, new Int32(result.getColors().length)).mValue) {
                // Entry i moves to n−1−i with position 1−p, so positions 0, 0.25, 1 become 0,
                // 0.75, 1, with the colours in reverse order.
                Int32 target = Int32.subtract(Int32.subtract(new Int32(result.getColors().length), new Int32(1)), index).copy();
                result.getPositions()[target.mValue].assign(Single.subtract(new Single(1.0f), positions[(index.mValue)]));
                result.getColors()[target.mValue].assign(colors[(index.mValue)]);
                Int32.preIncrement(index);
            }
        }

        return result;
    }

    public abstract void parseContent(XmlReader reader, ElementScope scope);

    protected void setAttribute(com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.String value, ElementScope scope) {
        // Names are matched by their String hash code. The id case stores the raw value, the other
        // case replaces any earlier transform with the parsed one, and any other name is ignored.
        switch(name.hashCode()) {
            // "id"
            case 3355:
                this.id = value;
                break;
            case 1822665244:
                this.transform = (ImageTypeSerializer.parseTransform(value));
                break;
            default :
                break;
        }
    }

    /**
     * Records the reader's depth on entry and drops earlier stops. Each element named stop is
     * parsed into a StopInfo and appended, and any other element is skipped. The loop ends once
     * the reader is back at the recorded depth, and moveToElement then leaves the reader on an
     * element rather than on an attribute.
     */
    protected void parseStops(XmlReader reader, ElementScope scope) {
        Int32 depth = ((Int32) (reader.getDepth())).copy();
        this.stopInfos.Clear();

        do {
            if (com.belnevo.sfxnet.System.String.areEqual(reader.getName(), new com.belnevo.sfxnet.System.String("stop")).mValue) {
                StopInfo stop = new StopInfo(reader, scope);
                this.stopInfos.addStop(stop);
            } else {
                reader.skip();
            }

            if (Int32.areEqual(reader.getDepth(), depth).mValue) {
                break;
            }
        } while (true);

        reader.moveToElement();
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
        // Only the transform reference and the id are taken from source. The transform object is
        // then shared by both brushes, and the stop list here is left as it was.
        super.copyFrom((VectorialBrush) source);

        this.transform = ((VectorialBrush) (source)).transform;
        this.id = ((VectorialBrush) (source)).id;

        return this;
    }

    public static Assembly GetAssembly() {
        return (new PelvoRix_WinForms_Gauge());
    }

    /**
     * Marker byte 1 comes first; readObject reads the stop list only when this byte is above 0.
     */
    private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
        stream.write(1);
        stream.writeObject(this.transform);
        stream.writeObject(this.id);
        stream.writeObject(this.stopInfos);
    }

    private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException {
        // The marker byte decides whether a stop list follows the transform and id; with a marker
        // of 0, no stop list is read.
        byte tmp = (byte) (stream.readByte());
        this.transform = (TransformState) (stream.readObject());
        this.id = (com.belnevo.sfxnet.System.String) (stream.readObject());
        if (tmp > 0) {
            this.stopInfos = (StopInfoCollection) (stream.readObject());
        }
    }
}
