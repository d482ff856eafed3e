/*
 * Draws one data series as a stack of pyramid or cone slices and keeps the settings for that
 * drawing. buildLogicalItems measures the clip area and walks the points in an order picked from
 * the view angle and rotation. It turns running totals of the values into slice edges and draws
 * each slice through pc.engine3D or, for some non-extruded slices with a template string and 3D
 * off, through paintPolygon; label callbacks are queued and run once every slice is drawn.
 * paintPolygon uses layoutEllipse to place the slice corners and feeds them to the DataTemplate
 * that getDataTemplate parses once and caches. Most setters store the value the PropertyManager
 * returns, and every setter and reset calls invalidate, which reaches the chart only after
 * setAmbient; readProperties and writeProperties persist the settings under fixed names.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.pelvorix.server.internal.Gallery;
import com.belnevo.pelvorix.server.internal.IExtension;
import com.belnevo.pelvorix.server.internal.IGallery;
import com.belnevo.pelvorix.server.internal.LabelFormatInfo;
import com.belnevo.pelvorix.server.internal.PaintContext;
import com.belnevo.pelvorix.server.internal.Point3D;
import com.belnevo.pelvorix.server.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IData;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryDefaults;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItem;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItemUtils;
import com.belnevo.pelvorix.server.internal.Utils;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.Vector.DataTemplate;
import com.belnevo.server.internal.Internal.Vector.ResourceDictionary;
import com.belnevo.server.internal.LogicalNode;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvokeException;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.System.Drawing.RectangleF;

public final class Pyramid extends com.belnevo.sfxnet.System.Object implements IExtension, IGallery, IGalleryDefaults, IGalleryType, IRequiresAmbient, IPersistable, IPropertyManagerContainer {

    /**
     * Indices into properties; each constant equals the position of the same name in
     * propertyNames, which the constructor registers, so the two lists must keep the same order.
     */
    static final class PropertyKeys extends com.belnevo.sfxnet.System.Object {
        public static final int FACES = 0;
        public static final int SHADOW_2D = 1;
        public static final int SEPARATION = 2;
        public static final int DISTRIBUTE_HEIGHT = 3;
        public static final int Style = 4;
        public static final int TEMPLATE = 5;

        private PropertyKeys() {
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }
    }

    /**
     * Face count used by the constructor and resetFaces, and by buildLogicalItems in place of
     * faces whenever item flag 256 is not set.
     */
    private static final int DEFAULT_FACES = 4;

    /**
     * Gap between neighbouring slices in the units of the clip bounds; buildLogicalItems may use a
     * smaller gap locally when the gaps would use up the whole height.
     */
    public static final int DEFAULT_SEPARATION = 5;

    /**
     * Share of the total height that style 4 draws as a band of constant width; with a total
     * height of 300 the band is 60 high. Only the constructor and _shallowCopyFrom assign ratio.
     */
    private static final double DEFAULT_RATIO = 0.2;

    /**
     * Set by setAmbient; invalidate does nothing while it is null, and buildLogicalItems reads it
     * as a Chart only for non-extruded slices that have a non-empty template string.
     */
    private IAmbient ambient = null;

    private DataTemplate cachedTemplate = null;

    private boolean distributeHeight = false;

    /**
     * At least 3 when set through setFaces; it reaches drawBlock as the face count only when item
     * flag 256 is set.
     */
    private int faces = 0;

    private int separation = 0;

    private boolean shadow2D = false;

    private double ratio = 0;

    /**
     * Values 0 to 4 are tested; any other value draws like style 0. Style 4 alone gets the
     * constant-width band sized by ratio, measured from the bottom edge because style 4 is
     * inverted.
     */
    private int style = 0;

    /**
     * Preset 1 in the constructor and when readProperties resets it; setTemplateValue and
     * readProperties replace it and clear cachedTemplate.
     */
    private VectorPyramidValue templateValue = null;

    /**
     * Tracks which properties hold explicit values; initializeProperties replaces it and
     * _shallowCopyFrom fills it from another instance.
     */
    private PropertyManager properties = new PropertyManager();

    private static String[] propertyNames = null;

    static {
        propertyNames = new String[]{"Faces", "Shadow2D", "Separation", "DistributeHeight", "Style", "Template"};
    }

    public Pyramid() {

        properties.registerProperties(propertyNames, new int[0]);

        templateValue = VectorPyramidValue.fromPreset(1);

        // The defaults go straight into the fields rather than through the setters, so the
        // constructor sends no invalidate and writes nothing through properties.setValue.
        faces = DEFAULT_FACES;
        separation = DEFAULT_SEPARATION;
        ratio = DEFAULT_RATIO;
        style = 0;
        distributeHeight = true;
    }

    /**
     * This returns null with no template value, preset 0 or an empty template string. Otherwise
     * the template is parsed once and reused until setTemplateValue or a read clears the cache.
     */
    private DataTemplate getDataTemplate() {
        if (templateValue == null || VectorPyramidValue.getPresetOf(templateValue) == 0 || com.belnevo.sfxnet.System.String.isNullOrEmpty(templateValue.getTemplate())) {
            return null;
        }

        if (cachedTemplate == null) {
            // The key locator names its class and method only as strings, so the compiler does not
            // check that LogicalItemUtils.ParseVectorKey exists.
            cachedTemplate = new DataTemplate(templateValue.getTemplate(), new ResourceDictionary.TemplateLocator("com.belnevo.pelvorix.server.internal.Internal.LogicalItemUtils", "ParseVectorKey"));
        }

        return cachedTemplate;
    }

    public boolean isDistributeHeight() {
        return distributeHeight;
    }

    public void setDistributeHeight(boolean value) {
        // Only the field is written here; the DISTRIBUTE_HEIGHT entry in properties changes only
        // in readProperties and resetDistributeHeight.
        distributeHeight = value;
        invalidate();
    }

    private boolean hasDistributeHeight() {
        return properties.hasValue(PropertyKeys.DISTRIBUTE_HEIGHT);
    }

    public int getFaces() {
        return faces;
    }

    public void setFaces(int value) {
        // The value kept is what properties.setValue returns for the raised value: setFaces(2)
        // stores 3, setFaces(6) stores 6.
        faces = (Integer) properties.setValue(MathHelper.max(value, 3), PropertyKeys.FACES);
        invalidate();
    }

    private boolean hasFaces() {
        return properties.hasValue(PropertyKeys.FACES);
    }

    public boolean getInverted() {
        return isInvertedStyle();
    }

    public void setInverted(boolean value) {
        // Example: style 0 with true becomes 1, style 2 with true becomes 3, style 3 with false
        // becomes 2; nothing is set when the trait already matches.
        if (((style == 1) || (style == 3)) != value) {
            setStyle(value ? ((style == 0) ? 1 : 3) : ((style == 1) ? 0 : 2));
        }
    }

    // Styles 1, 3 and 4 are drawn from the bottom up
    private boolean isInvertedStyle() {
        return style == 1 || style == 3 || style == 4;
    }

    // Styles 2 and 3 are the cones
    public boolean isConic() {
        return style == 2 || style == 3;
    }

    /**
     * Switches styles 0 and 2 or styles 1 and 3, keeping the inverted trait, as setInverted does for
     * the other trait.
     */
    public void setConic(boolean value) {
        if (isConic() != value) {
            // Example: style 1 with true becomes 3, style 2 with false becomes 0.
            setStyle(value ? ((style == 0) ? 2 : 3) : ((style == 2) ? 0 : 1));
        }
    }

    public int getSeparation() {
        return separation;
    }

    public void setSeparation(int value) {
        // The stored value is what properties.setValue returns; buildLogicalItems works on a local
        // copy that it may shrink, so this field keeps the requested gap.
        separation = (Integer) properties.setValue(value, PropertyKeys.SEPARATION);
        invalidate();
    }

    private boolean ShouldSerializeSeparation() {
        return properties.hasValue(PropertyKeys.SEPARATION);
    }

    public boolean isShadow2D() {
        return shadow2D;
    }

    public void setShadow2D(boolean value) {
        shadow2D = (Boolean) properties.setValue(value, PropertyKeys.SHADOW_2D);
        invalidate();
    }

    private boolean hasShadow2D() {
        return properties.hasValue(PropertyKeys.SHADOW_2D);
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int value) {
        // Any integer is stored; the drawing code tests for 1 to 4 and draws every other value as
        // the upright pyramid of style 0.
        style = (Integer) properties.setValue(value, PropertyKeys.Style);
        invalidate();
    }

    private boolean ShouldSerializeStyle() {
        return properties.hasValue(PropertyKeys.Style);
    }

    public VectorPyramidValue getTemplateValue() {
        return templateValue;
    }

    public void setTemplateValue(VectorPyramidValue value) {
        // Dropping cachedTemplate makes the next getDataTemplate call parse the new template
        // string.
        templateValue = (VectorPyramidValue) properties.setValue(value, PropertyKeys.TEMPLATE);
        cachedTemplate = null;
        invalidate();
    }

    /**
     * Looks the id up as an attribute code in the parsed template; with no template every id
     * yields null. getDataTemplate runs twice but parses at most once because of the cache.
     */
    public com.belnevo.sfxnet.System.Object getDefaultValue(int id) {
        return (getDataTemplate() == null) ? null : getDataTemplate().getAttribute(AttributeCode.Underlying.fromValue(id));
    }

    public Enumerator getDefaultEnumerator() {
        return (Enumerator) ((getDataTemplate() == null) ? null : (com.belnevo.sfxnet.System.Object) getDataTemplate().getAttributeEnumerator());
    }

    /**
     * Only id 5 produces a gallery value; every other id gives null.
     */
    public com.belnevo.sfxnet.System.Object createGalleryValue(int s, int id, com.belnevo.sfxnet.System.Object defaultValue, PaintContext pc) {
        switch (id) {
            case 5:
                return Gallery.Underlying.fromInt(5);

            default:
                return null;
        }
    }

    /**
     * Reports one item whatever the id.
     */
    public int getItemCount(int id) {
        return 1;
    }

    /**
     * Returns the same fixed id whatever the index.
     */
    public long getItemId(int index) {
        return 142737665L;
    }

    /**
     * Only series[0] is read; its label settings are loaded into labelSettings before any slice is
     * drawn, and the same object is handed to every queued label.
     */
    public void buildLogicalItems(PaintContext pc, ElementAttributes[] series, LogicalItem[][] logicalItems) {
        LabelFormatInfo labelSettings = new LabelFormatInfo();

        pc.setItemStyle(series[0], labelSettings);

        int s = series[0].sortIndex;
        IData data = pc.plotContext.dataSource;
        int valueCount = data.getPoints();

        // getAxisRange returns the total used to scale each slice and writes range.start and
        // range.end; a slice's share is its absolute value over this total.
        IData.AxisValueRange range = new IData.AxisValueRange(s, 0.0, 0.0);
        double sum = data.getAxisRange(range);
        double min = range.start;
        double max = range.end;

        // Works on a copy so that shrinking the rectangle by layoutFlags leaves pc.clipBounds as
        // it was; the offset comes off the right side and off the top.
        Rectangle drawRect = pc.clipBounds.copy();

        drawRect.setWidth(drawRect.getWidth() - pc.plotContext.layoutFlags);

        drawRect.setY(drawRect.getY() + pc.plotContext.layoutFlags);
        drawRect.setHeight(drawRect.getHeight() - pc.plotContext.layoutFlags);

        // With no height left nothing is drawn and no labels are queued.
        if (drawRect.getHeight() <= 0) {
            return;
        }

        int totalHeight = drawRect.getHeight();
        int drawWidth = drawRect.getWidth();
        int separation = this.separation;
        // Height left for slices after the gaps: 300 high, gap 5 and 4 values gives 300 - 15 =
        // 285. A single value subtracts no gap.
        int scaledHeight = totalHeight - (separation * (valueCount - 1));

        // When the gaps would take all the height the local gap is recomputed: 20 high, 11 values
        // and gap 5 gives -30, so the gap becomes (20 - 10) / 10 = 1 and the slices share 10. The
        // field separation keeps its value.
        if (scaledHeight <= 0) {
            separation = (totalHeight - (valueCount - 1)) / (valueCount - 1);
            scaledHeight = totalHeight - (separation * (valueCount - 1));
        }

        // area is the triangle with base drawWidth and height totalHeight, areaRatio the height
        // per unit of width; at 300 high and 200 wide they are 30000 and 1.5, used by the
        // area-based edge formulas below.
        double area = ((double) totalHeight * drawRect.getWidth()) / 2.0;
        double areaRatio = (double) totalHeight / drawWidth;
        // The separation test below uses the local gap, so a gap shrunk to zero adds no separation
        // bits.
        int fillEffect = 0xf0000 | series[0].borderEffect;
        if (!pc.hasItemFlag(256) && !shadow2D) {
            fillEffect |= 0x8000000;
        }
        if (separation != 0) {
            fillEffect |= 3145728;
        }
        boolean inverted = isInvertedStyle();
        int polygonHeight;
        int polygonStart;
        int polygonEnd;
        int polygonDirection;
        // polygonStart is the edge running totals are measured from and polygonDirection the sign
        // of that measurement: the top going down when upright, the bottom going up when inverted.
        // polygonHeight carries the same sign into the drawing calls.
        if (inverted) {
            polygonHeight = -totalHeight;
            polygonDirection = -1;
            polygonStart = drawRect.getBottom();
            polygonEnd = drawRect.getY();
        } else {
            polygonHeight = totalHeight;
            polygonDirection = 1;
            polygonStart = drawRect.getY();
            polygonEnd = drawRect.getBottom();
        }
        // The two points span the full width and depth; their y values start one gap outside the
        // ends, so the first slice in either walking order begins exactly at polygonStart or
        // polygonEnd. Upright with top 0 and gap 5, bottomPoint.y starts at -5 and the first
        // forward slice gets topPoint.y = -5 + 5 = 0.
        Point3D topPoint = new Point3D();
        topPoint.x = drawRect.getLeft();
        topPoint.y = polygonEnd + (polygonDirection * separation);
        topPoint.z = 0;
        Point3D bottomPoint = new Point3D();
        bottomPoint.x = drawRect.getRight();
        bottomPoint.y = polygonStart - (polygonDirection * separation);
        bottomPoint.z = pc.plotContext.lineWidth;
        int pos;
        int someCount;
        // Walking order: upright with an x angle of 90 or less, or inverted beyond 90, walks last
        // to first unless the chart is rotated; the other cases walk first to last unless rotated.
        // someCount is the step and its sign picks the edge formulas below.
        if (inverted && pc.engine3D.getAngleX() > 90 || !inverted && pc.engine3D.getAngleX() <= 90) {
            if (pc.isRotated) {
                someCount = 1;
                pos = 0;
            } else {
                someCount = -1;
                pos = valueCount - 1;
            }
        } else if (pc.isRotated) {
            someCount = -1;
            pos = valueCount - 1;
        } else {
            someCount = 1;
            pos = 0;
        }
        int facesForSide = pc.hasItemFlag(256) ? faces
                : DEFAULT_FACES;
        // Extruded slices use drawPrism and drawSide, the others drawBlock, drawFace or the
        // template path; style 4 is extruded only with shadow2D or item flag 256.
        boolean extruded = style == 2 || style == 3
                || style == 4 && (shadow2D || pc.hasItemFlag(256));
        int centralAxisX = (drawRect.getRight() + drawRect.getLeft()) / 2;
        double sumPrefix = 0;

        List callbacks = new List();
        // Band for style 4, zero for the others. With ratio 0.2, height 300, width 200 and depth
        // (plotContext.lineWidth) 50 it is 60 high, 60 / 1.5 = 40 wide and 60 * 50 / 300 = 10
        // deep.
        int truncatedHeight = (style == 4
                ? (int) (ratio * totalHeight)
                : 0);
        int truncatedWidth = (int) (truncatedHeight / areaRatio);
        int truncatedDepth = (truncatedHeight * pc.plotContext.lineWidth) / totalHeight;
        // Integer.MAX_VALUE marks that no slice has been drawn yet; afterwards it holds the last
        // drawn slice's ycoord.
        int ycoord0 = Integer.MAX_VALUE;
        // The band box is centred on the axis and one unit wider than the band on each side in x
        // and z; with the numbers above and axis 100 it spans x 79 to 121 and z 19 to 31.
        Point3D itemStart = new Point3D();
        itemStart.x = centralAxisX - (truncatedWidth / 2) - 1;
        itemStart.z = ((pc.plotContext.lineWidth - truncatedDepth) / 2) - 1;
        Point3D itemEnd = new Point3D();
        itemEnd.x = centralAxisX + (truncatedWidth / 2) + 1;
        itemEnd.z = ((pc.plotContext.lineWidth + truncatedDepth) / 2) + 1;
        // pos advances even when a hidden value is skipped; a skipped point adds nothing to
        // sumPrefix and leaves ycoord0 unchanged.
        for (int n = 0; n < valueCount; n++, pos += someCount) {
            double value = data.getValues().getValue(s, pos);
            if (ChartDateValue.isHiddenValue(value)) {
                continue;
            }

            // Negative values count by their magnitude.
            value = MathHelper.abs(value);
            sumPrefix += value;
            int ycoord;
            // ycoord is the distance from polygonStart to the slice edge given by the running
            // total: the far edge when walking forward, the near edge when walking backward.
            if (someCount < 0) {
                if (distributeHeight) {
                    // Backward with values 10, 20, 30, 40, total 100, 285 for slices and gap 5:
                    // index 3 comes first with sumPrefix 40, so ycoord = 300 - (114 + 0) = 186 and
                    // the slice runs from 186 to the far end at 300.
                    ycoord = totalHeight - ((int) (sumPrefix / sum * scaledHeight)
                            + (separation * (valueCount - pos - 1)));
                } else {
                    // The part between polygonStart and this edge keeps the area of the points not
                    // yet walked: total area 30000, ratio 1.5 and three quarters walked give
                    // sqrt(2 * 7500 * 1.5) = 150.
                    ycoord = (int) MathHelper.sqrt(MathHelper.abs(2.0 * (area - sumPrefix / sum * area) * areaRatio));
                }
                // Each new slice ends one gap short of the previous slice's near edge.
                bottomPoint.y = topPoint.y - (polygonDirection * separation);
                topPoint.y = polygonStart + (polygonDirection * ycoord);
            } else {
                if (distributeHeight) {
                    // Forward with the same numbers: index 0 ends at 28, index 1 at 85 + 5 = 90,
                    // index 2 at 171 + 10 = 181 and index 3 at 285 + 15 = 300, the full height.
                    ycoord = (int) (sumPrefix / sum * scaledHeight) + (separation * pos);
                } else {
                    // The triangle between polygonStart and the edge has area ycoord squared over
                    // 2 * areaRatio, so the edge sits where that equals the walked share: a
                    // quarter of 30000 at ratio 1.5 gives sqrt(22500) = 150, half the height.
                    ycoord = (int) MathHelper.sqrt(MathHelper.abs(2.0 * (sumPrefix * area / sum) * areaRatio));
                }
                // The slice starts one gap past the previous slice's far edge.
                topPoint.y = bottomPoint.y + (polygonDirection * separation);
                bottomPoint.y = polygonStart + (polygonDirection * ycoord);
            }
            // Distance from bottomPoint.y to the end of the drawing area away from polygonStart,
            // negative when inverted; with polygonHeight it gives the taper at that edge in the
            // drawing calls and paintPolygon.
            int heightOverlap = inverted ? drawRect.getY() - bottomPoint.y : drawRect.getBottom()
                    - bottomPoint.y;

            int flags = 0;

            if (!pc.hasItemFlag(256) && !shadow2D) {
                flags |= 0x20;
            }
            if (pc.hasItemFlag(33554432)) {
                flags |= 1;
            }

            ElementAttributes elem = pc.findItem(series[0], pos);
            pc.setScrollPos(s, pos);

            int fillEffectElement = fillEffect;
            // The last point by index, not the last one drawn, gets 0x300000, the same bits a
            // non-zero gap adds to every slice.
            if (pos == (valueCount - 1)) {
                fillEffectElement |= 0x300000;
            }

            Brush brush = pc.getItemBrush(elem);
            Pen pen = pc.getItemPen(elem);

            // The brush colour is set on the 3D engine before any draw call for this slice.
            pc.engine3D.drawBrushColor(pc.graphics, brush, elem.fillColor.toColor(), elem.borderEffect);

            // Style 4 slices that touch the band: the first slice drawn, one after a slice whose
            // edge lay inside the band, or one whose own edge lies inside it.
            if (style == 4 && (ycoord0 == Integer.MAX_VALUE || ycoord0 < truncatedHeight || ycoord < truncatedHeight)) {
                itemStart.y = topPoint.y;
                itemEnd.y = bottomPoint.y;

                // Walking forward the slice lies wholly in the band when its far edge does,
                // walking backward when the previous slice's near edge does; such slices are drawn
                // as the box between the two slice edges.
                if ((someCount > 0 && ycoord < truncatedHeight) || (someCount < 0 && ycoord0 < truncatedHeight)) {
                    if (extruded) {
                        pc.engine3D.drawSide(pc.graphics, itemStart.cloneValue(), itemEnd.cloneValue(), brush, pen, null, fillEffectElement, flags);
                    } else {
                        pc.engine3D.drawFace(pc.graphics, itemStart.cloneValue(), itemEnd.cloneValue(), brush, pen, null, fillEffectElement, flags);
                    }
                } else {
                    // The slice crosses the band edge at polygonStart - truncatedHeight, inside
                    // the drawing area since style 4 is inverted and polygonStart is the bottom.
                    // The box ends one unit beyond that edge and the tapered part starts one unit
                    // inside it, so they overlap; each drops one of the 0x100000 and 0x200000
                    // bits.
                    itemEnd.y = polygonStart - truncatedHeight - 1;
                    if (extruded) {
                        pc.engine3D.drawSide(pc.graphics, itemStart.cloneValue(), itemEnd.cloneValue(), brush, null, null, fillEffectElement & ~0x100000, flags);
                    } else {
                        pc.engine3D.drawFace(pc.graphics, itemStart.cloneValue(), itemEnd.cloneValue(), brush, null, null, fillEffectElement & ~0x100000, flags);
                    }
                    // topPoint.y is saved and restored because the next slice places its own edges
                    // from it.
                    int pos3 = topPoint.y;
                    topPoint.y = polygonStart - truncatedHeight + 1;
                    if (extruded) {
                        pc.engine3D.drawPrism(pc.graphics, topPoint.cloneValue(), bottomPoint.cloneValue(), brush, null, null, fillEffectElement & ~0x200000, flags, polygonHeight, heightOverlap);
                    } else {
                        pc.engine3D.drawBlock(pc.graphics, topPoint.cloneValue(), bottomPoint.cloneValue(), brush, null, null, fillEffectElement & ~0x200000, flags, polygonHeight, heightOverlap, facesForSide);
                    }
                    topPoint.y = pos3;
                }
            } else {
                if (extruded) {
                    pc.engine3D.drawPrism(pc.graphics, topPoint.cloneValue(), bottomPoint.cloneValue(), brush, pen, null, fillEffectElement, flags, polygonHeight, heightOverlap);
                } else {
                    // A non-empty template with 3D off sends the slice to paintPolygon; otherwise
                    // drawBlock draws it directly.
                    if (com.belnevo.sfxnet.System.String.isNullOrEmpty(templateValue.getTemplate()) || ((Chart) ambient).getAttributes3D().isEnabled()) {
                        pc.engine3D.drawBlock(pc.graphics, topPoint.cloneValue(), bottomPoint.cloneValue(), brush, pen, null, fillEffectElement, flags, polygonHeight, heightOverlap, facesForSide);
                    } else {
                        paintPolygon(pc.graphics, elem, topPoint.cloneValue(), bottomPoint.cloneValue(), flags, polygonHeight, heightOverlap, pc);
                    }
                }
            }

            double percent = (value / sum);
            // Rotated charts queue no labels; ycoord0 is still updated before continue because the
            // style 4 band test reads it.
            if (pc.isRotated) {
                if (!pc.isHitTesting()) {
                    ycoord0 = ycoord;
                    continue;
                }
                // Stops after the first item once the layout is valid
                pc.hitTest(s, pos, true, series[0].lastUpdate);
                break;
            }

            if (elem.labelStyle.visible) {
                addPointLabel(pc, elem, callbacks, labelSettings, drawWidth, totalHeight, topPoint, bottomPoint, centralAxisX, polygonStart, percent, pos, truncatedWidth, truncatedHeight);
            }

            ycoord0 = ycoord;
        }

        com.belnevo.sfxnet.System.Collections.Generic.IEnumerator en = com.belnevo.sfxnet.System.Collections.Generic.IEnumerator.fromEnumerator(callbacks.getIterator());
        // Labels run only after the loop, so each is painted after all slices; each callback calls
        // PaintPointLabel_b__0 on its captured state.
        while (en.moveNext()) {
            ((Pyramid.PointLabelCallback) en.getCurrent()).Invoke();
        }
    }

    /**
     * Captures what the deferred label needs in a _c__DisplayClass1: element, context, alignment,
     * position, projected anchor and formatted text, then queues the callback. Alignment 1 centres
     * the label on the axis, 0 puts it at the slice's right side and 2 at its left, in both
     * orientations.
     */
    private void addPointLabel(PaintContext pc, ElementAttributes elem, List<PointLabelCallback> callbacks, LabelFormatInfo labelSettings, int drawRectWidth, int drawRectHeight, Point3D topPoint, Point3D bottomPoint, int centralAxisX, int polygonStart, double percent, int pointIndex, int truncatedWidth, int truncatedHeight) {
        _c__DisplayClass1 displayClass1 = new _c__DisplayClass1();
        displayClass1.context = pc;
        displayClass1.series = elem;
        displayClass1.alignment = displayClass1.series.labelStyle.alignment;
        displayClass1.labelPosition = displayClass1.series.labelStyle.lineSpacing;

        if (displayClass1.context.hasItemFlag(256)) {
            displayClass1.alignment = 0;
        }

        boolean inverted = isInvertedStyle();

        Point3D itemTop = new Point3D();
        // Position 0 picks the slice edge with the smaller y, 2 the larger, any other value the
        // middle; upright the smaller y is topPoint, inverted it is bottomPoint.
        switch (displayClass1.labelPosition) {
            case 0:
                itemTop.y = (inverted) ? bottomPoint.y : topPoint.y;
                break;
            case 2:
                itemTop.y = (inverted) ? topPoint.y : bottomPoint.y;
                break;
            default:
                itemTop.y = (topPoint.y + bottomPoint.y) / 2;
                break;
        }

        int x;

        if (displayClass1.alignment != 1) {
            // x is the half-width at the anchor's y, signed by orientation: upright, 150 below the
            // top with width 200 and height 300, it is 150 * 100 / 300 = 50; inverted it comes out
            // negative. Inside the style 4 band it is the band's half-width, negated to match the
            // inverted sign.
            x = ((polygonStart - itemTop.y) < truncatedHeight && style == 4)
                    ? -truncatedWidth / 2
                    : Utils.multiplyDivide((itemTop.y - polygonStart), (drawRectWidth / 2), drawRectHeight);
            // Flipping the alignment test by orientation keeps alignment 0 on the right: with axis
            // 100, upright gives 100 + 50 and inverted gives 100 - (-50).
            if (inverted ? (displayClass1.alignment == 0) : (displayClass1.alignment == 2)) {
                itemTop.x = centralAxisX - x;
            } else {
                itemTop.x = centralAxisX + x;
            }
            // Half the label style's x offset in pixels moves the anchor further out, left for
            // alignment 2 and right otherwise; an offset of 10 moves it 5.
            x = (int) displayClass1.context.graphics.toPixels(displayClass1.series.labelStyle.location.getX());
            if (displayClass1.alignment == 2) {
                itemTop.x -= x / 2;
            } else {
                itemTop.x += x / 2;
            }
        } else {
            itemTop.x = centralAxisX;
        }

        // The anchor sits at mid-depth before toScreenPoint projects it onto the screen.
        itemTop.z = displayClass1.context.plotContext.lineWidth / 2;

        displayClass1.anchor.assign(displayClass1.context.engine3D.toScreenPoint(itemTop));

        // formatValue receives the share computed by the caller and the point index; the text then
        // passes through the y axis label formatter.
        displayClass1.label = displayClass1.context.formatValue(displayClass1.series, labelSettings.getFormat(), percent, pointIndex);
        displayClass1.label = displayClass1.context.formatAxisLabel(displayClass1.series.axisY, displayClass1.label);

        displayClass1.series.copyForEdit();
        // The target method is named by a string, so renaming PaintPointLabel_b__0 is not caught
        // by the compiler.
        callbacks.add(new PointLabelCallback(displayClass1, "PaintPointLabel_b__0"));

    }

    /**
     * State captured for one deferred label; PaintPointLabel_b__0 draws it through
     * context.drawItemLabel.
     */
    public static final class _c__DisplayClass1 extends com.belnevo.sfxnet.System.Object {

        public int alignment;

        public ElementAttributes series;

        public PaintContext context;

        public String label;

        public int labelPosition;

        /**
         * _shallowCopyFrom copies into this Point with assign rather than taking the source's
         * object.
         */
        public Point anchor;

        public _c__DisplayClass1() {
            this.alignment = 0;
            this.series = null;
            this.label = null;
            this.labelPosition = 0;
            this.anchor = new Point();
            this.context = null;
        }

        public void PaintPointLabel_b__0() {
            this.context.drawItemLabel(series, alignment, labelPosition, label, anchor.cloneValue());
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
            super._shallowCopyFrom((com.belnevo.sfxnet.System.Object) ((_c__DisplayClass1) obj));
            this.alignment = ((_c__DisplayClass1)obj).alignment;
            this.series = ((_c__DisplayClass1)obj).series;
            this.label = ((_c__DisplayClass1)obj).label;
            this.labelPosition = ((_c__DisplayClass1)obj).labelPosition;
            this.anchor.assign(((_c__DisplayClass1)obj).anchor);
            this.context = ((_c__DisplayClass1)obj).context;
            return this;
        }

        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();
            initializeAnchor();
        }

        public void initializeAnchor() {
            anchor = new Point();
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }
    }

    /**
     * Delegate for a named method on a target object or type, declared with an empty parameter
     * list to match PaintPointLabel_b__0; Invoke checks the arguments before calling, and Clone
     * goes through the copy constructor.
     */
    static class PointLabelCallback extends MethodDelegate {

        protected PointLabelCallback(PointLabelCallback other) {
            super(other);
        }

        public PointLabelCallback(java.lang.Object object, String methodName) {
            super(object, methodName, new java.lang.Class[0]);
        }

        public PointLabelCallback(String assemblyAndType, String methodName) {
            super(assemblyAndType, methodName, new java.lang.Class[0]);
        }

        public void Invoke(Object... args) throws InvokeException {
            validateArgs(args);
            invokeTarget(args);
        }

        public com.belnevo.sfxnet.System.Object Clone() {
            return new PointLabelCallback(this);
        }
    }

    /**
     * Input and output of layoutEllipse: centre, radii, requested count and target array go in;
     * the adjusted count, the angle step and the filled points come back. clampX of -1 means no
     * snapping.
     */
    static class EllipseLayout {

        public int pointCount = 0;

        public int centerX = 0;

        public int centerY = 0;

        public int centerZ = 0;

        public int radiusX = 0;

        public int radiusY = 0;

        public Point3D[] points = null;

        public double angle = 0;

        public int clampX = 0;

        private EllipseLayout(int pointCount, int centerX, int centerY, int centerZ, int radiusX, int radiusY, Point3D[] points, double angle, int clampX) {
            this.pointCount = pointCount;
            this.centerX = centerX;
            this.centerY = centerY;
            this.centerZ = centerZ;
            this.radiusX = radiusX;
            this.radiusY = radiusY;
            this.points = points;
            this.angle = angle;
            this.clampX = clampX;
        }

        public double getAngle() {
            return angle;
        }
    }

    /**
     * Carries one applyProperties call into applyState: node, level and index go in, changed and
     * dirty come back; initial holds args.recursive.
     */
    static class StateFrame {
        public DataItem node = null;

        public int level = 0;

        public int index = 0;

        public boolean initial = false;

        public boolean changed = false;

        public boolean dirty = false;

        private StateFrame(DataItem node, int level, int index, boolean initial, boolean changed, boolean dirty) {
            this.node = node;
            this.level = level;
            this.index = index;
            this.initial = initial;
            this.changed = changed;
            this.dirty = dirty;
        }

        public boolean isChanged() {
            return changed;
        }

        public boolean isDirty() {
            return dirty;
        }
    }

    /**
     * Builds the slice outline as a four-point quadrilateral and renders the parsed template with
     * it. Each edge's half-width is the full half-width reduced in proportion to that edge's
     * distance from the wide end, taken from heightOverlap and totalHeight.
     */
    public void paintPolygon(IGraphicsEx graphics, ElementAttributes elem, Point3D topPoint, Point3D bottomPoint, int flags, int totalHeight, int heightOverlap, PaintContext pc) {
        Point3D[] elliptic = Point3D.createArray(4);
        Point3D[] elliptic0 = Point3D.createArray(4);

        int midX = (topPoint.x + bottomPoint.x) / 2;
        int midY = (topPoint.y + bottomPoint.y) / 2;
        int midZ = (topPoint.z + bottomPoint.z) / 2;

        // Flag bit 8 marks a turned slice: both corners turn 90 degrees around the midpoint, their
        // x values are put in order, and bottomPoint.y drops by one when the x sum is odd and midX
        // was rounded down.
        boolean isFacing = (flags & 8) != 0;
        boolean isOdd = (topPoint.x + bottomPoint.x & 1) != 0;

        if (isFacing) {
            mirrorPoint(topPoint, midX, midY);
            mirrorPoint(bottomPoint, midX, midY);
            if (topPoint.x > bottomPoint.x) {
                Utils.IntPair pair = new Utils.IntPair(topPoint.x, bottomPoint.x);
                Utils.swap(pair);
                topPoint.x = pair.first;
                bottomPoint.x = pair.second;
            }
            if (isOdd) {
                bottomPoint.y--;
            }
        }

        boolean straightOrder = topPoint.y > bottomPoint.y;
        int pointCount = 4;
        int height = bottomPoint.y - topPoint.y;
        int width = bottomPoint.x - topPoint.x;
        int depth = bottomPoint.z - topPoint.z;
        // Half the full width and depth; both edge radii below are reduced from these.
        int radiusX = width / 2;
        int radiusZ = depth / 2;

        Point3D[] basePoints = elliptic;
        Point3D[] topPoints = elliptic0;

        if (totalHeight != 0) {
            // Radius at bottomPoint.y: radius 100, totalHeight 300 and heightOverlap 60 give 100 -
            // 60 * 100 / 300 = 80; the radius at topPoint.y also counts the slice height, so 80
            // more units give 100 - 140 * 100 / 300, about 53.
            int dividedHeight0 = Utils.multiplyDivide(heightOverlap, radiusX, totalHeight);
            int depthOverlap0 = Utils.multiplyDivide(heightOverlap, radiusZ, totalHeight);

            // The layout at bottomPoint.y fills basePoints; the next one, at topPoint.y, fills
            // topPoints.
            EllipseLayout elipseTop = new EllipseLayout(pointCount, midX, bottomPoint.y, midZ, radiusX - dividedHeight0, radiusZ - depthOverlap0, basePoints, 0, -1);
            layoutEllipse(elipseTop);
            double angle = elipseTop.getAngle();

            dividedHeight0 = Utils.multiplyDivide(heightOverlap + height, radiusX, totalHeight);
            depthOverlap0 = Utils.multiplyDivide(heightOverlap + height, radiusZ, totalHeight);

            EllipseLayout elipseBottom = new EllipseLayout(pointCount, midX, topPoint.y, midZ, radiusX - dividedHeight0, radiusZ - depthOverlap0, topPoints, angle, -1);
            layoutEllipse(elipseBottom);
            angle = elipseBottom.getAngle();
        } else {
            // With totalHeight 0 there is no taper: the base uses the full radii, its largest x
            // snaps to bottomPoint.x, the top copies it at topPoint.y, and no outline is built.
            EllipseLayout elipseBottom = new EllipseLayout(pointCount, midX, bottomPoint.y, midZ, radiusX, radiusZ, basePoints, 0, bottomPoint.x);
            layoutEllipse(elipseBottom);
            double angle = elipseBottom.getAngle();

            for (int n = 0; n < pointCount; n++) {
                topPoints[n].copyFrom(basePoints[n]);
            }

            for (int n = 0; n < pointCount; n++) {
                topPoints[n].y = topPoint.y;
            }
        }

        Point[] points = null;
        if (totalHeight != 0) {
            // Quadrilateral taken from the base and top ellipse points
            points = Point.createArray(4);
            // With four points index 1 is the leftmost and index 3 the rightmost ellipse point, so
            // the outline runs base left, base right, top right, top left.
            points[0].setX(basePoints[1].x);
            points[0].setY(bottomPoint.y);
            points[1].setX(basePoints[3].x);
            points[1].setY(bottomPoint.y);
            points[2].setY(topPoint.y);
            points[2].setX(topPoints[3].x);
            points[3].setX(topPoints[1].x);
            points[3].setY(topPoint.y);

            // The outline gets the same 90-degree turn around the midpoint that the corners
            // received.
            if (isFacing) {
                for (int n = 0; n < 4; n++) {
                    mirrorPoint2D(points[n], midX, midY);
                }
            }
        }

        // A slice with no height renders nothing; this test comes after the layout work.
        if (bottomPoint.y == topPoint.y) {
            return;
        }

        RectangleF rect = RectangleF.Empty.copy();

        DataTemplate dataTemplate = getDataTemplate();
        // Nodes named PointsPolygon or P receive the outline; every other node is filled from the
        // context and element by LogicalItemUtils.fillProperty before rendering at scale 1.
        Enumerator en = ((com.belnevo.sfxnet.internal.Enumerable) dataTemplate.getNodes()).getEnumerator();
        while (en.moveNext().mValue) {
            LogicalNode node = (LogicalNode) (Object) en.getCurrent();
            if (com.belnevo.sfxnet.System.String.isEqual(node.getName(), "PointsPolygon") || com.belnevo.sfxnet.System.String.isEqual(node.getName(), "P")) {
                node.setValue(Array.wrap(points));
            } else {
                LogicalItemUtils.fillProperty(dataTemplate, node, pc, elem, new LogicalItem().cloneItem());
            }
        }

        dataTemplate.render(graphics, rect.copy(), 1.0F, 2);
    }

    private static int layoutEllipse(EllipseLayout elipse) {
        // Normalises the count to 2 or 4: 4 gives 6 then 4, 3 gives 4, 2 gives 3 then 2, and 1 or
        // less gives 2, which keeps it within the four-element arrays paintPolygon passes.
        elipse.pointCount = MathHelper.max(Integer.highestOneBit(MathHelper.max(elipse.pointCount, 1) * 3 / 2), 2);

        elipse.pointCount = MathHelper.min(elipse.pointCount, 4);

        // The point is advanced by the angle-sum formulas instead of calling sin and cos each
        // step; with 4 points (x, z) comes out as (cx, cz + rz), (cx - rx, cz), (cx, cz - rz), (cx
        // + rx, cz), where radiusY supplies rz.
        double angle = 6.283185307179586 / elipse.pointCount;
        double sinAngle = MathHelper.sin(angle);
        double cosAngle = MathHelper.cos(angle);
        double cosOfAlpha = 1.0;
        double sinOfAlpha = 0.0;
        for (int n = 0; n < elipse.pointCount; n++) {
            elipse.points[n].y = elipse.centerY;
            // Adding 0.5 before floor rounds to nearest, so tiny errors left by the stepwise
            // rotation land on the exact whole value.
            elipse.points[n].x = elipse.centerX + (int) MathHelper.floor(elipse.radiusX * sinOfAlpha + 0.5);
            elipse.points[n].z = elipse.centerZ + (int) MathHelper.floor(elipse.radiusY * cosOfAlpha + 0.5);
            double newCos = cosOfAlpha * cosAngle + sinOfAlpha * sinAngle;
            sinOfAlpha = sinOfAlpha * cosAngle - cosOfAlpha * sinAngle;
            cosOfAlpha = newCos;
        }

        elipse.angle = angle;

        // With clampX set, every point sharing the largest x is moved to clampX, which snaps the
        // rightmost points to the slice's right x.
        if (elipse.clampX != -1) {
            int maxX = Integer.MIN_VALUE;
            int maxIdx = -1;

            for (int i = 0; i < elipse.pointCount; i++) {
                if (elipse.points[i].x > maxX) {
                    maxIdx = i;
                    maxX = elipse.points[i].x;
                }
            }

            if (maxIdx != -1) {
                for (int i = 0; i < elipse.pointCount; i++) {
                    if (elipse.points[i].x == maxX) {
                        elipse.points[i].x = elipse.clampX;
                    }
                }
            }
        }

        return elipse.pointCount;
    }

    public void setAmbient(IAmbient ambient) {
        this.ambient = ambient;
    }

    /**
     * Every setter and reset method calls this; before setAmbient it does nothing.
     */
    private void invalidate() {
        if (ambient != null) {
            ambient.setActiveIndex(16777248);
        }
    }

    /**
     * Rebuilt on each call so it reflects the current templateValue; the template joins under
     * TEMPLATE only when it implements IPropertyManagerContainer, otherwise null is added.
     */
    private PropertyManager.PropertyState createValueSet() {
        final int flag = 1;
        PropertyManager.PropertyState valueSet = new PropertyManager.PropertyState(flag);

        valueSet.add(templateValue instanceof IPropertyManagerContainer ? (IPropertyManagerContainer) templateValue : null, PropertyKeys.TEMPLATE);

        return valueSet;
    }

    /**
     * Called from onSave; loadValues restores the same set from properties at onLoad.
     */
    private void saveValues() {
        PropertyManager.PropertyState valueSet = createValueSet();

        valueSet.store(properties);
    }

    private void readProperties(IPersistReader reader) {
        if (false) {

        } else {
            properties.beginRead(reader);
            final int PYRAMID_2D = 0x0002;
            final int SEPARATION_ZERO_PRESERVE = 0x0001;
            // Reader style bit 0x0001 decides what a missing value means: clear, each property not
            // read is reset to its default, so a stream without Faces gives 4; set, the current
            // value stays.
            boolean isVer2Line = (reader.getStyle() & PYRAMID_2D) != 0;
            boolean reset = (reader.getStyle() & SEPARATION_ZERO_PRESERVE) == 0;

            boolean success = false;
            // A value is applied only when the read reports success; the later properties follow
            // the same read, set and reset pattern.
            if (properties.canRead(reader, PropertyKeys.FACES)) {
                IPersistReader.IntProperty prop = new IPersistReader.IntProperty("Faces", 0);
                success = reader.readInt(prop);
                int fromFaces = prop.value;
                if (success) {
                    this.faces = (Integer) properties.setValue((fromFaces), PropertyKeys.FACES);
                }

            }

            if (reset && !success) {
                resetFaces();
            }

            success = false;
            if (properties.canRead(reader, PropertyKeys.SHADOW_2D)) {
                IPersistReader.BooleanProperty prop = new IPersistReader.BooleanProperty("Shadow2D", false);
                success = reader.readBoolean(prop);
                boolean fromShadow2D = prop.value;
                if (success) {
                    this.shadow2D = (Boolean) properties.setValue((fromShadow2D), PropertyKeys.SHADOW_2D);
                }

            }

            if (reset && !success) {
                resetShadow2D();
            }

            success = false;
            if (properties.canRead(reader, PropertyKeys.SEPARATION)) {
                IPersistReader.IntProperty prop = new IPersistReader.IntProperty("Separation", 0);
                success = reader.readInt(prop);
                int fromSeparation = prop.value;
                if (success) {
                    this.separation = (Integer) properties.setValue((fromSeparation), PropertyKeys.SEPARATION);
                }

            }

            if (reset && !success) {
                resetSeparation();
            }

            success = false;
            if (properties.canRead(reader, PropertyKeys.DISTRIBUTE_HEIGHT)) {
                IPersistReader.BooleanProperty prop = new IPersistReader.BooleanProperty("DistributeHeight", false);
                success = reader.readBoolean(prop);
                boolean fromDistributeHeight = prop.value;
                if (success) {
                    this.distributeHeight = (Boolean) properties.setValue((fromDistributeHeight), PropertyKeys.DISTRIBUTE_HEIGHT);
                }

            }

            if (reset && !success) {
                resetDistributeHeight();
            }

            success = false;
            if (properties.canRead(reader, PropertyKeys.Style)) {
                // The enum read reports success through prop.found rather than a return value.
                IPersistReader.EnumProperty prop = new IPersistReader.EnumProperty("Style", Type.of(PyramidStyle.Underlying.class), success);
                int fromStyle = (int) reader.readEnum(prop);
                success = prop.found;
                if (success) {
                    this.style = (Integer) properties.setValue((fromStyle), PropertyKeys.Style);
                }

            }

            if (reset && !success) {
                resetStyle();
            }

            success = false;
            if (properties.canRead(reader, PropertyKeys.TEMPLATE)) {
                // The current template goes in with the property, and success comes from
                // prop.loaded.
                IPersistReader.ObjectProperty prop = new IPersistReader.ObjectProperty("Template", templateValue, Type.of(VectorPyramidValue.class), success);
                VectorPyramidValue fromTemplateValue = (VectorPyramidValue) reader.readObject(prop);
                success = prop.loaded;
                if (success) {
                    this.templateValue = (VectorPyramidValue) properties.setValue((fromTemplateValue), PropertyKeys.TEMPLATE);
                }

            }

            if (reset && !success) {
                // Restores preset 1, the constructor's default, through properties.resetValue
                // directly, without a call to invalidate.
                this.templateValue = (VectorPyramidValue) properties.resetValue(PropertyKeys.TEMPLATE, VectorPyramidValue.fromPreset(1));
            }
            // Cleared whether or not a template was read, so the next getDataTemplate parses
            // whatever templateValue now holds.
            cachedTemplate = null;

        }
    }

    /**
     * Writes each property that canWrite allows, under the same names readProperties looks for; a
     * name changed on one side only stops saved values from being read back.
     */
    private void writeProperties(IPersistWriter writer) {
        if (false) {

        } else {
            properties.beginWrite(writer);
            final int PYRAMID_2D = 0x0002;
            boolean isVer2Line = (writer.getStyle() & PYRAMID_2D) != 0;


            if (properties.canWrite(writer, PropertyKeys.FACES)) {
                writer.writeInt("Faces", faces);
            }


            if (properties.canWrite(writer, PropertyKeys.SHADOW_2D)) {
                writer.writeBoolean("Shadow2D", shadow2D);
            }


            if (properties.canWrite(writer, PropertyKeys.SEPARATION)) {
                writer.writeInt("Separation", separation);
            }


            if (properties.canWrite(writer, PropertyKeys.DISTRIBUTE_HEIGHT)) {
                writer.writeBoolean("DistributeHeight", distributeHeight);
            }


            if (properties.canWrite(writer, PropertyKeys.Style)) {
                writer.writeEnum("Style", style, Type.of(PyramidStyle.Underlying.class));
            }


            if (properties.canWrite(writer, PropertyKeys.TEMPLATE)) {
                writer.writeObject("Template", templateValue, Type.of(VectorPyramidValue.class));
            }

        }
    }

    private void loadValues() {
        PropertyManager.PropertyState valueSet = createValueSet();

        valueSet.restore(properties);
    }

    public void read(IPersistReader reader) {
        readProperties(reader);
    }

    public void write(IPersistWriter writer) {
        writeProperties(writer);
    }

    public void onLoad() {
        loadValues();
    }

    public void onSave() {
        saveValues();
    }

    public void resetDistributeHeight() {
        // Each reset stores what properties.resetValue returns for the default, true here as in
        // the constructor, and then calls invalidate.
        this.distributeHeight = (Boolean) properties.resetValue(PropertyKeys.DISTRIBUTE_HEIGHT, true);
        invalidate();
        return;
    }

    public void resetFaces() {
        this.faces = (Integer) properties.resetValue(PropertyKeys.FACES, DEFAULT_FACES);
        invalidate();
        return;
    }

    public void resetSeparation() {
        this.separation = (Integer) properties.resetValue(PropertyKeys.SEPARATION, DEFAULT_SEPARATION);
        invalidate();
        return;
    }

    public void resetShadow2D() {
        this.shadow2D = (Boolean) properties.resetValue(PropertyKeys.SHADOW_2D, false);
        invalidate();
        return;
    }

    public void resetStyle() {
        this.style = (Integer) properties.resetValue(PropertyKeys.Style, 0);
        invalidate();
        return;
    }

    public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) {
        // initial is filled from args.recursive, and changed and dirty go back to args.modified
        // and args.complete once applyState returns.
        StateFrame frame = new StateFrame(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
        applyState(frame);
        args.modified = frame.changed;
        args.complete = frame.dirty;
    }

    private void applyState(StateFrame stateFrame) {
        PropertyManager propertyManager = properties;
        DataItem node = stateFrame.node;
        int level = stateFrame.level;

        propertyManager.enterNode(node, level, stateFrame.index);

        // Both flags are cleared before the visit, so the incoming args.modified and args.complete
        // never reach the result; the visit's outcome replaces them.
        stateFrame.dirty = false;

        stateFrame.changed = stateFrame.dirty;

        // Children are visited one level below the node, starting at index 0.
        PropertyManager.PropertyState.PropertyBatchVisit visit = new PropertyManager.PropertyState.PropertyBatchVisit(propertyManager, node, stateFrame.level + 1, 0, stateFrame.initial, stateFrame.changed, stateFrame.dirty);

        createValueSet().visit(visit);

        stateFrame.changed = visit.modified;
        stateFrame.dirty = visit.complete;
    }

    public void loadData(ChartItem item, int level, int index, boolean isTransient) {
        applyItemState(item, level, index, isTransient);
    }

    private void applyItemState(ChartItem item, int level, int index, boolean transientItem) {
        PropertyManager propertyManager = properties;
        propertyManager.enterItem(item, level, index);

        // Same level + 1, index 0 placement as applyState, but for a chart item, with
        // transientItem passed through.
        createValueSet().insert(propertyManager, item, level + 1, 0, transientItem);
    }

    // Turns the point by 90 degrees around (x0, y0)
    private static void mirrorPoint(Point3D pos, int x0, int y0) {
        int x = pos.x;
        // Example around (10, 10): (12, 10) becomes (10, 12).
        pos.x = x0 + (y0 - pos.y);
        pos.y = y0 - (x0 - x);
    }

    /**
     * Same turn as mirrorPoint for a 2D Point; paintPolygon applies it to the outline.
     */
    private static void mirrorPoint2D(Point point, int x0, int y0) {
        int x = point.getX();
        point.setX(x0 + (y0 - point.getY()));
        point.setY(y0 - (x0 - x));
    }

    @Override
    public String ToString() {
        return "Pyramid";
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
        // ambient, cachedTemplate and templateValue are shared by reference with the source;
        // properties is filled through copyFrom into this instance's own manager.
        super._shallowCopyFrom((com.belnevo.sfxnet.System.Object) ((Pyramid) obj));
        this.ambient = ((Pyramid)obj).ambient;
        this.cachedTemplate = ((Pyramid)obj).cachedTemplate;
        this.distributeHeight = ((Pyramid)obj).distributeHeight;
        this.faces = ((Pyramid)obj).faces;
        this.separation = ((Pyramid)obj).separation;
        this.shadow2D = ((Pyramid)obj).shadow2D;
        this.ratio = ((Pyramid)obj).ratio;
        this.style = ((Pyramid)obj).style;
        this.templateValue = ((Pyramid)obj).templateValue;
        this.properties.copyFrom(((Pyramid) obj).properties);
        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        initializeProperties();
    }

    public void initializeProperties() {
        properties = new PropertyManager();
    }

    public static Assembly GetAssembly() {

        return new PelvoRix_WebForms_8();
    }
}
