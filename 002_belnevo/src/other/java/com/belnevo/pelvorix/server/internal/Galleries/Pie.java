/*
 * Lays out, paints and hit-tests a pie or doughnut gallery. buildLogicalItems sizes the pie with
 * layoutSlice(PieBounds), which reserves label margins, fits an ellipse and then calls
 * layoutSlice(SliceLayout) to make room for exploded slices and 3D depth. applyTemplate then turns
 * values into sweep angles and calls delegates bound by name to PaintSlice and PaintLabelAndLine,
 * or to DetectExternalLabels in a label-only pass. hitTestGallery repeats that layout and angle
 * walk using the label sides the last paint recorded. Settings sit in fields mirrored into a
 * PropertyManager by index 0 to 12, with the booleans packed in m_flags, and readState and
 * writeState persist them.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.IExtension;
import com.belnevo.pelvorix.server.internal.IGallery;
import com.belnevo.pelvorix.server.internal.IncrementNumericEffect;
import com.belnevo.pelvorix.server.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightManager;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IData;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryDefaults;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeHitTest;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItem;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItemUtils;
import com.belnevo.pelvorix.server.internal.PointAttributes;
import com.belnevo.pelvorix.server.internal.Utils;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.pelvorix.server.internal.HighlightPosition;
import com.belnevo.pelvorix.server.internal.PaintContext;
import com.belnevo.pelvorix.server.internal.LabelSettings;
import com.belnevo.pelvorix.server.internal.MathUtil;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.Vector.DataTemplate;
import com.belnevo.server.internal.Internal.Vector.ResourceDictionary;
import com.belnevo.server.internal.ClipRegion;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.LogicalNode;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.KeyLookup;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * One instance holds both the settings and the scratch state written during a paint
 * (hasLabelsLeft, hasLabelsRight, lastLabelY), so two paints of the same instance share those
 * fields.
 */
public final class Pie extends com.belnevo.sfxnet.System.Object implements IExtension, IGallery, IGalleryDefaults, IGalleryType, IGalleryTypeHitTest, IRequiresAmbient, IPersistable, IPropertyManagerContainer {
    /**
     * These four defaults equal the literals used by initDefaults and the matching reset methods,
     * so changing a default means changing those literals as well.
     */
    private static final int DEFAULT_DOUGHNUT_THICKNESS = 50;
    private static final int DEFAULT_LABEL_LINE_BREAK = 10;
    private static final int DEFAULT_MAXIMUM_LABEL_MARGIN = 70;
    private static final int DEFAULT_SLICE_SEPARATION = 30;
    /**
     * Set by setAmbient and null before that. notifyChanged, setStacked and setTemplate skip
     * invalidation while it is null, and PaintSlice casts it to Chart to read the 3D settings.
     */
    private IAmbient ambient = null;
    /**
     * Parsed form of templateValue, built lazily by resolveTemplate and reused until setTemplate,
     * resetTemplate or a template found by readState sets it back to null.
     */
    private DataTemplate dataTemplate = null;
    /**
     * Filled by createGalleryValue at caller level 7 when the tag is a String, and set to null
     * there for any other tag; ToString prefers it over the fixed name.
     */
    private String customName = null;
    /**
     * Ring width as a percent of the radius. The inner rectangle is inset by radius * thickness /
     * 100 on each side, so a radius of 100 with thickness 50 leaves a hole of radius 50.
     */
    private int doughnutThickness = 0;
    /**
     * Consumed by resolveSliceOffset: 1 explodes every slice, 2 only the first point and 3 only
     * the last, each by sliceSeparation. Any nonzero value also makes layout, painting and hit
     * testing treat the pie as exploded.
     */
    private int explodingMode = 0;
    /**
     * Which sides of the pie hold labels outside it. buildLogicalItems seeds both and
     * DetectExternalLabels sets them; hitTestGallery later rebuilds the layout from them, so hit
     * testing follows the sides recorded by the last paint.
     */
    private boolean hasLabelsLeft = false;
    private boolean hasLabelsRight = false;
    /**
     * Bit set for the boolean options: 1 square, 2 shadows, 4 labels inside, 8 leader lines, 16
     * stacked. The default 13 is 1 | 4 | 8.
     */
    private int m_flags = 0;
    /**
     * Point attribute overrides returned by createGalleryValue at caller level 5. Each is created
     * on first request and then reused, and both add an increment to Border.Width.
     */
    private PointAttributes normalAttributes = null;
    private PointAttributes highlightAttributes = null;
    /**
     * Leader line length before the chart scales it. layoutSlice(PieBounds) also adds it to the
     * largest label width and height when it reserves margins.
     */
    private int labelLineBreak = 0;
    /**
     * Y of the previous leader-line end on the left side when is3D is false; PaintLabelAndLine
     * uses it to push a left label below the one before. 0 means no label yet.
     */
    private int lastLabelY = 0;
    /**
     * Percent of the plot width and height that label margins may take. At 70 the pie keeps at
     * least 30 percent of each dimension.
     */
    private int maximumLabelMargin = 0;
    /**
     * Explode distance as a percent of the radius. resolveSliceOffset gives it to the slices the
     * exploding mode selects, but only when they have no separation of their own.
     */
    private int sliceSeparation = 0;
    /**
     * Start of the first slice in degrees. applyTemplate uses -startAngle, while hitTestGallery
     * measures y upward and starts from +startAngle.
     */
    private int startAngle = 0;
    /**
     * Preset or template text. resolveTemplate uses it only when the preset is nonzero or the text
     * is not empty.
     */
    private VectorPieValue templateValue = null;
    /**
     * Tracks per-property state by the indexes that follow propertyNames. These are the same
     * numbers used in every setValue, resetValue, shouldSerialize, canRead and shouldWrite call.
     */
    private PropertyManager propertyManager = new PropertyManager();
    /**
     * The array order defines property indexes 0 to 12, the same ones listed in PieConstants.
     * Inserting or reordering names would shift every index used in this class.
     */
    private static String[] propertyNames = new String[]{"Flags", "Square", "Shadows", "LabelsInside", "ShowLines", "Stacked", "MaximumLabelMargin",
            "SliceSeparation", "ExplodingMode", "DoughnutThickness", "LabelLineBreak", "StartAngle", "Template"};

    /**
     * Registers the property names before initDefaults fills the fields. initDefaults assigns
     * those fields directly, without passing the values through the property manager.
     */
    public Pie() {
        this.propertyManager.register(propertyNames, new int[0]);
        initDefaults();
    }

    /**
     * Returns the cached DataTemplate, parsing the template text on first use with a type resolver
     * that points at LogicalItemUtils.ParseVectorKey. Returns null when there is no template
     * value, or when it has preset 0 and empty text. The cache is reused until something sets
     * dataTemplate back to null.
     */
    private DataTemplate resolveTemplate() {
        DataTemplate template;
        if (this.templateValue != null && (VectorPieValue.presetOf(this.templateValue) != 0 || !com.belnevo.sfxnet.System.String.isNullOrEmpty(this.templateValue.getTemplate()))) {
            if (this.dataTemplate == null) {
                this.dataTemplate = new DataTemplate(this.templateValue.getTemplate(), new ResourceDictionary.TypeResolver("com.belnevo.pelvorix.server.internal.Internal.LogicalItemUtils", "ParseVectorKey"));
            }

            template = this.dataTemplate;
        } else {
            template = null;
        }
        return template;
    }

    public int getDoughnutThickness() {
        return this.doughnutThickness;
    }

    /**
     * Clamps to 0..100 before storing, so 150 becomes 100 and -5 becomes 0. The field takes
     * whatever the property manager returns from setValue.
     */
    public void setDoughnutThickness(int value) {
        this.doughnutThickness = (Integer)this.propertyManager.setValue(Integer.valueOf(MathHelper.max(0, MathHelper.min(value, 100))), 9);
        this.notifyChanged();
    }

    public int getExplodingMode() {
        return this.explodingMode;
    }

    /**
     * No range check here. Values other than 1, 2 and 3 give no per-slice offset in
     * resolveSliceOffset, but any nonzero value still counts as exploded in layoutSlice,
     * applyTemplate and hitTestGallery.
     */
    public void setExplodingMode(int value) {
        this.explodingMode = (Integer)this.propertyManager.setValue(Integer.valueOf(value), 8);
        this.notifyChanged();
    }

    private int getFlags() {
        return this.m_flags;
    }

    public int getLabelLineBreak() {
        return this.labelLineBreak;
    }

    public void setLabelLineBreak(int value) {
        this.labelLineBreak = (Integer)this.propertyManager.setValue(Integer.valueOf(value), 10);
        this.notifyChanged();
    }

    public boolean isLabelsInside() {
        return (this.m_flags & 4) != 0;
    }

    /**
     * The value is recorded under index 3, then setFlag stores the combined bits under index 0, so
     * both entries see the change.
     */
    public void setLabelsInside(boolean labelsInside) {
        this.setFlag(4, (Boolean)this.propertyManager.setValue(Boolean.valueOf(labelsInside), 3));
    }

    public int getMaximumLabelMargin() {
        return this.maximumLabelMargin;
    }

    /**
     * Clamped to 0..100 like the doughnut thickness. No invalidation follows, so the new margin
     * shows on the next layout.
     */
    public void setMaximumLabelMargin(int value) {
        this.maximumLabelMargin = (Integer)this.propertyManager.setValue(Integer.valueOf(MathHelper.max(0, MathHelper.min(value, 100))), 6);
    }

    public boolean isShadows() {
        return (this.m_flags & 2) != 0;
    }

    /**
     * Besides setting the flag, this replaces the template with preset 0. Unless that value
     * carries template text, resolveTemplate then yields null and PaintSlice draws slices through
     * view3D.
     */
    public void setShadows(boolean shadows) {
        this.setFlag(2, (Boolean)this.propertyManager.setValue(Boolean.valueOf(shadows), 2));
        this.templateValue = VectorPieValue.ofPreset(0);
    }

    public boolean isShowLines() {
        return (this.m_flags & 8) != 0;
    }

    public void setShowLines(boolean showLines) {
        this.setFlag(8, (Boolean)this.propertyManager.setValue(Boolean.valueOf(showLines), 4));
    }

    public int getSliceSeparation() {
        return this.sliceSeparation;
    }

    public void setSliceSeparation(int value) {
        this.sliceSeparation = (Integer)this.propertyManager.setValue(Integer.valueOf(value), 7);
        this.notifyChanged();
    }

    public boolean isSquare() {
        return (this.m_flags & 1) != 0;
    }

    /**
     * Bit 1 is handed to Utils.EllipseFit in layoutSlice(PieBounds) as its square argument.
     */
    public void setSquare(boolean square) {
        this.setFlag(1, (Boolean)this.propertyManager.setValue(Boolean.valueOf(square), 1));
    }

    public boolean isStacked() {
        return (this.m_flags & 16) != 0;
    }

    /**
     * Stacking changes the id that getItemId returns, so the itemFlags of the gallery attributes
     * are recomputed from it before invalidating.
     */
    public void setStacked(boolean stacked) {
        this.setFlag(16, (Boolean)this.propertyManager.setValue(Boolean.valueOf(stacked), 5));
        if (this.ambient != null) {
            ElementAttributes attributes = this.ambient.getGalleryAttributes();
            attributes.itemFlags = attributes.gallery.getItemId(attributes.galleryType);
            this.ambient.invalidate(16777264);
        }

    }

    public int getStartAngle() {
        return this.startAngle;
    }

    public void setStartAngle(int value) {
        this.startAngle = (Integer)this.propertyManager.setValue(Integer.valueOf(value), 11);
        this.notifyChanged();
    }

    public VectorPieValue getTemplate() {
        return this.templateValue;
    }

    /**
     * Dropping dataTemplate makes the next resolveTemplate parse the new value.
     */
    public void setTemplate(VectorPieValue value) {
        this.templateValue = (VectorPieValue)this.propertyManager.setValue(value, 12);
        this.dataTemplate = null;
        if (this.ambient != null) {
            this.ambient.invalidate(16777264);
        }
    }

    /**
     * Shrinks bounds so exploded slices stay inside, flattens them for 3D depth, then derives
     * radii and center from what remains. Example: a width of 200 and an offset of 30 give dx = 30
     * * 100 / 130 = 23, so the width becomes 154 and the radius 77. An explode of 30 percent of 77
     * is 23, which brings the shifted slice back to the original edge.
     */
    private void layoutSlice(Pie.SliceLayout layout) {
        layout.sliceOffset = 0;
        // The same exploded test as in applyTemplate and hitTestGallery.
        if (layout.attributes.pointSeparation != 0 || layout.paintContext.hasFlag(16777216L) || this.explodingMode != 0) {
            layout.sliceOffset = layout.attributes.pointSeparation;
            // A point with no separation of its own falls back to sliceSeparation when an
            // exploding mode is set.
            if (layout.sliceOffset == 0 && this.explodingMode != 0) {
                layout.sliceOffset = this.sliceSeparation;
            }

            // With this context flag, the largest separation among all points is used, so the most
            // exploded slice fits.
            if (layout.paintContext.hasFlag(16777216L)) {
                int points = layout.paintContext.chart.data.getPoints();
                for (int i = 0; i < points; i++) {
                    short separation = layout.paintContext.findItem(layout.attributes, i).pointSeparation;
                    if (separation > layout.sliceOffset) {
                        layout.sliceOffset = separation;
                    }
                }
            }

            if (layout.sliceOffset != 0) {
                int halfWidth = layout.bounds.getWidth() / 2;
                int halfHeight = layout.bounds.getHeight() / 2;
                int dx = layout.sliceOffset * halfWidth / (100 + layout.sliceOffset);
                int dy = layout.sliceOffset * halfHeight / (100 + layout.sliceOffset);
                layout.bounds.inflate(-dx, -dy);
            }
        }

        layout.heightAdjust = 0;
        // Item flag 256 selects the tilted layout. The tilt angle starts at 40 and comes from
        // view3D when that is enabled.
        if (layout.paintContext.hasItemFlag(256)) {
            int i = 40;
            if (layout.paintContext.view3D.isEnabled()) {
                i = layout.paintContext.view3D.getAngleX();
            }

            // Folds the tilt below 90. 200 becomes 160 and then 20, 120 becomes 60, and exactly 90
            // stays 90 after both folds and is then replaced by 85.
            if (i > 180) {
                i = 360 - i;
            }

            if (i >= 90) {
                i = 180 - i;
            }

            if (i >= 90) {
                i = 85;
            }

            // Both values scale by i against 90. heightReduction comes from the full height and
            // heightAdjust from a third of it; the height loses heightReduction, and the top moves
            // down by half the difference between the two.
            int heightReduction = Utils.scale(layout.bounds.getHeight(), i, 90);
            layout.heightAdjust = Utils.scale(layout.bounds.getHeight() / 3, i, 90);
            layout.bounds.setHeight(layout.bounds.getHeight() - heightReduction);
            layout.bounds.setY(layout.bounds.getY() + (heightReduction - layout.heightAdjust) / 2);
        }

        // Integer halves, so odd sizes round down. The center is the midpoint of the final bounds.
        layout.radiusX = layout.bounds.getWidth() / 2;
        layout.radiusY = layout.bounds.getHeight() / 2;
        layout.centerX = (layout.bounds.getLeft() + layout.bounds.getRight()) / 2;
        layout.centerY = (layout.bounds.getTop() + layout.bounds.getBottom()) / 2;
    }

