/*
 * Holds a mutable point of three int coordinates with value semantics. Equality and hashing both
 * use x, y and z. assign and reset overwrite the fields in place, and copy goes through
 * cloneValue. createArray returns arrays in which every slot holds its own zeroed point.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class Point3D extends com.belnevo.sfxnet.internal.StructBase {
    public int x = 0;
    public int y = 0;
    public int z = 0;
    public Point3D(int Wrk_X, int Wrk_Y, int Wrk_Z) {
        set(Wrk_X, Wrk_Y, Wrk_Z);
    }
    /**
     * initialize has an empty body, so a point built this way stays at 0, 0, 0.
     */
    public Point3D() {
        initialize();
    }
    @Override
    public String ToString() {
        // Java's int concatenation is culture-free, so the output, such as "1,2,3", is the same under every locale.
        return x + "," + y + "," + z;
    }
    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object Wrk_Source) {
        // Runs the base assign first and then copies the three coordinates; copyFrom returns this
        // same object after the overwrite.
        super.assign((Point3D)Wrk_Source);
        x = ((Point3D)Wrk_Source).x;
        y = ((Point3D)Wrk_Source).y;
        z = ((Point3D)Wrk_Source).z;
        return this;
    }
    @Override
    public void reset() {
        super.reset();
        x = 0;
        y = 0;
        z = 0;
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
    @Override public Point3D cloneValue() { return (Point3D) super.cloneValue(); }
    public static Point3D[] createArray(Int32 Wrk_N) {
        Point3D[] Wrk_Array;
        // A count of zero gives an empty array, and a negative count makes Java throw
        // NegativeArraySizeException. Each slot gets a distinct point, so changing one never
        // changes another.
        Wrk_Array = new Point3D[Wrk_N.mValue];
        for (Int32 Wrk_I = new Int32(0); Int32.lessThan(Wrk_I, Wrk_N).mValue; Int32.postIncrement(Wrk_I)) {
            Wrk_Array[Wrk_I.mValue] = new Point3D();
        }
        return Wrk_Array;
    }
    public static Point3D[] createArray(int Wrk_N) {
        return createArray(new Int32(Wrk_N));
    }
    /**
     * Checks in order: null, then a value that is not a Point3D, then x, y and z. Comparing
     * (1,2,3) with (1,2,4) gets through x and y and returns false on z.
     */
    protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object Wrk_Other) {
        if (com.belnevo.sfxnet.System.Object.areEqual(Wrk_Other,(com.belnevo.sfxnet.System.Object)null).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean((Object)Wrk_Other instanceof Point3D)).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(x == ((Point3D)Wrk_Other).x)).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(y == ((Point3D)Wrk_Other).y)).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(z == ((Point3D)Wrk_Other).z)).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        return new com.belnevo.sfxnet.System.Boolean(true);
    }
    protected Int32 computeHash() {
        // Folds x, y and z, in that order, into an accumulator that starts at zero. Points that
        // valueEquals calls equal feed in the same three numbers and so get the same hash.
        Int32 Wrk_Code = new Int32(0);
        Int32.accumulate(Wrk_Code, new Int32(x));
        Int32.accumulate(Wrk_Code, new Int32(y));
        Int32.accumulate(Wrk_Code, new Int32(z));
        return Wrk_Code;
    }
    public void set(int Wrk_X, int Wrk_Y, int Wrk_Z) {
        x = Wrk_X;
        y = Wrk_Y;
        z = Wrk_Z;
    }
    public void initialize() {
    }
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

}
