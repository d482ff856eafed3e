/*
 * Abstract base that holds the layout, data-source, mask and per-series state shared by chart
 * element subclasses, plus helpers that each test bits in one of those masks. scaleInt and
 * scaleDouble change a value only when m_flags has bit 0x40 and scaleFactor is non-zero; they then
 * divide the value times scaleFactor by GraphicsFactory.getScaleBase(). Per-series marks live in
 * attributeFlags, which the stacking and overlay helpers at the bottom read. _shallowCopyFrom
 * takes every field from the source, passing the two rectangles through copyFrom and sharing
 * arrays and references. Subclasses supply readiness, validity, hit rectangles, offsets, labels
 * and the layer.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IData;
import com.belnevo.pelvorix.server.internal.Internal.IEngine3D;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class ChartElementBase extends com.belnevo.sfxnet.System.Object
{
    public int layoutFlags = 0;
    /**
     * This class reads displayMask and printMask only through testDisplayFlag and testPrintFlag.
     */
    public int displayMask = 0;
    public int printMask = 0;
    public Rectangle bounds = new Rectangle();
    public int viewMask = 0;
    public int zOrder = 0;
    public IData dataSource = null;
    public IData secondaryData = null;
    public int pointCount = 0;
    public long stamp = 0L;
    public IEngine3D engine3D = null;
    public int engineMode = 0;
    // bit flags; 0x40 enables scaling
    public int m_flags = 0;
    public boolean hidden = false;
    public boolean enabled = false;
    public int depth = 0;
    /**
     * A scaleFactor of 0 turns scaling off even when bit 0x40 of m_flags is set.
     */
    public short scaleFactor = 0;
    public short scaleDenominator = 0;
    public int marginLeft = 0;
    public int marginTop = 0;
    public int marginRight = 0;
    public int marginBottom = 0;
    public long featureFlags = 0L;
    public boolean selected = false;
    /**
     * _shallowCopyFrom shares items with the source instead of duplicating the array.
     */
    public LayoutState2[] items = null;
    public int itemCount = 0;
    public int startIndex = 0;
    public Rectangle clipRect = new Rectangle();
    public int width = 0;
    public short weight = 0;
    public int offset = 0;
    public boolean reversed = false;
    public int height = 0;
    public int angle = 0;
    public short tickStep = 0;
    public int tickCount = 0;
    public int labelCount = 0;
    /**
     * Per-series bits: 1 for stacked, 2 for a series above and 4 for a series below. A null array
     * makes every bit test false.
     */
    public short[] attributeFlags = null;
    public int attributeCount = 0;
    public boolean inverted = false;
    public int colorIndex = 0;
    public int groupIndex = 0;
    public short rowShift = 0;
    public short colShift = 0;
    public int sequence = 0;
    public short priority = 0;
    public int lineWidth = 0;
    /**
     * isFrontVisible reads only the sign of lastSpan.
     */
    public short lastSpan = 0;
    public int spanOffset = 0;

    /**
     * Repeats the field initializers, so each new instance starts with zeroed values, null
     * references and two rectangles of its own.
     */
    protected ChartElementBase()
    {
        layoutFlags = 0;
        displayMask = 0;
        printMask = 0;
        bounds = new Rectangle();
        viewMask = 0;
        zOrder = 0;
        dataSource = null;
        secondaryData = null;
        pointCount = 0;
        stamp = 0L;
        engine3D = null;
        engineMode = 0;
        m_flags = 0;
        hidden = false;
        enabled = false;
        depth = 0;
        scaleFactor = 0;
        scaleDenominator = 0;
        marginLeft = 0;
        marginTop = 0;
        marginRight = 0;
        marginBottom = 0;
        featureFlags = 0L;
        selected = false;
        items = null;
        itemCount = 0;
        startIndex = 0;
        clipRect = new Rectangle();
        width = 0;
        weight = 0;
        offset = 0;
        reversed = false;
        height = 0;
        angle = 0;
        tickStep = 0;
        tickCount = 0;
        labelCount = 0;
        attributeFlags = null;
        attributeCount = 0;
        inverted = false;
        colorIndex = 0;
        groupIndex = 0;
        rowShift = 0;
        colShift = 0;
        sequence = 0;
        priority = 0;
        lineWidth = 0;
        lastSpan = 0;
        spanOffset = 0;
    }

    /**
     * Tests bit 0x80 of m_flags, which is separate from the hidden field; nothing in this class
     * keeps the two in step.
     */
    public boolean isHiddenFlag()
    {
        return (m_flags & 0x80) != 0;
    }

    public boolean isScaled()
    {
        return (m_flags & 0x40) != 0;
    }

    abstract public boolean isReady();

    abstract public boolean isValid();

    abstract public Rectangle[] getHitRects();

    abstract public void applyOffset(IndexTriple delta);

    abstract public ILabelCollection getLabelCollection();

    /**
     * There is no range check. A pointIndex at or past the end of the array throws
     * ArrayIndexOutOfBoundsException, while a null array gives false.
     */
    public boolean hasOutlineAt(int pointIndex)
    {
        return (attributeFlags != null) && ((attributeFlags[pointIndex] & 2) != 0);
    }

    public boolean hasShadowAt(int pointIndex)
    {
        return (attributeFlags != null) && ((attributeFlags[pointIndex] & 4) != 0);
    }

    /**
     * Any shared bit counts. For example, with m_flags at 0xC0, the tests for 0x40, 0x80 and 0xC0
     * all return true.
     */
    public boolean hasFlag(int flag) { return (m_flags & flag) != 0; }

    public boolean testPrintFlag(int flag)
    {
        return (printMask & flag) != 0;
    }

    public boolean testDisplayFlag(int flag)
    {
        return (displayMask & flag) != 0;
    }

    public boolean hasFeature(long feature)
    {
        return (featureFlags & feature) != 0;
    }

    /**
     * Unlike hasOutlineAt and hasShadowAt, an index at or past the end of the array returns false
     * instead of throwing.
     */
    public boolean isSelectedAt(int pointIndex)
    {
        return (attributeFlags != null) && (pointIndex < attributeFlags.length)
                && ((attributeFlags[pointIndex] & 1) != 0);
    }

    public boolean testViewFlag(int flag)
    {
        return (viewMask & flag) != 0;
    }

    // Internal method to scale integer values based on the current scale factor and m_flags.
    public int scaleInt(int value)
    {
        int retval = 0;
        // Example, if getScaleBase() returned 100: a value of 250 with scaleFactor 80 gives 250*80
        // = 20000, then 20000 / 100 = 200. Integer division truncates toward zero, so with a base
        // of 2, 7*3 gives 21 / 2 = 10.
        if (((m_flags & 0x40) != 0) && (scaleFactor != 0))
        {
            retval = (int) ((long) (value * scaleFactor) / com.belnevo.server.internal.GraphicsFactory.getScaleBase());
        }
        else
        {
            retval = value;
        }
        return retval;
    }

    // Internal method to scale double values based on the current scale factor and m_flags.
    public double scaleDouble(double value)
    {
        double retval = 0.0;
        // Follows the same rule as scaleInt but without truncation, so with a base of 2, 7*3 gives
        // 10.5.
        if (((m_flags & 0x40) != 0) && (scaleFactor != 0))
        {
            retval = value * scaleFactor / com.belnevo.server.internal.GraphicsFactory.getScaleBase();
        }
        else
        {
            retval = value;
        }
        return retval;
    }

    abstract public void setLayer(int layer);

    /**
     * bounds and clipRect go through copyFrom into this object's existing rectangles instead of
     * taking the source's references. items, attributeFlags, dataSource, secondaryData and
     * engine3D end up as the same references the source holds.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object srcObj)
    {
        super._shallowCopyFrom((ChartElementBase) srcObj);
        this.layoutFlags = ((ChartElementBase) srcObj).layoutFlags;
        this.displayMask = ((ChartElementBase) srcObj).displayMask;
        this.printMask = ((ChartElementBase) srcObj).printMask;
        this.bounds.copyFrom(((ChartElementBase) srcObj).bounds);
        this.viewMask = ((ChartElementBase) srcObj).viewMask;
        this.zOrder = ((ChartElementBase) srcObj).zOrder;
        this.dataSource = ((ChartElementBase) srcObj).dataSource;
        this.secondaryData = ((ChartElementBase) srcObj).secondaryData;
        this.pointCount = ((ChartElementBase) srcObj).pointCount;
        this.stamp = ((ChartElementBase) srcObj).stamp;
        this.engine3D = ((ChartElementBase) srcObj).engine3D;
        this.engineMode = ((ChartElementBase) srcObj).engineMode;
        this.m_flags = ((ChartElementBase) srcObj).m_flags;
        this.hidden = ((ChartElementBase) srcObj).hidden;
        this.enabled = ((ChartElementBase) srcObj).enabled;
        this.depth = ((ChartElementBase) srcObj).depth;
        this.scaleFactor = ((ChartElementBase) srcObj).scaleFactor;
        this.scaleDenominator = ((ChartElementBase) srcObj).scaleDenominator;
        this.marginLeft = ((ChartElementBase) srcObj).marginLeft;
        this.marginTop = ((ChartElementBase) srcObj).marginTop;
        this.marginRight = ((ChartElementBase) srcObj).marginRight;
        this.marginBottom = ((ChartElementBase) srcObj).marginBottom;
        this.featureFlags = ((ChartElementBase) srcObj).featureFlags;
        this.selected = ((ChartElementBase) srcObj).selected;
        this.items = ((ChartElementBase) srcObj).items;
        this.itemCount = ((ChartElementBase) srcObj).itemCount;
        this.startIndex = ((ChartElementBase) srcObj).startIndex;
        this.clipRect.copyFrom(((ChartElementBase) srcObj).clipRect);
        this.width = ((ChartElementBase) srcObj).width;
        this.weight = ((ChartElementBase) srcObj).weight;
        this.offset = ((ChartElementBase) srcObj).offset;
        this.reversed = ((ChartElementBase) srcObj).reversed;
        this.height = ((ChartElementBase) srcObj).height;
        this.angle = ((ChartElementBase) srcObj).angle;
        this.tickStep = ((ChartElementBase) srcObj).tickStep;
        this.tickCount = ((ChartElementBase) srcObj).tickCount;
        this.labelCount = ((ChartElementBase) srcObj).labelCount;
        this.attributeFlags = ((ChartElementBase) srcObj).attributeFlags;
        this.attributeCount = ((ChartElementBase) srcObj).attributeCount;
        this.inverted = ((ChartElementBase) srcObj).inverted;
        this.colorIndex = ((ChartElementBase) srcObj).colorIndex;
        this.groupIndex = ((ChartElementBase) srcObj).groupIndex;
        this.rowShift = ((ChartElementBase) srcObj).rowShift;
        this.colShift = ((ChartElementBase) srcObj).colShift;
        this.sequence = ((ChartElementBase) srcObj).sequence;
        this.priority = ((ChartElementBase) srcObj).priority;
        this.lineWidth = ((ChartElementBase) srcObj).lineWidth;
        this.lastSpan = ((ChartElementBase) srcObj).lastSpan;
        this.spanOffset = ((ChartElementBase) srcObj).spanOffset;
        return this;
    }

    /**
     * Runs the base step first, then replaces both rectangles with new ones through
     * initRectangles.
     */
    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        initRectangles();
    }

    public void initRectangles()
    {
        this.bounds = new Rectangle();
        this.clipRect = new Rectangle();
    }

    /**
     * A three-int offset passed to applyOffset; x has no getter and is read as a field.
     */
    static public class IndexTriple
    {
        public int x = 0;
        public int y = 0;
        public int z = 0;

        public IndexTriple(int x, int y, int z)
        {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public int getY()
        {
            return y;
        }

        public int getZ()
        {
            return z;
        }
    }

    // Per-series stacking marks in attributeFlags (the layout sets them): 1 stacked on the series
    // before it, 2 and 4 a series stacked above and below it (swapped on an inverted Y axis). A
    // series is stacked when it sits on the one before: the first of a run takes its cluster as an
    // unstacked series does, and the series stacked on it share that cluster.
    public boolean skipTop(int series) { return hasOutlineAt(series); }

    /**
     * skipTop and hasSeriesAbove both read bit 2, and skipBottom and hasSeriesBelow both read bit
     * 4, so each pair always gives the same answer.
     */
    public boolean skipBottom(int series) { return hasShadowAt(series); }

    public boolean hasSeriesAbove(int series) { return hasOutlineAt(series); }

    public boolean hasSeriesBelow(int series) { return hasShadowAt(series); }

    /**
     * Reads bit 1 like isStackedSeries, but without its bounds check: an index past the end of the
     * array throws here and returns false there.
     */
    public boolean isStacked(int series) { return (attributeFlags != null) && ((attributeFlags[series] & 1) != 0); }

    public boolean isStackedSeries(int series) { return isSelectedAt(series); }

    // Names a version-8 painter (PaintMark) reads: lastSpan is -1 only when a rotated view looks from
    // behind, view flag 0x40000000 keeps the axis labels off, and a series with another stacked above or
    // below it is overlaid.
    public boolean isFrontVisible() { return lastSpan >= 0; }

    public boolean hideXLabels() { return testViewFlag(1073741824); }

    /**
     * Example: series flags of 2 or 4 give true, flags of 1 alone give false, and a null
     * attributeFlags gives false.
     */
    public boolean isOverlay(int series) { return hasSeriesAbove(series) || hasSeriesBelow(series); }

    /**
     * Creates a new assembly object on each call instead of caching one.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