    /**
     * Reads the default for one attribute code from the resolved template, or returns null without
     * one. resolveTemplate is called twice, but the second call returns the cached object.
     */
    public com.belnevo.sfxnet.System.Object getDefaultValue(int field) {
        return this.resolveTemplate() == null ? null : this.resolveTemplate().getValue(AttributeCode.Underlying.fromValue(field));
    }

    /**
     * Returns the items of the resolved template as an enumerator, or null when there is no
     * template.
     */
    public IEnumerator getDefaultEnumerator() {
        return (IEnumerator)(this.resolveTemplate() == null ? null : this.resolveTemplate().getItems());
    }

    /**
     * Caller level 1 resets every setting field to its default through initDefaults. Level 5
     * returns attribute overrides chosen by highlight state, and level 7 records a custom name.
     * Every level other than 5 returns null.
     */
    public com.belnevo.sfxnet.System.Object createGalleryValue(int currentLevel, int callerLevel, com.belnevo.sfxnet.System.Object tag, PaintContext context) {
        if (callerLevel != 1) {
            switch (callerLevel) {
                case 5: {
                    boolean highlight = false;
                    IHighlightManager hm = tag instanceof IHighlightManager ? (IHighlightManager)tag : null;
                    if (hm != null) {
                        // Highlighted unless the manager reports state 1 for index 0. Without a
                        // manager, the normal attributes are returned.
                        highlight = hm.getState(0, new HighlightPosition()) != 1;
                    }

                    if (highlight) {
                        if (this.highlightAttributes == null) {
                            this.highlightAttributes = new PointAttributes();
                            this.highlightAttributes.getEffects().add(new IncrementNumericEffect("Border.Width", 1));
                        }

                        return this.highlightAttributes;
                    }
                    if (this.normalAttributes == null) {
                        this.normalAttributes = new PointAttributes();
                        this.normalAttributes.getEffects().add(new IncrementNumericEffect("Border.Width", 1));
                        this.normalAttributes.getBorder().setBetweenSegments(true);
                    }

                    return this.normalAttributes;
                }
                case 7:
                    this.customName = tag instanceof com.belnevo.sfxnet.System.String ? com.belnevo.sfxnet.System.String.fromObject(tag) : null;
                    return null;
                default:
                    break;
            }
        } else {
            initDefaults();
        }

        return null;
    }

    /**
     * One logical item, whatever the sort index.
     */
    public int getItemCount(int sortIndex) {
        return 1;
    }

    /**
     * The stacked flag selects which of two values is ORed onto the fixed base. setStacked
     * recomputes itemFlags from this result.
     */
    public long getItemId(int logicalIndex) {
        return 0x28020001L | (this.isStacked() ? 8200L : 8388608L);
    }

    /**
     * Paints the gallery. When labels are outside, the first layout reserves label room on both
     * sides. When labels go inside, a label-only pass with DetectExternalLabels finds which labels
     * do not fit and the layout is redone for those sides. If only one side is used, detection and
     * layout run once more, because the resized pie can change what fits. The final pass paints
     * slices and labels, clipped when the margins were capped.
     */
    public void buildLogicalItems(PaintContext context, ElementAttributes[] dimensionAttributes, LogicalItem[][] dest) {
        // Labels count as shown when the point labels are visible or the context has flag 8388608.
        boolean labels = dimensionAttributes[0].pointLabels.visible || context.hasFlag(8388608L);
        // Doughnuts (gallery type 13) never place labels inside; for other types, bit 4 decides.
        boolean labelsInside = dimensionAttributes[0].galleryType != 13 && (this.m_flags & 4) != 0;
        boolean externalLabels = labels && !labelsInside;
        LabelSettings labelSettings = new LabelSettings();
        Rectangle bounds = new Rectangle();
        // bounds is handed in as the PieBounds clip rectangle. layoutSlice fills it with the plot
        // area grown by one pixel, and the final pass clips to it.
        Pie.PieBounds e = new Pie.PieBounds(context, dimensionAttributes[0], externalLabels, externalLabels, labelSettings, 0, 0, 0, 0, bounds, false, 0, 0);
        Rectangle pieRect = this.layoutSlice(e).copy();
        int centerX = e.centerX;
        int centerY = e.centerY;
        int radiusX = e.radiusX;
        int radiusY = e.radiusY;
        boolean shrunk = e.shrunk;
        int heightAdjust = e.heightAdjust;
        int sliceOffset = e.sliceOffset;
        Rectangle rect = pieRect.copy();
        // A zero radius, as from a plot area too small to hold the pie, paints nothing.
        if (radiusX != 0 && radiusY != 0) {
            int sortIndex = dimensionAttributes[0].sortIndex;
            IData data = context.chart.data;
            IData.Range sumAxis = new IData.Range(sortIndex, 0.0D, 0.0D);
            // getAxisRange returns the value sum for the sort index. A sum of zero or less, as
            // when every value is zero, paints nothing.
            double sum = data.getAxisRange(sumAxis);
            double xMin = sumAxis.min;
            double xMax = sumAxis.max;
            if (sum > 0.0D) {
                // When the property manager reports no template to serialize, a doughnut switches
                // to preset 4. The assignment stays in templateValue after this paint.
                if (!this.shouldSerializeTemplate() && dimensionAttributes[0].galleryType == 13) {
                    this.templateValue = VectorPieValue.ofPreset(4);
                }

                DataTemplate template = this.resolveTemplate();
                // These fields collect results from DetectExternalLabels and PaintLabelAndLine
                // during this paint, so they start from the first layout's label sides.
                this.lastLabelY = 0;
                this.hasLabelsRight = externalLabels;
                this.hasLabelsLeft = this.hasLabelsRight;
                // This pass has a null template and a null slice callback, so nothing is drawn.
                // Both side flags start false here, and only DetectExternalLabels sets them.
                if (labels && labelsInside) {
                    this.applyTemplate(null, context, dimensionAttributes, rect, heightAdjust, centerX, centerY, radiusX, radiusY, sum, sliceOffset, labelSettings, null, new LabelCallback(this, "DetectExternalLabels"));
                    if (this.hasLabelsLeft || this.hasLabelsRight) {
                        Pie.PieBounds e2 = new Pie.PieBounds(context, dimensionAttributes[0], this.hasLabelsLeft, this.hasLabelsRight, labelSettings, centerX, centerY, radiusX, radiusY, bounds, shrunk, heightAdjust, sliceOffset);
                        Rectangle temp = this.layoutSlice(e2).copy();
                        centerX = e2.centerX;
                        centerY = e2.centerY;
                        radiusX = e2.radiusX;
                        radiusY = e2.radiusY;
                        shrunk = e2.shrunk;
                        heightAdjust = e2.heightAdjust;
                        sliceOffset = e2.sliceOffset;
                        rect.copyFrom(temp);
                        // The relayout can leave no room for the pie, and then nothing is painted.
                        if (radiusX == 0 || radiusY == 0) {
                            return;
                        }

                        // Detection restarts from the current side flags, so a side already found
                        // stays set.
                        if (this.hasLabelsLeft != this.hasLabelsRight) {
                            this.applyTemplate(null, context, dimensionAttributes, rect, heightAdjust, centerX, centerY, radiusX, radiusY, sum, sliceOffset, labelSettings, null, new LabelCallback(this, "DetectExternalLabels"));
                            Pie.PieBounds e3 = new Pie.PieBounds(context, dimensionAttributes[0], this.hasLabelsLeft, this.hasLabelsRight, labelSettings, centerX, centerY, radiusX, radiusY, bounds, shrunk, heightAdjust, sliceOffset);
                            Rectangle temp2 = this.layoutSlice(e3).copy();
                            centerX = e3.centerX;
                            centerY = e3.centerY;
                            radiusX = e3.radiusX;
                            radiusY = e3.radiusY;
                            shrunk = e3.shrunk;
                            heightAdjust = e3.heightAdjust;
                            sliceOffset = e3.sliceOffset;
                            rect.copyFrom(temp2);
                            if (radiusX == 0 || radiusY == 0) {
                                return;
                            }
                        }
                    }
                }

                ClipRegion oldClip;
                ClipRegion oldClip1;
                // shrunk means the label room was capped, so labels may reach past the plot area.
                // The clip is set to bounds; after painting, the previous clip is restored and the
                // new region disposed.
                if (shrunk) {
                    oldClip = context.graphics.createRegion(RectangleConverter.fromRectangle(bounds.copy()).copy());
                    oldClip1 = context.graphics.getClip();
                    context.graphics.setClip(oldClip);
                } else {
                    oldClip = null;
                    oldClip1 = oldClip;
                }

                // Final pass: the resolved template, possibly null, goes to PaintSlice through the
                // slice callback, and labels go to PaintLabelAndLine.
                this.applyTemplate(template, context, dimensionAttributes, rect, heightAdjust, centerX, centerY, radiusX, radiusY, sum, sliceOffset, labelSettings, new Pie.SliceCallback(this, "PaintSlice"), new LabelCallback(this, "PaintLabelAndLine"));
                if (oldClip != null) {
                    context.graphics.setClip(oldClip1);
                    oldClip.dispose();
                }
            }
        }

    }

