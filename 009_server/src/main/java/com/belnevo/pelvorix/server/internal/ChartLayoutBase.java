/*
 * Holds a chart's layout and scaling state as public mutable fields, with helpers that test flag
 * bits and convert sizes by resolution. A single static dpi is shared by every instance. The
 * static initializer sets it to 0 and the first constructor call raises it to 96, after which
 * scaleToDpi, scalePrint and scalePrintDouble read it. Subclasses supply the series array, the
 * dirty check and the applyLayout and applyScale steps. copyFrom fills this object's value fields
 * from another layout and shares its reference fields, while reinitializeFields swaps the value
 * fields for fresh default instances.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.server.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.Internal.ScaleFlags;
import com.belnevo.pelvorix.server.internal.Internal.UsedMargins;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;

public abstract class ChartLayoutBase extends com.belnevo.sfxnet.System.Object
{
    public abstract Bounds[] getSeriesArray();

    public abstract Boolean isLayoutDirty();

    public Int32 pageWidth;

    public Int32 pageHeight;

    public Int32 pageDepth;

    public Boolean autoScale;

    public Int16 minScale;

    public Int16 maxScale;

    /**
     * bounds and clipBounds are value objects: copyFrom assigns into them, and reinitializeFields
     * replaces them with new IntRectangle instances.
     */
    public IntRectangle bounds;

    public IntRectangle clipBounds;

    public Int32 marginLeft;

    public Boolean fitToPage;

    public Int32 gridStep;

    public Int32 gridOffset;

    /**
     * Starts null. copyFrom shares the source's array and reinitializeFields leaves it untouched,
     * so two layouts can end up holding the same array.
     */
    public DataPoint[] seriesItems;

    public Int16 tickCount;

    public Int32 labelCount;

    public Int32 labelOffset;

    public Boolean reverseOrder;

    public Int32 rowCount;

    public Int32 columnCount;

    public Int16 zoomLevel;

    public Int32 innerWidth;

    public Int32 innerHeight;

    public Int16 startIndex;

    public Int16 endIndex;

    public Int16 stepIndex;

    public Boolean visibleFlag;

    /**
     * Like leftAxis and rightAxis, this is a reference that starts null, is shared by copyFrom and
     * is not reset by reinitializeFields.
     */
    public ChartPainter plotArea;

    /**
     * scalePrint and scalePrintDouble read this as their multiplier, and a value of 0 turns both
     * conversions off even when the Print bit is set.
     */
    public Int16 printScaleX;

    public Int16 printScaleY;

    public GalleryProp.Underlying galleryFlags;

    public SeriesDataSource leftAxis;

    public SeriesDataSource rightAxis;

    public UsedMargins.Underlying usedMargins;

    /**
     * isPrintScale, isFloorScale and isEvenSpacing test bits in this set, and its Print bit also
     * gates scalePrint and scalePrintDouble.
     */
    public ScaleFlags.Underlying scaleFlags;

    public RepaintFlags.Underlying repaintFlags;

    public Int32 anchorX;

    public Int32 anchorY;

    public Int32 offsetX;

    public Int32 offsetY;

    public Int32 spanX;

    public Int32 spanY;

    public Int32 extentX;

    public Int32 extentY;

    /**
     * allowChanges, attributesFlags and chartStyles are three separate bit sets, each read by the
     * allowsChange overload that takes its own flag type.
     */
    public AllowChanges.Underlying allowChanges;

    public AttributesFlags.Underlying attributesFlags;

    public ChartStyles.Underlying chartStyles;

    /**
     * Shared by all instances and reachable from outside only through getDpi. It stays 0 from
     * class load until the first constructor runs.
     */
    private static Int32 dpi;

    /**
     * Gives every value field its own zero or false instance and every reference field null, so no
     * two layouts start out sharing a value object. layoutVersion is set here although it is
     * declared further down.
     */
    protected ChartLayoutBase()
    {
        this.pageWidth = new Int32(0);
        this.pageHeight = new Int32(0);
        this.pageDepth = new Int32(0);
        this.autoScale = new Boolean(false);
        this.minScale = new Int16((short)0);
        this.maxScale = new Int16((short)0);
        this.bounds = new IntRectangle();
        this.clipBounds = new IntRectangle();
        this.marginLeft = new Int32(0);
        this.fitToPage = new Boolean(false);
        this.gridStep = new Int32(0);
        this.gridOffset = new Int32(0);
        this.seriesItems = (DataPoint[])null;
        this.tickCount = new Int16((short)0);
        this.labelCount = new Int32(0);
        this.labelOffset = new Int32(0);
        this.reverseOrder = new Boolean(false);
        this.rowCount = new Int32(0);
        this.columnCount = new Int32(0);
        this.zoomLevel = new Int16((short)0);
        this.innerWidth = new Int32(0);
        this.innerHeight = new Int32(0);
        this.startIndex = new Int16((short)0);
        this.endIndex = new Int16((short)0);
        this.stepIndex = new Int16((short)0);
        this.visibleFlag = new Boolean(false);
        this.plotArea = (ChartPainter)null;
        this.printScaleX = new Int16((short)0);
        this.printScaleY = new Int16((short)0);
        this.galleryFlags = new GalleryProp.Underlying();
        this.leftAxis = (SeriesDataSource)null;
        this.rightAxis = (SeriesDataSource)null;
        this.usedMargins = new UsedMargins.Underlying();
        this.scaleFlags = new ScaleFlags.Underlying();
        this.repaintFlags = new RepaintFlags.Underlying();
        this.anchorX = new Int32(0);
        this.anchorY = new Int32(0);
        this.offsetX = new Int32(0);
        this.offsetY = new Int32(0);
        this.spanX = new Int32(0);
        this.spanY = new Int32(0);
        this.extentX = new Int32(0);
        this.extentY = new Int32(0);
        this.allowChanges = new AllowChanges.Underlying();
        this.attributesFlags = new AttributesFlags.Underlying();
        this.chartStyles = new ChartStyles.Underlying();
        this.layoutVersion = new Int32(0);
        // the first layout created sets the shared resolution to 96 dpi
        if (Int32.equal(ChartLayoutBase.dpi, new Int32(0)).mValue)
            ChartLayoutBase.dpi = new Int32(96);
    }

    /**
     * Returns 0 if called before any instance has been constructed, and 96 afterwards, since only
     * the static initializer and the constructor write dpi.
     */
    public static Int32 getDpi()
    {
        return ChartLayoutBase.dpi;
    }

    /**
     * Masks scaleFlags with the Print bit and compares the result with an empty set, so this is
     * true whenever that bit is on, whatever other bits are set. isFloorScale and isEvenSpacing
     * apply the same test to their own bits.
     */
    public Boolean isPrintScale()
    {
        return ScaleFlags.Underlying.opInequality(ScaleFlags.Underlying.opBitwiseAnd(this.scaleFlags, ScaleFlags.Print.mUnderlyingValue), new ScaleFlags.Underlying(0));
    }

    public Boolean isFloorScale()
    {
        return ScaleFlags.Underlying.opInequality(ScaleFlags.Underlying.opBitwiseAnd(this.scaleFlags, ScaleFlags.Floor.mUnderlyingValue), new ScaleFlags.Underlying(0));
    }

    public Boolean isEvenSpacing()
    {
        return ScaleFlags.Underlying.opInequality(ScaleFlags.Underlying.opBitwiseAnd(this.scaleFlags, ScaleFlags.EvenSpacing.mUnderlyingValue), new ScaleFlags.Underlying(0));
    }

    /**
     * Multiplies by dpi and divides by 96, and skips the arithmetic when dpi is 96 or still 0.
     * With dpi at 96, as the constructor sets it, a value of 10 comes back as 10, while a dpi of
     * 144 would give 10 * 144 / 96 = 15. The product is formed in Int32 before the division.
     */
    public static Int32 scaleToDpi(Int32 value)
    {
        return !Int32.equal(ChartLayoutBase.dpi, new Int32(96)).mValue && !Int32.equal(ChartLayoutBase.dpi, new Int32(0)).mValue ? Int32.opDivision(Int32.opMultiply(value, ChartLayoutBase.dpi), new Int32(96)) : value;
    }

    /**
     * True when any bit of flag is also set in attributesFlags. For a flag with several bits one
     * match is enough, and an empty flag always gives false. The two overloads below apply the
     * same test to chartStyles and allowChanges.
     */
    public Boolean allowsChange(AttributesFlags.Underlying flag)
    {
        return AttributesFlags.Underlying.opInequality(AttributesFlags.Underlying.opBitwiseAnd(this.attributesFlags, flag), new AttributesFlags.Underlying(0));
    }

    public Boolean allowsChange(ChartStyles.Underlying flag)
    {
        return ChartStyles.Underlying.opInequality(ChartStyles.Underlying.opBitwiseAnd(this.chartStyles, flag), new ChartStyles.Underlying(0));
    }

    public Boolean allowsChange(AllowChanges.Underlying flag)
    {
        return AllowChanges.Underlying.opInequality(AllowChanges.Underlying.opBitwiseAnd(this.allowChanges, flag), new AllowChanges.Underlying(0));
    }

    // when print scaling is active, rescales by the print resolution relative to the dpi
    public Int32 scalePrint(Int32 value)
    {
        // Scaling happens only when the Print bit is set and printScaleX is nonzero; otherwise
        // value is returned unchanged. The Int32 product of value and printScaleX, together with
        // dpi, is widened with Int64.fromValue and passed to Int64.e, and the result is narrowed
        // with Int32.valueOf.
        return ScaleFlags.Underlying.opInequality(ScaleFlags.Underlying.opBitwiseAnd(this.scaleFlags, ScaleFlags.Print.mUnderlyingValue), new ScaleFlags.Underlying(0)).mValue && Int32.notEqual(Int32.valueOf(this.printScaleX), new Int32(0)).mValue ? Int32.valueOf(Int64.e(Int64.fromValue(Int32.opMultiply(value, Int32.valueOf(this.printScaleX))).copy(), Int64.fromValue(ChartLayoutBase.dpi))) : value;
    }

    /**
     * Uses the same gate as scalePrint, but the arithmetic stays in Double: d is multiplied by
     * Double.a of printScaleX and then divided by dpi, so fractions are kept.
     */
    public Double scalePrintDouble(Double d)
    {
        return ScaleFlags.Underlying.opInequality(ScaleFlags.Underlying.opBitwiseAnd(this.scaleFlags, ScaleFlags.Print.mUnderlyingValue), new ScaleFlags.Underlying(0)).mValue && Int32.notEqual(Int32.valueOf(this.printScaleX), new Int32(0)).mValue ? Double.opDivision(Double.multiply(d, Double.a(this.printScaleX)), Double.fromInt(ChartLayoutBase.dpi)) : d;
    }

    /**
     * Subclasses decide how a LayoutInfo (origin, extent, zOrder) and a zoom step are applied;
     * this base class only declares these methods.
     */
    public abstract void applyLayout(ChartLayoutBase.LayoutInfo layout);

    public abstract void applyScale(Int32 zoomStep);

    /**
     * Throws ClassCastException for an argument that is not a ChartLayoutBase, and a null argument
     * cannot complete because fields are read from it. Value fields keep this object's own
     * instances and receive the source's values through assign, set or setBool. seriesItems,
     * plotArea, leftAxis and rightAxis take the source's references. Returns this.
     */
    @Override
    public Object copyFrom(Object _object)
    {
        super.copyFrom((ChartLayoutBase)_object);
        this.pageWidth.assign(((ChartLayoutBase)_object).pageWidth);
        this.pageHeight.assign(((ChartLayoutBase)_object).pageHeight);
        this.pageDepth.assign(((ChartLayoutBase)_object).pageDepth);
        this.autoScale.setBool(((ChartLayoutBase)_object).autoScale);
        this.minScale.set(((ChartLayoutBase)_object).minScale);
        this.maxScale.set(((ChartLayoutBase)_object).maxScale);
        this.bounds.assign(((ChartLayoutBase)_object).bounds);
        this.clipBounds.assign(((ChartLayoutBase)_object).clipBounds);
        this.marginLeft.assign(((ChartLayoutBase)_object).marginLeft);
        this.fitToPage.setBool(((ChartLayoutBase)_object).fitToPage);
        this.gridStep.assign(((ChartLayoutBase)_object).gridStep);
        this.gridOffset.assign(((ChartLayoutBase)_object).gridOffset);
        this.seriesItems = ((ChartLayoutBase)_object).seriesItems;
        this.tickCount.set(((ChartLayoutBase)_object).tickCount);
        this.labelCount.assign(((ChartLayoutBase)_object).labelCount);
        this.labelOffset.assign(((ChartLayoutBase)_object).labelOffset);
        this.reverseOrder.setBool(((ChartLayoutBase)_object).reverseOrder);
        this.rowCount.assign(((ChartLayoutBase)_object).rowCount);
        this.columnCount.assign(((ChartLayoutBase)_object).columnCount);
        this.zoomLevel.set(((ChartLayoutBase)_object).zoomLevel);
        this.innerWidth.assign(((ChartLayoutBase)_object).innerWidth);
        this.innerHeight.assign(((ChartLayoutBase)_object).innerHeight);
        this.startIndex.set(((ChartLayoutBase)_object).startIndex);
        this.endIndex.set(((ChartLayoutBase)_object).endIndex);
        this.stepIndex.set(((ChartLayoutBase)_object).stepIndex);
        this.visibleFlag.setBool(((ChartLayoutBase)_object).visibleFlag);
        this.plotArea = ((ChartLayoutBase)_object).plotArea;
        this.printScaleX.set(((ChartLayoutBase)_object).printScaleX);
        this.printScaleY.set(((ChartLayoutBase)_object).printScaleY);
        this.galleryFlags.assign(((ChartLayoutBase)_object).galleryFlags);
        this.leftAxis = ((ChartLayoutBase)_object).leftAxis;
        this.rightAxis = ((ChartLayoutBase)_object).rightAxis;
        this.usedMargins.assign(((ChartLayoutBase)_object).usedMargins);
        this.scaleFlags.assign(((ChartLayoutBase)_object).scaleFlags);
        this.repaintFlags.assign(((ChartLayoutBase)_object).repaintFlags);
        this.anchorX.assign(((ChartLayoutBase)_object).anchorX);
        this.anchorY.assign(((ChartLayoutBase)_object).anchorY);
        this.offsetX.assign(((ChartLayoutBase)_object).offsetX);
        this.offsetY.assign(((ChartLayoutBase)_object).offsetY);
        this.spanX.assign(((ChartLayoutBase)_object).spanX);
        this.spanY.assign(((ChartLayoutBase)_object).spanY);
        this.extentX.assign(((ChartLayoutBase)_object).extentX);
        this.extentY.assign(((ChartLayoutBase)_object).extentY);
        this.allowChanges.assign(((ChartLayoutBase)_object).allowChanges);
        this.attributesFlags.assign(((ChartLayoutBase)_object).attributesFlags);
        this.chartStyles.assign(((ChartLayoutBase)_object).chartStyles);
        this.layoutVersion.assign(((ChartLayoutBase)_object).layoutVersion);
        return (Object)this;
    }

    /**
     * Replaces each value field, layoutVersion included, with a new default instance. seriesItems,
     * plotArea, leftAxis and rightAxis keep whatever they held.
     */
    @Override
    public void reinitializeFields()
    {
        super.reinitializeFields();
        this.pageWidth = new Int32();
        this.pageHeight = new Int32();
        this.pageDepth = new Int32();
        this.autoScale = new Boolean();
        this.minScale = new Int16();
        this.maxScale = new Int16();
        this.bounds = new IntRectangle();
        this.clipBounds = new IntRectangle();
        this.marginLeft = new Int32();
        this.fitToPage = new Boolean();
        this.gridStep = new Int32();
        this.gridOffset = new Int32();
        this.tickCount = new Int16();
        this.labelCount = new Int32();
        this.labelOffset = new Int32();
        this.reverseOrder = new Boolean();
        this.rowCount = new Int32();
        this.columnCount = new Int32();
        this.zoomLevel = new Int16();
        this.innerWidth = new Int32();
        this.innerHeight = new Int32();
        this.startIndex = new Int16();
        this.endIndex = new Int16();
        this.stepIndex = new Int16();
        this.visibleFlag = new Boolean();
        this.printScaleX = new Int16();
        this.printScaleY = new Int16();
        this.galleryFlags = new GalleryProp.Underlying();
        this.usedMargins = new UsedMargins.Underlying();
        this.scaleFlags = new ScaleFlags.Underlying();
        this.repaintFlags = new RepaintFlags.Underlying();
        this.anchorX = new Int32();
        this.anchorY = new Int32();
        this.offsetX = new Int32();
        this.offsetY = new Int32();
        this.spanX = new Int32();
        this.spanY = new Int32();
        this.extentX = new Int32();
        this.extentY = new Int32();
        this.allowChanges = new AllowChanges.Underlying();
        this.attributesFlags = new AttributesFlags.Underlying();
        this.chartStyles = new ChartStyles.Underlying();
        this.layoutVersion = new Int32();
    }

    /**
     * A value field handled like the others: zeroed in the constructor, assigned in copyFrom and
     * renewed in reinitializeFields.
     */
    public Int32 layoutVersion;

    public static Assembly GetAssembly()
    {
        // Returns a new PelvoRix_WebForms object on each call.
        return (Assembly)new PelvoRix_WebForms();
    }

    /**
     * Runs before any constructor and leaves dpi at 0, so the first constructor call sees 0 and
     * sets 96.
     */
    static
    {
        ChartLayoutBase.dpi = new Int32(0);
    }

    /**
     * The argument bundle that applyLayout receives.
     */
    public static class LayoutInfo
    {
        /**
         * origin gets its own Int32, filled through assign, while extent and zOrder end up as the
         * caller's objects. The zero instances created first for those two are dropped.
         */
        public LayoutInfo(Int32 origin, Int32 extent, Int32 zOrder)
        {
            this.origin = new Int32(0);
            this.extent = new Int32(0);
            this.zOrder = new Int32(0);
            this.origin.assign(origin);
            this.extent = extent;
            this.zOrder = zOrder;
        }

        public Int32 origin;

        public Int32 extent;

        public Int32 zOrder;
    }
}
