/*
 * Holds a mutable line style made of width, color, dash style and start and end caps. createPen
 * turns the style into a Pen, and onStateChanged exchanges each field with a PersistenceHost by
 * key. Equality is checked field by field through matches and equalsObject. copyFrom overwrites
 * the existing field objects in place, while reset swaps in new default ones. Java serialization
 * uses a custom format: one leading byte followed by the five fields in a fixed order.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.PersistenceHost;
import com.belnevo.pelvorix.desktop.internal.StateListener;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.CloneableBase;
import com.belnevo.sfxnet.internal.Pen;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LineInfo extends CloneableBase implements StateListener, Serializable {

    public static class Snapshot {
        /**
         * The initializer creates a LineInfo that the constructor then replaces; target is the
         * instance passed in, not a copy.
         */
        public LineInfo target = new LineInfo();
    
        public Snapshot(LineInfo target) {
            this.target = target;
        }
    }
    
    /**
     * Width starts at 0 here, but the persistence default passed in onStateChanged is 1.
     */
    public Int16 width = new Int16((short)0);
    public Color color = new Color();
    public DashStyle.Underlying dashStyle = new DashStyle.Underlying();
    public LineCap.Underlying startCap = new LineCap.Underlying();
    public LineCap.Underlying endCap = new LineCap.Underlying();

    //region Constructors

    public LineInfo() {
        initialize();
    }

    //endregion Constructors

    public void initialize() {
    }

    public Pen createPen() {
        // The Pen gets copies of color and width, with width converted from Int16 to Single, so
        // later changes to this object do not reach a pen already made.
        Pen pen = new Pen(color.copy(), Single.fromInt16(width.copy()));
        // A custom dash style is not passed on to the pen
        if (DashStyle.Underlying.notEqual(dashStyle, DashStyle.Custom.mUnderlyingValue).mValue) {
            pen.setDashStyle(dashStyle);
        }
        pen.setStartCap(startCap);
        pen.setEndCap(endCap);
        return pen;
    }

    public void onStateChanged(Boolean isDespose, PersistenceHost host){
        // The entry starts with the current width and a default of 1; after the host call, the
        // field takes its value from entry.first.
        PersistenceHost.Int16Entry widthEntry = new PersistenceHost.Int16Entry(new String("Width"), width, new Int16((short)1));
        host.tryWriteInt16(widthEntry).copy();
        this.width.setValue(widthEntry.first);
        
        PersistenceHost.ColorEntry colorEntry = new PersistenceHost.ColorEntry(new String("Color"), this.color);
        host.tryWriteColor(colorEntry).copy();
        this.color.setValue(colorEntry.color);
        
        // Each enum read passes the current value and a fallback, Solid for the style and Flat for
        // both caps, and the result is cast back to its Underlying type.
        this.dashStyle.copyFrom((DashStyle.Underlying)host.readEnum(new String("Style"), this.dashStyle.copy(), DashStyle.Solid.mUnderlyingValue.copy()));
        this.startCap.assignFrom((LineCap.Underlying)host.readEnum(new String("StartCap"), this.startCap.copy(), LineCap.Flat.mUnderlyingValue.copy()));
        this.endCap.assignFrom((LineCap.Underlying)host.readEnum(new String("EndCap"), this.endCap.copy(), LineCap.Flat.mUnderlyingValue.copy()));
    }
    
    public Boolean isEqualTo(Object other){
        // A null argument or any other runtime type returns false before the cast.
        if (Object.referenceEquals(other, (Object)null).mValue || Type.notEqual(getType(), other.GetType()).mValue){
            return new Boolean(false);
        }
        // matches runs against a copy, so the argument object is not changed.
        LineInfo comparable = ((LineInfo)other).copy();
        Snapshot snapshot = new Snapshot(comparable);
        Boolean isEqual = matches(snapshot).copy();
        comparable.copyFrom(snapshot.target);
        return isEqual;
    }
    
    public Int32 getHashCode(){
        // Only width and color feed this hash, so objects equal under isEqualTo hash alike, and
        // styles that differ only in dash or caps share a hash.
        return Int32.combine(Int32.fromInt16(this.width), this.color.getHashCode());
    }

    public Boolean matches(Snapshot snapshot) {
        // All five fields must match, and && stops at the first mismatch.
        return new Boolean(
            Int16.equal(this.width, snapshot.target.width).mValue &&
            Color.equal(this.color.copy(), snapshot.target.color.copy()).mValue &&
            DashStyle.Underlying.equal(this.dashStyle, snapshot.target.dashStyle).mValue &&
            LineCap.Underlying.equal(this.startCap, snapshot.target.startCap).mValue &&
            LineCap.Underlying.equal(this.endCap, snapshot.target.endCap).mValue
        );
    }

    @Override
    public Object copyFrom(Object value){
        // A non-LineInfo argument throws ClassCastException; values go into the existing field
        // objects rather than replacing their references.
        super.copyFrom((LineInfo)value);
        LineInfo from = (LineInfo)value;
        width.setValue(from.width);
        color.setValue(from.color);
        dashStyle.copyFrom(from.dashStyle);
        startCap.assignFrom(from.startCap);
        endCap.assignFrom(from.endCap);
        return this;
    }

    @Override
    public void reset() {
        super.reset();
        // Unlike copyFrom, this replaces each field with a new default object, so references held
        // elsewhere to the old fields stop tracking this object.
        initFields();
    }

    public void initFields() {
        width = new Int16();
        color = new Color();
        dashStyle = new DashStyle.Underlying();
        startCap = new LineCap.Underlying();
        endCap = new LineCap.Underlying();
    }
    
    public LineInfo copyFrom(LineInfo from) {
        return (LineInfo)copyFrom((Object)from);
    }
    
    public LineInfo copy() {
        return (LineInfo)cloneObject();
    }
    
    public static LineInfo[] createArray(Int32 size)
    {
        // A negative size throws NegativeArraySizeException and zero gives an empty array; every
        // slot gets its own instance.
        LineInfo[] aCopy = new LineInfo[size.mValue];
    
        Int32 i = new Int32(0);
        while (Int32.lessThan(i, size).mValue)
        {
            aCopy[i.mValue] = new LineInfo();
            Int32.increment(i);
        }
    
        return aCopy;
    }

    //region Object methods

    protected Boolean equalsObject(Object obj) {

        if (Object.referenceEquals(obj, (Object)null).mValue) {
            return new Boolean(false);
        }

        // LineInfo is final, so instanceof here amounts to an exact type check.
        if (Boolean.not(new Boolean(obj instanceof LineInfo)).mValue) {
            return new Boolean(false);
        }

        if (Boolean.not(width.isEqualTo((Object)((LineInfo)obj).width.copy())).mValue) {
            return new Boolean(false);
        }

        if (Boolean.not(color.isEqualTo((Object)((LineInfo)obj).color.copy())).mValue) {
            return new Boolean(false);
        }

        if (Boolean.not(dashStyle.netEquals(((LineInfo)obj).dashStyle.copy())).mValue) {
            return new Boolean(false);
        }

        if (Boolean.not(startCap.netEquals(((LineInfo)obj).startCap.copy())).mValue) {
            return new Boolean(false);
        }

        if (Boolean.not(endCap.netEquals(((LineInfo)obj).endCap.copy())).mValue) {
            return new Boolean(false);
        }

        return new Boolean(true);
    }

    protected Int32 computeHash() {
        // All five fields are combined in order, starting from 0, unlike getHashCode, which uses
        // two.
        Int32 result = new Int32(0);

        Int32.combineInPlace(result, width.getHashCode());
        Int32.combineInPlace(result, color.getHashCode());
        Int32.combineInPlace(result, dashStyle.getHashCodeValue());
        Int32.combineInPlace(result, startCap.getHashCodeValue());
        Int32.combineInPlace(result, endCap.getHashCodeValue());

        return result;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }

    public static Boolean valuesEqual(LineInfo v1, LineInfo v2) {
        // The snapshot wraps v2 itself; matches compares all five fields.
        Snapshot snapshot = new Snapshot(v2);
        Boolean isEqual = v1.matches(snapshot).copy();
        v2.copyFrom(snapshot.target);
        return isEqual;
    }

    public static Boolean valuesDiffer(LineInfo v1, LineInfo v2) {
        Snapshot snapshot = new Snapshot(v2);
        Boolean isEqual = v1.matches(snapshot).copy();
        v2.copyFrom(snapshot.target);
        // Returns the negation of the same five-field comparison used by valuesEqual.
        return Boolean.not(isEqual);
    }

    //endregion Object methods

    //region Serializable methods
    private void writeObject(ObjectOutputStream out) throws IOException {

        // One format byte is written before the fields, and readObject consumes it first.
        out.write(0);

        out.writeObject(width);
        out.writeObject(color);
        out.writeObject(dashStyle);
        out.writeObject(startCap);
        out.writeObject(endCap);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {

        // The reads below must keep the exact order used in writeObject.
        int version = in.readByte();

        // Fresh defaults are in place before each field is overwritten from the stream.
        initFields();
        width = (Int16)in.readObject();
        color = (Color)in.readObject();
        dashStyle = (DashStyle.Underlying)in.readObject();
        startCap = (LineCap.Underlying)in.readObject();
        endCap = (LineCap.Underlying)in.readObject();
    }

    /**
     * A fixed identifier: changing it makes Java reject streams written under the current value.
     */
    private static final long serialVersionUID = -1453270484L;
    //endregion Serializable methods

    public CloneableBase asBase() {
        // Returns a copy, not this instance.
        return this.copy();
    }
}
