/*
 * Holds one highlight rule: a series number, a point number and a comparison condition. The series
 * and point both start at -3 and the condition starts at GreaterThan. onStateChanged exchanges all
 * three values with a persistence host, and copyFrom and Java serialization carry them between
 * instances.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ConditionalHighlightAttributes extends com.belnevo.sfxnet.System.Object implements StateListener, Serializable {

    private Int32 series = new Int32(0);

    private Int32 point = new Int32(0);

    private HighlightCondition.Underlying condition = new HighlightCondition.Underlying();

    private static final long serialVersionUID = 904133264L;

    public ConditionalHighlightAttributes() {
        this.point = new Int32(-3);
        // Series copies the point's value, so both fields start at -3 as separate objects.
        this.series.assign(this.point);
        this.condition.assignFrom(HighlightCondition.GreaterThan.mUnderlyingValue);
    }

    public Int32 getSeriesHighlight() {
        return this.series;
    }

    public void setSeriesHighlight(Int32 value) {
        this.series.assign(value);
    }

    public Int32 getPointHighlight() {
        return this.point;
    }

    public void setPointHighlight(Int32 value) {
        this.point.assign(value);
    }

    public HighlightCondition.Underlying getCondition() {
        return this.condition;
    }

    public void setCondition(HighlightCondition.Underlying value) {
        this.condition.assignFrom(value);
    }

    public void onStateChanged(com.belnevo.sfxnet.System.Boolean setState, PersistenceHost host) {
        // Each entry carries the current value and a default of -3; whatever the host leaves in
        // first becomes the field's new value.
        PersistenceHost.Int32Entry int32Entry = new PersistenceHost.Int32Entry(new com.belnevo.sfxnet.System.String("Series"), getSeriesHighlight(), new Int32(-3));
        host.tryWriteInt32(int32Entry).copy();
        this.series.assign(int32Entry.first);
        PersistenceHost.Int32Entry int32Entry2 = new PersistenceHost.Int32Entry(new com.belnevo.sfxnet.System.String("Point"), getPointHighlight(), new Int32(-3));
        host.tryWriteInt32(int32Entry2).copy();
        this.point.assign(int32Entry2.first);
        // The enum is read with None as its default, which differs from the GreaterThan the
        // constructor sets.
        this.condition.assignFrom((HighlightCondition.Underlying) host.readEnum(new com.belnevo.sfxnet.System.String("Condition"), this.condition.getRawValue(), HighlightCondition.None.mUnderlyingValue.getRawValue()));
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object model) {
        super.copyFrom((ConditionalHighlightAttributes) model);
        // Values are assigned into this instance's own objects, so the two instances do not share
        // fields afterward.
        this.series.assign(((ConditionalHighlightAttributes) model).series);
        this.point.assign(((ConditionalHighlightAttributes) model).point);
        this.condition.assignFrom(((ConditionalHighlightAttributes) model).condition);
        return this;
    }

    public void restoreState() {
        // Runs the base clone initialization, then gives the fields new default-constructed
        // objects in place of any shared ones.
        super.initializeClone();
        resetFields();
    }

    public void resetFields() {
        this.series = new Int32();
        this.point = new Int32();
        this.condition = new HighlightCondition.Underlying();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // One leading byte precedes the three fields; readObject reads it with readByte and then
        // reads the fields in this order.
        stream.write(0);
        stream.writeObject(this.series);
        stream.writeObject(this.point);
        stream.writeObject(this.condition);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int version = stream.readByte();
        resetFields();
        this.series = (Int32) stream.readObject();
        this.point = (Int32) stream.readObject();
        this.condition = (HighlightCondition.Underlying) stream.readObject();
    }
}
