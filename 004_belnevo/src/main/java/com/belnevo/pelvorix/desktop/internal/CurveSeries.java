/*
 * Fills one point's value slots with random low, high, open and close figures inside a configured
 * range, laid out according to the gallery type given at construction. setRange stores the bounds
 * that fillValues later reads; until it is called both bounds are zero and every figure comes out
 * zero. copyFrom, reset and the serialization hooks all handle the same four fields: gallery,
 * rangeMax, rangeMin and smooth.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.RandomGenerator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class CurveSeries extends com.belnevo.sfxnet.System.Object implements SeriesDataSink, Serializable {
    private Gallery.Underlying gallery = new Gallery.Underlying();
    private com.belnevo.sfxnet.System.Double rangeMax = new com.belnevo.sfxnet.System.Double(0.000000);
    private com.belnevo.sfxnet.System.Double rangeMin = new com.belnevo.sfxnet.System.Double(0.000000);
    private com.belnevo.sfxnet.System.Boolean smooth = new com.belnevo.sfxnet.System.Boolean(false);
    private static final long serialVersionUID = 621743273L;

    public CurveSeries(Int32 galleryType, com.belnevo.sfxnet.System.Boolean smoothed) {
        // The int gallery type goes through Gallery.Underlying.fromInt; smoothed only changes the
        // layout for type 9 in fillValues.
        this.gallery.assign(Gallery.Underlying.fromInt(galleryType));
        this.smooth.assign(smoothed);
    }

    public Int32 getFirstIndex() {
        // Both index getters answer -1 whatever the state.
        return Int32.negate(new Int32(1));
    }

    public Int32 getLastIndex() {
        return Int32.negate(new Int32(1));
    }

    public void fillValues(com.belnevo.sfxnet.System.Double[] values, RandomGenerator random, Int32 seriesIndex, Int32 pointIndex, Int32 seriesCount, Int32 pointCount) {
        Int32 openIndex = new Int32(0);
        Int32 lowIndex;
        Int32 highIndex;
        Int32 closeIndex;
        // Type 9 smoothed and types 16 and 17 use four slots (low 0, open 1, close 2, high 3);
        // type 9 unsmoothed uses three (low 0, close 1, high 2); any other type returns leaving
        // values untouched. values must hold non-null entries at every slot the chosen layout
        // names.
        switch(this.gallery.mValue) {
            case 9:
                try {
                    if (this.smooth.mValue) {
                        lowIndex = new Int32(0);
                        highIndex = new Int32(3);
                        closeIndex = new Int32(2);
                        openIndex = new Int32(1);
                    } else {
                        lowIndex = new Int32(0);
                        highIndex = new Int32(2);
                        closeIndex = new Int32(1);
                        // -1 marks that no open value is written
                        openIndex.assign(Int32.negate(new Int32(1)));
                    }
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            case 16:
            case 17:
                lowIndex = new Int32(0);
                highIndex = new Int32(3);
                closeIndex = new Int32(2);
                openIndex = new Int32(1);
                break;
            default:
                return;
        }

        // With span = max − min and a separate nextDouble draw r for each figure, low falls in the
        // bottom quarter and high in the top quarter, so for draws in [0, 1) and min ≤ max low
        // stays below high; open lies in the lower half of low..high and close in the upper half.
        // Example: range 0..100 and draws 0.4, 0.8, 0.5, 0.2 give low 10, high 95, open 31.25,
        // close 86.5.
        com.belnevo.sfxnet.System.Double low = com.belnevo.sfxnet.System.Double.add(this.rangeMin, com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.subtract(this.rangeMax, this.rangeMin), random.nextDouble()), new com.belnevo.sfxnet.System.Double(4.000000))).copy();
        com.belnevo.sfxnet.System.Double high = com.belnevo.sfxnet.System.Double.add(this.rangeMin, com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.subtract(this.rangeMax, this.rangeMin), com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.System.Double.divide(new com.belnevo.sfxnet.System.Double(3.000000), new com.belnevo.sfxnet.System.Double(4.000000)), com.belnevo.sfxnet.System.Double.divide(random.nextDouble(), new com.belnevo.sfxnet.System.Double(4.000000))))).copy();
        com.belnevo.sfxnet.System.Double open = com.belnevo.sfxnet.System.Double.add(low, com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.multiply(random.nextDouble(), com.belnevo.sfxnet.System.Double.subtract(high, low)), new com.belnevo.sfxnet.System.Double(2.000000))).copy();
        com.belnevo.sfxnet.System.Double close = com.belnevo.sfxnet.System.Double.subtract(high, com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.multiply(random.nextDouble(), com.belnevo.sfxnet.System.Double.subtract(high, low)), new com.belnevo.sfxnet.System.Double(2.000000))).copy();
        // A further draw above 0.5 routes open and close through AttributeUtils.swap and reads
        // pair.first and pair.second back into them.
        if (com.belnevo.sfxnet.System.Double.greaterThan(random.nextDouble(), new com.belnevo.sfxnet.System.Double(0.500000)).mValue) {
            AttributeUtils.ControlPoint pair = new AttributeUtils.ControlPoint(open, close);
            AttributeUtils.swap(pair);
            open.assign(pair.first);
            close.assign(pair.second);
        }

        values[lowIndex.mValue].assign(low);
        values[highIndex.mValue].assign(high);
        values[closeIndex.mValue].assign(close);
        // The -1 sentinel from unsmoothed type 9 skips this write, since that layout has no open
        // slot.
        if (Int32.notEquals(openIndex, Int32.negate(new Int32(1))).mValue) {
            values[openIndex.mValue].assign(open);
        }

    }

    public void setRange(com.belnevo.sfxnet.System.Double min, com.belnevo.sfxnet.System.Double max) {
        this.rangeMax.assign(max);
        this.rangeMin.assign(min);
    }

    public com.belnevo.sfxnet.System.String getLabel(Int32 index) {
        return (com.belnevo.sfxnet.System.String)null;
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other) {
        // Casts other to CurveSeries, so any other type throws ClassCastException; base state is
        // copied first, then each field through assign.
        super.copyFrom((CurveSeries)other);
        this.gallery.assign(((CurveSeries)other).gallery);
        this.rangeMax.assign(((CurveSeries)other).rangeMax);
        this.rangeMin.assign(((CurveSeries)other).rangeMin);
        this.smooth.assign(((CurveSeries)other).smooth);
        return this;
    }

    public void reset() {
        // After the base class's initializeClone, initFields swaps in new default-constructed
        // field objects, dropping the gallery type, range and smooth flag.
        super.initializeClone();
        this.initFields();
    }

    public void initFields() {
        this.gallery = new Gallery.Underlying();
        this.rangeMax = new com.belnevo.sfxnet.System.Double();
        this.rangeMin = new com.belnevo.sfxnet.System.Double();
        this.smooth = new com.belnevo.sfxnet.System.Boolean();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Writes a leading 0 byte, then gallery, rangeMax, rangeMin and smooth; readObject must
        // consume them in exactly this order.
        stream.write(0);
        stream.writeObject(this.gallery);
        stream.writeObject(this.rangeMax);
        stream.writeObject(this.rangeMin);
        stream.writeObject(this.smooth);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.readByte();
        this.initFields();
        this.gallery = (Gallery.Underlying)stream.readObject();
        this.rangeMax = (com.belnevo.sfxnet.System.Double)stream.readObject();
        this.rangeMin = (com.belnevo.sfxnet.System.Double)stream.readObject();
        this.smooth = (com.belnevo.sfxnet.System.Boolean)stream.readObject();
    }
}
