/*
 * Holds the per-series settings of a chart, such as axis, pane, gallery, stacking, visibility,
 * colour, font and marker options, as numbered attribute values in the inherited
 * getValue2/setValue store. Each setter follows its write with an invalidate call carrying a bit
 * mask. A series is tied to its owning collection through attach and to its chart through
 * setAmbient; after that, sibling groups, stacking and legend text are worked out by walking the
 * chart's series list. Data field bindings and a study are created lazily and persisted, together
 * with the original position, through a PropertyManager whose slots 0, 1 and 2 match the names
 * OriginalPosition, Bindings and Study. The nested SeriesBindings class repeats that persistence
 * pattern for its X, Y and YFrom fields.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IContainerX;
import com.belnevo.pelvorix.server.internal.Internal.IDataElement;
import com.belnevo.pelvorix.server.internal.Internal.IDualData;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryDefaults;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItem;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresIndex;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.Internal.IDataFieldContainer;
import com.belnevo.server.internal.Data.Internal.IDataFieldEx;
import com.belnevo.server.internal.GraphicsFactory;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.NoDataSourceException;
import com.belnevo.sfxnet.internal.SizeValue;

/**
 * getIndex returns the inherited series number, which is what study targets and swapSeriesIndices
 * compare against collection positions when series are reordered.
 */
