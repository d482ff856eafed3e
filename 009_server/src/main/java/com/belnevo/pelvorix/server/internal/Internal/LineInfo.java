/*
 * Holds the pen settings for a drawn line (width, color, dash style, start and end caps) as a
 * value object and turns them into a Pen through createPen. serializeProperties hands each field
 * to a ChartPropertyBag and then assigns back whatever the bag returns, so the same call works for
 * both reading and writing. compareWith reads another instance through a Snapshot; equalsBoxed,
 * areEqual and areNotEqual build on it, while equalsCore and hashCodeCore check the five fields
 * directly. copyFrom copies values into the existing field objects, and recreateFields gives an
 * instance new ones; copy and assignFrom build on these.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.ChartPropertyBag;
import com.belnevo.pelvorix.server.internal.ChangeListener;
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
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.ValueObject;

public final class LineInfo extends ValueObject implements ChangeListener
{
    /**
     * Starts at 0; createPen converts it to a Single for the pen width.
     */
    public Int16 width = new Int16((short)0);
    public Color color = new Color();

    public DashStyle.Underlying dashStyle = new DashStyle.Underlying();

    public LineCap.Underlying startCap = new LineCap.Underlying();
    public LineCap.Underlying endCap = new LineCap.Underlying();

    public LineInfo()
    { 
        initialize();
    }
    
    /**
     * Left empty because every field already gets its value where it is declared.
     */
    public void initialize()
    {
        // fields are initialized at their declaration
    }

    public Pen createPen()
    {        
        // Color and width are passed as copies, so the Pen never shares those objects with this
        // LineInfo.
        Pen pen = new Pen(color.copy(), Single.fromInt16(width.copy()));

        // When dashStyle is Custom, no dash style is set on the pen; every other style is applied
        // as is.
        if (DashStyle.Underlying.notEqual(dashStyle, DashStyle.Custom.mUnderlyingValue).mValue)
        {
            pen.setDashStyle(dashStyle);
        }

        pen.setStartCap(startCap);
        pen.setEndCap(endCap);

        return pen;
    }

    public void serializeProperties(Boolean bIncludeState, ChartPropertyBag stateSerializer)
    {
        // The bag may change namedWidth.value; the value it holds afterwards is written back into
        // width.
        ChartPropertyBag.ShortRangeProperty namedWidth = new ChartPropertyBag.ShortRangeProperty("Width", width.mValue, (short)1);
        stateSerializer.setShortRangeProperty(namedWidth); 
        width.assign(new Int16(namedWidth.value)); 

        ChartPropertyBag.ColorProperty namedColor = new ChartPropertyBag.ColorProperty("Color", color);
        stateSerializer.setColorProperty(namedColor); 
        color.assign(namedColor.color);
      
        // resolveEnum gets a copy of the current style and Solid's value as a copy, so the bag
        // never holds this field or the constant's shared Underlying; its result is then copied
        // into dashStyle.
        dashStyle.copyFrom((DashStyle.Underlying)stateSerializer.resolveEnum("Style", (DashStyle.Underlying)dashStyle.copy(), (DashStyle.Underlying)DashStyle.Solid.mUnderlyingValue.copy()));        

        // The caps follow the same pattern, with Flat's value as the third argument.
        startCap.assignFrom((LineCap.Underlying)stateSerializer.resolveEnum("StartCap", startCap.copy(), LineCap.Flat.mUnderlyingValue.copy()));
        endCap.assignFrom((LineCap.Underlying)(stateSerializer.resolveEnum("EndCap", endCap.copy(), LineCap.Flat.mUnderlyingValue.copy())));
    }
    
    /** The version-7 core's name of the same step (GlobalAttributes' border and line); the bag reads and writes with the same calls. */
    public void handleChange(boolean writeMode, ChartPropertyBag bag) { serializeProperties(new Boolean(writeMode), bag); }

    @Override
    public Boolean equalsBoxed(Object obj) 
    {
        // A null or a different runtime type gives false before the cast below runs.
        if (Object.referenceEquals(obj, (Object)null).mValue || Type.notEqual(getNetType(), obj.getNetType()).mValue) 
            return new Boolean(false); 

        // The comparison runs against a copy of obj wrapped in a Snapshot, not against obj itself.
        LineInfo lineInfo = ((LineInfo)obj).copy();
        Snapshot temp = new Snapshot(lineInfo);

        Boolean result = compareWith(temp).copy(); 
        lineInfo.assignFrom(temp.info);
        
        return result;
    }
    
    /**
     * The info field's initializer runs before the constructor body, so the new LineInfo it
     * creates is replaced by the reference passed in; the Snapshot reads that object directly and
     * does not copy it.
     */
    static public class Snapshot
    {
        public Snapshot(LineInfo other)
        {
            info = other;
        }

        public LineInfo info = new LineInfo();
    };    
    /**
     * Only width and color are hashed; since equal objects share both values, equal objects still
     * get equal hashes.
     */
    @Override
    public Int32 getHashCodeValue()
    {
        return Int32.combine(Int32.fromInt16(width), color.hashCodeValue());
    }
    
    public static Boolean areEqual(LineInfo lineInfo1, LineInfo lineInfo2)
    {
        Snapshot snapshot = new Snapshot(lineInfo2);
        
        // The Boolean is copied so the caller gets its own object.
        Boolean result = lineInfo1.compareWith(snapshot).copy();

        lineInfo2.assignFrom(snapshot.info);
        return result;
    }

    public static Boolean areNotEqual(LineInfo lineInfo1, LineInfo lineInfo2)
    {
        Snapshot snapshot = new Snapshot(lineInfo2);
        
        Boolean result = lineInfo1.compareWith(snapshot).copy();

        lineInfo2.assignFrom(snapshot.info);
        return Boolean.not(result);
    }

    /**
     * All five fields must match; && stops at the first one that differs.
     */
    public Boolean compareWith(Snapshot other)
    {
        return new Boolean(
              (Int16.equalTo(width, other.info.width).mValue)
           && (Color.areEqual(color.copy(), other.info.color.copy()).mValue)
           && (DashStyle.Underlying.equal(dashStyle, other.info.dashStyle).mValue)
           && (LineCap.Underlying.equalTo(startCap, other.info.startCap).mValue)
           && (LineCap.Underlying.equalTo(endCap, other.info.endCap).mValue));
    }
    
    /**
     *  Assign values from another LineInfo object.
     **/ 
    public LineInfo assignFrom(LineInfo value) 
    { 
        return (LineInfo)copyFrom(value); 
    } 
    
    public LineInfo copy() 
    { 
        return (LineInfo)cloneObject(); 
    } 
    
    /**
     * Every slot gets its own default LineInfo; num 0 gives an empty array, and a negative num
     * throws NegativeArraySizeException.
     */
    public static LineInfo[] createArray(Int32 num)
    {
        LineInfo[] linesInfo = new LineInfo[num.mValue];
        for (Int32 i = new Int32(0); Int32.lessThan(i, num).mValue; Int32.increment(i))
            linesInfo[i.mValue] = new LineInfo();

        return linesInfo;
    }
    /**
     * Copies values into this object's existing field objects rather than taking obj's references;
     * obj must be a LineInfo or the cast throws.
     */
    @Override
    public Object copyFrom(Object obj)  
    {
        super.copyFrom((LineInfo)obj);
        width.assign(((LineInfo)obj).width);
        color.assign(((LineInfo)obj).color);
        dashStyle.copyFrom(((LineInfo)obj).dashStyle);
        startCap.assignFrom(((LineInfo)obj).startCap);
        endCap.assignFrom(((LineInfo)obj).endCap);
        return this;    
    }
    /**
     * Replaces every field with a new object, so this instance no longer shares any field object
     * with another instance.
     */
    @Override
    public void recreateFields()
    {
        super.recreateFields();
        width = new Int16();
        color = new Color();
        dashStyle = new DashStyle.Underlying();
        startCap = new LineCap.Underlying();
        endCap = new LineCap.Underlying();        
    }
    protected Boolean equalsCore(Object obj)
    {
        if (Object.referenceEquals(obj, (Object)null).mValue)
            return new Boolean(false);
        
        // LineInfo is final, so this instanceof test accepts only LineInfo objects.
        if (Boolean.not(new Boolean(obj instanceof LineInfo)).mValue)
            return new Boolean(false);
    
        if (Boolean.not(width.equalsValue(((LineInfo)obj).width.copy())).mValue)
            return new Boolean(false);
    
        if (Boolean.not(color.equalsValue(((LineInfo)obj).color.copy())).mValue)
            return new Boolean(false);
    
        if (Boolean.not(dashStyle.equalsBoxed(((LineInfo)obj).dashStyle.copy())).mValue)
            return new Boolean(false);
    
        if (Boolean.not(startCap.equalsBoxed(((LineInfo)obj).startCap.copy())).mValue)
            return new Boolean(false);
    
        if (Boolean.not(endCap.equalsBoxed(((LineInfo)obj).endCap.copy())).mValue)
            return new Boolean(false);
    
        return new Boolean(true);
    }
    
    /**
     * Unlike getHashCodeValue, this hash covers all five fields checked by equalsCore.
     */
    protected Int32 hashCodeCore()
    {
        Int32 hashCode = new Int32(0);
    
        Int32.accumulate(hashCode, width.hashCodeValue());
        Int32.accumulate(hashCode, color.hashCodeValue());
        Int32.accumulate(hashCode, dashStyle.getHashCodeValue());
        Int32.accumulate(hashCode, startCap.getHashCodeValue());
        Int32.accumulate(hashCode, endCap.getHashCodeValue());
        
        return hashCode;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }    
    public ValueObject copyAsValueObject()
    {
        return copy();
    }
}