    /**
     * Rebuilds the layout from the side flags of the last paint and turns the point into an angle
     * around the center. It then walks the cumulative slice angles to the slice covering that
     * angle and checks the distance against that slice's ring. Returns null when the sum is zero,
     * when a radius is zero, or when the point misses.
     */
    public IHitTestElement hitTestGallery(PaintContext context, ElementAttributes[] dimensionAttributes, int x, int y) {
        ElementAttributes attributes = dimensionAttributes[0];
        int sortIndex = attributes.sortIndex;
        IData data = context.chart.data;
        IData.Range sumAxis = new IData.Range(sortIndex, 0.0D, 0.0D);
        double sum = data.getAxisRange(sumAxis);
        double xMin = sumAxis.min;
        double xMax = sumAxis.max;
        IHitTestElement element;
        if (sum == 0.0D) {
            element = null;
        } else {
            boolean highlight = context.hasItemFlag(256);
            LabelSettings labelSettings = new LabelSettings();
            Rectangle bounds = new Rectangle();
            Pie.PieBounds e = new Pie.PieBounds(context, attributes, this.hasLabelsLeft, this.hasLabelsRight, labelSettings, 0, 0, 0, 0, bounds, false, 0, 0);
            this.layoutSlice(e).copy();
            int centerX = e.centerX;
            int centerY = e.centerY;
            int radiusX = e.radiusX;
            int radiusY = e.radiusY;
            boolean shrunk = e.shrunk;
            int heightAdjust = e.heightAdjust;
            int sliceOffset = e.sliceOffset;
            if (radiusX != 0 && radiusY != 0) {
                boolean explodeAll = attributes.pointSeparation != 0 || context.hasFlag(16777216L) || this.explodingMode != 0;
                // dy is measured upward from the center, the opposite of screen y, and the walk
                // below subtracts each sweep from the start angle.
                int dy = centerY - y;
                int dx = x - centerX;
                int dr = (int)MathHelper.sqrt((double)(dx * dx) + dy * dy);
                // Dividing by the radii maps the ellipse onto a unit circle, so the angle is taken
                // as if the pie were round.
                double angle = MathUtil.angleOf((double)dx / radiusX, (double)dy / radiusY);
                MathUtil.DegreeAngle degAngle = new MathUtil.DegreeAngle(angle);
                MathUtil.normalizeAngle(degAngle);
                angle = degAngle.value;
                // Exploded pies with item flag 256 start at 90. Otherwise, under that flag with
                // view3D enabled, the 3D y-rotation is subtracted from the start angle, as
                // applyTemplate does.
                double startAngle = explodeAll && highlight ? 90 : this.startAngle;
                int startAngle1 = !explodeAll && highlight && context.view3D.isEnabled() ? context.view3D.getAngleY() : 0;
                MathUtil.DegreeAngle degAngle2 = new MathUtil.DegreeAngle(startAngle - startAngle1);
                MathUtil.normalizeAngle(degAngle2);
                startAngle = degAngle2.value;
                int i;
                // When the click angle lies above the start, sweeps are subtracted until the
                // running angle drops below 0. The crossing slice is then stepped back and 360
                // added, so the walk continues from that slice. Example: start 90, two halves,
                // click at 135. 90 - 180 = -90 stops at i = 1; i becomes 0 and the start becomes
                // 450. Slice 0 ends at 270 and slice 1 at 90, which is below 135, so slice 1 is
                // hit.
                if (angle > startAngle) {
                    i = 0;
                    while (startAngle >= 0.0D) {
                        startAngle -= MathHelper.abs(ChartDateValue.zeroIfHidden(data.getValues().get(sortIndex, i)) / sum * 360.0D);
                        i++;
                    }
                    i--;
                    startAngle = startAngle + MathHelper.abs(ChartDateValue.zeroIfHidden(data.getValues().get(sortIndex, i)) / sum * 360.0D) + 360.0D;
                } else {
                    i = 0;
                }

                while (i < data.getPoints()) {
                    startAngle -= MathHelper.abs(ChartDateValue.zeroIfHidden(data.getValues().get(sortIndex, i)) / sum * 360.0D);
                    // The first slice whose end angle falls below the click angle is the one that
                    // contains it.
                    if (!(startAngle < angle)) {
                        i++;
                        continue;
                    }

                    int innerRadiusLength = 0;
                    int innerRadiusX = 0;
                    int innerRadiusY = 0;
                    ElementAttributes item = context.findItem(attributes, i);
                    // An exploded slice is tested as a band reaching from the offset out to the
                    // radius plus the offset along the click direction, rather than by moving its
                    // center.
                    int percent = this.resolveSliceOffset(item.pointSeparation, i, data.getPoints());
                    if (percent != 0) {
                        innerRadiusX = percent * radiusX / 100;
                        innerRadiusY = percent * radiusY / 100;
                    }

                    // Rotating the radii to the click angle gives the rim point there. Its
                    // distance from the center is the outer limit for dr.
                    MathUtil.RotationIntPoint point = new MathUtil.RotationIntPoint(angle, radiusX + innerRadiusX, radiusY + innerRadiusY, 0, 0, 0, 0);
                    MathUtil.rotatePoint(point);
                    int x2 = point.x;
                    int y2 = point.y;
                    int outerRadiusLength = (int)MathHelper.sqrt(x2 * x2 + y2 * y2);
                    // For a doughnut, the hole adds the radius minus the thickness percent. A
                    // radius of 100 with thickness 50 gives an inner limit of 50, plus any offset.
                    if (attributes.galleryType == 13) {
                        innerRadiusX += radiusX - radiusX * this.doughnutThickness / 100;
                        innerRadiusY += radiusY - radiusY * this.doughnutThickness / 100;
                    }

                    if (innerRadiusX != 0 || innerRadiusY != 0) {
                        MathUtil.RotationIntPoint innerPoint = new MathUtil.RotationIntPoint(angle, innerRadiusX, innerRadiusY, 0, 0, 0, 0);
                        MathUtil.rotatePoint(innerPoint);
                        int x3 = innerPoint.x;
                        int y3 = innerPoint.y;
                        innerRadiusLength = (int)MathHelper.sqrt(x3 * x3 + y3 * y3);
                    }

                    if (dr <= outerRadiusLength && dr >= innerRadiusLength) {
                        return context.getHitElement(item.sortIndex, item.pointIndex, true, attributes.itemFlags);
                    }

                    if (context.hasItemFlag(256) && angle >= 3.141592653589793D && y + (y2 - centerY) <= heightAdjust) {
                        return context.getHitElement(item.sortIndex, item.pointIndex, true, attributes.itemFlags);
                    }

                    // Only the slice covering the click angle is tested, and a miss there returns
                    // null without trying the others.
                    break;
                }

                return null;
            }
            element = null;
        }
        return element;
    }

    /**
     * Invalidates with a different mask from the one setStacked and setTemplate use. Nothing
     * happens before setAmbient.
     */
    private void notifyChanged() {
        if (this.ambient != null) {
            this.ambient.invalidate(16777248);
        }

    }

    /**
     * Assigns fields directly and leaves the property manager entries as they are. m_flags 13
     * turns on square, labels inside and leader lines.
     */
    private void initDefaults() {
        this.templateValue = VectorPieValue.ofPreset(1);
        this.m_flags = 13;
        this.explodingMode = 0;
        this.maximumLabelMargin = 70;
        this.sliceSeparation = 30;
        this.doughnutThickness = 50;
        this.labelLineBreak = 10;
        this.startAngle = 90;
    }

    /**
     * Each reset stores the default through resetValue, takes back the value it returns, then
     * invalidates.
     */
    public void resetDoughnutThickness() {
        this.doughnutThickness = (Integer)this.propertyManager.resetValue(9, Integer.valueOf(50));
        this.notifyChanged();
    }

    public void resetExplodingMode() {
        this.explodingMode = (Integer)this.propertyManager.resetValue(8, Integer.valueOf(0));
        this.notifyChanged();
    }

    public void resetFlags() {
        this.m_flags = (Integer)this.propertyManager.resetValue(0, Integer.valueOf(13));
        this.notifyChanged();
    }

    public void resetLabelLineBreak() {
        this.labelLineBreak = (Integer)this.propertyManager.resetValue(10, Integer.valueOf(10));
        this.notifyChanged();
    }

    /**
     * Flag resets build the default from the current bits with only their own bit changed, so the
     * other options survive; for example, m_flags 17 becomes 21 here. They are recorded under
     * their own index, not under index 0.
     */
    public void resetLabelsInside() {
        this.m_flags = (Integer)this.propertyManager.resetValue(3, Integer.valueOf(this.m_flags | 4));
        this.notifyChanged();
    }

    public void resetMaximumLabelMargin() {
        this.maximumLabelMargin = (Integer)this.propertyManager.resetValue(6, Integer.valueOf(70));
        this.notifyChanged();
    }

    public void resetShadows() {
        // -3 clears bit 2 only.
        this.m_flags = (Integer)this.propertyManager.resetValue(2, Integer.valueOf(this.m_flags & -3));
        this.notifyChanged();
    }

    public void resetShowLines() {
        this.m_flags = (Integer)this.propertyManager.resetValue(4, Integer.valueOf(this.m_flags | 8));
        this.notifyChanged();
    }

    public void resetSliceSeparation() {
        this.sliceSeparation = (Integer)this.propertyManager.resetValue(7, Integer.valueOf(30));
        this.notifyChanged();
    }

    public void resetSquare() {
        this.m_flags = (Integer)this.propertyManager.resetValue(1, Integer.valueOf(this.m_flags | 1));
        this.notifyChanged();
    }

    public void resetStacked() {
        // -17 clears bit 16 only.
        this.m_flags = (Integer)this.propertyManager.resetValue(5, Integer.valueOf(this.m_flags & -17));
        this.notifyChanged();
    }

    public void resetStartAngle() {
        this.startAngle = (Integer)this.propertyManager.resetValue(11, Integer.valueOf(90));
        this.notifyChanged();
    }

    public void resetTemplate() {
        // Also clears dataTemplate so the preset is parsed anew.
        this.templateValue = (VectorPieValue)this.propertyManager.resetValue(12, VectorPieValue.ofPreset(1));
        this.dataTemplate = null;
        this.notifyChanged();
    }

    /**
     * The shouldSerialize methods report per-index state from the property manager.
     * buildLogicalItems uses shouldSerializeTemplate to tell an explicit template from the
     * default.
     */
    private boolean shouldSerializeDoughnutThickness() {
        return this.propertyManager.shouldSerialize(9);
    }

    private boolean shouldSerializeExplodingMode() {
        return this.propertyManager.shouldSerialize(8);
    }

    private boolean shouldSerializeFlags() {
        return this.propertyManager.shouldSerialize(0);
    }

    private boolean shouldSerializeLabelLineBreak() {
        return this.propertyManager.shouldSerialize(10);
    }

    private boolean shouldSerializeLabelsInside() {
        return this.propertyManager.shouldSerialize(3);
    }

    private boolean shouldSerializeMaximumLabelMargin() {
        return this.propertyManager.shouldSerialize(6);
    }

    private boolean shouldSerializeShadows() {
        return this.propertyManager.shouldSerialize(2);
    }

    private boolean shouldSerializeShowLines() {
        return this.propertyManager.shouldSerialize(4);
    }

    private boolean shouldSerializeSliceSeparation() {
        return this.propertyManager.shouldSerialize(7);
    }

    private boolean shouldSerializeSquare() {
        return this.propertyManager.shouldSerialize(1);
    }

    private boolean ShouldSerializeStacked() {
        return this.propertyManager.shouldSerialize(5);
    }

    private boolean shouldSerializeStartAngle() {
        return this.propertyManager.shouldSerialize(11);
    }

    private boolean shouldSerializeTemplate() {
        return this.propertyManager.shouldSerialize(12);
    }

    public void setAmbient(IAmbient ambient) {
        this.ambient = ambient;
    }

    /**
     * Sets or clears one bit and records the whole set under index 0. From 13, setFlag(2, true)
     * gives 15 and setFlag(4, false) gives 9.
     */
    private void setFlag(int flag, boolean enabled) {
        int newFlags;
        if (enabled) {
            newFlags = flag | this.m_flags;
        } else {
            newFlags = this.m_flags & ~flag;
        }
        this.m_flags = (Integer)this.propertyManager.setValue(Integer.valueOf(newFlags), 0);
        this.notifyChanged();
    }

    /**
     * Builds the fill outline of one slice. Bit 4 of flags marks a doughnut: the outer arc runs
     * forward, the arc on the second rectangle runs back over the same angles, and closeFigure
     * joins them into a ring segment. Without bit 4, a 360-degree sweep becomes a full ellipse and
     * any other sweep becomes a wedge.
     */
    private static GraphicsPath createSliceGeometry(IGraphicsEx g, Rectangle qE, double angle, double sweepAngle, int flags, Rectangle qE2) {
        GraphicsPath clip = new GraphicsPath();
        if ((flags & 4) != 0) {
            clip.addArc(qE.copy(), (float)angle, (float)sweepAngle);
            clip.addArc(qE2.copy(), (float)(angle + sweepAngle), -((float)sweepAngle));
            clip.closeFigure();
        } else {
            if (sweepAngle == 360.0D) {
                clip.addEllipse(qE.copy());
            } else {
                clip.addPie(qE.copy(), (float)angle, (float)sweepAngle);
            }

            clip.closeFigure();
        }

        return clip;
    }

    /**
     * Outline for a whole pie or ring. With reversed, a full outer circle and a full inner circle
     * traced backward leave the hole open; otherwise the outline is a plain ellipse.
     */
    private GraphicsPath createClipGeometry(RectangleConverter qE, RectangleConverter qE2, boolean reversed) {
        GraphicsPath clip = new GraphicsPath();
        if (reversed) {
            clip.addArc(qE.copy(), 0.0F, 360.0F);
            clip.addArc(qE2.copy(), 360.0F, -360.0F);
            clip.closeFigure();
        } else {
            clip.addEllipse(qE.copy());
        }

        return clip;
    }