public class SeriesAttributes extends PointAttributes implements ILabelAwareCollectionItem, ILegendItem, IRequiresAmbient,
        IRequiresIndex, IPersistable, IPropertyManagerContainer, Disposable {
    /**
     * Created on the first getBindings call. hasDataBindings and fillStackSlots read this field
     * directly, so a series that was never bound keeps it null instead of gaining empty bindings.
     */
    private SeriesBindings bindings = null;
    /**
     * Built on demand by getLabelHelper and pointed back at this series again in setAmbient.
     */
    private SeriesStatistics labelHelper = null;

    /**
     * Set by attach. getSiblingSeries and the sort methods cast it to SeriesAttributesCollection,
     * legend code casts it to ILegendItemCollection, and writes or removals of attribute 33 update
     * labels through it.
     */
    private ILabelAwareCollection labelCollection = null;
    /**
     * Set only by setGallery. While galleryType is null, both gallery getters fall back to the
     * study's types or the style info's mapper; removeValue(21) clears both fields.
     */
    private IGalleryType galleryType = null;
    private IGalleryTypeEx galleryTypeEx = null;

    /**
     * One-based in the default legend title and used as the colour index when no Y field is bound.
     * The value -1 means not yet assigned, and setIndex fills it in only in that case.
     */
    private int originalPositionValue = 0;

    /**
     * Created lazily by getStudy; it counts as active only when hasStudy sees a non-zero study
     * type.
     */
    private SeriesStudy study = null;

    /**
     * Records which persisted properties were set, with slot numbers taken from the order of
     * persistNames.
     */
    private PropertyManager persistence = new PropertyManager();

    private static String[] persistNames = null;

    static {
        // Array order fixes the slot numbers: OriginalPosition 0, Bindings 1 and Study 2, as
        // passed to track, reset, canRead and canWrite below.
        persistNames = new String[]{"OriginalPosition", "Bindings", "Study"};
    }

    public SeriesAttributes() {
        // Series -1 marks an unplaced series; setIndex later replaces both the series number and
        // the original position.
        this(null, -1);
    }

    public SeriesAttributes(IAmbient owner, int series) {
        super(owner);
        // The manager is initialised before any setter or reader registers values by slot.
        this.persistence.initialize(persistNames, new int[0]);
        super.setSeries(series);
        // The original position starts as the construction index, so a series built with index 2
        // gets the default title number 3.
        this.originalPositionValue = series;
    }

    public AxisX getAxisX() {
        // Passes true, unlike the presence checks such as ShouldSerializeGallery and setAmbient,
        // which pass false to see only what is stored on this series.
        return (AxisX) this.getValue2(20, true);
    }

    public void setAxisX(AxisX value) {
        this.setValue(20, value);
        // The X axis invalidates with mask 48, narrower than the 2097200 used by the Y axis and
        // pane setters.
        super.invalidate(48);
    }

    public AxisY getAxisY() {
        return (AxisY) this.getValue2(19, true);
    }

    public void setAxisY(AxisY value) {
        this.setValue(19, value);
        super.invalidate(2097200);
    }

    public SeriesBindings getBindings() {
        if (this.bindings == null) {
            // Tracked under slot 1, so even empty bindings count as set for persistence. The
            // ambient is passed in so that field assignments bind at once.
            this.bindings = (SeriesBindings) this.persistence.track(new SeriesBindings(super.getAmbient()), 1);
        }

        return this.bindings;
    }

    public SeriesStatistics getLabelHelper() {
        if (this.labelHelper == null) {
            this.labelHelper = new SeriesStatistics(this);
        }

        return this.labelHelper;
    }

    public boolean isGalleryFlagSet() {
        // Tests bit 4096 of the gallery item id for the current gallery code; hasSameAxisY and
        // hasSamePane use the same test as their gate.
        return ((getGalleryType().getItemId(getGalleryCode()) & 4096L) != 0L);
    }

    /**
     * Returns true only when gallery bit 4096 is set and some series outside this series' sibling
     * group uses the very same AxisY object, compared by reference; without the bit the result is
     * false. It needs the ambient to be a Chart and an attached SeriesAttributesCollection, since
     * getSiblingSeries throws NoDataSourceException otherwise.
     */
    public boolean hasSameAxisY() {
        boolean match = false;

        if ((getGalleryType().getItemId(getGalleryCode()) & 4096L) != 0L) {
            AxisY axisY = getAxisY();
            IList siblings = getSiblingSeries();

            IEnumerator en = ((IEnumerable) ((Chart) super.getAmbient()).getSeriesList()).GetEnumerator();
            while (en.MoveNext()) {
                SeriesAttributes series = (SeriesAttributes) en.getCurrent();
                if (!siblings.Contains(series) && series.getAxisY() == axisY) {
                    match = true;
                    break;
                }
            }
        }

        return match;
    }

    /**
     * Same scan as hasSameAxisY, but it matches the Pane object returned by getPane instead of the
     * axis.
     */
    public boolean hasSamePane() {
        boolean match = false;

        if ((getGalleryType().getItemId(getGalleryCode()) & 4096L) != 0L) {
            Pane pane = getPane();
            IList siblings = getSiblingSeries();

            IEnumerator en = ((IEnumerable) ((Chart) super.getAmbient()).getSeriesList()).GetEnumerator();
            while (en.MoveNext()) {
                SeriesAttributes series = (SeriesAttributes) en.getCurrent();
                if (!siblings.Contains(series) && series.getPane() == pane) {
                    match = true;
                    break;
                }
            }
        }

        return match;
    }

    /**
     * With clustered 3D enabled the answer is false outright; otherwise gallery flag bit 16
     * decides. Series sharing this pane are gathered in list order, and on reaching this series
     * the result is true only if the one just before it in that pane also carries bit 16. Example:
     * panes A, B, A, with this series third and bit 16 on series 1 and 3, gives scan 0 and true; a
     * series first in its pane gets scan -1 and false.
     */
    public boolean isFirstInStack() {
        Chart chart = (Chart) super.getAmbient();
        List series = new List();
        Pane pane = this.getPane();
        boolean isFirst = (this.getGalleryFlags() & 16L) != 0L;

        if (chart.getAttributes3D().isEnabled() && chart.getAttributes3D().isCluster()) {
            return false;
        }

        IEnumerator en = ((IEnumerable) chart.getSeriesList()).GetEnumerator();
        while (en.MoveNext()) {
            SeriesAttributes s = (SeriesAttributes) en.getCurrent();
            if (s.getPane() == pane) {
                series.Add(s);
            }

            if (s == this) {
                // the previous series in the same pane must carry the flag as well
                int scan = series.IndexOf(s) - 1;
                return scan >= 0 && (((SeriesAttributes) series.getItem(scan)).getGalleryFlags() & 16L) != 0L
                        && isFirst;
            }
        }

        // Reached only when this series is absent from the chart's series list.
        return isFirst;
    }

    public ILegendItemCollection getLegendItemCollection() {
        return (ILegendItemCollection) this.labelCollection;
    }

    public boolean isLegendVisible() {
        return false;
    }

    public int getIndex() {
        return super.getSeries();
    }

    public String getLegendText() {
        return null;
    }

    public String getLegendTitle() {
        // With no explicit text, the resource mask LegMask.Series is formatted in the ambient's
        // culture with the original position plus one, so position 0 shows as 1. Without an
        // ambient, the inherited text is returned even when it is null.
        return (super.getText() == null && super.getAmbient() != null)
                ? com.belnevo.sfxnet.System.String.Format(super.getAmbient().getCulture(),
                super.getAmbient().getResourceString("LegMask.Series"),
                new com.belnevo.sfxnet.System.Object[]{Int32.Box(this.originalPositionValue + 1)})
                : super.getText();
    }

    public LegendBoxItemReference getLegendStyle() {
        // A reference is made only when the layout group size exceeds 1, pointing at a negative
        // slot derived from the series number. Group size 3 and series 4 give -(4 % 3 + 1) = -2,
        // so slots run from -1 to -groupSize.
        return (super.getAmbient().getLayoutInfo().groupSize > 1 ? new LegendBoxItemReference((ILegendItemCollection) this.labelCollection,
                -(super.getSeries() % super.getAmbient().getLayoutInfo().groupSize + 1)) : null);
    }

    @Override
    public Color getColor() {
        return (Color) this.getValue2(14, true);
    }

    @Override
    public void setColor(Color value) {
        // An empty colour is stored as null rather than as an empty Color value.
        this.setValue(14, value.IsEmpty() ? null : value);
        super.invalidate(1048608);
    }

    /**
     * Reads the chart's data element at getOffset(series) and wraps the double as a
     * ChartDateValue; getItemDoubleY does the same at getLength(series).
     */
    public ChartDateValue getItemDoubleX() {
        IDataElement dataElement = ((IDualData) super.getAmbient()).getDataEx().getDataElement();
        return ChartDateValue.of(dataElement.getItemDouble(dataElement.getOffset(super.getSeries())));
    }

    public ChartDateValue getItemDoubleY() {
        IDataElement dataElement = ((IDualData) super.getAmbient()).getDataEx().getDataElement();
        return ChartDateValue.of(dataElement.getItemDouble(dataElement.getLength(super.getSeries())));
    }

    public int getGalleryCode() {
        // Stored as a Gallery value and converted to int on every read.
        return Gallery.Underlying.toInt(this.getValue2(21, true));
    }

    public void setGalleryCode(int value) {
        // With an ambient, the code goes through applyGallery on the style's source
        // GlobalAttributes, along with the container-hidden state. Without one, the raw code is
        // only stored, and setAmbient replays it through applyGallery once attached.
        if (super.getAmbient() != null) {
            ((GlobalAttributes) super.getStyleInfo().sourceRef).applyGallery(this, value, this.isContainerVisible());
        } else {
            this.setValue(21, Gallery.Underlying.fromInt(value));
        }
    }

    public int getGalleryIndex() {
        return this.getGalleryCode();
    }

    /**
     * Precedence: an explicitly set galleryType wins, then an active study's type if it is
     * non-null, then the style info's galleryMapper.
     */
    public IGalleryType getGalleryType() {
        IGalleryType result = null;

        if (this.galleryType == null) {
            if (this.hasStudy() && this.study.getGalleryType() != null) {
                result = this.study.getGalleryType();
            } else {
                result = super.getStyleInfo().galleryMapper;
            }
        } else {
            result = this.galleryType;
        }

        return result;
    }

    /**
     * Same precedence as getGalleryType. The test is on galleryType, not galleryTypeEx, so after
     * an explicit setGallery the stored extension is returned even when it is null.
     */
    public IGalleryTypeEx getGalleryTypeEx() {
        IGalleryTypeEx result = null;

        if (this.galleryType == null) {
            if (this.hasStudy() && this.study.getGalleryTypeEx() != null) {
                result = this.study.getGalleryTypeEx();
            } else {
                result = super.getStyleInfo().galleryExtension;
            }
        } else {
            result = this.galleryTypeEx;
        }

        return result;
    }

    public boolean hasDataBindings() {
        // True when at least one of X, Y or YFrom is bound. Reading the field rather than calling
        // getBindings avoids creating empty bindings.
        return (this.bindings != null && (this.bindings.getXField() != null ||
                this.bindings.getYField() != null ||
                this.bindings.getYFromField() != null));
    }

    public boolean hasLinkedSeries() {
        // True for this series' own study of type 1, or when any series in the chart has a study
        // whose target series index equals this series number. The loop has no early exit, so
        // every series is visited.
        boolean match = false;

        if (this.hasStudy() && this.getStudy().getStudyType() == 1) {
            match = true;
        } else {
            IEnumerator en = ((IEnumerable) ((Chart) super.getAmbient()).getSeriesList()).GetEnumerator();
            while (en.MoveNext()) {
                SeriesAttributes series = (SeriesAttributes) en.getCurrent();
                if (series.hasStudy() && series.getStudy().getTargetSeries().getSeriesIndex() == super.getSeries()) {
                    match = true;
                }
            }
        }

        return match;
    }

    public boolean hasStudy() {
        // A study object with type 0 counts as none, so getStudy can create one without making
        // hasStudy true.
        return (this.study != null && this.study.getStudyType() != 0);
    }

    public Font getFont2() {
        // Reads attribute 37, the same one that setFont writes.
        return (Font) this.getValue2(37, true);
    }

    public void setFont(Font value) {
        this.setValue(37, value);
        super.invalidate(32);
    }

    public short getMarkerStep() {
        // The marker step is stored as a boxed Int16 under attribute 17; ShouldSerializeMarkerStep
        // checks only the locally stored value.
        return Int16.Unbox(this.getValue2(17, true));
    }

    public void setMarkerStep(short value) {
        this.setValue(17, Int16.Box(value));
        super.invalidate(32);
    }

    public int getOriginalPosition() {
        return this.originalPositionValue;
    }

    public void setOriginalPosition(int value) {
        // Tracked under slot 0 so persistence records that the position was set explicitly.
        this.originalPositionValue = (Integer) this.persistence.track(Integer.valueOf(value), 0);
        super.invalidate(128);
    }

    public Pane getPane() {
        // The pane is derived from the resolved Y axis; no separate pane attribute is kept.
        return ((AxisY) this.getValue2(19, true)).getPane2();
    }

    /**
     * Null removes the stored Y axis. Otherwise the pane's first axis (item 0) is stored, but only
     * when no axis is stored locally or the stored one lives in another pane, so a series already
     * on a secondary axis of the same pane keeps it.
     */
    public void setPane(Pane value) {
        if (value == null) {
            this.removeValue(19);
            super.invalidate(2097200);
        } else {
            AxisY original = (AxisY) this.getValue2(19, false);

            if (original == null || original.getPane2() != value) {
                this.setValue(19, (AxisY) value.getAxes().getItem(0));
                super.invalidate(2097200);
            }
        }
    }

    public int getStackIndex() {
        // The gallery's item count for the current gallery index, the same number getSiblingSeries
        // uses as the group size.
        return this.getGalleryType().getItemCount(this.getGalleryIndex());
    }

    public boolean isStacked() {
        // Stacked is kept as a Stacked value; any non-zero int reads as stacked, and the setter
        // writes only 1 or 0.
        return (Stacked.Underlying.objectToInt(this.getValue2(18, true)) != 0);
    }

    public void setStacked(boolean value) {
        this.setValue(18, Stacked.Underlying.fromInt(value ? 1 : 0));
        super.invalidate(2097712);
    }

    public SeriesStudy getStudy() {
        if (this.study == null) {
            this.study = (SeriesStudy) this.persistence.track(new SeriesStudy(this), 2);
        }

        return this.study;
    }

    public long getGalleryFlags() {
        // The gallery type's item id for the current index. Bits 2, 16, 64, 4096 and 32768 of it
        // are tested across this class.
        return this.getGalleryType().getItemId(this.getGalleryIndex());
    }

    public boolean isContainerVisible() {
        Object container = super.getAmbient();
        // True only in design mode with the ambient being a hidden IContainerX; the result is
        // passed on to applyGallery.
        return (super.getAmbient().isDesignMode() && ((IContainerX) ((container instanceof IContainerX) ? ((IContainerX) container)
                : null)).isHidden());
    }

    public boolean isVisibleInPane() {
        // The series' own flag from attribute 23 is combined with its pane's visibility, so a
        // hidden pane hides the series while a missing pane leaves the flag unchanged.
        boolean result = com.belnevo.sfxnet.System.Boolean.Unbox(this.getValue2(23, true));

        Pane idPane = this.getPane();
        if (idPane != null) {
            result = result && idPane.isVisible();
        }

        return result;
    }

    public void setVisible(boolean value) {
        this.setValue(23, com.belnevo.sfxnet.System.Boolean.Box(value));
        super.invalidate(3149872);
    }

    @Override
    public boolean updateStyle(StyleInfo item) {
        // Captured before super.updateStyle so a gallery change can be detected and the old
        // mapper's defaults reset afterwards.
        int oldValue = item.galleryType;
        IGalleryType oldType = item.galleryMapper;

        boolean result = super.updateStyle(item);

        // Gallery fields are refreshed when the base update succeeded and changed the gallery
        // type. They are also refreshed whenever a study is active, because getGalleryType can
        // then return the study's own type.
        if ((result && (oldValue != item.galleryType)) || this.hasStudy()) {
            item.galleryType = this.getGalleryCode();
            item.galleryExtension = this.getGalleryTypeEx();
            item.galleryMapper = this.getGalleryType();

            item.lastUpdate = this.getGalleryFlags();
            // The old defaults come from the mapper captured before the update, and only if it
            // implements IGalleryDefaults.
            this.applyGalleryDefaults(item, (oldType instanceof IGalleryDefaults) ? ((IGalleryDefaults) (oldType)) : null);
        }

        return result;
    }

    /**
     * Order matters: attributes named by the old gallery's defaults are reset first, then those of
     * the new mapper are set. A code present in both therefore ends with the new value, while one
     * only in the old set ends reset. Marker style is derived from flag bit 32768 only when
     * attribute 49 is not stored on this series.
     */
    public void applyGalleryDefaults(StyleInfo item, IGalleryDefaults oldDefaults) {
        if (com.belnevo.sfxnet.System.Object.op_Equality(this.getValue2(49, false), null)) {
            item.markerStyle = (this.getGalleryFlags() & 32768L) != 0L ? 1 : 0;
        }

        if (oldDefaults != null) {
            com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = oldDefaults.getDefaultEnumerator();

            if (enumerator != null) {
                while (enumerator.MoveNext()) {
                    // Entries are filtered by exact runtime type, so values of other types in the
                    // defaults sequence are skipped.
                    if (enumerator.getCurrentObject().GetType() == Type.typeOf(AttributeCode.Underlying.class)) {
                        item.resetAttribute(AttributeCode.Underlying.toInt(
                                (com.belnevo.sfxnet.System.Object) enumerator.getCurrentObject()));
                    }
                }
            }
        }

        IGalleryDefaults newDefaults = (item.galleryMapper instanceof IGalleryDefaults) ? ((IGalleryDefaults) (item.galleryMapper)) : null;
        if (newDefaults != null) {
            com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = newDefaults.getDefaultEnumerator();

            if (enumerator != null) {
                while (enumerator.MoveNext()) {
                    if (enumerator.getCurrentObject().GetType() == Type.typeOf(AttributeCode.Underlying.class)) {
                        int index = AttributeCode.Underlying.toInt(
                                (com.belnevo.sfxnet.System.Object) enumerator.getCurrentObject());
                        item.setAttribute(index, newDefaults.getDefaultValue(index));
                    }
                }
            }
        }
    }

    /**
     * Exchanges two indices in every study target: a study aimed at index1 is pointed at index2
     * and vice versa, and studies aimed elsewhere are untouched. Walks the attached collection,
     * which is cast to SeriesAttributesCollection.
     */
    private void swapSeriesIndices(int index1, int index2) {
        // Adjust series index on all related series study objects that may be using the series in calculations
        IEnumerator enumerator = ((SeriesAttributesCollection) labelCollection).GetEnumerator();
        while (enumerator.MoveNext()) {
            SeriesAttributes series = (SeriesAttributes) enumerator.getCurrent();
            if (series.study != null) {
                if (series.getStudy().getTargetSeries().getSeriesIndex() == index1) {
                    series.getStudy().getTargetSeries().setSeriesIndex(index2);
                } else if (series.getStudy().getTargetSeries().getSeriesIndex() == index2) {
                    series.getStudy().getTargetSeries().setSeriesIndex(index1);
                }
            }
        }
    }

    /**
     * Moves this series' sibling group to the front of the collection, keeping group order. Each
     * sibling bubbles down one step at a time until it reaches slot i, and study targets are
     * swapped with each step so they keep following the same series.
     */
    public void sortSeriesForward() {
        SeriesAttributesCollection collection = (this.labelCollection instanceof SeriesAttributesCollection) ? (SeriesAttributesCollection) (this.labelCollection)
                : null;

        int i = 0;
        IEnumerator e = ((IEnumerable) this.getSiblingSeries()).GetEnumerator();
        while (e.MoveNext()) {
            int pos = collection.IndexOf((SeriesAttributes) e.getCurrent());

            while (pos != i) {
                this.swapSeriesIndices(pos, pos - 1);
                // Arguments evaluate left to right, so this swaps pos with pos - 1 and leaves pos
                // one smaller. With pos 3 and i 1, the steps swap 3/2 and then 2/1.
                collection.Swap(pos--, pos);
            }

            // The next sibling goes to the slot after the one just filled.
            i++;
        }
        // Signals the ambient with code 2101376 once reordering is done; sortSeriesBackward ends
        // the same way.
        super.getAmbient().setActiveIndex(2101376);
    }

    /**
     * Moves the sibling group to the end, bubbling each sibling up to the last slot; each move
     * shifts earlier ones down, so siblings keep their order. Example with count 5 and siblings at
     * 0 and 1: the first goes to 4, pulling the second to 0; the second then goes to 4 and the
     * first ends at 3.
     */
    public void sortSeriesBackward() {
        SeriesAttributesCollection collection = (this.labelCollection instanceof SeriesAttributesCollection) ? (SeriesAttributesCollection) (this.labelCollection)
                : null;

        int count = collection.getCount() - 1;

        IEnumerator e = ((IEnumerable) this.getSiblingSeries()).GetEnumerator();
        while (e.MoveNext()) {
            int pos = collection.IndexOf((SeriesAttributes) e.getCurrent());

            while (pos != count) {
                this.swapSeriesIndices(pos, pos + 1);
                // Swaps pos with pos + 1 and leaves pos one larger.
                collection.Swap(pos++, pos);
            }
        }
        super.getAmbient().setActiveIndex(2101376);
    }

    /**
     * The given collection is the one getSiblingSeries, the sort methods and the legend getters
     * cast and walk.
     */
    public void attach(ILabelAwareCollection collection) {
        this.labelCollection = collection;
    }

    @Override
    public StyleInfo createLegendEntry(PaintContext helper) {
        // Takes the paint item for this series and forces marker shape 1 when flag bit 64 is
        // clear, or when helper flag 256 is set on a gallery type other than 4. It then clears the
        // helper's index for the series.
        StyleInfo result = helper.getItemByIndex(super.getSeries());

        if (((result.lastUpdate & 64L) == 0L) || (helper.hasItemFlag(256) && (result.galleryType != 4))) {
            result.markerShape = 1;
        }

        helper.clearIndex(super.getSeries());

        return result;
    }

    public boolean isEntryVisible(StyleInfo point) {
        // The entry shows when bit 2 of the item's gallery flags is set and the item lacks flag
        // 256.
        return ((point.lastUpdate & 2L) != 0L && !point.hasFlag(256));
    }

    @Override
    public void setAmbient(IAmbient value) {
        // The ambient is attached first because the following steps reach the style info and the
        // chart through it.
        super.attachAmbient(value);

        // Only a locally stored gallery code is replayed, so a gallery chosen before attachment is
        // applied now.
        com.belnevo.sfxnet.System.Object galleryCode = this.getValue2(21, false);

        if (com.belnevo.sfxnet.System.Object.op_Inequality(galleryCode, null)) {
            ((GlobalAttributes) super.getStyleInfo().sourceRef).applyGallery(this, Int32.Unbox(galleryCode), this.isContainerVisible());
        }

        // Axes may be stored as index points; resolve them against the attached chart
        Chart chart = value instanceof Chart ? (Chart) value : null;

        com.belnevo.sfxnet.System.Object axisY = this.getValue2(19, false);
        // A Point in attribute 19 holds a pane index in X and an axis index in Y, and is replaced
        // by the real axis object; (1, 2) means the third axis of the second pane. This requires
        // the ambient to be a Chart.
        if (com.belnevo.sfxnet.System.Object.op_Inequality(axisY, null) && (axisY instanceof Point)) {
            Point point = ((Point) axisY).Clone(); // X: Pane Index; Y: Axis Index
            this.setValue(19, (com.belnevo.sfxnet.System.Object) ((Pane) chart.getPaneList().getItem(point.getX())).getAxes().getItem(point.getY()));
        }

        com.belnevo.sfxnet.System.Object axisX = this.getValue2(20, false);
        // For the X axis only the Point's Y coordinate is used, as an index into the chart's X
        // axes.
        if (com.belnevo.sfxnet.System.Object.op_Inequality(axisX, null) && (axisX instanceof Point)) {
            Point point = ((Point) axisX).Clone(); // Y: Axis Index
            this.setValue(20, (com.belnevo.sfxnet.System.Object) chart.getAxesX().getItem(point.getY()));
        }

        // Passes the bindings, which may still be null, on to the new ambient through
        // AmbientUtils.
        AmbientUtils.applyAmbient(this.bindings, value);

        // The study and label helper, where they exist, are pointed back at this series.
        if (this.study != null) {
            this.study.setAttributes(this);
        }

        if (this.labelHelper != null) {
            this.labelHelper.setAttributes(this);
        }
    }

    /**
     * Fills only unset values: the original position and the series number each take the index
     * only while still -1, so a later call leaves them as they are.
     */
    public void setIndex(int index) {
        if (this.originalPositionValue == -1) {
            this.originalPositionValue = (Integer) this.persistence.track(Integer.valueOf(index), 0);
        }

        if (super.getSeries() == -1) {
            super.setSeries(index);
        }
    }

    @Override
    protected void disposeValues() {
        // The gallery type is disposed quietly and both references are cleared; the finally block
        // runs the base disposal even if this part throws.
        try {
            // dispose the Gallery Mapper first, if needed
            Utils.disposeQuietly((com.belnevo.sfxnet.System.Object) this.galleryType);
            // reset the references
            this.galleryType = null;
            this.galleryTypeEx = null;
        } finally {
            super.disposeValues();
        }
    }

    /**
     * Paints one marker of this series onto the given Graphics using a temporary PaintMark built
     * over the chart, or over null when the ambient is not a Chart. The size argument overrides
     * the item's marker size, and the mark is disposed after painting.
     */
    public void drawMarker(Graphics g, Point p, int markerShape, int size, boolean isActive) {
        boolean isChart = super.getAmbient() instanceof Chart ? true : false;

        PaintMark pm = new PaintMark(isChart ? ((Chart) super.getAmbient()) : null, false);
        pm.graphics = new GraphicsFactory(g);
        pm.beginLayout(false);

        StyleInfo item = pm.getItemByIndex(super.getSeries());

        if (markerShape != -1) { // -1 means use the default markerShape
            item = pm.findItem(item, markerShape);
        }

        // Narrowed to short, so sizes above 32767 wrap.
        item.markerSize = (short) size;
        pm.paintMarker(p.getX(), p.getY(), 0, isActive, item);
        pm.dispose();
    }

    @Override
    public com.belnevo.sfxnet.System.Object resolveValue(int attr, int index, int state, IHotSpot hotspot) {
        if (attr == 33) {
            return null;
        }

        if (attr == 21 && this.hasStudy()) {
            return Gallery.Underlying.fromInt(this.getStudy().getLookback());
        }

        if (attr == 14 || attr == 15) {
            if (this.hasDataBindings() && this.getBindings().getYField() != null) {
                ExtendedDataFieldChartSettings.ColorIndexHolder holder = new ExtendedDataFieldChartSettings.ColorIndexHolder(
                        index);
                DataFieldUtils.getChartSettings(this.getBindings().getYField()).computeColorIndex(holder);

                index = holder.colorIndex;
            } else {
                index = this.getOriginalPosition();
            }
        }

        if (this.getGalleryType() instanceof IGalleryDefaults) {
            com.belnevo.sfxnet.System.Object defValue = ((IGalleryDefaults) this.getGalleryType()).getDefaultValue(attr);
            if (com.belnevo.sfxnet.System.Object.op_Inequality(defValue, null)) {
                return defValue;
            }
        }

        return super.resolveValue(attr, index, state, hotspot);
    }

    public int getEffectiveStackIndex() {
        // Gallery value code 6 is asked for first: -1 means use the layout's default stack index,
        // and a null answer falls back to getStackIndex.
        com.belnevo.sfxnet.System.Object value = this.getGalleryType().createGalleryValue(this.getGalleryIndex(), 6, null, null);
        int stackIndex = 0;

        if (com.belnevo.sfxnet.System.Object.op_Inequality(value, null)) {
            stackIndex = Int32.Unbox(value);
            if (stackIndex == -1) {
                stackIndex = super.getAmbient().getLayoutInfo().defaultStackIndex;
            }
        } else {
            stackIndex = this.getStackIndex();
        }

        return stackIndex;
    }

    /**
     * Holds the bindings and study in slots 1 and 2; the original position in slot 0 is not part
     * of the snapshot.
     */
    private PropertyManager.PropertyState createValueSnapshot() {
        PropertyManager.PropertyState snapshot = new PropertyManager.PropertyState(2);

        snapshot.add(this.bindings, 1);
        snapshot.add(this.study, 2);

        return snapshot;
    }

    /**
     * The sibling group is the block of collection slots, sized by the gallery item count, that
     * contains this series. With group size 3 and this series at position 7, start is 7 / 3 * 3 =
     * 6 and end is min(9, count), so the last block can be shorter. Throws NoDataSourceException
     * when no SeriesAttributesCollection is attached.
     */
    private IList<SeriesAttributes> getSiblingSeries() {
        SeriesAttributesCollection collection = (this.labelCollection instanceof SeriesAttributesCollection) ? (SeriesAttributesCollection) (this.labelCollection)
                : null;
        if (collection == null) {
            throw new NoDataSourceException(Chart.getLocalizedString("ErrInvalidSeries"));
        }

        int group = this.getGalleryType().getItemCount(this.getGalleryIndex());

        List items = new List(group);

        int start = collection.IndexOf(this) / group * group;
        int end = Math.min(start + group, collection.getCount());

        for (int i = start; i < end; i++) {
            items.Add(collection.getItem(i));
        }

        return items;
    }

    public boolean hasMultipleStackSlots() {
        // Uses a throwaway holder; only the boolean is returned.
        SeriesAttributes.ValueHolder item = new SeriesAttributes.ValueHolder(0);
        return this.fillStackSlots(item);
    }

    /**
     * Writes the bound Y field's series count into the holder and returns true when it is above 1.
     * With no bindings or no Y field, the count is set to 0 and the result is false.
     */
    public boolean fillStackSlots(SeriesAttributes.ValueHolder item) {
        if (this.bindings != null) {
            IDataFieldEx df = this.bindings.getYField();
            if (df != null) {
                item.seriesCount = df.getSeriesCount();
                return (item.seriesCount > 1);
            }
        }

        item.seriesCount = 0;
        return false;
    }

    @Override
    protected void readValues(IPersistReader reader) {
        super.readValues(reader);

        this.persistence.beginRead(reader);

        final boolean schema = (reader.getStyle() & 2) != 0;

        // A root read has style bit 1 clear; only then are properties absent from the input reset,
        // otherwise they keep their current values.
        final boolean root = (reader.getStyle() & 1) == 0;
        final int settings = reader.getSettings();

        boolean hasValue = false;

        if (this.persistence.canRead(reader, 0)) {
            IPersistReader.IntArgs prop = new IPersistReader.IntArgs("OriginalPosition", 0);
            hasValue = reader.readInt(prop);

            int value = prop.value;

            if (hasValue) {
                this.originalPositionValue = (Integer) this.persistence.track(Integer.valueOf(value), 0);
            }
        }

        if (root && !hasValue) {
            // A position missing from a root read is reset to 0.
            this.resetOriginalPosition();
        }

        // Bindings are read only when settings bit 524288 is on; writeTo tests the same bit, so
        // reads and writes stay in step.
        if ((settings & 524288) != 0) {
            hasValue = false;

            if (this.persistence.canRead(reader, 1)) {
                IPersistReader.ObjectArgs prop = new IPersistReader.ObjectArgs("Bindings", this.bindings,
                        Type.typeOf(SeriesBindings.class), hasValue);
                com.belnevo.sfxnet.System.Object value = reader.readObject(prop);
                hasValue = prop.hasValue;
                SeriesBindings bindings = (SeriesBindings) value;

                if (hasValue) {
                    this.bindings = (SeriesBindings) this.persistence.track(bindings, 1);
                }
            }

            if (root && !hasValue) {
                this.bindings = (SeriesBindings) this.persistence.reset(1, null);
            }
        }

        // hasValue is reused per property and cleared before each one.
        hasValue = false;

        if (this.persistence.canRead(reader, 2)) {
            IPersistReader.ObjectArgs prop = new IPersistReader.ObjectArgs("Study", this.study,
                    Type.typeOf(SeriesStudy.class), hasValue);
            com.belnevo.sfxnet.System.Object value = reader.readObject(prop);
            hasValue = prop.hasValue;
            SeriesStudy study = (SeriesStudy) value;

            if (hasValue) {
                this.study = (SeriesStudy) this.persistence.track(study, 2);
            }
        }

        if (root && !hasValue) {
            this.study = (SeriesStudy) this.persistence.reset(2, null);
        }
    }

    @Override
    protected void resetCacheInternal() {
        super.resetCacheInternal();

        // After the base reset, the tracked bindings and study are restored from the property
        // manager; resetCacheState stores them the same way.
        this.createValueSnapshot().restore(this.persistence);
    }

    /**
     * Null means a new AxisY is created and added to this series' pane. The axis is then assigned
     * to every series in the sibling group, not only this one.
     */
    public void applyAxisY(AxisY axisY) {
        if (axisY == null) {
            axisY = new AxisY();
            this.getPane().getAxes().Add(axisY);
        }

        IEnumerator en = ((IEnumerable) this.getSiblingSeries()).GetEnumerator();
        while (en.MoveNext()) {
            ((SeriesAttributes) en.getCurrent()).setAxisY(axisY);
        }
    }

    /**
     * Works like applyAxisY for panes: null creates a pane and adds it to the chart, and every
     * sibling is moved to it, landing on the pane's first axis through setPane.
     */
    public void applyPane(Pane pane) {
        if (pane == null) {
            pane = new Pane();
            ((Chart) super.getAmbient()).getPaneList().Add(pane);
        }

        IEnumerator en = ((IEnumerable) this.getSiblingSeries()).GetEnumerator();
        while (en.MoveNext()) {
            ((SeriesAttributes) en.getCurrent()).setPane(pane);
        }
    }

    @Override
    public boolean removeValue(int attr) {
        // Removing attribute 33 also blanks this series' label in the collection. Removing
        // attribute 21 drops the explicit gallery types, so the getters fall back again.
        if (attr == 33 && this.labelCollection != null) {
            this.labelCollection.setLabel(super.getSeries(), "");
        } else if (attr == 21) {
            this.galleryTypeEx = null;
            this.galleryType = null;
        }

        return super.removeValue(attr);
    }

    public void resetBindings() {
        // Resets slot 1 and leaves the bindings null, so the next getBindings call creates fresh
        // ones.
        this.bindings = (SeriesBindings) this.persistence.reset(1, null);
    }

    @Override
    protected void resetCacheState() {
        super.resetCacheState();

        this.createValueSnapshot().store(this.persistence);
    }

    public void resetOriginalPosition() {
        // The reset value is 0, not -1, so a later setIndex call no longer overwrites it.
        this.originalPositionValue = (Integer) this.persistence.reset(0, Integer.valueOf(0));
    }

    @Override
    protected void readState(ReadState node) {
        // Slot layout: this manager at the node's level and index, the base class at the next
        // level from index 0, and the bindings/study snapshot at the next level from index 1. The
        // hasValue and isEmpty flags are threaded through each step in turn.
        this.persistence.applyState(node.target, node.level, node.index);

        ReadState state = new ReadState(node.target, node.level + 1, 0, node.inherited, node.hasValue, node.isEmpty);

        super.readState(state);

        node.hasValue = state.hasValue;
        node.isEmpty = state.isEmpty;

        PropertyManager.PropertyState.PropertyBatchVisit visit = new PropertyManager.PropertyState.PropertyBatchVisit(
                this.persistence, node.target, node.level + 1, 1, node.inherited, node.hasValue, node.isEmpty);

        this.createValueSnapshot().visit(visit);

        node.hasValue = visit.hasValue;
        node.isEmpty = visit.isEmpty;
    }

    @Override
    protected void loadFromStore(ChartItem element, int level, int index, boolean ignoreDefaults) {
        // Uses the same level and index layout as readState.
        this.persistence.applyToItem(element, level, index);

        super.loadFromStore(element, level + 1, 0, ignoreDefaults);

        this.createValueSnapshot().applyToItem(this.persistence, element, level + 1, 1, ignoreDefaults);
    }

    @Override
    protected void writeTo(IPersistWriter writer) {
        super.writeTo(writer);

        this.persistence.beginWrite(writer);

        final boolean schema = (writer.getStyle() & 2) != 0;
        final int settings = writer.getSettings();

        // Each property is written only when canWrite allows, and Bindings only under settings bit
        // 524288, mirroring readValues.
        if (this.persistence.canWrite(writer, 0)) {
            writer.writeInt("OriginalPosition", this.originalPositionValue);
        }

        if ((settings & 524288) != 0) {
            if (this.persistence.canWrite(writer, 1)) {
                writer.writeObject("Bindings", this.bindings, Type.typeOf(SeriesBindings.class));
            }
        }

        if (this.persistence.canWrite(writer, 2)) {
            writer.writeObject("Study", this.study, Type.typeOf(SeriesStudy.class));
        }
    }

    @Override
    public boolean setValue(int attr, com.belnevo.sfxnet.System.Object item) {
        // Text for attribute 33 is mirrored into the label collection before the base store, and
        // the base result is returned either way.
        if (attr == 33 && this.labelCollection != null) {
            this.labelCollection.setLabel(super.getSeries(), com.belnevo.sfxnet.System.String.FromObject(item));
        }

        return super.setValue(attr, item);
    }

    public void setGallery(int code, IGalleryType oldType, IGalleryTypeEx oldExtension) {
        // A null old type clears the stored code and both explicit gallery types. Otherwise the
        // types are kept only when setValue reports the code was stored.
        if (oldType == null) {
            this.removeValue(21);
            this.galleryTypeEx = null;
            this.galleryType = null;
        } else if (this.setValue(21, Gallery.Underlying.fromInt(code))) {
            this.galleryTypeEx = oldExtension;
            this.galleryType = oldType;
        }
    }

    public boolean ShouldSerializeAxisY() {
        // Serialized only when the Y axis is not the one at index 0; ShouldSerializePane applies
        // the same rule to the pane.
        return this.getAxisY().getIndex() != 0;
    }

    public boolean ShouldSerializeGallery() {
        return com.belnevo.sfxnet.System.Object.op_Inequality(this.getValue2(21, false), null);
    }

    public boolean ShouldSerializeMarkerStep() {
        return com.belnevo.sfxnet.System.Object.op_Inequality(this.getValue2(17, false), null);
    }

    protected boolean hasPersistedSettings() {
        // Reports only the modified state of slot 0, the original position.
        return this.persistence.isModified(0);
    }

    public boolean ShouldSerializePane() {
        return (this.getPane().getIndex() != 0);
    }

    private boolean ShouldSerializeStacked() {
        return com.belnevo.sfxnet.System.Object.op_Inequality(this.getValue2(18, false), null);
    }

    @Override
    public boolean ShouldSerializeText() {
        // Text is not serialized while the ambient is animating.
        return super.ShouldSerializeText() && (super.getAmbient() == null || !super.getAmbient().isAnimating());
    }

    @Override
    public void dispose() {
        this.disposeValues();
    }

    @Override
    public String ToString() {
        // -1 gives the placeholder name. Otherwise the explicit text is returned, or failing that
        // the series mask formatted with the original position plus one, using a built-in mask
        // when there is no ambient.
        if (super.getSeries() == -1) {
            return "New Series";
        }

        String text = super.getText();
        if (!com.belnevo.sfxnet.System.String.IsNullOrEmpty(text)) {
            return text;
        }

        CultureInfo culture;
        String mask;
        if (super.getAmbient() != null) {
            culture = super.getAmbient().getCulture();
            mask = super.getAmbient().getResourceString("LegMask.Series");
        } else {
            culture = null;
            mask = "Series {0}";
        }

        return com.belnevo.sfxnet.System.String.Format(culture, mask,
                new com.belnevo.sfxnet.System.Object[]{Int32.Box(this.originalPositionValue + 1)});
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
        // Fields are assigned by reference, so bindings, study, label helper, collection and
        // gallery types become shared with the source; only the property manager's state is copied
        // into this instance's own manager.
        super._shallowCopyFrom((SeriesAttributes) source);

        this.bindings = ((SeriesAttributes) source).bindings;
        this.labelHelper = ((SeriesAttributes) source).labelHelper;
        this.labelCollection = ((SeriesAttributes) source).labelCollection;
        this.galleryType = ((SeriesAttributes) source).galleryType;
        this.galleryTypeEx = ((SeriesAttributes) source).galleryTypeEx;
        this.originalPositionValue = ((SeriesAttributes) source).originalPositionValue;
        this.study = ((SeriesAttributes) source).study;
        this.persistence.copyFrom(((SeriesAttributes) source).persistence);

        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();

        this.initializeFields();
    }

    @Override
    public void initializeFields() {
        // Replaces the manager with a fresh one, dropping any tracked state; initialize is not
        // called on it here.
        this.persistence = new PropertyManager();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }

    /**
     * Named constants 0, 1 and 2, the same numbers as the persistence slots.
     */
    static final class ConstantHolder extends com.belnevo.sfxnet.System.Object {
        public static final int ONE = 1;
        public static final int ZERO = 0;
        public static final int TWO = 2;

        private ConstantHolder() {

        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }
    }

    /**
     * Holds up to three data fields for a series (X, Y and YFrom) and binds each to the ambient
     * when it is assigned. Persistence mirrors the outer class, with slots 0, 1 and 2 named X, Y
     * and YFrom.
     */
    public static final class SeriesBindings extends com.belnevo.sfxnet.System.Object implements IRequiresAmbient,
            IDataFieldContainer, IPersistable, IPropertyManagerContainer {
        private IAmbient ambient = null;

        private DataField xField = null;
        private DataField yField = null;
        private DataField yFromField = null;

        private PropertyManager persistence = new PropertyManager();

        private static String[] persistNames = null;

        static {
            persistNames = new String[]{"X", "Y", "YFrom"};
        }

        public SeriesBindings() {
            this.persistence.initialize(persistNames, new int[0]);
        }

        public SeriesBindings(IAmbient ambient) {
            this.persistence.initialize(persistNames, new int[0]);
            this.ambient = ambient;
        }

        public DataFieldCollection getDataFields() {
            // The field collection comes from the ambient when it is an IDataFieldContainer, and
            // is null otherwise.
            IDataFieldContainer c = (this.ambient instanceof IDataFieldContainer) ? ((IDataFieldContainer) this.ambient) : null;
            return (c != null) ? c.getDataFields() : null;
        }

        public DataField getXField() {
            return this.xField;
        }

        public void setXField(DataField field) {
            // Tracked first, then bound; with no ambient, binding happens only when setAmbient is
            // called.
            this.xField = (DataField) this.persistence.track(field, 0);
            if (this.ambient != null) {
                this.ambient.bindDataField(this.xField);
            }
        }

        public DataField getYField() {
            return this.yField;
        }

        public void setYField(DataField field) {
            this.yField = (DataField) this.persistence.track(field, 1);
            if (this.ambient != null) {
                this.ambient.bindDataField(this.yField);
            }
        }

        public DataField getYFromField() {
            return this.yFromField;
        }

        public void setYFromField(DataField field) {
            this.yFromField = (DataField) this.persistence.track(field, 2);
            if (this.ambient != null) {
                this.ambient.bindDataField(this.yFromField);
            }
        }

        public void setAmbient(IAmbient value) {
            // On a change of ambient all three fields are bound again, null ones included; passing
            // the same ambient does nothing.
            if (this.ambient != value) {
                this.ambient = value;

                this.ambient.bindDataField(this.xField);
                this.ambient.bindDataField(this.yField);
                this.ambient.bindDataField(this.yFromField);
            }
        }

        /**
         * Clears the fields without going through track, so the persistence slots keep their
         * state; the ambient is then signalled with code 1069088.
         */
        public void Clear() {
            this.xField = null;
            this.yFromField = null;
            this.yField = null;

            if (this.ambient != null) {
                this.ambient.setActiveIndex(1069088);
            }
        }

        private PropertyManager.PropertyState createValueSnapshot() {
            PropertyManager.PropertyState snapshot = new PropertyManager.PropertyState(3);

            snapshot.add(this.xField, 0);
            snapshot.add(this.yField, 1);
            snapshot.add(this.yFromField, 2);

            return snapshot;
        }

        /**
         * Follows the same root rule as readValues: on a root read, any field absent from the
         * input is reset to null. Each read passes the current field and no type.
         */
        private void readFields(IPersistReader reader) {
            this.persistence.beginRead(reader);

            final boolean schema = (reader.getStyle() & 2) != 0;
            final boolean root = (reader.getStyle() & 1) == 0;

            boolean hasValue = false;

            if (this.persistence.canRead(reader, 0)) {
                IPersistReader.ObjectArgs prop = new IPersistReader.ObjectArgs("X", this.xField, null, hasValue);
                com.belnevo.sfxnet.System.Object value = reader.readObject(prop);
                hasValue = prop.hasValue;
                DataField xField = (DataField) value;

                if (hasValue) {
                    this.xField = (DataField) this.persistence.track(xField, 0);
                }
            }

            if (root && !hasValue) {
                this.xField = (DataField) this.persistence.reset(0, null);
            }

            hasValue = false;
            if (this.persistence.canRead(reader, 1)) {
                IPersistReader.ObjectArgs prop = new IPersistReader.ObjectArgs("Y", this.yField, null, hasValue);
                com.belnevo.sfxnet.System.Object value = reader.readObject(prop);
                hasValue = prop.hasValue;
                DataField yField = (DataField) value;

                if (hasValue) {
                    this.yField = (DataField) this.persistence.track(yField, 1);
                }
            }

            if (root && !hasValue) {
                this.yField = (DataField) this.persistence.reset(1, null);
            }

            hasValue = false;
            if (this.persistence.canRead(reader, 2)) {
                IPersistReader.ObjectArgs prop = new IPersistReader.ObjectArgs("YFrom", this.yFromField, null, hasValue);
                com.belnevo.sfxnet.System.Object value = reader.readObject(prop);
                hasValue = prop.hasValue;
                DataField yFromField = (DataField) value;

                if (hasValue) {
                    this.yFromField = (DataField) this.persistence.track(yFromField, 2);
                }
            }

            if (root && !hasValue) {
                this.yFromField = (DataField) this.persistence.reset(2, null);
            }
        }

        private void restoreState() {
            // Restores the three tracked fields from the manager; storeState writes them back with
            // the same snapshot.
            this.createValueSnapshot().restore(this.persistence);
        }

        private void storeState() {
            this.createValueSnapshot().store(this.persistence);
        }

        private void applyState(BindingNode node) {
            this.persistence.applyState(node.target, node.level, node.index);

            // Both flags start false before the visit, unlike the outer readState, which passes
            // the incoming values on; the visit then sets them.
            node.isEmpty = false;
            node.hasValue = node.isEmpty;

            PropertyManager.PropertyState.PropertyBatchVisit visit = new PropertyManager.PropertyState.PropertyBatchVisit(
                    this.persistence, node.target, node.level + 1, 0, node.inherited, node.hasValue, node.isEmpty);

            this.createValueSnapshot().visit(visit);

            node.hasValue = visit.hasValue;
            node.isEmpty = visit.isEmpty;
        }

        /**
         * Each of the three fields is re-resolved against the given collection and replaced by the
         * lookup result, which can be a different object from the old one.
         */
        public void updateFieldCollection(DataFieldCollection collection) {
            DataField.FieldLookup query;

            query = new DataField.FieldLookup(this.xField, collection);
            DataField.resolve(query);
            this.xField = query.result;

            query = new DataField.FieldLookup(this.yField, collection);
            DataField.resolve(query);
            this.yField = query.result;

            query = new DataField.FieldLookup(this.yFromField, collection);
            DataField.resolve(query);
            this.yFromField = query.result;
        }

        private void applyToItemInternal(ChartItem element, int level, int index, boolean ignoreDefaults) {
            // Manager at the given level and index, with the three fields at the next level from
            // index 0.
            this.persistence.applyToItem(element, level, index);

            this.createValueSnapshot().applyToItem(this.persistence, element, level + 1, 0, ignoreDefaults);
        }

        private void writeFields(IPersistWriter writer) {
            this.persistence.beginWrite(writer);

            final boolean schema = (writer.getStyle() & 2) != 0;

            if (this.persistence.canWrite(writer, 0)) {
                writer.writeObject("X", this.xField, null);
            }

            if (this.persistence.canWrite(writer, 1)) {
                writer.writeObject("Y", this.yField, null);
            }

            if (this.persistence.canWrite(writer, 2)) {
                writer.writeObject("YFrom", this.yFromField, null);
            }
        }

        public void updateContainer(SizeValue size) {
            // Forwarded only when the ambient is an IDataFieldContainer.
            IDataFieldContainer c = (this.ambient instanceof IDataFieldContainer) ? ((IDataFieldContainer) this.ambient) : null;
            if (c != null) {
                c.updateContainer(size);
            }
        }

        public void read(IPersistReader reader) {
            this.readFields(reader);
        }

        public void write(IPersistWriter writer) {
            this.writeFields(writer);
        }

        public void onRestore() {
            this.restoreState();
        }

        public void onStore() {
            this.storeState();
        }

        public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) {
            // Copies the args into a BindingNode, applies the state, and copies the two resulting
            // flags back.
            BindingNode node = new BindingNode(args.target, args.level, args.index, args.inherited, args.hasValue,
                    args.isEmpty);

            this.applyState(node);

            args.hasValue = node.hasValue;
            args.isEmpty = node.isEmpty;
        }

        public void applyToItem(ChartItem element, int level, int index, boolean ignoreDefaults) {
            this.applyToItemInternal(element, level, index, ignoreDefaults);
        }

        @Override
        public String ToString() {
            return "Data Bindings";
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
            super._shallowCopyFrom((SeriesBindings) source);

            this.ambient = ((SeriesBindings) source).ambient;
            this.xField = ((SeriesBindings) source).xField;
            this.yField = ((SeriesBindings) source).yField;
            this.yFromField = ((SeriesBindings) source).yFromField;

            this.persistence.copyFrom(((SeriesBindings) source).persistence);

            return this;
        }

        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();

            this.initializePersistence();
        }

        public void initializePersistence() {
            this.persistence = new PropertyManager();
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }

        static final class BindingKeys extends com.belnevo.sfxnet.System.Object {
            public static final int X = 0;
            public static final int Y = 1;
            public static final int YFROM = 2;

            private BindingKeys() {

            }

            public static Assembly GetAssembly() {
                return new PelvoRix_WebForms_8();
            }
        }

        /**
         * Mutable carrier of visit position and flags; isVisibleFlag and isHiddenFlag return
         * hasValue and isEmpty unchanged.
         */
        static class BindingNode {
            public DataItem target = null;
            public int level = 0;
            public int index = 0;

            public boolean inherited = false;
            public boolean hasValue = false;
            public boolean isEmpty = false;

            private BindingNode(DataItem target, int level, int index, boolean inherited, boolean hasValue,
                    boolean isEmpty) {
                this.target = target;
                this.level = level;
                this.index = index;
                this.inherited = inherited;
                this.hasValue = hasValue;
                this.isEmpty = isEmpty;
            }

            public boolean isVisibleFlag() {
                return this.hasValue;
            }

            public boolean isHiddenFlag() {
                return this.isEmpty;
            }
        }
    }

    /**
     * Output holder that fillStackSlots fills with the bound Y field's series count, or with 0
     * when nothing is bound.
     */
    public static class ValueHolder {
        public ValueHolder(int value) {
            this.seriesCount = value;
        }

        public int getSeriesCount() {
            return this.seriesCount;
        }

        public int seriesCount = 0;
    }
}
