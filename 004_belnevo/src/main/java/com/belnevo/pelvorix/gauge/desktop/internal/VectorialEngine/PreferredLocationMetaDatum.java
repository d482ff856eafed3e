/*
 * Pairs a GaugeInnerElement value, a point and a GaugeType value as one persistable record.
 * syncProperties moves all three through an ObjectSerializer under names prefixed PrefLoc, in both
 * the save and the load direction. writeObject and readObject carry the same three fields through
 * Java serialization, behind a leading marker byte. copyFrom and the reset methods let the owner
 * duplicate or clear a record in place.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeType;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.GaugeInnerElement;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.PointF;

import java.io.Serializable;

public class PreferredLocationMetaDatum extends com.belnevo.sfxnet.System.Object implements Persistable, Serializable {
    public GaugeInnerElement.Underlying locationId = new GaugeInnerElement.Underlying();
    public PointF position = new PointF();
    public GaugeType.Underlying target = new GaugeType.Underlying();
    private static final long serialVersionUID = 1877320879l;

    public PreferredLocationMetaDatum() {
    }

    /**
     * The fields keep the instances created by their initializers, and the arguments' values go
     * into them through assignFrom and assign; the argument references are not stored.
     */
    public PreferredLocationMetaDatum(GaugeInnerElement.Underlying locationId2, PointF position2, GaugeType.Underlying target2) {
        this.locationId.assignFrom(locationId2);
        this.position.assign(position2);
        this.target.assignFrom(target2);
    }

    /**
     * One method serves both directions: writing is true on save and false on load. Each
     * serializer call returns the value to keep, and that value is put back into the field.
     */
    public void syncProperties(com.belnevo.sfxnet.System.Boolean writing, ObjectSerializer serializer) {
        // X and Y are staged in copies because position is only changed through one set call. On
        // save, the copies just feed the serializer.
        Single tmp = this.position.getX().copy();
        Single tmpY = this.position.getY().copy();

        // The third argument is the fallback value handed to the serializer for this name: Image
        // for the id here, and NotSet for the target below.
        this.locationId.assignFrom((GaugeInnerElement.Underlying) serializer.serializeValue(new com.belnevo.sfxnet.System.String("PrefLocId"), this.locationId.cloneUnderlying(), GaugeInnerElement.Image.mUnderlyingValue.cloneUnderlying()));
        this.target.assignFrom((GaugeType.Underlying) serializer.serializeValue(new com.belnevo.sfxnet.System.String("PrefLocTarget"), this.target.cloneUnderlying(), GaugeType.NotSet.mUnderlyingValue.cloneUnderlying()));

        // X and Y use 0 as their default value and go through SingleProperty, whose value field
        // carries the result back into the staged copy.
        ObjectSerializer.SingleProperty xProperty = new ObjectSerializer.SingleProperty(new com.belnevo.sfxnet.System.String("PrefLocX"), tmp, new Single(0.0f));
        serializer.serialize(xProperty).copy();
        tmp.assign(xProperty.value);

        ObjectSerializer.SingleProperty yProperty = new ObjectSerializer.SingleProperty(new com.belnevo.sfxnet.System.String("PrefLocY"), tmpY, new Single(0.0f));
        serializer.serialize(yProperty).copy();
        tmpY.assign(yProperty.value);

        // Only on load are the staged X and Y pushed into position. When writing, position keeps
        // the object and values it had.
        if (com.belnevo.sfxnet.System.Boolean.not(writing).mValue) {
            this.position.set(tmp.copy(), tmpY.copy());
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
        // The base state is copied first. A source of any other type fails this cast with
        // ClassCastException before any field changes.
        super.copyFrom((PreferredLocationMetaDatum) source);

        this.locationId.assignFrom(((PreferredLocationMetaDatum) (source)).locationId);
        this.position.assign(((PreferredLocationMetaDatum) (source)).position);
        this.target.assignFrom(((PreferredLocationMetaDatum) (source)).target);

        return this;
    }

    public void reset() {
        super.resetFields();
        this.resetFields();
    }

    /**
     * Fresh instances replace the fields rather than being cleared, so objects handed out earlier
     * keep their old values.
     */
    public void resetFields() {
        this.locationId = new GaugeInnerElement.Underlying();
        this.position = new PointF();
        this.target = new GaugeType.Underlying();

    }

    public static Assembly GetAssembly() {
        return (new PelvoRix_WinForms_Gauge());
    }

    /**
     * The layout is a marker byte, then locationId, position and target; readObject must read them
     * in this same order.
     */
    private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
        stream.write(1);
        stream.writeObject(this.locationId);
        stream.writeObject(this.position);
        stream.writeObject(this.target);
    }

    private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException {
        // The marker byte is consumed but not checked.
        stream.readByte();
        // The fields are reset first, so each starts from a fresh object before the stream's
        // values replace it.
        this.resetFields();
        this.locationId = (GaugeInnerElement.Underlying) (stream.readObject());
        this.position = (PointF) (stream.readObject());
        this.target = (GaugeType.Underlying) (stream.readObject());
    }
}