    /**
     * Walks the points from firstPoint, turning each value into a sweep, and calls paintCallback
     * for slices and labelCallback for labels. The walk stops early when labelCallback returns
     * true. Slices are taken in forward order until one ends between 90 and 270. After that, the
     * walk restarts at the start angle, going the other way over the remaining points.
     */
    private void applyTemplate(DataTemplate template, PaintContext context, ElementAttributes[] dimensionAttributes, Rectangle rect, int heightAdjust, int centerX, int centerY, int radiusX, int radiusY, double sum, int sliceOffset, LabelSettings labelSettings, SliceCallback paintCallback, LabelCallback labelCallback) {
        boolean highlight = context.hasItemFlag(256);
        boolean explodeAll = dimensionAttributes[0].pointSeparation != 0 || context.hasFlag(16777216L) || this.explodingMode != 0;
        // startAngle is negated here. An exploded pie with item flag 256 starts at -90 instead.
        double startAngle2 = explodeAll && highlight ? -90.0D : -(double)this.startAngle;
        int firstPoint = 0;
        int offset = !explodeAll && highlight && context.view3D.isEnabled() ? context.view3D.getAngleY() : 0;
        IData data = context.chart.data;
        int sortIndex = dimensionAttributes[0].sortIndex;
        // A 3D y-rotation picks the first point: total starts at the rotation's share of the sum,
        // and values are added until it passes the sum. Example: sum 100, rotation 90, values 10,
        // 20, 30, 40 give totals 35, 55, 85 and 125. Point 3 therefore comes first, and the start
        // moves by 85 / 100 * 360 = 306 degrees.
        if (offset != 0) {
            double total = offset * sum / 360.0D;
            for (int i = 0; i < data.getPoints(); i++) {
                double value = MathHelper.abs(ChartDateValue.zeroIfHidden(data.getValues().get(sortIndex, i)));
                total += value;
                if (total > sum) {
                    startAngle2 = -(double)this.startAngle + (total - value) / sum * 360.0D;
                    firstPoint = i;
                    break;
                }
            }
        }

        // Bit 4 marks a doughnut for createSliceGeometry and drawPie. Bit 1 is set or cleared for
        // each slice below.
        int flags = 0;
        Rectangle rect2 = new Rectangle();
        if (dimensionAttributes[0].galleryType == 13) {
            rect2.copyFrom(rect);
            // The inner rectangle is inset by the thickness percent of each radius. For a pie it
            // stays empty.
            rect2.inflate(-(radiusX * this.doughnutThickness / 100), -(radiusY * this.doughnutThickness / 100));
            flags |= 4;
        } else {
            rect2.copyFrom(Rectangle.EMPTY);
        }

        int numPoints = data.getPoints();
        int direction = 1;
        double angle3 = 0.0D;
        int lastLabelY = 0;
        int lastLabelY2 = 0;
        Rectangle currentBounds = Rectangle.EMPTY.copy();
        double sliceStart = startAngle2;
        int index = firstPoint;
        int j = 0;

        while (j < numPoints) {
            int i = index % numPoints;
            if (angle3 > sum) {
                angle3 -= sum;
            }

            // NaN or non-positive shares draw nothing, skip the label and leave sliceStart
            // unchanged.
            double valuePercent = data.getValues().get(sortIndex, i) / sum;
            if (!com.belnevo.sfxnet.System.Double.isNaN(valuePercent) && valuePercent > 0.0D) {
                // Sweep in degrees, negative once direction has turned. endAngle and midAngle are
                // normalized for the range tests.
                double angle = direction * valuePercent * 360.0D;
                double endAngle = sliceStart + angle;
                double midAngle = sliceStart + angle / 2.0D;
                MathUtil.DegreeAngle degAngle = new MathUtil.DegreeAngle(endAngle);
                MathUtil.normalizeAngle(degAngle);
                double angleCenter = degAngle.value;
                MathUtil.DegreeAngle degAngle2 = new MathUtil.DegreeAngle(midAngle);
                MathUtil.normalizeAngle(degAngle2);
                double angle2Center = degAngle2.value;
                if (direction > 0 && angleCenter > 90.0D && angleCenter < 270.0D) {
                    // slices reaching the left half are drawn backwards from the start
                    direction = -1;
                    // Restart: i is reset to firstPoint and j stepped back, so the j++ below keeps
                    // the count. index then becomes firstPoint + numPoints - 1, so the next point
                    // is the one before firstPoint. Example with four 25 percent slices from -90:
                    // points 0 and 1 end at 0 and 90; point 2 would end at 180 and triggers this;
                    // then points 3 and 2 are drawn from -90 with negative sweeps.
                    i = firstPoint;
                    sliceStart = startAngle2;
                    angle3 = 0.0D;
                    j--;
                } else {
                    ElementAttributes attributes2 = context.findItem(dimensionAttributes[0], i);
                    // Per-slice explode percent: the point's own separation, or the one the
                    // exploding mode chooses.
                    int myOffset = this.resolveSliceOffset(attributes2.pointSeparation, i, numPoints);
                    Rectangle rect3 = rect.copy();
                    Rectangle rect4 = rect2.copy();
                    int shiftX = 0;
                    int shiftY = 0;
                    if (myOffset != 0) {
                        // The shift is the offset percent of radiusX, with Y scaled by radiusY /
                        // radiusX, rotated to the slice's middle angle. Offset 30 with radii 100
                        // and 50 gives a 30 by 15 vector before rotation.
                        int offsetX = myOffset * radiusX / 100;
                        MathUtil.RotationIntPoint offsetPoint = new MathUtil.RotationIntPoint(angle2Center, offsetX, offsetX * radiusY / radiusX, 0, 0, shiftX, shiftY);
                        MathUtil.rotatePoint(offsetPoint);
                        shiftX = offsetPoint.x;
                        shiftY = offsetPoint.y;
                        rect3.offset(shiftX, shiftY);
                        rect4.offset(shiftX, shiftY);
                    }

                    // Bit 1 is set for exploded pies or when item flag 33554432 is present, and
                    // cleared otherwise.
                    if (!context.hasItemFlag(33554432) && !explodeAll) {
                        flags &= -2;
                    } else {
                        flags |= 1;
                    }

                    // Point i is made current in the context before it is painted and formatted.
                    context.setCurrentPoint(sortIndex, i);
                    double passThroughAngle;
                    double passThroughAngle2;
                    double midPassAngle;
                    // On an ellipse, each boundary angle is converted by MathUtil.passThrough for
                    // these radii, and the sweep is the converted difference. The 1e-13 tolerance
                    // and the 360 corrections keep the sweep's sign matching direction. Example: a
                    // converted start of 350 and end of 10 in the forward pass give -340,
                    // corrected to 20. A full 360 sweep is kept as it is, and on a circle the
                    // angles pass through unchanged.
                    if (radiusX != radiusY) {
                        passThroughAngle = MathUtil.passThrough(sliceStart, radiusX, radiusY);
                        if (angle == 360.0D) {
                            passThroughAngle2 = 360.0D;
                        } else {
                            passThroughAngle2 = MathUtil.passThrough(sliceStart + angle, radiusX, radiusY) - passThroughAngle;
                        }

                        if (direction < 0 && passThroughAngle2 + 1.0E-13D > 0.0D) {
                            passThroughAngle2 -= 360.0D;
                        }

                        if (direction > 0 && passThroughAngle2 - 1.0E-13D < 0.0D) {
                            passThroughAngle2 += 360.0D;
                        }

                        midPassAngle = MathUtil.passThrough(angle2Center, radiusX, radiusY);
                    } else {
                        passThroughAngle2 = angle;
                        passThroughAngle = sliceStart;
                        midPassAngle = angle2Center;
                    }

                    // Shadows need bit 2 and a point shadow style of 0 or 3.
                    boolean drawShadow = (attributes2.shadowStyle == 0 || attributes2.shadowStyle == 3) && (this.m_flags & 2) != 0;
                    if (paintCallback != null) {
                        // The argument after drawShadow is true for the last step of the walk.
                        paintCallback.call(context, attributes2, rect3, rect4, heightAdjust, passThroughAngle, passThroughAngle2, explodeAll, flags, drawShadow, j == numPoints - 1, template);
                    }

                    String label = null;
                    // Text is built only for visible point labels. It is formatted from the share
                    // as a fraction (0.25 for a quarter) and then passed through the axis label
                    // format.
                    if (attributes2.pointLabels.visible) {
                        String innerLabel = context.formatValue(attributes2, labelSettings.getFormat(), valuePercent, i);
                        label = context.formatAxisText(attributes2.labelFormat, innerLabel, sortIndex, i);
                    }

                    if (label != null) {
                        Size labelSize = context.graphics.measureString(label, attributes2.pointLabels.font, 0, false).getSize().toSize();
                        boolean jf = false;
                        Rectangle labelRect = Rectangle.EMPTY.copy();
                        // Inside placement, for pies only. The offset of the label box from the
                        // center is computed from the label size and the two edge angles.
                        // moveToEllipseEdge then moves the box relative to the slice rectangle
                        // along the middle angle; its boolean result is passed on as labelInside,
                        // which the label callbacks treat as fitting inside.
                        if (dimensionAttributes[0].galleryType != 13 && (this.m_flags & 4) != 0) {
                            double labelBegin = passThroughAngle;
                            double labelEnd = passThroughAngle + passThroughAngle2;
                            MathUtil.DegreeAngle degAngle3 = new MathUtil.DegreeAngle(labelBegin);
                            MathUtil.normalizeAngle(degAngle3);
                            double labelBeginCenter = degAngle3.value;
                            MathUtil.DegreeAngle degAngle4 = new MathUtil.DegreeAngle(labelEnd);
                            MathUtil.normalizeAngle(degAngle4);
                            double labelEndCenter = degAngle4.value;
                            // A negative sweep has its edges reversed, so begin and end are
                            // swapped to keep the same order for the range tests.
                            if (angle < 0.0D) {
                                Utils.AnglePair degPair = new Utils.AnglePair(labelBeginCenter, labelEndCenter);
                                Utils.swap(degPair);
                                labelBeginCenter = degPair.first;
                                labelEndCenter = degPair.second;
                            }

                            double sinLabelBegin = MathHelper.sin(MathUtil.toRadians(labelBeginCenter));
                            double sinLabelEnd = MathHelper.sin(MathUtil.toRadians(labelEndCenter));
                            double labelX;
                            double labelY;
                            // Slices wider than 270 degrees put the box corner at the center. The
                            // remaining branches pick a formula from the ranges the begin and end
                            // angles fall in, using the label size and the sines of the two
                            // angles; some combinations simply put a box corner at the center.
                            if (MathHelper.abs(angle) > 270.0D) {
                                labelX = 0.0D;
                                labelY = labelX;
                            } else if (labelBeginCenter >= 270.0D && labelEndCenter >= 270.0D) {
                                labelY = (labelSize.getWidth() * sinLabelBegin * sinLabelEnd - labelSize.getHeight() * sinLabelBegin) / (sinLabelBegin - sinLabelEnd);
                                labelX = labelY / sinLabelBegin;
                            } else if (labelBeginCenter >= 270.0D && labelEndCenter <= 90.0D) {
                                labelX = labelSize.getHeight() / (sinLabelEnd - sinLabelBegin);
                                labelY = labelX * sinLabelBegin;
                            } else if (labelBeginCenter >= 270.0D) {
                                labelX = 0.0D;
                                labelY = labelX;
                            } else if (labelBeginCenter <= 90.0D && labelEndCenter <= 90.0D) {
                                labelX = (labelSize.getWidth() * sinLabelBegin + labelSize.getHeight()) / (sinLabelEnd - sinLabelBegin);
                                labelY = labelX * sinLabelEnd - labelSize.getHeight();
                            } else if (labelBeginCenter <= 90.0D && labelEndCenter <= 180.0D) {
                                labelX = -(labelSize.getWidth() * sinLabelBegin) / (sinLabelBegin - sinLabelEnd);
                                labelY = labelX * sinLabelEnd;
                            } else if (labelBeginCenter <= 90.0D) {
                                labelX = -(double)labelSize.getWidth();
                                labelY = 0.0D;
                            } else if (labelBeginCenter <= 180.0D && labelEndCenter <= 180.0D) {
                                labelX = (labelSize.getHeight() - labelSize.getWidth() * sinLabelBegin) / (sinLabelBegin - sinLabelEnd);
                                labelY = labelX * sinLabelEnd;
                            } else if (labelBeginCenter <= 180.0D && labelEndCenter <= 270.0D) {
                                labelY = -(labelSize.getHeight() * sinLabelEnd) / (sinLabelEnd - sinLabelBegin);
                                labelX = labelY / sinLabelEnd - labelSize.getWidth();
                            } else if (labelBeginCenter <= 180.0D) {
                                labelX = -(double)labelSize.getWidth();
                                labelY = -(double)labelSize.getHeight();
                            } else if (labelEndCenter <= 180.0D) {
                                labelX = 0.0D;
                                labelY = -(double)labelSize.getHeight();
                            } else {
                                labelY = -((labelSize.getWidth() * sinLabelBegin + labelSize.getHeight()) * sinLabelEnd) / (sinLabelEnd - sinLabelBegin);
                                labelX = (labelY + labelSize.getHeight()) / sinLabelBegin;
                            }

                            // The offset is made absolute by adding the center and the slice's
                            // explode shift.
                            labelRect.setX((int)labelX + centerX + shiftX);
                            labelRect.setY((int)labelY + centerY + shiftY);
                            labelRect.setSize(labelSize);
                            jf = MathUtil.moveToEllipseEdge(labelRect, rect3, MathUtil.toRadians(midPassAngle));
                        }

                        // lastLabelY and lastLabelY2 carry the running label bottoms on the left
                        // and right between calls. currentBounds, shared by every call, holds the
                        // previous label rectangle for overlap checks.
                        Pie.LabelCallback.LabelPaintArgs e = new Pie.LabelCallback.LabelPaintArgs(context, attributes2, rect, heightAdjust, centerX, centerY, radiusX, radiusY, highlight, lastLabelY, lastLabelY2, angle2Center, sliceOffset, shiftX, shiftY, label, jf, labelRect, currentBounds, labelSize);
                        // A true result ends the walk. DetectExternalLabels returns it once both
                        // sides are known; PaintLabelAndLine never does.
                        boolean stop = labelCallback.call(e);
                        lastLabelY = e.lastLeftY;
                        lastLabelY2 = e.lastRightY;
                        if (labelCallback != null && stop) {
                            return;
                        }
                    }

                    // Only drawn slices advance the start, so skipped shares leave no gap.
                    sliceStart += angle;
                }
            }

            j++;
            // Adding numPoints keeps index non-negative, so stepping back from point 0 wraps to
            // the last point under the modulo above.
            index = i + (numPoints + direction);
        }

    }

    /**
     * Gives template nodes their clip paths, then renders the template. Geometry, G, ClipGeometry,
     * ClipExploding and CE nodes receive the slice path, and every other node goes through
     * LogicalItemUtils.applyNode. When no slice path is given, a whole pie or ring outline is
     * built once and shared. After rendering, Geometry and G nodes are cleared again when a path
     * was used, so the template does not keep the path that paintTemplateSlice disposes.
     */
    private void applyTemplateItems(DataTemplate template, PaintContext context, ElementAttributes attributes, RectangleConverter rect, RectangleConverter rect2, GraphicsPath clip) {
        GraphicsPath clip2 = clip;
        boolean reversed = attributes.galleryType == 13;

        IEnumerator enumerator = ((IEnumerable)template.getNodes()).getEnumerator();
        while (enumerator.moveNext()) {
            LogicalNode p = (LogicalNode)(Object)enumerator.getCurrent();
            String name = p.getName();
            if (!com.belnevo.sfxnet.System.String.areEqual(name, "Geometry") && !com.belnevo.sfxnet.System.String.areEqual(name, "G")) {
                if (com.belnevo.sfxnet.System.String.areEqual(name, "ClipGeometry")) {
                    GraphicsPath clip3 = clip;
                    if (clip3 == null) {
                        if (clip2 == null) {
                            clip2 = this.createClipGeometry(rect.copy(), rect2.copy(), reversed);
                        }

                        clip3 = clip2;
                    }

                    p.setGeometry(clip3);
                    continue;
                }

                if (!com.belnevo.sfxnet.System.String.areEqual(name, "ClipExploding") && !com.belnevo.sfxnet.System.String.areEqual(name, "CE")) {
                    LogicalItemUtils.applyNode(template, p, context, attributes, new LogicalItem().copy());
                    continue;
                }

                GraphicsPath clip3 = clip;
                if (clip3 == null) {
                    if (clip2 == null) {
                        clip2 = this.createClipGeometry(rect.copy(), rect2.copy(), reversed);
                    }

                    clip3 = clip2;
                }

                p.setGeometry(clip3);
                continue;
            }

            if (clip2 == null) {
                clip2 = this.createClipGeometry(rect.copy(), rect2.copy(), reversed);
            }

            p.setGeometry(clip2);
        }

        template.render(context.graphics, rect.copy(), 1.0F, 2);
        if (clip2 != null) {
            IEnumerator enumerator2 = ((IEnumerable)template.getNodes()).getEnumerator();
            while (enumerator2.moveNext()) {
                LogicalNode p = (LogicalNode)(Object)enumerator2.getCurrent();
                String name = p.getName();
                if (com.belnevo.sfxnet.System.String.areEqual(name, "Geometry") || com.belnevo.sfxnet.System.String.areEqual(name, "G")) {
                    p.setGeometry(null);
                }
            }
        }

    }

