/*
 * Abstract base for a chart element's rendering model. It holds a large set of public fields for
 * layout, scale, index, flag and drawing-object state, which callers and subclasses read and write
 * directly. Concrete models fill in the abstract hooks for colors, formatting, hit testing, cursor
 * and offset handling. The only logic here is the bit tests on extendedFlags, stateFlags, m_flags
 * and styleSource.flags, the marginTop step in nextPoint, and copyFrom, which carries every field
 * declared here across from another model. initFields gives the instance new value-type members
 * through resetBuffers, so the in-place copies in copyFrom write into objects this instance holds.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Matrix;

public abstract class ChartModelBase extends com.belnevo.sfxnet.System.Object {

    /**
     * The class itself reads only the flag words, styleSource and marginTop, and writes only
     * marginTop and isHovered; every other field is state for subclasses and callers.
     */
    public boolean isAutoScale;
    public boolean isInverted;

    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public int borderWidth;

    public double scaleX;
    public double scaleY;
    public double offsetX;
    public double offsetY;

    public double minValue;
    public double maxValue;

    public boolean isStacked;

    public int seriesCount;
    public int pointCount;
    public int gridLineCount;
    public int tickCount;
    public int labelCount;

    public int depth;
    public boolean isShadow;
    public boolean isGradient;

    public int rowIndex;
    public int columnIndex;

    public int zOrder;
    public boolean isHovered;

    /**
     * A value member: copyFrom fills this Point3D through its own copyFrom instead of taking the
     * other model's object, and resetBuffers replaces it with a new one.
     */
    public Point3D appearance = new Point3D();

    public double leftEdge;
    public double topEdge;
    public double rightEdge;
    public double bottomEdge;
    public double valueRange;
    public double valueOrigin;

    public int legendIndex;
    public int selectionIndex;

    public int layoutWidth;
    public int layoutHeight;

    /**
     * Reference members such as these layers are taken over by copyFrom as the same objects, so
     * two models linked by copyFrom share them.
     */
    public LabelRenderer primaryLayer;
    public LabelRenderer secondaryLayer;

    public int firstIndex;
    public int lastIndex;

    /**
     * Value members: copyFrom fills them through copyPoint rather than taking the other model's
     * Point objects; the same names appear as parameters of loadState and renderTo.
     */
    public com.belnevo.sfxnet.System.Drawing.Point inputBuffer = new com.belnevo.sfxnet.System.Drawing.Point();

    public com.belnevo.sfxnet.System.Drawing.Point outputBuffer = new com.belnevo.sfxnet.System.Drawing.Point();

    public int dataOffset;
    public int dataLength;

    public double clipLeft;
    public double clipTop;
    public double clipRight;
    public double clipBottom;

    public long timestamp;
    public boolean isLoaded;

    /**
     * Fonts, pens, matrices and regions are taken over by reference in copyFrom, not filled in
     * place.
     */
    public Font titleFont;
    public Font labelFont;

    public Pen titleStyle;
    public Pen axisStyle;
    public Pen gridStyle;

    public Matrix transform;
    public com.belnevo.sfxnet.internal.Region xAxisData;
    public com.belnevo.sfxnet.internal.Region yAxisData;

    public com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightManager animator;

    public int columnWidth;
    public int barGap;
    public int innerPadding;
    public int outerPadding;
    public int dashLength;
    public int symbolSize;
    public int lineWidth;
    public int barHeight;
    public int barSpacing;
    public int anchorX;
    public int anchorY;
    public int groupCount;

    /**
     * seriesList and labelList are Rectangles filled through copyBounds in copyFrom and replaced
     * by resetBuffers.
     */
    public com.belnevo.sfxnet.System.Drawing.Rectangle seriesList = new com.belnevo.sfxnet.System.Drawing.Rectangle();

    public com.belnevo.sfxnet.System.Drawing.Rectangle labelList = new com.belnevo.sfxnet.System.Drawing.Rectangle();

    public Canvas backgroundPainter;
    public Canvas foregroundPainter;
    public Bitmap cacheImage;
    public int imageWidth;
    public int imageHeight;
    public boolean isCached;
    public boolean isRendering;

    /**
     * Filled through set in copyFrom, so this model keeps its own Color object.
     */
    public Color borderColor = new Color();

    public Matrix overlayTransform;

    public int hoverIndex;
    public int pressIndex;
    public int dragIndex;
    public int scrollOffset;
    public int zoomLevel;
    public int snapIndex;
    public double snapDistance;

    /**
     * Tested by hasRenderFlag with an any-bit test.
     */
    public int m_flags;
    public CultureInfo cultureInfo;
    public int resolutionX;
    public int resolutionY;
    public Renderer3D textLayout;

    /**
     * Only stateFlags is read here (hasStateFlag); pendingFlags, flagMask and isFlagDirty are just
     * carried by copyFrom.
     */
    public int stateFlags;
    public int pendingFlags;
    public int flagMask;
    public boolean isFlagDirty;
    /**
     * A long, so hasExtendedFlag can test bits above 31 that the int flag words cannot hold.
     */
    public long extendedFlags;
    public int extendedIndex;

    /**
     * hasStyleFlag dereferences this, so it must be set before that call.
     */
    public DataPointAttributes styleSource;
    public LayoutElement owner;

    public AxisX axisX;
    public AxisY axisY;

    /**
     * Version-7 per-point state the statistical galleries read besides the fields above (010 BoxPlot,
     * IntervalChartWithNormal): a bar's width and the distance between points in pixels, the drawing
     * direction (negative: series drawn in reverse order), the Outside bits of the point, whether bars
     * have an outline, and the pass switches: no extras (hit testing), overlay pass. The version-7
     * driver sets them; 0 and false draw plain bars with their extras.
     */
    public int barWidth;
    public int pointSpacing;
    public int direction;
    public int outside;
    public boolean hasOutline;
    public boolean suppressExtras;
    public boolean drawOverlays;

    /**
     * The field initializers already create the value members; initFields creates them again
     * through resetBuffers.
     */
    protected ChartModelBase() {
    }

    /**
     * True when any bit of demand is set. For example, extendedFlags 6 (binary 110) and demand 3
     * (binary 011) share bit 1, so the result is true; a demand of 0 always gives false.
     */
    public boolean hasExtendedFlag(long demand) {
        if ((extendedFlags & demand) != 0L) return true;
        else return false;
    }

    /**
     * Abstract hooks for colors, readiness, the render pass, layout, formatting and selection;
     * each concrete model decides how they behave.
     */
    public abstract Color getColor();

    public abstract Color getSecondaryColor();

    public abstract boolean isReady();

    public abstract void prepareRender();

    public abstract void finishRender();

    public abstract void loadState(com.belnevo.sfxnet.System.Drawing.Point inputBuffer, boolean b);

    public abstract void renderTo(LabelRenderer layoutLabel, String textValue, com.belnevo.sfxnet.System.Drawing.Point outputBuffer);

    public abstract void resetLayout();

    public abstract void setBounds(int layoutWidth, int layoutHeight, int x, int y);

    public abstract void applyPadding(int padding, int value, int x);

    public abstract void setEnabled(boolean demand);

    public abstract void bindFormat(FormatHolder widgetFormat);

    public abstract String formatValue(CacheEntry format, double valueData);

    public abstract DataPointAttributes getStyle();

    /**
     * tryHit and trySelect take the same (rowIndex, columnIndex, demand) arguments and report the
     * outcome as a boolean.
     */
    public abstract boolean tryHit(int rowIndex, int columnIndex, boolean demand);

    public abstract boolean trySelect(int rowIndex, int columnIndex, boolean demand);

    /**
     * setHighlightPoint calls this with (series, point) before it sets isHovered.
     */
    public abstract void moveCursor(int rowIndex, int columnIndex);

    /** Makes (series, point) the item the highlight tests this element as, and sets whether it is hovered. */
    public void setHighlightPoint(int series, int point, boolean hovered) { moveCursor(series, point); this.isHovered = hovered; }

    public abstract void setZoom(int zoomFactor);

    /**
     * Any-bit test on the flags of styleSource; for example, flags 5 and flag 4 give true, and
     * flag 2 gives false.
     */
    public boolean hasStyleFlag(int flag) {
        return (styleSource.flags & flag) != 0;
    }

    public abstract Color blendColor(Color value);

    public abstract Pen getLineStyle(Line stroke, int index);

    public abstract Pen getLineHoverStyle(Line stroke, int index);

    public abstract Pen getColorStyle(ColorStyle widgetColor);

    public abstract int getLabelWidth(int scaleFactor);

    public abstract String formatAxisLabel(Axis majorGrid, String controlX, int index, int controlY);

    public abstract String getAxisText(Axis majorGrid, String controlX);

    public abstract int computeIndex(ValuePoint controlX);

    public abstract void adjustIndex(int elementIndex);

    public abstract void clearIndex(int elementIndex);

    public abstract void setOffset(int rowIndex, int columnIndex);

    public abstract int getSeriesOffset(int rowIndex);

    public abstract void toggleFlag(int rowIndex, int columnIndex, boolean demand);

    /**
     * Any-bit test on stateFlags, in the same way as hasExtendedFlag but on an int.
     */
    public boolean hasStateFlag(int flag) {
        return (stateFlags & flag) != 0;
    }

    /** Moves on to the next point of the series (a version-7 gallery's step; the driver sets marginTop for each message it sends). */
    public void nextPoint() { marginTop++; }

    /** Any-bit test on the render flags (m_flags); 512 is the monochrome rendering. */
    public boolean hasRenderFlag(int flag) { return (m_flags & flag) != 0; }

    /**
     * The cast fails with ClassCastException unless clone is a ChartModelBase. The base copy runs
     * first, then each field is taken over, and the method returns this.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object clone) {
        super.copyFrom((ChartModelBase) clone);
        ChartModelBase wrapper = (ChartModelBase) clone;
        this.isAutoScale = wrapper.isAutoScale;
        this.isInverted = wrapper.isInverted;
        this.marginLeft = wrapper.marginLeft;
        this.marginTop = wrapper.marginTop;
        this.marginRight = wrapper.marginRight;
        this.marginBottom = wrapper.marginBottom;
        this.borderWidth = wrapper.borderWidth;
        this.scaleX = wrapper.scaleX;
        this.scaleY = wrapper.scaleY;
        this.offsetX = wrapper.offsetX;
        this.offsetY = wrapper.offsetY;
        this.minValue = wrapper.minValue;
        this.maxValue = wrapper.maxValue;
        this.isStacked = wrapper.isStacked;
        this.seriesCount = wrapper.seriesCount;
        this.pointCount = wrapper.pointCount;
        this.gridLineCount = wrapper.gridLineCount;
        this.tickCount = wrapper.tickCount;
        this.labelCount = wrapper.labelCount;
        this.depth = wrapper.depth;
        this.isShadow = wrapper.isShadow;
        this.isGradient = wrapper.isGradient;
        this.rowIndex = wrapper.rowIndex;
        this.columnIndex = wrapper.columnIndex;
        this.zOrder = wrapper.zOrder;
        this.isHovered = wrapper.isHovered;

        // Value members are written into this model's own objects; all other members are assigned
        // by reference.
        this.appearance.copyFrom(wrapper.appearance);
        this.leftEdge = wrapper.leftEdge;
        this.topEdge = wrapper.topEdge;
        this.rightEdge = wrapper.rightEdge;
        this.bottomEdge = wrapper.bottomEdge;
        this.valueRange = wrapper.valueRange;
        this.valueOrigin = wrapper.valueOrigin;
        this.legendIndex = wrapper.legendIndex;
        this.selectionIndex = wrapper.selectionIndex;
        this.layoutWidth = wrapper.layoutWidth;
        this.layoutHeight = wrapper.layoutHeight;
        this.primaryLayer = wrapper.primaryLayer;
        this.secondaryLayer = wrapper.secondaryLayer;
        this.firstIndex = wrapper.firstIndex;
        this.lastIndex = wrapper.lastIndex;
        this.inputBuffer.copyPoint(wrapper.inputBuffer);
        this.outputBuffer.copyPoint(wrapper.outputBuffer);
        this.dataOffset = wrapper.dataOffset;
        this.dataLength = wrapper.dataLength;
        this.clipLeft = wrapper.clipLeft;
        this.clipTop = wrapper.clipTop;
        this.clipRight = wrapper.clipRight;
        this.clipBottom = wrapper.clipBottom;
        this.timestamp = wrapper.timestamp;
        this.isLoaded = wrapper.isLoaded;
        this.titleFont = wrapper.titleFont;
        this.labelFont = wrapper.labelFont;
        this.titleStyle = wrapper.titleStyle;
        this.axisStyle = wrapper.axisStyle;
        this.gridStyle = wrapper.gridStyle;
        this.transform = wrapper.transform;
        this.xAxisData = wrapper.xAxisData;
        this.yAxisData = wrapper.yAxisData;
        this.animator = wrapper.animator;
        this.columnWidth = wrapper.columnWidth;
        this.barGap = wrapper.barGap;
        this.innerPadding = wrapper.innerPadding;
        this.outerPadding = wrapper.outerPadding;
        this.dashLength = wrapper.dashLength;
        this.symbolSize = wrapper.symbolSize;
        this.lineWidth = wrapper.lineWidth;
        this.barHeight = wrapper.barHeight;
        this.barSpacing = wrapper.barSpacing;
        this.anchorX = wrapper.anchorX;
        this.anchorY = wrapper.anchorY;
        this.groupCount = wrapper.groupCount;
        this.seriesList.copyBounds(wrapper.seriesList);
        this.labelList.copyBounds(wrapper.labelList);

        this.backgroundPainter = wrapper.backgroundPainter;
        this.foregroundPainter = wrapper.foregroundPainter;
        this.cacheImage = wrapper.cacheImage;
        this.imageWidth = wrapper.imageWidth;
        this.imageHeight = wrapper.imageHeight;
        this.isCached = wrapper.isCached;
        this.isRendering = wrapper.isRendering;
        this.borderColor.set(wrapper.borderColor);

        this.overlayTransform = wrapper.overlayTransform;
        this.hoverIndex = wrapper.hoverIndex;
        this.pressIndex = wrapper.pressIndex;
        this.dragIndex = wrapper.dragIndex;
        this.scrollOffset = wrapper.scrollOffset;
        this.zoomLevel = wrapper.zoomLevel;
        this.snapIndex = wrapper.snapIndex;
        this.snapDistance = wrapper.snapDistance;

        this.m_flags = wrapper.m_flags;
        this.cultureInfo = wrapper.cultureInfo;
        this.resolutionX = wrapper.resolutionX;
        this.resolutionY = wrapper.resolutionY;
        this.textLayout = wrapper.textLayout;
        this.stateFlags = wrapper.stateFlags;
        this.pendingFlags = wrapper.pendingFlags;
        this.flagMask = wrapper.flagMask;
        this.isFlagDirty = wrapper.isFlagDirty;
        this.extendedFlags = wrapper.extendedFlags;
        this.extendedIndex = wrapper.extendedIndex;
        this.styleSource = wrapper.styleSource;
        this.owner = wrapper.owner;

        this.axisX = wrapper.axisX;
        this.axisY = wrapper.axisY;
        this.barWidth = wrapper.barWidth;
        this.pointSpacing = wrapper.pointSpacing;
        this.direction = wrapper.direction;
        this.outside = wrapper.outside;
        this.hasOutline = wrapper.hasOutline;
        this.suppressExtras = wrapper.suppressExtras;
        this.drawOverlays = wrapper.drawOverlays;

        return (com.belnevo.sfxnet.System.Object) this;
    }

    /**
     * Runs the base initialization first, then replaces the value members so none is shared with
     * another instance.
     */
    @Override
    public void initFields() {
        super.initFields();
        this.resetBuffers();
    }

    // Gives this instance its own value-type members instead of shared ones.
    public void resetBuffers() {
        this.appearance = new Point3D();
        this.inputBuffer = new com.belnevo.sfxnet.System.Drawing.Point();
        this.outputBuffer = new com.belnevo.sfxnet.System.Drawing.Point();
        this.seriesList = new com.belnevo.sfxnet.System.Drawing.Rectangle();
        this.labelList = new com.belnevo.sfxnet.System.Drawing.Rectangle();
        this.borderColor = new Color();
    }

    /**
     * Each call returns a new PelvoRix_WebForms instance.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }


    /**
     * The constructor stores the point index in pointX, the series index in pointY and the value
     * in weight; for example, (4, 1, 2.5) gives pointX 4, pointY 1 and weight 2.5.
     */
    public static class ValuePoint {
        public int pointX;
        public int pointY;
        public double weight;

        public ValuePoint(int pointIndex, int seriesIndex, double value) {
            this.pointX = 0;
            this.pointY = 0;
            this.weight = 0.0;
            this.pointX = pointIndex;
            this.pointY = seriesIndex;
            this.weight = value;
        }
    }

    /**
     * The initializer's CacheEntry is replaced at once by the constructor argument, so the holder
     * keeps exactly the reference it is given, null included.
     */
    public static class FormatHolder {
        public CacheEntry format = new CacheEntry();

        public FormatHolder(CacheEntry format) {
            this.format = format;
        }
    }

    /**
     * fillColor is filled through set on this style's own Color instead of storing the caller's
     * reference.
     */
    public static class ColorStyle {
        public Color fillColor = new Color();
        public int borderThickness;
        public boolean isDashed;

        public ColorStyle(Color fillColor, int borderThickness, boolean isDashed) {
            this.borderThickness = 0;
            this.isDashed = false;
            this.fillColor.set(fillColor);
            this.borderThickness = borderThickness;
            this.isDashed = isDashed;
        }
    }

}
