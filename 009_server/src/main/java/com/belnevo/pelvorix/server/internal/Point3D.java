package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * A value-type point with three integer coordinates.
 */
public final class Point3D extends com.belnevo.sfxnet.internal.StructBase {
    public Int32 xValue = new Int32(0);
    public Int32 yValue = new Int32(0);
    public Int32 zValue = new Int32(0);
    public Point3D(Int32 Wrk_X, Int32 Wrk_Y, Int32 Wrk_Z) {
        set(Wrk_X.copy(), Wrk_Y.copy(), Wrk_Z.copy());
    }
    public Point3D() {
        initialize();
    }
    @Override
    public com.belnevo.sfxnet.System.String ToString() {
        // The invariant culture keeps the output, such as "1,2,3", the same under every locale.
        return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), new com.belnevo.sfxnet.System.String("{0},{1},{2}"), new com.belnevo.sfxnet.System.Object[]{xValue,yValue,zValue});
    }
    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object Wrk_Source) {
        // Fields are overwritten in place, so Int32 references already held to xValue, yValue and
        // zValue see the new values.
        super.assign((Point3D)Wrk_Source);
        xValue.set(((Point3D)Wrk_Source).xValue);
        yValue.set(((Point3D)Wrk_Source).yValue);
        zValue.set(((Point3D)Wrk_Source).zValue);
        return this;
    }
    @Override
    public void reset() {
        super.reset();
        // Unlike assign, reset replaces the field objects, so Int32 references taken earlier stop
        // tracking this point.
        xValue = new Int32();
        yValue = new Int32();
        zValue = new Int32();
    }
    public Point3D copyFrom(Point3D Wrk_Source) {
        return (Point3D)assign(Wrk_Source);
    }
    public com.belnevo.sfxnet.internal.StructBase copyAsBase() {
        return (com.belnevo.sfxnet.internal.StructBase)copy();
    }
    public Point3D copy() {
        return (Point3D) cloneValue();
    }
    /**
     * Every slot gets a fresh zero point, so no element is null. N = 0 yields an empty array.
     */
    public static Point3D[] createArray(Int32 Wrk_N) {
        Point3D[] Wrk_Array;
        Wrk_Array = new Point3D[Wrk_N.mValue];
        for (Int32 Wrk_I = new Int32(0); Int32.lessThan(Wrk_I, Wrk_N).mValue; Int32.postIncrement(Wrk_I)) {
            Wrk_Array[Wrk_I.mValue] = new Point3D();
        }
        return Wrk_Array;
    }
    /**
     * Two points are equal only when the other is a non-null Point3D with all three coordinates
     * equal.
     */
    protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object Wrk_Other) {
        if (com.belnevo.sfxnet.System.Object.areEqual(Wrk_Other,(com.belnevo.sfxnet.System.Object)null).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean((Object)Wrk_Other instanceof Point3D)).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.not(xValue.equalsValue(((Point3D)Wrk_Other).xValue.copy())).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.not(yValue.equalsValue(((Point3D)Wrk_Other).yValue.copy())).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.not(zValue.equalsValue(((Point3D)Wrk_Other).zValue.copy())).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        return new com.belnevo.sfxnet.System.Boolean(true);
    }
    /**
     * Combines the x, y and z hashes in that order. This must stay consistent with valueEquals.
     */
    protected Int32 computeHash() {
        Int32 Wrk_Code = new Int32(0);
        Int32.accumulate(Wrk_Code, xValue.hashValue());
        Int32.accumulate(Wrk_Code, yValue.hashValue());
        Int32.accumulate(Wrk_Code, zValue.hashValue());
        return Wrk_Code;
    }
    public void set(Int32 Wrk_X, Int32 Wrk_Y, Int32 Wrk_Z) {
        xValue.set(Wrk_X);
        yValue.set(Wrk_Y);
        zValue.set(Wrk_Z);
    }
    public void initialize() {
    }
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

}