    /**
     * A point's own separation wins; only a zero separation is replaced by sliceSeparation, and
     * only when the mode selects this point. Example: mode 2 with five points gives 30 to point 0
     * and 0 to points 1 to 4.
     */
    private int resolveSliceOffset(int currentValue, int i, int count) {
        if (currentValue == 0) {
            switch (this.explodingMode) {
                case 1:
                    return this.sliceSeparation;
                case 2:
                    if (i == 0) {
                        return this.sliceSeparation;
                    }
                    break;
                case 3:
                    if (i == count - 1) {
                        return this.sliceSeparation;
                    }
                    break;
                default:
                    break;
            }
        }

        return currentValue;
    }

    /**
     * Reads each property only where the property manager allows it. Style bit 2 selects five
     * separate booleans instead of one Flags enum. With style bit 1 clear, every entry not found
     * is reset to its default; otherwise that entry keeps its current value. A template that is
     * found clears the parse cache.
     */
    private void readState(IPersistReader reader) {
        if (0 == 0) {
            this.propertyManager.beginRead(reader);
            boolean individualFlags = (reader.getStyle() & 2) != 0;
            boolean defaultWhenNotSet = (reader.getStyle() & 1) == 0;
            if (individualFlags) {
                boolean hasSquare = false;
                if (this.propertyManager.canRead(reader, 1)) {
                    IPersistReader.BooleanArg squareArg = new IPersistReader.BooleanArg("Square", false);
                    boolean found = reader.readBoolean(squareArg);
                    boolean square = squareArg.value;
                    hasSquare = found;
                    // Each boolean is applied to the current bits, so earlier reads and resets in
                    // this sequence are kept.
                    int flags = square ? this.m_flags | 1 : this.m_flags & -2;
                    if (hasSquare) {
                        this.m_flags = (Integer)this.propertyManager.setValue(Integer.valueOf(flags), 1);
                    }
                }

                if (defaultWhenNotSet && !hasSquare) {
                    this.resetSquare();
                }

                boolean hasShadows = false;
                if (this.propertyManager.canRead(reader, 2)) {
                    IPersistReader.BooleanArg shadowsArg = new IPersistReader.BooleanArg("Shadows", false);
                    boolean found = reader.readBoolean(shadowsArg);
                    boolean shadows = shadowsArg.value;
                    hasShadows = found;
                    int flags = shadows ? this.m_flags | 2 : this.m_flags & -3;
                    if (hasShadows) {
                        this.m_flags = (Integer)this.propertyManager.setValue(Integer.valueOf(flags), 2);
                    }
                }

                if (defaultWhenNotSet && !hasShadows) {
                    this.resetShadows();
                }

                boolean hasLabelsInside = false;
                if (this.propertyManager.canRead(reader, 3)) {
                    IPersistReader.BooleanArg labelsInsideArg = new IPersistReader.BooleanArg("LabelsInside", false);
                    boolean found = reader.readBoolean(labelsInsideArg);
                    boolean labelsInside = labelsInsideArg.value;
                    hasLabelsInside = found;
                    int flags = labelsInside ? this.m_flags | 4 : this.m_flags & -5;
                    if (hasLabelsInside) {
                        this.m_flags = (Integer)this.propertyManager.setValue(Integer.valueOf(flags), 3);
                    }
                }

                if (defaultWhenNotSet && !hasLabelsInside) {
                    this.resetLabelsInside();
                }

                boolean hasShowLines = false;
                if (this.propertyManager.canRead(reader, 4)) {
                    IPersistReader.BooleanArg showLinesArg = new IPersistReader.BooleanArg("ShowLines", false);
                    boolean found = reader.readBoolean(showLinesArg);
                    boolean showLines = showLinesArg.value;
                    hasShowLines = found;
                    int flags = showLines ? this.m_flags | 8 : this.m_flags & -9;
                    if (hasShowLines) {
                        this.m_flags = (Integer)this.propertyManager.setValue(Integer.valueOf(flags), 4);
                    }
                }

                if (defaultWhenNotSet && !hasShowLines) {
                    this.resetShowLines();
                }

                boolean hasStacked = false;
                if (this.propertyManager.canRead(reader, 5)) {
                    IPersistReader.BooleanArg stackedArg = new IPersistReader.BooleanArg("Stacked", false);
                    boolean found = reader.readBoolean(stackedArg);
                    boolean stacked = stackedArg.value;
                    hasStacked = found;
                    int flags = stacked ? this.m_flags | 16 : this.m_flags & -17;
                    if (hasStacked) {
                        this.m_flags = (Integer)this.propertyManager.setValue(Integer.valueOf(flags), 5);
                    }
                }

                if (defaultWhenNotSet && !hasStacked) {
                    this.resetStacked();
                }
            } else {
                boolean hasFlags = false;
                if (this.propertyManager.canRead(reader, 0)) {
                    // hasFlags is false at this point, so the argument starts as not found until
                    // the reader fills it in.
                    IPersistReader.EnumArg flagsArg = new IPersistReader.EnumArg("Flags", Type.typeOf(PieFlags.Underlying.class), hasFlags);
                    long flagsValue = reader.readEnum(flagsArg);
                    hasFlags = flagsArg.found;
                    int flags = (int)flagsValue;
                    if (hasFlags) {
                        this.m_flags = (Integer)this.propertyManager.setValue(Integer.valueOf(flags), 0);
                    }
                }

                if (defaultWhenNotSet && !hasFlags) {
                    this.resetFlags();
                }
            }

            boolean hasMaximumLabelMargin = false;
            if (this.propertyManager.canRead(reader, 6)) {
                IPersistReader.IntArg marginArg = new IPersistReader.IntArg("MaximumLabelMargin", 0);
                boolean found = reader.readInt(marginArg);
                int value = marginArg.value;
                hasMaximumLabelMargin = found;
                if (hasMaximumLabelMargin) {
                    this.maximumLabelMargin = (Integer)this.propertyManager.setValue(Integer.valueOf(value), 6);
                }
            }

            if (defaultWhenNotSet && !hasMaximumLabelMargin) {
                this.resetMaximumLabelMargin();
            }

            boolean hasSliceSeparation = false;
            if (this.propertyManager.canRead(reader, 7)) {
                IPersistReader.IntArg separationArg = new IPersistReader.IntArg("SliceSeparation", 0);
                boolean found = reader.readInt(separationArg);
                int value = separationArg.value;
                hasSliceSeparation = found;
                if (hasSliceSeparation) {
                    this.sliceSeparation = (Integer)this.propertyManager.setValue(Integer.valueOf(value), 7);
                }
            }

            if (defaultWhenNotSet && !hasSliceSeparation) {
                this.resetSliceSeparation();
            }

            boolean hasExplodingMode = false;
            if (this.propertyManager.canRead(reader, 8)) {
                IPersistReader.EnumArg modeArg = new IPersistReader.EnumArg("ExplodingMode", Type.typeOf(ExplodingMode.Underlying.class), hasExplodingMode);
                long modeValue = reader.readEnum(modeArg);
                hasExplodingMode = modeArg.found;
                int mode = (int)modeValue;
                if (hasExplodingMode) {
                    this.explodingMode = (Integer)this.propertyManager.setValue(Integer.valueOf(mode), 8);
                }
            }

            if (defaultWhenNotSet && !hasExplodingMode) {
                this.resetExplodingMode();
            }

            boolean hasDoughnutThickness = false;
            if (this.propertyManager.canRead(reader, 9)) {
                IPersistReader.IntArg thicknessArg = new IPersistReader.IntArg("DoughnutThickness", 0);
                boolean found = reader.readInt(thicknessArg);
                int value = thicknessArg.value;
                hasDoughnutThickness = found;
                if (hasDoughnutThickness) {
                    this.doughnutThickness = (Integer)this.propertyManager.setValue(Integer.valueOf(value), 9);
                }
            }

            if (defaultWhenNotSet && !hasDoughnutThickness) {
                this.resetDoughnutThickness();
            }

            boolean hasLabelLineBreak = false;
            if (this.propertyManager.canRead(reader, 10)) {
                IPersistReader.IntArg lineBreakArg = new IPersistReader.IntArg("LabelLineBreak", 0);
                boolean found = reader.readInt(lineBreakArg);
                int value = lineBreakArg.value;
                hasLabelLineBreak = found;
                if (hasLabelLineBreak) {
                    this.labelLineBreak = (Integer)this.propertyManager.setValue(Integer.valueOf(value), 10);
                }
            }

            if (defaultWhenNotSet && !hasLabelLineBreak) {
                this.resetLabelLineBreak();
            }

            boolean hasStartAngle = false;
            if (this.propertyManager.canRead(reader, 11)) {
                IPersistReader.IntArg angleArg = new IPersistReader.IntArg("StartAngle", 0);
                boolean found = reader.readInt(angleArg);
                int value = angleArg.value;
                hasStartAngle = found;
                if (hasStartAngle) {
                    this.startAngle = (Integer)this.propertyManager.setValue(Integer.valueOf(value), 11);
                }
            }

            if (defaultWhenNotSet && !hasStartAngle) {
                this.resetStartAngle();
            }

            boolean hasTemplate = false;
            if (this.propertyManager.canRead(reader, 12)) {
                // The current template is passed in, and the object read replaces it only when
                // found.
                IPersistReader.ObjectArg templateArg = new IPersistReader.ObjectArg("Template", this.templateValue, Type.typeOf(VectorPieValue.class), hasTemplate);
                com.belnevo.sfxnet.System.Object object = reader.readObject(templateArg);
                hasTemplate = templateArg.found;
                VectorPieValue value = (VectorPieValue)object;
                if (hasTemplate) {
                    this.templateValue = (VectorPieValue)this.propertyManager.setValue(value, 12);
                    this.dataTemplate = null;
                }
            }

            if (defaultWhenNotSet && !hasTemplate) {
                this.resetTemplate();
            }
        }

    }

    /**
     * Writes the properties in the order readState reads them, each only when shouldWrite allows.
     * With style bit 2 the five booleans are written by name; otherwise m_flags goes out as a
     * single Flags enum.
     */
    private void writeState(IPersistWriter writer) {
        if (0 == 0) {
            this.propertyManager.beginWrite(writer);
            boolean individualFlags = (writer.getStyle() & 2) != 0;
            if (individualFlags) {
                if (this.propertyManager.shouldWrite(writer, 1)) {
                    writer.writeBoolean("Square", this.isSquare());
                }

                if (this.propertyManager.shouldWrite(writer, 2)) {
                    writer.writeBoolean("Shadows", this.isShadows());
                }

                if (this.propertyManager.shouldWrite(writer, 3)) {
                    writer.writeBoolean("LabelsInside", this.isLabelsInside());
                }

                if (this.propertyManager.shouldWrite(writer, 4)) {
                    writer.writeBoolean("ShowLines", this.isShowLines());
                }

                if (this.propertyManager.shouldWrite(writer, 5)) {
                    writer.writeBoolean("Stacked", this.isStacked());
                }
            } else if (this.propertyManager.shouldWrite(writer, 0)) {
                writer.writeEnum("Flags", this.m_flags, Type.typeOf(PieFlags.Underlying.class));
            }

            if (this.propertyManager.shouldWrite(writer, 6)) {
                writer.writeInt("MaximumLabelMargin", this.maximumLabelMargin);
            }

            if (this.propertyManager.shouldWrite(writer, 7)) {
                writer.writeInt("SliceSeparation", this.sliceSeparation);
            }

            if (this.propertyManager.shouldWrite(writer, 8)) {
                writer.writeEnum("ExplodingMode", this.explodingMode, Type.typeOf(ExplodingMode.Underlying.class));
            }

            if (this.propertyManager.shouldWrite(writer, 9)) {
                writer.writeInt("DoughnutThickness", this.doughnutThickness);
            }

            if (this.propertyManager.shouldWrite(writer, 10)) {
                writer.writeInt("LabelLineBreak", this.labelLineBreak);
            }

            if (this.propertyManager.shouldWrite(writer, 11)) {
                writer.writeInt("StartAngle", this.startAngle);
            }

            if (this.propertyManager.shouldWrite(writer, 12)) {
                writer.writeObject("Template", this.templateValue, Type.typeOf(VectorPieValue.class));
            }

        }
    }

    /**
     * Persistence entry points; they only forward to readState and writeState.
     */
    public void read(IPersistReader reader) {
        this.readState(reader);
    }

    public void write(IPersistWriter writer) {
        this.writeState(writer);
    }

    /**
     * Wraps the template, the one object-valued property, in a bag at index 12, so scan, store,
     * restore and apply can treat it as a nested level.
     */
    private PropertyManager.PropertyBag createPropertyBagState() {
        PropertyManager.PropertyBag component = new PropertyManager.PropertyBag(1);
        component.add(this.templateValue, 12);
        return component;
    }

    /**
     * Scans this object's own entries first. It then resets hasValue and isDefault to false and
     * scans the template bag one level down; the bag's results are what come back in the
     * component.
     */
    private void applyPropertyBagState(Pie.PropertyState component) {
        this.propertyManager.scan(component.item, component.level, component.index);
        component.isDefault = false;
        component.hasValue = component.isDefault;
        PropertyManager.PropertyBag.ScanArgs entity = new PropertyManager.PropertyBag.ScanArgs(this.propertyManager, component.item, component.level + 1, 0, component.wasSet, component.hasValue, component.isDefault);
        this.createPropertyBagState().scan(entity);
        component.hasValue = entity.hasValue;
        component.isDefault = entity.isDefault;
    }

    private void storePropertyBag() {
        this.createPropertyBagState().store(this.propertyManager);
    }

    private void restorePropertyBag() {
        this.createPropertyBagState().restore(this.propertyManager);
    }

    /**
     * Applies this object's own properties first, then the template bag at the next index and
     * level 0.
     */
    private void applyState(ChartItem obj, int index, int level, boolean isDefault) {
        this.propertyManager.apply(obj, index, level);
        this.createPropertyBagState().apply(this.propertyManager, obj, index + 1, 0, isDefault);
    }

    public void storeProperties() {
        this.storePropertyBag();
    }

    public void restoreProperties() {
        this.restorePropertyBag();
    }

    /**
     * Copies the visit arguments in and the results back out, since PropertyState is a separate
     * object.
     */
    public void scanProperties(IPropertyManagerContainer.VisitArgs args) {
        Pie.PropertyState state = new Pie.PropertyState(args.item, args.level, args.index, args.wasSet, args.hasValue, args.isDefault);
        this.applyPropertyBagState(state);
        args.hasValue = state.hasValue;
        args.isDefault = state.isDefault;
    }

    public void applyProperties(ChartItem obj, int index, int level, boolean isDefault) {
        this.applyState(obj, index, level, isDefault);
    }

    /**
     * Returns the custom name when createGalleryValue stored one.
     */
    @Override
    public String ToString() {
        String s;
        if (this.customName != null) {
            s = this.customName;
        } else {
            s = "Pie/Doughnut";
        }
        return s;
    }

    /**
     * Replaces the manager with a new instance; _initializeValueTypeFields calls this.
     */
    public void initializeFields() {
        this.propertyManager = new PropertyManager();
    }

    /**
     * Copies every field from the source. Objects such as ambient, dataTemplate, templateValue and
     * the cached attributes end up shared by reference, while the property state goes through
     * copyFrom on this instance's own manager.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
        super._shallowCopyFrom((Pie)from);
        this.ambient = ((Pie)from).ambient;
        this.dataTemplate = ((Pie)from).dataTemplate;
        this.customName = ((Pie)from).customName;
        this.doughnutThickness = ((Pie)from).doughnutThickness;
        this.explodingMode = ((Pie)from).explodingMode;
        this.hasLabelsLeft = ((Pie)from).hasLabelsLeft;
        this.hasLabelsRight = ((Pie)from).hasLabelsRight;
        this.m_flags = ((Pie)from).m_flags;
        this.normalAttributes = ((Pie)from).normalAttributes;
        this.highlightAttributes = ((Pie)from).highlightAttributes;
        this.labelLineBreak = ((Pie)from).labelLineBreak;
        this.lastLabelY = ((Pie)from).lastLabelY;
        this.maximumLabelMargin = ((Pie)from).maximumLabelMargin;
        this.sliceSeparation = ((Pie)from).sliceSeparation;
        this.startAngle = ((Pie)from).startAngle;
        this.templateValue = ((Pie)from).templateValue;
        this.propertyManager.copyFrom(((Pie)from).propertyManager);
        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        this.initializeFields();
    }

    /**
     * A new assembly object is returned on each call.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }

    /**
     * Draws one label in one of three ways: at the inside position, at the end of a leader line
     * when bit 8 is set, or against the rim without a line. Leader-line labels stack in columns
     * beside the pie. The bottoms written back into lastLeftY and lastRightY let applyTemplate
     * pass them on to the next label. The result is false in every case, so the walk continues.
     */
    public boolean PaintLabelAndLine(Pie.LabelCallback.LabelPaintArgs labelPaintArgs) {
        int alignX = 0;
        int alignY = 0;
        int x;
        int y;
        if (labelPaintArgs.labelInside) {
            x = labelPaintArgs.labelRect.getX();
            y = labelPaintArgs.labelRect.getY();
        } else if ((this.m_flags & 8) != 0) {
            // The line length is scaled by the chart and kept elliptical in y. A scaled length of
            // 10 with radii 100 and 50 gives 5.
            int lineLen = labelPaintArgs.paintContext.chart.scale(this.labelLineBreak);
            int lineLenY = labelPaintArgs.radiusY * lineLen / labelPaintArgs.radiusX;
            // Angles strictly between 90 and 270 go to a right-aligned column left of the pie,
            // beyond the line and any explode offset, starting at the left running bottom. Other
            // angles go to a column on the right.
            if (labelPaintArgs.angle > 90.0D && labelPaintArgs.angle < 270.0D) {
                alignX = 2;
                x = labelPaintArgs.pieBounds.getLeft() - lineLen - labelPaintArgs.sliceOffset;
                y = labelPaintArgs.lastLeftY;
            } else {
                alignX = 0;
                x = labelPaintArgs.pieBounds.getRight() + lineLen + labelPaintArgs.sliceOffset;
                y = labelPaintArgs.lastRightY;
            }

            alignY = 1;
            int edgeX = labelPaintArgs.angle > 90.0D && labelPaintArgs.angle < 270.0D ? labelPaintArgs.pieBounds.getLeft() : labelPaintArgs.pieBounds.getRight();
            // The line runs from just inside the rim to just outside it, both measured from the
            // explode-shifted center.
            MathUtil.RotationIntPoint innerPoint = new MathUtil.RotationIntPoint(labelPaintArgs.angle, labelPaintArgs.radiusX - lineLen, labelPaintArgs.radiusY - lineLenY, labelPaintArgs.centerX + labelPaintArgs.offsetX, labelPaintArgs.centerY + labelPaintArgs.offsetY, 0, 0);
            MathUtil.rotatePoint(innerPoint);
            int x1 = innerPoint.x;
            int y1 = innerPoint.y;
            MathUtil.RotationIntPoint outerPoint = new MathUtil.RotationIntPoint(labelPaintArgs.angle, labelPaintArgs.radiusX + lineLen, labelPaintArgs.radiusY + lineLenY, labelPaintArgs.centerX + labelPaintArgs.offsetX, labelPaintArgs.centerY + labelPaintArgs.offsetY, 0, 0);
            MathUtil.rotatePoint(outerPoint);
            int x2 = outerPoint.x;
            int y2 = outerPoint.y;
            Pen pen = new Pen(labelPaintArgs.attributes.pointLabels.lineColor.getColor());

            try {
                // When the outer end is level with or below the next free row, the label moves to
                // the line end's height.
                if (y2 >= y) {
                    // When is3D is false and the angle is on the left, an outer end within one
                    // label height below the previous one is pushed a full label height lower. A
                    // previous end of 200, an end of 195 and a height of 14 give 214.
                    if (!labelPaintArgs.is3D && labelPaintArgs.angle > 90.0D && labelPaintArgs.angle < 270.0D) {
                        if (this.lastLabelY != 0 && this.lastLabelY >= y2 && this.lastLabelY <= y2 + labelPaintArgs.labelSize.getHeight()) {
                            y2 = this.lastLabelY + labelPaintArgs.labelSize.getHeight();
                        }

                        this.lastLabelY = y2;
                    }

                    y = y2;
                    labelPaintArgs.paintContext.graphics.drawLine(pen, x1, y1, x2, y2);
                    labelPaintArgs.paintContext.graphics.drawLine(pen, x2, y2, x, y);
                } else {
                    // The line end is above the free row. direction is 1 for angles over 180 and
                    // -1 otherwise, so the test below asks whether the row lies farther out in
                    // that vertical direction than a point 2 pixels outside the rim.
                    int direction = labelPaintArgs.angle > 180.0D ? 1 : -1;
                    MathUtil.RotationIntPoint rotPoint = new MathUtil.RotationIntPoint(labelPaintArgs.angle, labelPaintArgs.radiusX + 2, labelPaintArgs.radiusY + 2, labelPaintArgs.centerX, labelPaintArgs.centerY, 0, 0);
                    MathUtil.rotatePoint(rotPoint);
                    int x3 = rotPoint.x;
                    int y3 = rotPoint.y;
                    if (direction * y < direction * y3) {
                        int lineX;
                        int lineY;
                        // Extends the ray from the center through the line end to the label row by
                        // similar triangles. A horizontal ray instead solves for y at the label's
                        // x.
                        if (y2 != labelPaintArgs.centerY) {
                            lineX = (y - labelPaintArgs.centerY) * (x2 - labelPaintArgs.centerX) / (y2 - labelPaintArgs.centerY) + labelPaintArgs.centerX;
                            lineY = y;
                        } else {
                            lineY = (x - labelPaintArgs.centerX) * (y2 - labelPaintArgs.centerY) / (x2 - labelPaintArgs.centerX) + labelPaintArgs.centerY;
                            lineX = x;
                        }

                        // The bend is held at the pie's side edge, with y recomputed on the same
                        // ray.
                        if (labelPaintArgs.angle > 90.0D && labelPaintArgs.angle < 270.0D && lineX < edgeX || (labelPaintArgs.angle <= 90.0D || labelPaintArgs.angle >= 270.0D) && lineX > edgeX) {
                            lineX = edgeX;
                            lineY = (lineX - labelPaintArgs.centerX) * (y2 - labelPaintArgs.centerY) / (x2 - labelPaintArgs.centerX) + labelPaintArgs.centerY;
                        }

                        labelPaintArgs.paintContext.graphics.drawLine(pen, x1, y1, lineX, lineY);
                        labelPaintArgs.paintContext.graphics.drawLine(pen, lineX, lineY, x, y);
                    } else {
                        // Otherwise the line goes to the rim point. If the row is more than a
                        // third of a label height below it, the line runs out to the side edge and
                        // then to the label; if not, it stays flat at the rim point's height.
                        labelPaintArgs.paintContext.graphics.drawLine(pen, x1, y1, x3, y3);
                        if (y - y3 > labelPaintArgs.labelSize.getHeight() / 3) {
                            labelPaintArgs.paintContext.graphics.drawLine(pen, x3, y3, edgeX, y3);
                            labelPaintArgs.paintContext.graphics.drawLine(pen, edgeX, y3, x, y);
                        } else {
                            labelPaintArgs.paintContext.graphics.drawLine(pen, x3, y3, x, y3);
                        }
                    }
                }
            } finally {
                // The pen is disposed even if drawing throws.
                pen.dispose();
            }

            // The next label on this side starts one label height below this one.
            if (labelPaintArgs.angle > 90.0D && labelPaintArgs.angle < 270.0D) {
                labelPaintArgs.lastLeftY = y + labelPaintArgs.labelSize.getHeight();
            } else {
                labelPaintArgs.lastRightY = y + labelPaintArgs.labelSize.getHeight();
            }
        } else {
            // Without lines, the label touches the rim at its middle angle. It extends leftward
            // for angles between 90 and 270 and sits above the anchor for angles over 180.
            MathUtil.RotationIntPoint rotPoint = new MathUtil.RotationIntPoint(labelPaintArgs.angle, labelPaintArgs.radiusX, labelPaintArgs.radiusY, labelPaintArgs.centerX + labelPaintArgs.offsetX, labelPaintArgs.centerY + labelPaintArgs.offsetY, 0, 0);
            MathUtil.rotatePoint(rotPoint);
            x = rotPoint.x;
            y = rotPoint.y;
            labelPaintArgs.labelRect.setSize(labelPaintArgs.labelSize);
            if (labelPaintArgs.angle > 90.0D && labelPaintArgs.angle < 270.0D) {
                alignX = 2;
                labelPaintArgs.labelRect.setX(x - labelPaintArgs.labelSize.getWidth());
            } else {
                alignX = 0;
                labelPaintArgs.labelRect.setX(x);
            }

            if (labelPaintArgs.angle > 180.0D) {
                alignY = 2;
                labelPaintArgs.labelRect.setY(y - labelPaintArgs.labelSize.getHeight());
            } else {
                alignY = 0;
                labelPaintArgs.labelRect.setY(y);
            }

            // With is3D and an angle under 180, the label moves down by heightAdjust + 1.
            if (labelPaintArgs.is3D && labelPaintArgs.angle < 180.0D) {
                labelPaintArgs.labelRect.setY(labelPaintArgs.labelRect.getY() + (labelPaintArgs.heightAdjust + 1));
                y += labelPaintArgs.heightAdjust + 1;
            }

            Rectangle temp = Rectangle.intersect(labelPaintArgs.lastLabelRect.copy(), labelPaintArgs.labelRect.copy());
            if (!temp.isEmpty()) {
                // move the label out of the previous label's area
                int diff;
                // The push direction follows the angle: 45 to 135 moves down, 135 to 225 left, 225
                // to 315 up, and the rest right, each by the overlap plus one. Example: a previous
                // bottom of 120 and a label top of 110 move the label down by 11.
                if (labelPaintArgs.angle >= 45.0D && labelPaintArgs.angle < 135.0D) {
                    diff = MathHelper.absInt(labelPaintArgs.lastLabelRect.getBottom() - labelPaintArgs.labelRect.getTop()) + 1;
                    y += diff;
                    labelPaintArgs.labelRect.setY(labelPaintArgs.labelRect.getY() + diff);
                } else if (labelPaintArgs.angle >= 135.0D && labelPaintArgs.angle < 225.0D) {
                    diff = MathHelper.absInt(labelPaintArgs.lastLabelRect.getLeft() - labelPaintArgs.labelRect.getRight()) + 1;
                    x -= diff;
                    labelPaintArgs.labelRect.setX(labelPaintArgs.labelRect.getX() - diff);
                } else if (labelPaintArgs.angle >= 225.0D && labelPaintArgs.angle < 315.0D) {
                    diff = MathHelper.absInt(labelPaintArgs.lastLabelRect.getTop() - labelPaintArgs.labelRect.getBottom()) + 1;
                    y -= diff;
                    labelPaintArgs.labelRect.setY(labelPaintArgs.labelRect.getY() - diff);
                } else {
                    diff = MathHelper.absInt(labelPaintArgs.lastLabelRect.getRight() - labelPaintArgs.labelRect.getLeft()) + 1;
                    x += diff;
                    labelPaintArgs.labelRect.setX(labelPaintArgs.labelRect.getX() + diff);
                }
            }

            // This label becomes the reference for the next one; the rectangle object is shared by
            // the whole walk.
            labelPaintArgs.lastLabelRect.copyFrom(labelPaintArgs.labelRect);
        }

        labelPaintArgs.paintContext.drawLabel(labelPaintArgs.attributes, alignX, alignY, labelPaintArgs.label, new Point(x, y));
        return false;
    }

    /**
     * Builds the slice outline once and renders up to four templates with it, in this order: the
     * cfxBackgroundFull resource, the main template, then the cfxRay and cfxForegroundFull
     * resources. Each resource is rendered only when the dictionary has it. The sliceOffset
     * argument carries the flags from PaintSlice, whose bit 4 selects the ring shape. The outline
     * is disposed afterwards, and the result is false.
     */
    private boolean paintTemplateSlice(PaintContext context, ElementAttributes attributes, Rectangle rect, Rectangle rect2, double angle, double sweepAngle, int sliceOffset, boolean expand, DataTemplate template) {
        GraphicsPath clip = createSliceGeometry(context.graphics, rect, angle, sweepAngle, sliceOffset, rect2);
        ResourceDictionary ds = template.getResources();
        if (ds != null) {
            KeyLookup.KeyLookupEntry entry = new KeyLookup.KeyLookupEntry(com.belnevo.sfxnet.System.String.wrap("cfxBackgroundFull"), null);
            boolean found = ds.tryGetValue(entry);
            Object value = entry.value;
            if (found) {
                this.applyTemplateItems(value instanceof DataTemplate ? (DataTemplate)value : null, context, attributes, RectangleConverter.fromRectangle(rect.copy()).copy(), RectangleConverter.fromRectangle(rect2.copy()).copy(), clip);
            }
        }

        this.applyTemplateItems(template, context, attributes, RectangleConverter.fromRectangle(rect.copy()).copy(), RectangleConverter.fromRectangle(rect2.copy()).copy(), clip);
        if (ds != null) {
            KeyLookup.KeyLookupEntry entry = new KeyLookup.KeyLookupEntry(com.belnevo.sfxnet.System.String.wrap("cfxRay"), null);
            boolean found = ds.tryGetValue(entry);
            Object value = entry.value;
            if (found) {
                this.applyTemplateItems(value instanceof DataTemplate ? (DataTemplate)value : null, context, attributes, RectangleConverter.fromRectangle(rect.copy()).copy(), RectangleConverter.fromRectangle(rect2.copy()).copy(), clip);
            }

            KeyLookup.KeyLookupEntry entry2 = new KeyLookup.KeyLookupEntry(com.belnevo.sfxnet.System.String.wrap("cfxForegroundFull"), null);
            boolean found2 = ds.tryGetValue(entry2);
            Object value2 = entry2.value;
            if (found2) {
                this.applyTemplateItems(value2 instanceof DataTemplate ? (DataTemplate)value2 : null, context, attributes, RectangleConverter.fromRectangle(rect.copy()).copy(), RectangleConverter.fromRectangle(rect2.copy()).copy(), clip);
            }
        }

        if (clip != null) {
            clip.dispose();
        }

        return false;
    }

    /**
     * Uses the template path when a template is given and the 3D highlight of the ambient chart is
     * off. Otherwise it fills through view3D with the point's brush and pen. The result is false
     * on both paths.
     */
    public boolean PaintSlice(PaintContext context, ElementAttributes attributes, Rectangle rect, Rectangle rect2, int sliceOffset, double startAngle, double sweepAngle, boolean explodeAll, int flags, boolean drawBorder, boolean dontFillMetafile, DataTemplate tag) {
        boolean f;
        if (tag != null && !((Chart)this.ambient).getAttributes3D().isHighlightEnabled()) {
            f = this.paintTemplateSlice(context, attributes, rect, rect2, startAngle, sweepAngle, flags, dontFillMetafile, tag);
        } else {
            Brush brush = context.getBrush(attributes);
            context.view3D.prepareBrush(context.graphics, brush, attributes.fillColor.getColor(), attributes.fillStyle);
            context.view3D.drawPie(context.graphics, rect, startAngle, sweepAngle, brush, context.getPen(attributes), flags, sliceOffset, rect2, explodeAll, drawBorder);
            f = false;
        }

        return f;
    }

    /**
     * Reserves room for outside labels, fits the ellipse, then lets layoutSlice(SliceLayout)
     * adjust for explode and depth. It returns the pie rectangle and writes center, radii, depth,
     * offset and shrunk back into pieBounds.
     */
    private Rectangle layoutSlice(Pie.PieBounds pieBounds) {
        Rectangle qE = pieBounds.paintContext.plotArea.copy();
        // measureLabels fills maxLabelSize, which the margins below depend on.
        pieBounds.paintContext.measureLabels(pieBounds.attributes, pieBounds.labelSettings);
        pieBounds.shrunk = false;
        pieBounds.clipRect.copyFrom(qE);
        // The clip rectangle is the plot area grown by one pixel in each dimension.
        pieBounds.clipRect.setWidth(pieBounds.clipRect.getWidth() + 1);
        pieBounds.clipRect.setHeight(pieBounds.clipRect.getHeight() + 1);
        if (pieBounds.hasLeftLabels || pieBounds.hasRightLabels) {
            int i = pieBounds.labelSettings.maxLabelSize.getWidth() + this.labelLineBreak;
            int i2 = pieBounds.labelSettings.maxLabelSize.getHeight() + this.labelLineBreak;
            // i3 is the least width the pie may keep. Example: a width of 400 and a margin of 70
            // give 120. Labels of 150 plus a break of 10 need 320, which leaves 80, so each margin
            // is cut to (400 - 120) / 2 = 140 and shrunk is set. The cap is computed for two
            // margins even when only one side has labels.
            int i3 = qE.getWidth() * (100 - this.maximumLabelMargin) / 100;
            if (qE.getWidth() - i * 2 < i3) {
                i = (qE.getWidth() - i3) / 2;
                pieBounds.shrunk = true;
            }

            if (pieBounds.hasLeftLabels) {
                qE.setX(qE.getX() + i);
                qE.setWidth(qE.getWidth() - i);
            }

            if (pieBounds.hasRightLabels) {
                qE.setWidth(qE.getWidth() - i);
            }

            // Top and bottom both get a margin whenever either side has labels, capped the same
            // way against the height.
            int i4 = qE.getHeight() * (100 - this.maximumLabelMargin) / 100;
            if (qE.getHeight() - i2 * 2 < i4) {
                i2 = (qE.getHeight() - i4) / 2;
                pieBounds.shrunk = true;
            }

            qE.setHeight(qE.getHeight() - i2 * 2);
            qE.setY(qE.getY() + i2);
        }

        // Bit 1 asks EllipseFit for a square fit.
        Utils.EllipseFit fitEllipseToRect = new Utils.EllipseFit(qE, pieBounds.centerX, pieBounds.centerY, pieBounds.radiusX, pieBounds.radiusY, (this.m_flags & 1) != 0);
        Utils.fit(fitEllipseToRect);
        pieBounds.centerX = fitEllipseToRect.centerX;
        pieBounds.centerY = fitEllipseToRect.centerY;
        pieBounds.radiusX = fitEllipseToRect.radiusX;
        pieBounds.radiusY = fitEllipseToRect.radiusY;
        // SliceLayout holds qE itself, so the explode and depth changes are made on the rectangle
        // returned here. layoutSlice also recomputes center and radii from that rectangle,
        // replacing the values from the fit.
        Pie.SliceLayout layout = new Pie.SliceLayout(pieBounds.paintContext, pieBounds.attributes, qE, pieBounds.heightAdjust, pieBounds.centerX, pieBounds.centerY, pieBounds.radiusX, pieBounds.radiusY, pieBounds.sliceOffset);
        this.layoutSlice(layout);
        pieBounds.heightAdjust = layout.heightAdjust;
        pieBounds.centerX = layout.centerX;
        pieBounds.centerY = layout.centerY;
        pieBounds.radiusX = layout.radiusX;
        pieBounds.radiusY = layout.radiusY;
        pieBounds.sliceOffset = layout.sliceOffset;
        return qE;
    }

    /**
     * Label-only callback: a label that does not fit inside marks its side. The walk is stopped
     * once both sides are marked, since nothing more can change, and inside labels change nothing.
     */
    public boolean DetectExternalLabels(Pie.LabelCallback.LabelPaintArgs labelPaintArgs) {
        boolean f;
        if (!labelPaintArgs.labelInside) {
            if (labelPaintArgs.angle > 90.0D && labelPaintArgs.angle < 270.0D) {
                this.hasLabelsLeft = true;
            } else {
                this.hasLabelsRight = true;
            }

            f = this.hasLabelsLeft && this.hasLabelsRight;
        } else {
            f = false;
        }

        return f;
    }

    /**
     * Property indexes in propertyNames order. Square to Stacked here are indexes, not the bit
     * values in PieFlags.
     */
    static final class PieConstants extends com.belnevo.sfxnet.System.Object {
        public static final int FLAGS_INDEX = 0;
        public static final int Square = 1;
        public static final int Shadows = 2;
        public static final int LabelsInside = 3;
        public static final int ShowLines = 4;
        public static final int Stacked = 5;
        public static final int MAX_LABEL_MARGIN_INDEX = 6;
        public static final int SLICE_SEPARATION_INDEX = 7;
        public static final int EXPLODING_MODE_INDEX = 8;
        public static final int DOUGHNUT_THICKNESS_INDEX = 9;
        public static final int LABEL_LINE_BREAK_INDEX = 10;
        public static final int START_ANGLE_INDEX = 11;
        public static final int TEMPLATE_INDEX = 12;

        private PieConstants() {
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }
    }

    /**
     * Input and output of layoutSlice(PieBounds). The caller passes the previous center, radii,
     * depth and offset and reads the new ones back; clipRect is the caller's rectangle and is
     * written in place.
     */
    static class PieBounds {
        public PaintContext paintContext = null;
        public ElementAttributes attributes = null;
        public boolean hasLeftLabels = false;
        public boolean hasRightLabels = false;
        public LabelSettings labelSettings = new LabelSettings();
        public int centerX = 0;
        public int centerY = 0;
        public int radiusX = 0;
        public int radiusY = 0;
        public Rectangle clipRect = new Rectangle();
        public boolean shrunk = false;
        public int heightAdjust = 0;
        public int sliceOffset = 0;

        public int getCenterX() {
            return this.centerX;
        }

        public int getCenterY() {
            return this.centerY;
        }

        public int getRadiusX() {
            return this.radiusX;
        }

        public int getRadiusY() {
            return this.radiusY;
        }

        public boolean isShrunk() {
            return this.shrunk;
        }

        public int getHeightAdjust() {
            return this.heightAdjust;
        }

        public int getSliceOffset() {
            return this.sliceOffset;
        }

        private PieBounds(PaintContext context, ElementAttributes attributes, boolean leftLabels, boolean rightLabels, LabelSettings ls, int centerX, int centerY, int radiusX, int radiusY, Rectangle rect, boolean shrunk, int heightAdjust, int sliceOffset) {
            this.paintContext = context;
            this.attributes = attributes;
            this.hasLeftLabels = leftLabels;
            this.hasRightLabels = rightLabels;
            this.labelSettings = ls;
            this.centerX = centerX;
            this.centerY = centerY;
            this.radiusX = radiusX;
            this.radiusY = radiusY;
            this.clipRect = rect;
            this.shrunk = shrunk;
            this.heightAdjust = heightAdjust;
            this.sliceOffset = sliceOffset;
        }
    }

    /**
     * Carries the scan arguments into applyPropertyBagState and the results back out.
     */
    static class PropertyState {
        public DataItem item = null;
        public int level = 0;
        public int index = 0;
        public boolean wasSet = false;
        public boolean hasValue = false;
        public boolean isDefault = false;

        public boolean getHasValue() {
            return this.hasValue;
        }

        public boolean getIsDefault() {
            return this.isDefault;
        }

        private PropertyState(DataItem item, int level, int index, boolean bWas, boolean hasValue, boolean isDefault) {
            this.item = item;
            this.level = level;
            this.index = index;
            this.wasSet = bWas;
            this.hasValue = hasValue;
            this.isDefault = isDefault;
        }
    }

    /**
     * Delegate bound by method name to a method with exactly this parameter list, which is
     * PaintSlice's, so renaming PaintSlice or changing its parameters breaks the binding. call
     * checks the arguments against the list before invoking.
     */
    static class SliceCallback extends MethodDelegate {
        protected SliceCallback(Pie.SliceCallback other) {
            super(other);
        }

        public SliceCallback(Object target, String methodName) {
            super(target, methodName, new Class[]{PaintContext.class, ElementAttributes.class, Rectangle.class, Rectangle.class, Integer.TYPE, Double.TYPE, Double.TYPE, Boolean.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, DataTemplate.class});
        }

        public SliceCallback(String assemblyName, String methodName) {
            super(assemblyName, methodName, new Class[]{PaintContext.class, ElementAttributes.class, Rectangle.class, Rectangle.class, Integer.TYPE, Double.TYPE, Double.TYPE, Boolean.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, DataTemplate.class});
        }

        public boolean call(Object... args) throws com.belnevo.sfxnet.internal.InvocationException {
            this.validateArguments(args);
            return this.invoke(args);
        }

        public com.belnevo.sfxnet.System.Object Clone() {
            return new Pie.SliceCallback(this);
        }
    }

    /**
     * Delegate for methods that take one LabelPaintArgs, used for PaintLabelAndLine and
     * DetectExternalLabels. Its boolean result tells applyTemplate to stop.
     */
    static class LabelCallback extends MethodDelegate {
        protected LabelCallback(Pie.LabelCallback other) {
            super(other);
        }

        public LabelCallback(Object target, String methodName) {
            super(target, methodName, new Class[]{Pie.LabelCallback.LabelPaintArgs.class});
        }

        public LabelCallback(String assemblyName, String methodName) {
            super(assemblyName, methodName, new Class[]{Pie.LabelCallback.LabelPaintArgs.class});
        }

        public boolean call(Object... args) throws com.belnevo.sfxnet.internal.InvocationException {
            this.validateArguments(args);
            return this.invoke(args);
        }

        public com.belnevo.sfxnet.System.Object Clone() {
            return new Pie.LabelCallback(this);
        }

        /**
         * Per-label arguments built by applyTemplate. is3D receives item flag 256 and angle is the
         * normalized middle angle in degrees. The callback may write lastLeftY, lastRightY and the
         * two rectangles, which are shared objects.
         */
        public static class LabelPaintArgs {
            public PaintContext paintContext = null;
            public ElementAttributes attributes = null;
            public Rectangle pieBounds = new Rectangle();
            public int heightAdjust = 0;
            public int centerX = 0;
            public int centerY = 0;
            public int radiusX = 0;
            public int radiusY = 0;
            public boolean is3D = false;
            public int lastLeftY = 0;
            public int lastRightY = 0;
            public double angle = 0.0D;
            public int sliceOffset = 0;
            public int offsetX = 0;
            public int offsetY = 0;
            public String label = null;
            public boolean labelInside = false;
            public Rectangle labelRect = new Rectangle();
            public Rectangle lastLabelRect = new Rectangle();
            public Size labelSize = new Size();

            public LabelPaintArgs(PaintContext context, ElementAttributes attributes, Rectangle pieBounds, int heightAdjust, int centerX, int centerY, int radiusX, int radiusY, boolean is3D, int lastLeftY, int lastRightY, double angle, int sliceOffset, int offsetX, int offsetY, String label, boolean labelInside, Rectangle labelRect, Rectangle lastLabelRect, Size labelSize) {
                this.paintContext = context;
                this.attributes = attributes;
                this.pieBounds = pieBounds;
                this.heightAdjust = heightAdjust;
                this.centerX = centerX;
                this.centerY = centerY;
                this.radiusX = radiusX;
                this.radiusY = radiusY;
                this.is3D = is3D;
                this.lastLeftY = lastLeftY;
                this.lastRightY = lastRightY;
                this.angle = angle;
                this.sliceOffset = sliceOffset;
                this.offsetX = offsetX;
                this.offsetY = offsetY;
                this.label = label;
                this.labelInside = labelInside;
                this.labelRect = labelRect;
                this.lastLabelRect = lastLabelRect;
                this.labelSize = labelSize;
            }

            public int getLastLeftY() {
                return this.lastLeftY;
            }

            public int getLastRightY() {
                return this.lastRightY;
            }
        }
    }

    /**
     * Holds the same fields as LabelPaintArgs, with slot and overlap where LabelPaintArgs has
     * heightAdjust and is3D. The constructor fills labelInside from intersect, labelRect from
     * moveBounds and lastLabelRect from clipBounds.
     */
    static class LabelState2 {
        public PaintContext paintContext = null;
        public ElementAttributes attributes = null;
        public Rectangle labelBounds = new Rectangle();
        public int slot = 0;
        public int centerX = 0;
        public int centerY = 0;
        public int radiusX = 0;
        public int radiusY = 0;
        public boolean overlap = false;
        public int lastLeftY = 0;
        public int lastRightY = 0;
        public double angle = 0.0D;
        public int sliceOffset = 0;
        public int offsetX = 0;
        public int offsetY = 0;
        public String label = null;
        public boolean labelInside = false;
        public Rectangle labelRect = new Rectangle();
        public Rectangle lastLabelRect = new Rectangle();
        public Size labelSize = new Size();

        public int getLastLeftY() {
            return this.lastLeftY;
        }

        public int getLastRightY() {
            return this.lastRightY;
        }

        private LabelState2(PaintContext context, ElementAttributes pointAttr, Rectangle labelBounds, int slot, int centerX, int centerY, int radiusX, int radiusY, boolean overlap, int lastLeftY, int lastRightY, double angle, int sliceOffset, int offsetX, int offsetY, String label, boolean intersect, Rectangle moveBounds, Rectangle clipBounds, Size size) {
            this.paintContext = context;
            this.attributes = pointAttr;
            this.labelBounds = labelBounds;
            this.slot = slot;
            this.centerX = centerX;
            this.centerY = centerY;
            this.radiusX = radiusX;
            this.radiusY = radiusY;
            this.overlap = overlap;
            this.lastLeftY = lastLeftY;
            this.lastRightY = lastRightY;
            this.angle = angle;
            this.sliceOffset = sliceOffset;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.label = label;
            this.labelInside = intersect;
            this.labelRect = moveBounds;
            this.lastLabelRect = clipBounds;
            this.labelSize = size;
        }
    }

    /**
     * Same fields and constructor mapping as LabelState2.
     */
    static class LabelInfo {
        public PaintContext paintContext = null;
        public ElementAttributes attributes = null;
        public Rectangle labelBounds = new Rectangle();
        public int slot = 0;
        public int centerX = 0;
        public int centerY = 0;
        public int radiusX = 0;
        public int radiusY = 0;
        public boolean overlap = false;
        public int lastLeftY = 0;
        public int lastRightY = 0;
        public double angle = 0.0D;
        public int sliceOffset = 0;
        public int offsetX = 0;
        public int offsetY = 0;
        public String label = null;
        public boolean labelInside = false;
        public Rectangle labelRect = new Rectangle();
        public Rectangle lastLabelRect = new Rectangle();
        public Size labelSize = new Size();

        public int getLastLeftY() {
            return this.lastLeftY;
        }

        public int getLastRightY() {
            return this.lastRightY;
        }

        private LabelInfo(PaintContext context, ElementAttributes pointAttr, Rectangle labelBounds, int slot, int centerX, int centerY, int radiusX, int radiusY, boolean overlap, int lastLeftY, int lastRightY, double angle, int sliceOffset, int offsetX, int offsetY, String label, boolean intersect, Rectangle moveBounds, Rectangle clipBounds, Size size) {
            this.paintContext = context;
            this.attributes = pointAttr;
            this.labelBounds = labelBounds;
            this.slot = slot;
            this.centerX = centerX;
            this.centerY = centerY;
            this.radiusX = radiusX;
            this.radiusY = radiusY;
            this.overlap = overlap;
            this.lastLeftY = lastLeftY;
            this.lastRightY = lastRightY;
            this.angle = angle;
            this.sliceOffset = sliceOffset;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.label = label;
            this.labelInside = intersect;
            this.labelRect = moveBounds;
            this.lastLabelRect = clipBounds;
            this.labelSize = size;
        }
    }

    /**
     * Input and output of layoutSlice(SliceLayout); bounds is the caller's rectangle and is
     * changed in place.
     */
    static class SliceLayout {
        public PaintContext paintContext = null;
        public ElementAttributes attributes = null;
        public Rectangle bounds = new Rectangle();
        public int heightAdjust = 0;
        public int centerX = 0;
        public int centerY = 0;
        public int radiusX = 0;
        public int radiusY = 0;
        public int sliceOffset = 0;

        public int getHeightAdjust() {
            return this.heightAdjust;
        }

        public int getCenterX() {
            return this.centerX;
        }

        public int getCenterY() {
            return this.centerY;
        }

        public int getRadiusX() {
            return this.radiusX;
        }

        public int getRadiusY() {
            return this.radiusY;
        }

        public int getSliceOffset() {
            return this.sliceOffset;
        }

        private SliceLayout(PaintContext context, ElementAttributes attributes, Rectangle bounds, int heightAdjust, int centerX, int centerY, int radiusX, int radiusY, int sliceOffset) {
            this.paintContext = context;
            this.attributes = attributes;
            this.bounds = bounds;
            this.heightAdjust = heightAdjust;
            this.centerX = centerX;
            this.centerY = centerY;
            this.radiusX = radiusX;
            this.radiusY = radiusY;
            this.sliceOffset = sliceOffset;
        }
    }

    /**
     * Bit values for m_flags. Default 13 equals Square | LabelsInside | ShowLines, the value
     * initDefaults uses.
     */
    enum PieFlags {
        Square(1),
        Shadows(2),
        LabelsInside(4),
        ShowLines(8),
        Stacked(16),
        Default(13);

        public final Pie.PieFlags.Underlying mUnderlyingValue;

        PieFlags(int value) {
            this.mUnderlyingValue = new Pie.PieFlags.Underlying(value);
        }

        /**
         * Integer wrapper used as the persisted type of the Flags property.
         */
        public static class Underlying extends com.belnevo.sfxnet.System.Enum {
            public static final int Square = 1;
            public static final int Shadows = 2;
            public static final int LabelsInside = 4;
            public static final int ShowLines = 8;
            public static final int Stacked = 16;
            public static final int Default = 13;
            public int mValue;

            public Underlying() {
                this(0);
            }

            public Underlying(int value) {
                this.mValue = value;
            }

            /**
             * Copies the value of the given constant into this new wrapper.
             */
            public Underlying(Pie.PieFlags flags) {
                copyFrom(flags.mUnderlyingValue);
            }

            @Override
            public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
                super._shallowCopyFrom(object);
                this.mValue = ((Pie.PieFlags.Underlying)object).mValue;
                return this;
            }

            public Pie.PieFlags.Underlying copyFrom(Pie.PieFlags.Underlying x) {
                return (Pie.PieFlags.Underlying)this._shallowCopyFrom(x);
            }

            /**
             * Copies through a member-wise clone; cloneEnum and cloneValue use it.
             */
            public Pie.PieFlags.Underlying copy() {
                return (Pie.PieFlags.Underlying)this._memberwiseClone();
            }

            public static Pie.PieFlags.Underlying ofValue(int value) {
                return new Pie.PieFlags.Underlying(value);
            }

            public static int getValue(Pie.PieFlags.Underlying x) {
                return x.mValue;
            }

            public static int getEnumValue(com.belnevo.sfxnet.System.Enum x) {
                return getValue((Pie.PieFlags.Underlying)x);
            }

            public static int getObjectValue(com.belnevo.sfxnet.System.Object x) {
                return getValue((Pie.PieFlags.Underlying)x);
            }

            public boolean isFlagsEnum() {
                return false;
            }

            public static Pie.PieFlags.Underlying fromFlags(Pie.PieFlags x) {
                return x.mUnderlyingValue;
            }

            /**
             * ORs the bits of every member of the set, so {Square, Stacked} gives 17.
             */
            public static Pie.PieFlags.Underlying fromSet(EnumSet<Pie.PieFlags> enumSet) {
                int v = 0;
                for (Pie.PieFlags flags : enumSet) {
                    v |= flags.mUnderlyingValue.mValue;
                }

                return new Pie.PieFlags.Underlying(v);
            }

            /**
             * Exact match only: 13 maps to Default, while a combination such as 3 has no constant
             * and throws IllegalArgumentException.
             */
            public static Pie.PieFlags toFlags(Pie.PieFlags.Underlying x) {
                for (Pie.PieFlags other : Pie.PieFlags.values()) {
                    if (other.mUnderlyingValue.mValue == x.mValue) {
                        return other;
                    }
                }

                throw new IllegalArgumentException();
            }

            /**
             * Walks the constants in declaration order, takes each one whose bits are all still
             * present, and removes those bits. 13 yields Square, LabelsInside and ShowLines and
             * leaves 0, so Default is not added; 0 yields an empty set.
             */
            public static EnumSet<Pie.PieFlags> toFlagSet(Pie.PieFlags.Underlying x) {
                Pie.PieFlags[] flags = Pie.PieFlags.values();
                Arrays.sort(flags);
                EnumSet set = EnumSet.noneOf(Pie.PieFlags.class);
                int temp = x.mValue;
                for (Pie.PieFlags flag : flags) {
                    if ((flag.mUnderlyingValue.mValue & temp) == flag.mUnderlyingValue.mValue) {
                        temp -= flag.mUnderlyingValue.mValue;
                        set.add(flag);
                    }
                }

                return set;
            }

            public Enum<?> toEnum() {
                return toFlags(this);
            }

            public EnumSet<?> toEnumSet() {
                return toFlagSet(this);
            }

            /**
             * Equal only to another wrapper of exactly this class holding the same value.
             */
            protected boolean isEqualTo(com.belnevo.sfxnet.System.Object other) {
                if (other == null) {
                    return false;
                }
                if (!((Object)other).getClass().equals(Pie.PieFlags.Underlying.class)) {
                    return false;
                }
                return this.mValue == ((Pie.PieFlags.Underlying)other).mValue;
            }

            /**
             * Consistent with isEqualTo: equal values give equal hashes.
             */
            protected int computeHashCode() {
                return Pie.PieFlags.Underlying.class.hashCode() + this.mValue;
            }

            public static Assembly GetAssembly() {
                return new PelvoRix_WebForms_8();
            }

            public com.belnevo.sfxnet.System.Enum cloneEnum() {
                return this.copy();
            }

            public CloneableValue cloneValue() {
                return this.copy();
            }
        }
    }
}
