/*
 * Keeps the display attributes of one chart point, or of a whole series when the point is -1, as a
 * sparse map from integer attribute codes to boxed values. When a code has no stored value, it
 * falls back to defaults from a style descriptor and from the ambient. Typed getters read through
 * getValue2 and setters write through setValue, which also marks modification flags, records the
 * code in a PropertyManager store and invalidates the ambient. applyTo and createLegendEntry copy
 * stored values and effects into ElementAttributes for painting. readValues and writeTo persist
 * the map, and attach later rebinds flags, links and axis placeholders once the ambient is known.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.IPointAttributes;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.server.internal.Helper;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.MonitoredCollection;
import com.belnevo.server.internal.Link;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BaseAdornment;
import com.belnevo.sfxnet.internal.ChangeHandler;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.KeyValueEntry;
import com.belnevo.sfxnet.internal.KeyLookup;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.IEqualityComparer;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.InvocationException;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.SizeValue;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Most state lives in values (codes 0 to 50) and store; point and series only identify the target
 * in hit testing, hot spot ids and default colors.
 */
public class PointAttributes extends BaseAdornment implements IHitTestElement, IPointAttributes, IRequiresAmbient, ICommandContext, IHotSpot, IPersistable, IPropertyManagerContainer, Disposable, ChangeListener {

    /**
     * The point is set to -1 first and the series copies it, so both start at -1. The store starts
     * with no entries.
     */
    public PointAttributes() {
        this.setPoint(-1);
        this.setSeries(this.getPoint());
        this.store.initialize(null, new int[0]);
    }

    /**
     * The ambient is assigned directly rather than through attach, so any stored flags (code 43)
     * or axis placeholders are not resolved by this constructor.
     */
    public PointAttributes(IAmbient ambient) {
        this();
        this.ambient = ambient;
    }

    /**
     * Code 15; when unset, resolveValue uses the style's outline color or a shade of the series
     * color.
     */
    public Color getAlternateColor() {
        return (Color) getValue2(15, true);
    }

    public void setAlternateColor(Color value) {
        // An empty color is stored as null, which removes code 15 so the resolved default applies
        // again.
        setValue(15, !value.isEmpty().mValue ? value : null);
        this.invalidate(1048608);
    }

    public IAmbient getAmbient() {
        return this.ambient;
    }

    public int getBarShape() {
        // With defVal true an unset code 0 resolves through the style; unbox casts, so whatever is
        // stored or resolved must be a BarShape.Underlying.
        return BarShape.Underlying.unbox(getValue2(0, true));
    }

    public void setBarShape(int value) {
        setValue(0, BarShape.Underlying.box(value));
        this.invalidate(32);
    }

    /**
     * Code 45 is read without defaults and created on first use; the new object is stored, so
     * later calls return the same instance.
     */
    public MarkerBorderAttributes getLabelStyle() {
        MarkerBorderAttributes markerBorderAttributes = (MarkerBorderAttributes) getValue2(45, false);
        if (markerBorderAttributes == null) {
            markerBorderAttributes = new MarkerBorderAttributes(this);
            setValue(45, markerBorderAttributes);
        }

        return markerBorderAttributes;
    }

    // The series outline (the same border object) under the name the series forms use.
    public MarkerBorderAttributes getOutline() { return getLabelStyle(); }

    // The point labels read and write this object's own values, so each call gives a fresh view.
    public PointLabelAttributes getPointLabels() { return new PointLabelAttributes(this); }

    /**
     * A new SeriesPointIndex is built on each call from the current series and point.
     */
    public com.belnevo.sfxnet.System.Object getHitValue() {
        return new SeriesPointIndex(this.getSeries(), this.getPoint());
    }

    /**
     * Every instance reports the same hit index, 4.
     */
    public int getHitIndex() {
        return 4;
    }

    public Color getColor() {
        return (Color) getValue2(14, true);
    }

    public void setColor(Color value) {
        setValue(14, !value.isEmpty().mValue ? value : null);
        this.invalidate(1048608);
    }

    /**
     * The collection for code 47 is created lazily and stored, so it is also copied and persisted
     * with the other values.
     */
    public Collection<AttributeEffect> getEffects() {
        Collection<AttributeEffect> collection = (Collection) getValue2(47, false);
        if (collection == null) {
            collection = new MonitoredCollection();
            ((MonitoredCollection) collection).setChangeHandler(new ChangeHandler(this, "get_Effects_b__0"));
            setValue(47, collection);
        }

        return collection;
    }

    /**
     * Runs whenever the effects collection changes and only invalidates the ambient.
     */
    public void get_Effects_b__0(com.belnevo.sfxnet.System.Object arg1, SizeValue arg2) {
        this.invalidate(544);
    }

    /**
     * Returns null without an ambient. resolveValue, usesSeriesIndex and attach dereference the
     * result directly, so they need an ambient whose point descriptor gives a style.
     */
    public ElementAttributes getStyleInfo() {
        ElementAttributes attributes = null;
        if (this.ambient != null) {
            attributes = PlotLayout.pointStyle(this.ambient.getPointDescriptor());
        }

        return attributes;
    }

    public int getFillMode() {
        return FillMode.Underlying.unbox(getValue2(12, true));
    }

    public void setFillMode(int value) {
        setValue(12, FillMode.Underlying.box(value));
        this.invalidate(1048608);
    }

    /**
     * hasValues and isEmpty are exact complements; both treat a null map and an empty map the same
     * way.
     */
    public boolean hasValues() {
        return this.values != null && this.values.getCount().mValue != 0;
    }

    public boolean isEmpty() {
        return this.values == null || this.values.getCount().mValue == 0;
    }

    public MarkerLineAttributes getBorder() {
        MarkerLineAttributes border = (MarkerLineAttributes) getValue2(46, false);
        if (border == null) {
            border = new MarkerLineAttributes(this);
            setValue(46, border);
        }

        return border;
    }

    /**
     * Code 16 is read without defaults. On first use a link is created, copied from the style's
     * link when there is one, and stored.
     */
    public Link getLink() {
        Link link = (Link) getValue2(16, false);
        if (link == null) {
            link = this.createLink(this, this.getStyleInfo() != null ? this.getStyleInfo().link : (Link)null);
            setValue(16, link);
        }

        return link;
    }

    public int getMarkerShape() {
        return MarkerShape.Underlying.unbox(getValue2(1, true));
    }

    public void setMarkerShape(int value) {
        setValue(1, MarkerShape.Underlying.box(value));
        this.invalidate(1048608);
    }

    /**
     * Negative shapes encode a character. For example, a shape of -65 gives 65, while any shape of
     * 0 or more gives -1.
     */
    public int getMarkerShapeCharacter() {
        int result = this.getMarkerShape();
        int zero = 0;
        if (result < zero) {
            result = -result;
        } else {
            result = -1;
        }

        return result;
    }

    /**
     * Values below -1 are rejected. The new shape is the negated value, so setting 65 stores -65.
     */
    public void setMarkerShapeCharacter(int value) {
        if (value < -1) {
            throw new InvalidArgumentException();
        } else {
            // Passing -1 stores shape 1 and passing 0 stores shape 0; the getter reads both back
            // as -1.
            this.setMarkerShape(-value);
        }
    }

    /**
     * Code 2 is stored as an Int16.
     */
    public short getMarkerSize() {
        return Int16.unbox(getValue2(2, true));
    }

    public void setMarkerSize(short value) {
        setValue(2, Int16.box(value));
        this.invalidate(48);
    }

    public int getMarkerStyle() {
        return MarkerStyle.Underlying.unbox(getValue2(49, true));
    }

    public void setMarkerStyle(int value) {
        setValue(49, MarkerStyle.Underlying.box(value));
        this.invalidate(32);
    }

    public String getMarkerTemplate() {
        return com.belnevo.sfxnet.System.String.unbox(getValue2(50, true));
    }

    public void setMarkerTemplate(String value) {
        setValue(50, com.belnevo.sfxnet.System.String.box(value));
        this.invalidate(1048608);
    }

    public int getMarkerWidth() {
        return Int32.unbox(getValue2(48, true));
    }

    public void setMarkerWidth(int value) {
        setValue(48, Int32.box(value));
        this.invalidate(32);
    }

    /**
     * Code 22 is stored as an Int16 and widened to int on read.
     */
    public int getPattern() {
        return Int16.unbox(getValue2(22, true));
    }

    public void setPattern(int value) {
        // The cast keeps only the low 16 bits, so 65536 is stored as 0 and 40000 as -25536.
        setValue(22, Int16.box((short) value));
        this.invalidate(1048608);
    }

    public Image getImage() {
        return (Image) getValue2(3, true);
    }

    /**
     * The image explicitly stored under code 3 is disposed before it is replaced. Reading with
     * defVal false means a default resolved from the style is never disposed here.
     */
    public void setImage(Image value) {
        Utils.disposeQuietly(getValue2(3, false));
        setValue(3, value);
        this.invalidate(1048608);
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public FillAttributes getFill() {
        FillAttributes fill = (FillAttributes) getValue2(44, false);
        if (fill == null) {
            fill = new FillAttributes(this);
            setValue(44, fill);
        }

        return fill;
    }

    /**
     * Code 26 is stored as an Int16.
     */
    public short getSeparateSlice() {
        return Int16.unbox(getValue2(26, true));
    }

    public void setSeparateSlice(short value) {
        setValue(26, Int16.box(value));
        this.invalidate(32);
    }

    public int getSeries() {
        return series;
    }

    public void setSeries(int series) {
        this.series = series;
    }

    /**
     * The hot spot id is the same string as the display name.
     */
    public String getHotSpotId() { return getDisplayName(); }

    /**
     * The invariant culture keeps the digits locale-independent. For example, series 2 and point 5
     * give "P,2,5", and a fresh instance gives "P,-1,-1".
     */
    public String getDisplayName() {
        return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},{1},{2}", new com.belnevo.sfxnet.System.Object[]{Char.box('P'), Int32.box(this.getSeries()), Int32.box(this.getPoint())});
    }

    public ILink getLinkInterface() {
        return this.getLink();
    }

    /**
     * Point attributes have no title of their own.
     */
    public String getTitle() {
        return null;
    }

    /**
     * Code 32 can hold any object; the attribute table types it as Object.
     */
    public com.belnevo.sfxnet.System.Object getCustomData() {
        return getValue2(32, true);
    }

    public void setCustomData(com.belnevo.sfxnet.System.Object value) {
        setValue(32, value);
        this.invalidate(32);
    }

    public String getText() {
        return com.belnevo.sfxnet.System.String.unbox(getValue2(33, true));
    }

    /**
     * A null text becomes "" so that code 33 stays stored; passing null to setValue would remove
     * it instead.
     */
    public void setText(String value) {
        if (value == null) {
            value = "";
        }

        setValue(33, com.belnevo.sfxnet.System.String.box(value));
        this.invalidate(544);
    }

    public short getVolume() {
        return Int16.unbox(getValue2(4, true));
    }

    public void setVolume(short value) {
        // The volume is clamped to 0..100 before boxing, so 150 is stored as 100 and -5 as 0.
        setValue(4, Int16.box(MathHelper.max((short) 0, MathHelper.min(value, (short) 100))));
        this.invalidate(32);
    }

    /**
     * Returns false at once when nothing is stored, even if the style has extra effects. Otherwise
     * it copies every stored code into element and sets sourceRef to this. It returns true when a
     * copied code has a non-zero attribute flag, when an effects collection exists (even an empty
     * one), or when the style has extra data.
     */
    public boolean applyTo(ElementAttributes element) {
        boolean result = false;
        if(!this.hasValues()) {
            result = false;
        } else {
            element.sourceRef = this;
            IEnumerator enumerator = IEnumerator.fromEnumerator(this.values.getIterator());

            KeyValueEntry entry;
            int key;
            long flags;
            while(enumerator.moveNext()) {
                entry = (KeyValueEntry)enumerator.getCurrent();
                // Map keys are boxed Integer codes; the cast to int unboxes them.
                key = (Integer) entry.getKey();
                element.setAttribute(key, (com.belnevo.sfxnet.System.Object) entry.getValue());
                // Codes whose flag is 0 are still copied, but they neither mark lastModified nor
                // make the result true.
                flags = ElementAttributes.getAttributeFlag(key);
                if(flags != 0L) {
                    element.lastModified |= flags;
                    result = true;
                }
            }

            // Reading code 47 with defVal false avoids creating an empty effects collection just
            // to apply it.
            IEnumerable effects = (IEnumerable) (MonitoredCollection) this.getValue2(47, false);
            AttributeEffect effect;
            if(effects != null) {
                enumerator = effects.getEnumerator();

                while(enumerator.moveNext()) {
                    effect = (AttributeEffect)enumerator.getCurrent();
                    effect.apply(element);
                }

                result = true;
            }

            // The style's extra effects are applied after this point's own effects, so they act on
            // the element last.
            if(this.getStyleInfo() != null && com.belnevo.sfxnet.System.Object.op_Inequality(this.getStyleInfo().extraData, null)) {
                enumerator = ((IEnumerable)this.getStyleInfo().extraData).getEnumerator();

                while(enumerator.moveNext()) {
                    effect = (AttributeEffect)enumerator.getCurrent();
                    effect.apply(element);
                }

                result = true;
            }
        }

        return result;
    }

    /**
     * A thin alias of getValue2: forceCreation only turns on default resolution and never stores
     * anything.
     */
    public com.belnevo.sfxnet.System.Object createAttribute(int code, boolean forceCreation) {
        com.belnevo.sfxnet.System.Object v = this.getValue2(code, forceCreation);
        return v;
    }

    /**
     * Unlike the constructor, this route runs attach, which resolves stored flags, the link and
     * axis placeholders.
     */
    public void setAmbient(IAmbient ambient) {
        attach(ambient);
    }

    /**
     * Each stored value, including sub-objects and images, is passed to disposeQuietly. The map
     * itself is left in place.
     */
    protected void disposeValues() {
        if(this.values != null) {
            IEnumerator enumerator = IEnumerator.fromEnumerator(this.values.getIterator());

            while(enumerator.moveNext()) {
                KeyValueEntry entry = (KeyValueEntry)enumerator.getCurrent();
                Utils.disposeQuietly((com.belnevo.sfxnet.System.Object) entry.getValue());
            }
        }

    }

    /**
     * The handler gets each code and value in the map's order; nothing happens when no values are
     * stored.
     */
    public void forEachValue(PointAttributes.ValueHandler handler) {
        if(this.values != null) {
            IEnumerator enumerator = IEnumerator.fromEnumerator(this.values.getIterator());

            while(enumerator.moveNext()) {
                KeyValueEntry entry = (KeyValueEntry)enumerator.getCurrent();
                handler.Invoke(entry.getKey(), entry.getValue());
            }
        }

    }

    /**
     * With a source link the result is its copy bound to destObj and this ambient; otherwise a new
     * link is created for them.
     */
    private Link createLink(IHotSpot destObj, Link sourceObj) {
        Link link = null;
        if(sourceObj != null) {
            link = (Link)((ILink)sourceObj).copyFor(destObj, this.ambient);
        } else {
            link = new Link(destObj, this.ambient);
        }

        return link;
    }

    /**
     * A stored value always wins. When nothing is stored, defVal true asks resolveValue for a
     * default using this point's series and point, with this as the hot spot; defVal false returns
     * null. Resolving needs an ambient.
     */
    public com.belnevo.sfxnet.System.Object getValue2(int id, boolean defVal) {
        com.belnevo.sfxnet.System.Object v = null;
        if(this.values != null) {
            KeyLookup.KeyLookupEntry kle = new KeyLookup.KeyLookupEntry(id, v);
            this.values.tryGetValue(kle);
            v = (com.belnevo.sfxnet.System.Object)kle.value;
        }

        com.belnevo.sfxnet.System.Object result = null;
        if(com.belnevo.sfxnet.System.Object.op_Equality(v, null) && defVal) {
            result = this.resolveValue(id, this.getSeries(), this.getPoint(), this);
        } else {
            result = v;
        }

        return result;
    }

    /**
     * Works on a copy of the renderer's item, so the renderer's own item is unchanged. When
     * dragStart is non-zero a highlight state is layered onto the copy.
     */
    public ElementAttributes createLegendEntry(PaintContext renderer) {
        ElementAttributes item = renderer.item.copyForEdit();
        this.applyTo(item);
        if(renderer.dragStart != 0) {
            renderer.setLayer(renderer.highlightManager.getStateFor(7, this), item);
        }

        // Only an explicitly stored link registers a hot spot; defVal false keeps an unset link
        // from being created here.
        Link link = (Link)this.getValue2(16, false);
        if(link != null) {
            renderer.graphics.addHotSpot(this);
        }

        return item;
    }

    /**
     * The version-7 paint model's form of applyTo: each stored value of a code the model knows
     * (below 43; 43 holds flags, later codes are version-8 objects) goes into result, which
     * records it as changed. True when any was copied.
     */
    public boolean applyStateTo(DataPointAttributes result) {
        boolean applied = false;
        for(int code = 0; code < 43; ++code) {
            com.belnevo.sfxnet.System.Object value = this.getValue2(code, false);
            if(com.belnevo.sfxnet.System.Object.op_Inequality(value, null)) {
                result.setAttribute(code, value);
                applied = true;
            }
        }

        return applied;
    }

    /**
     * The version-7 persistence through a property bag: every attribute code goes through the bag
     * under its AttributeCode name with underscores as dots (the names the binary form uses), and
     * what the bag gives back is stored.
     */
    public void handleChange(boolean reading, ChartPropertyBag bag) {
        // The loop runs over all 51 table codes. When the bag returns something other than the
        // stored value, setValue stores it, and a null return removes the code.
        for(int i = 0; i < attributeTypes.length; ++i) {
            String name = com.belnevo.sfxnet.System.String.replace(AttributeCode.Underlying.fromValue(i).ToString(), "_", ".");
            com.belnevo.sfxnet.System.Object value = this.getValue2(i, false);
            com.belnevo.sfxnet.System.Object result = bag.resolveValue(name, value, null, 0);
            if(com.belnevo.sfxnet.System.Object.op_Inequality(result, value)) {
                this.setValue(i, result);
            }
        }
    }

    /**
     * Gives the default for an unset code. 9 uses the style outline color, else ambient display
     * color 10. 14 uses the style fill color, else the series color. 15 uses the style outline
     * color, else a shade of the series color. 16 builds a link from the style's. 22 uses the
     * hatch style. 27, 31 and 37 use the style's label border color or font, else ambient values.
     * Every other code comes from the style's getAttribute.
     */
    public com.belnevo.sfxnet.System.Object resolveValue(int id, int series, int point, IHotSpot sourceObj) {
        if(id <= 22) {
            if(id == 9) {
                // copy() keeps the style's own color from being changed when v is reused below.
                Color v = this.getStyleInfo().outlineStyle.color.copy();
                Color resolvedColor = v;
                if(v.isEmpty().mValue) {
                    resolvedColor = this.ambient.getDisplayColor(10);
                }

                return resolvedColor;
            }

            switch(id) {
                case 14: {
                    Color v = this.getStyleInfo().fillColor.copy();
                    Color resolvedColor = v;
                    if(v.isEmpty().mValue) {
                        // The palette index is the point when usesSeriesIndex is true, and the
                        // series otherwise.
                        resolvedColor = this.ambient.getSeriesColor(this.usesSeriesIndex() ? point : series);
                    }

                    return resolvedColor;
                }
                case 15: {
                    Color v = this.getStyleInfo().outlineColor.copy();
                    Color resolvedColor = v;
                    if(v.isEmpty().mValue) {
                        // assign writes into the copy v, not into the style's color, before the
                        // shade is computed from it.
                        v.assign(this.ambient.getSeriesColor(this.usesSeriesIndex() ? point : series));
                        resolvedColor = PaintMark.computeShadeColor(4, v.copy());
                    }

                    return resolvedColor;
                }
                case 16: {
                    return this.createLink(sourceObj, this.getStyleInfo().link);
                }
                default: {
                    if(id == 22) {
                        int hatchStyle = this.getStyleInfo().hatchStyle;
                        // A negative hatch style falls back to the series modulo PATTERN_COUNT.
                        // For example, series 60 gives 7, and series -1 gives -1 because Java
                        // keeps the sign.
                        Int16 resolvedPattern = hatchStyle >= 0 ? Int16.box((short)hatchStyle) : Int16.box((short)(series % 53));
                        return resolvedPattern;
                    }
                }
            }
        } else {
            if(id == 27) {
                Color v = this.getStyleInfo().labelStyle.borderColor.copy();
                Color resolvedColor = v;
                if(v.isEmpty().mValue) {
                    resolvedColor = this.ambient.getDisplayColor(9);
                }

                return resolvedColor;
            }

            if(id == 31) {
                Font font = this.getStyleInfo().labelStyle.font;
                if(com.belnevo.sfxnet.System.Object.op_Equality(font, null)) {
                    font = this.ambient.getDisplayFont();
                }

                return font;
            }

            if(id == 37) {
                Font font = this.getStyleInfo().font;
                if(com.belnevo.sfxnet.System.Object.op_Equality(font, null)) {
                    font = this.ambient.getDisplayFont();
                }

                return font;
            }
        }

        // Codes not handled above, including 0 to 8 and 10 to 13, come straight from the style's
        // getAttribute.
        return this.getStyleInfo().getAttribute(id);
    }

    public boolean usesSeriesIndex() {
        // Colors follow the point index when bit 1 of the style's lastUpdate or bit 65536 of its
        // flags is set.
        return (this.getStyleInfo().lastUpdate & 1L) != 0L || (this.getStyleInfo().flags & 65536) != 0;
    }

    /**
     * Style bit 2 selects the named form, where each code is read under its name. Without that bit
     * the store's state is read first, then a stream of code and value pairs. An existing map is
     * cleared when style bit 1 is clear. When that bit is set, the map is merged: only codes the
     * store says to read are replaced, and their old values are offered to the reader.
     */
    protected void readValues(IPersistReader reader) {
        boolean binForm = (reader.getStyle() & 2) != 0;
        if(!binForm) {
            this.store.read(reader);
        }

        int valueCount = attributeTypes.length;
        Dictionary pendingObjects = null;
        if(this.values == null) {
            this.values = new Dictionary(KeyComparer.instance);
        } else if((reader.getStyle() & 1) == 0) {
            this.values.Clear();
        } else {
            pendingObjects = new Dictionary();

            // removeValue can set the map to null partway through, which is why the loop also
            // tests values.
            for(int i = 0; this.values != null && i < valueCount; ++i) {
                if(this.store.shouldRead(reader, i)) {
                    if(this.values.containsKey(i).mValue) {
                        // The old value is kept so the stream reader can fill or reuse it for the
                        // same code.
                        pendingObjects.add(i, this.values.getItem(i));
                    }

                    this.removeValue(i);
                }
            }

            // Recreated because removing the last entry above set the map to null.
            if(this.values == null) {
                this.values = new Dictionary(KeyComparer.instance);
            }
        }

        if(binForm) {
            for(int i = 0; i < valueCount; ++i) {
                // For example, a code named Marker_Shape would be read under the property
                // Marker.Shape.
                String name = com.belnevo.sfxnet.System.String.replace(AttributeCode.Underlying.fromValue(i).ToString(), "_", ".");
                ValueReadArgs args = new ValueReadArgs(reader, name, null, attributeTypes[i]);
                boolean found = readValue(args);
                com.belnevo.sfxnet.System.Object value = args.value;
                // Found with a null value removes the code; not found leaves any current value
                // untouched.
                if(found) {
                    if(com.belnevo.sfxnet.System.Object.op_Inequality(value, null)) {
                        this.setValue(i, value);
                    } else {
                        this.removeValue(i);
                    }
                }
            }
        } else {
            while(true) {
                IPersistReader.ReadLongArgs propRef = new IPersistReader.ReadLongArgs(null, 0L);
                boolean res = reader.read(propRef);
                long id = propRef.value;
                // The stream ends on a failed read or on the marker 4294967295 that writeTo
                // appends.
                if(!res || id == 4294967295L) {
                    break;
                }

                // writeTo emits ids with no table type (44 to 46) without a value, so they are
                // skipped here without reading one. Ids of 51 or more are skipped as well.
                if(id < valueCount && attributeTypes[(int)id] != null) {
                    com.belnevo.sfxnet.System.Object policyValue = null;
                    if(pendingObjects != null && pendingObjects.containsKey((int)id).mValue) {
                        policyValue = (com.belnevo.sfxnet.System.Object)pendingObjects.getItem((int)id);
                    }

                    ValueReadArgs args = new ValueReadArgs(reader, null, policyValue, attributeTypes[(int)id]);
                    readValue(args);
                    com.belnevo.sfxnet.System.Object value = args.value;
                    // Stored directly rather than through setValue, so no flags are merged and no
                    // invalidation fires; only the store records the code.
                    this.values.setItem((int)id, value);
                    this.store.setValue(null, (int)id);
                }
            }
        }

        // An empty map goes back to null so hasValues and isEmpty stay consistent with the rest of
        // the class.
        if(this.values != null && this.values.getCount().mValue == 0) {
            this.values = null;
        }

    }

    /**
     * Fills args.value and returns whether the reader found the property; it returns false when
     * the code has no type.
     */
    private static boolean readValue(PointAttributes.ValueReadArgs args) {
        boolean result = false;
        if(args.valueType == null) {
            result = false;
        } else {
            // In the named form an axis is stored as two ints, its index under the property name
            // and its pane under "Pane". It comes back as a SeriesPointIndex placeholder that
            // attach turns into the real axis.
            if((args.reader.getStyle() & 2) != 0 && args.valueType.isSubclassOf(Type.typeOf(Axis.class))) {
                int paneValue = 0;
                int axisValue = 0;
                IPersistReader.ReadIntArgs axisArgs = new IPersistReader.ReadIntArgs(args.propertyName, axisValue);
                IPersistReader policyReader = args.reader;
                result = policyReader.read(axisArgs);
                axisValue = axisArgs.value;
                if(result) {
                    IPersistReader.ReadIntArgs paneArgs = new IPersistReader.ReadIntArgs("Pane", paneValue);
                    policyReader.read(paneArgs);
                    paneValue = paneArgs.value;
                    // The pane goes into seriesIndex and the axis into pointIndex, the same order
                    // attach reads them in.
                    args.value = new SeriesPointIndex(paneValue, axisValue);
                }
            } else {
                // For all other types, the current args.value is passed as the existing value for
                // Helper.readValue to use.
                Helper.ReadArgs readArgs = new Helper.ReadArgs(args.reader, args.propertyName, args.valueType, args.value, false);
                com.belnevo.sfxnet.System.Object policyValue = Helper.readValue(readArgs);
                result = readArgs.found;
                args.value = policyValue;
            }
        }

        return result;
    }

    protected void resetCacheInternal() {
        PropertyManager store = this.store;
        store.onLoad();
    }

    /**
     * ORs the attribute flag of every stored code into the style's lastModified. It does nothing
     * without a style or with no values.
     */
    public void syncFlags() {
        if(this.getStyleInfo() != null && this.values != null) {
            IEnumerator enumerator = IEnumerator.fromEnumerator(this.values.getKeys().getIterator());

            while(enumerator.moveNext()) {
                long flags = ElementAttributes.getAttributeFlag((Integer)enumerator.getCurrent());
                this.getStyleInfo().lastModified |= flags;
            }
        }
    }

    /**
     * Returns true when the map is already null or becomes empty and is set to null, and false
     * when other codes remain. For example, removing code 0 when it is the only entry returns
     * true. The store is not reset here, unlike setValue with null.
     */
    public boolean removeValue(int id) {
        boolean result = false;
        if(this.values == null) {
            result = true;
        } else {
            this.values.remove(id);
            if(this.values.getCount().mValue == 0) {
                this.values = null;
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * The type code is forwarded to the ambient's setActiveIndex; without an ambient nothing
     * happens.
     */
    public void invalidate(int type) {
        if(this.ambient != null) {
            this.ambient.setActiveIndex(type);
        }

    }

    /**
     * Removes code 0 without resetting the store or invalidating, unlike setBarShape-style writes
     * through setValue.
     */
    public void clearBarShape() {
        this.removeValue(0);
    }

    protected void resetCacheState() {
        PropertyManager store = this.store;
        store.onSave();
    }

    /**
     * Removes code 21, whose table type is Gallery.Underlying, with the same limits as
     * clearBarShape.
     */
    public void clearValue21() {
        this.removeValue(21);
    }

    public void clearMarkerShape() {
        this.removeValue(1);
    }

    /**
     * The store visits the target first; hasValue and isEmpty are then filled from its modified
     * and empty state.
     */
    protected void readState(PointAttributes.PropertyStateArgs arg1) {
        PropertyManager store = this.store;
        DataItem target = arg1.target;
        int level = arg1.level;
        int index = arg1.index;
        store.visit(target, level, index);
        arg1.hasValue = this.store.isModified();
        arg1.isEmpty = this.store.isEmpty();
    }

    /**
     * Forwards the item, version and index to the store's insert.
     */
    protected void loadFromStore(ChartItem item, int version, int index, boolean isHeavy) {
        PropertyManager store = this.store;
        store.insert(item, version, index);
    }

    /**
     * Mirrors readValues. The named form writes each stored code under its dotted name. The stream
     * form writes the store's state, then each code as a long followed by its value, and ends with
     * 4294967295. With no values, the stream form writes only that terminator. Codes are written
     * only when the store's shouldWrite allows it.
     */
    protected void writeTo(IPersistWriter writer) {
        boolean binForm = (writer.getStyle() & 2) != 0;
        if(!binForm) {
            this.store.write(writer);
        }

        if(this.values == null) {
            if(!binForm) {
                writer.writeLong((String)null, 4294967295L);
            }

        } else {
            int valueCount = attributeTypes.length;

            for(int i = 0; i < valueCount; ++i) {
                if(this.values.containsKey(i).mValue && this.store.shouldWrite(writer, i)) {
                    String propertyName = null;
                    com.belnevo.sfxnet.System.Object value = (com.belnevo.sfxnet.System.Object)this.values.getItem(i);
                    if(binForm) {
                        propertyName = com.belnevo.sfxnet.System.String.replace(AttributeCode.Underlying.fromValue(i).ToString(), "_", ".");
                    } else {
                        // Masking with 4294967295 widens the code as an unsigned 32-bit value; for
                        // codes 0 to 50 the number is unchanged.
                        writer.writeLong((String)null, i & 4294967295L);
                    }

                    if(i < attributeTypes.length) {
                        Type valueType = attributeTypes[i];
                        // For codes 44 to 46 the id is written with no value after it, which
                        // readValues expects.
                        if(valueType != null) {
                            writeValue(writer, propertyName, value, valueType);
                        }
                    }
                }
            }

            if(!binForm) {
                writer.writeLong((String)null, 4294967295L);
            }

        }
    }

    /**
     * In the named form an axis is written as its index plus a "Pane" int, which is the pane's
     * index for an AxisY and 0 otherwise. For example, axis 1 in pane 2 writes 1 and then 2.
     * readValue reads the same pair back.
     */
    private static void writeValue(IPersistWriter writer, String propertyName, com.belnevo.sfxnet.System.Object value, Type valueType) {
        if((writer.getStyle() & 2) != 0 && valueType.isSubclassOf(Type.typeOf(Axis.class))) {
            int paneIndex = 0;
            Axis axis = (Axis)value;
            int axisIndex = axis.getIndex();
            AxisY axisY = axis instanceof AxisY?(AxisY)axis:null;
            if(axisY != null) {
                paneIndex = axisY.getPane2().getIndex();
            }

            writer.writeInt(propertyName, axisIndex);
            writer.writeInt("Pane", paneIndex);
        } else {
            Helper.writeValue(writer, propertyName, value, valueType);
        }

    }

    /**
     * Sets the ambient, then fixes up state loaded before it existed. Flags saved under code 43
     * are merged into the style and removed, which requires a style when 43 is present. A stored
     * link is rebound. Axis placeholders under codes 19 and 20 become real axes, which requires
     * the ambient to be a Chart.
     */
    protected void attach(IAmbient newAmbient) {
        this.ambient = newAmbient;
        if(this.values != null) {
            KeyLookup.KeyLookupEntry done = new KeyLookup.KeyLookupEntry(43, null);
            boolean hasFlags = this.values.tryGetValue(done);
            com.belnevo.sfxnet.System.Object flags = (com.belnevo.sfxnet.System.Object)done.value;
            if(hasFlags && com.belnevo.sfxnet.System.Object.op_Inequality(flags, null)) {
                this.getStyleInfo().lastModified |= MultiFlag.Underlying.unbox(flags);
                this.values.remove(43);
            }

            Link link = (Link)this.getValue2(16, false);
            if(link != null) {
                link.attach(this, newAmbient);
            }

            com.belnevo.sfxnet.System.Object value = this.getValue2(19, false);
            SeriesPointIndex pointIndex1 = null;
            pointIndex1 = value instanceof SeriesPointIndex?(SeriesPointIndex)value:null;
            if(pointIndex1 != null) {
                // Code 19 looks up the pane by seriesIndex and then the axis by pointIndex within
                // that pane's axes.
                this.setValue(19, (com.belnevo.sfxnet.System.Object)((Pane)((Chart)this.ambient).getPaneList().getItem(pointIndex1.seriesIndex)).getAxes().getItem(pointIndex1.pointIndex));
            }

            value = this.getValue2(20, false);
            pointIndex1 = null;
            pointIndex1 = value instanceof SeriesPointIndex?(SeriesPointIndex)value:null;
            if(pointIndex1 != null) {
                // Code 20 uses only pointIndex as an index into the chart's X axes; the pane
                // number is ignored.
                this.setValue(20, (com.belnevo.sfxnet.System.Object)((Chart)this.ambient).getAxesX().getItem(pointIndex1.pointIndex));
            }
        }

    }

    /**
     * A null value removes the code and resets it in the store. Otherwise it stores the value and
     * ORs the code's flag into the style's lastModified. Without a style, the flags build up under
     * code 43 until attach moves them. The store then records the code and the ambient is
     * invalidated. It returns true on both paths.
     */
    public boolean setValue(int code, com.belnevo.sfxnet.System.Object value) {
        boolean result = false;
        if(com.belnevo.sfxnet.System.Object.op_Equality(value, null)) {
            this.removeValue(code);
            PropertyManager store = this.store;
            store.resetValue(code, null);
            result = true;
        } else {
            if(this.values == null) {
                this.values = new Dictionary(KeyComparer.instance);
            }

            this.values.setItem(code, value);
            long flags = ElementAttributes.getAttributeFlag(code);
            if(this.getStyleInfo() != null) {
                this.getStyleInfo().lastModified |= flags;
            } else {
                // Without a style, new flags are merged with earlier ones. For example, stored 4
                // plus a new flag of 8 leaves 12 under code 43.
                KeyLookup.KeyLookupEntry lookup = new KeyLookup.KeyLookupEntry(43, null);
                result = this.values.tryGetValue(lookup);
                com.belnevo.sfxnet.System.Object storedFlags = (com.belnevo.sfxnet.System.Object)lookup.value;
                if(result && com.belnevo.sfxnet.System.Object.op_Inequality(storedFlags, null)) {
                    flags |= MultiFlag.Underlying.unbox(storedFlags);
                }

                // Code 43 is written straight into the map, not through setValue, so recording it
                // raises no flags of its own.
                this.values.setItem(43, MultiFlag.Underlying.box(flags));
            }

            PropertyManager store = this.store;
            store.setValue(null, code);
            this.invalidate(33554432);
            result = true;
        }

        return result;
    }

    /**
     * Each ShouldSerialize method reads its code with defVal false, so only explicitly stored
     * values count and resolved defaults do not.
     */
    public boolean ShouldSerializeAlternateColor() {
        return com.belnevo.sfxnet.System.Object.op_Inequality(this.getValue2(15, false), null);
    }

    public boolean ShouldSerializeBarShape() {
        return com.belnevo.sfxnet.System.Object.op_Inequality(this.getValue2(0, false), null);
    }

    public boolean ShouldSerializeColor() {
        return com.belnevo.sfxnet.System.Object.op_Inequality(this.getValue2(14, false), null);
    }

    public boolean ShouldSerializeFillMode() {
        return com.belnevo.sfxnet.System.Object.op_Inequality(this.getValue2(12, false), null);
    }

    public boolean ShouldSerializeLink() {
        return com.belnevo.sfxnet.System.Object.op_Inequality(this.getValue2(16, false), null);
    }

    public boolean ShouldSerializeMarkerShape() {
        return com.belnevo.sfxnet.System.Object.op_Inequality(this.getValue2(1, false), null);
    }

    public boolean ShouldSerializeMarkerSize() {
        return com.belnevo.sfxnet.System.Object.op_Inequality(this.getValue2(2, false), null);
    }

    public boolean ShouldSerializeMarkerStyle() {
        return com.belnevo.sfxnet.System.Object.op_Inequality(this.getValue2(49, false), null);
    }

    public boolean ShouldSerializeMarkerWidth() {
        return com.belnevo.sfxnet.System.Object.op_Inequality(this.getValue2(48, false), null);
    }

    public boolean ShouldSerializePattern() {
        return com.belnevo.sfxnet.System.Object.op_Inequality(this.getValue2(22, false), null);
    }

    public boolean ShouldSerializeText() {
        return com.belnevo.sfxnet.System.Object.op_Inequality(this.getValue2(33, false), null);
    }

    public boolean ShouldSerializeVolume() {
        return com.belnevo.sfxnet.System.Object.op_Inequality(this.getValue2(4, false), null);
    }

    /**
     * Requires the ambient to be a Chart. With point -1 the menu is the legend's, titled for all
     * series, and the legend may rewrite the title. Otherwise the title is the point text, command
     * visibility and checks are set from the chart and code 25, and 29586 is returned.
     */
    public int updateMenu(ICommandContext.MenuUpdate update) {
        Chart chart = (Chart)this.ambient;
        int menuId;
        if(this.getPoint() == -1) {
            update.title = Chart.getLocalizedString("MenuTitleAllSeries");
            LegendBox.LegendTarget target = new LegendBox.LegendTarget(null, update.title);
            menuId = chart.getLegendBox().getMenuId(target);
            update.title = target.title;
        } else {
            update.title = this.getText();
            this.ambient.getCommand(29587).setVisible(chart.getScaleInfo().hasFlag(8));
            // Code 25 is read with defaults, so the check mark reflects the resolved value even
            // when nothing is stored.
            this.ambient.getCommand(29466).setChecked(com.belnevo.sfxnet.System.Boolean.unbox(this.getValue2(25, true)));
            this.ambient.getCommand(29545).setVisible(chart.canEditData());
            this.ambient.getCommand(29546).setVisible(chart.canViewData());
            menuId = 29586;
        }

        return menuId;
    }

    /**
     * Commands are handed to onCommand, which does nothing in this class.
     */
    public void executeCommand(ICommandContext.CommandEvent e) { onCommand(e); }

    public void onCommand(ICommandContext.CommandEvent e) {
    }

    /**
     * The IPersistable, load and save entry points below only forward to the protected methods
     * above.
     */
    public void read(IPersistReader reader) {
        this.readValues(reader);
    }

    public void write(IPersistWriter writer) {
        this.writeTo(writer);
    }

    public void onLoad() {
        this.resetCacheInternal();
    }

    public void onSave() {
        this.resetCacheState();
    }

    /**
     * hasValue and isEmpty from readState are copied back into the caller's modified and complete
     * fields.
     */
    public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs arg) {
        PointAttributes.PropertyStateArgs state = new PointAttributes.PropertyStateArgs(arg.node, arg.level, arg.index, arg.recursive, arg.modified, arg.complete);
        this.readState(state);
        arg.modified = state.hasValue;
        arg.complete = state.isEmpty;
    }

    public void loadData(ChartItem item, int version, int index, boolean isHeavy) {
        this.loadFromStore(item, version, index, isHeavy);
    }

    /**
     * Disposing releases the stored values but leaves the map and the ambient in place.
     */
    public void dispose() {
        this.disposeValues();
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
       PointAttributes src = (PointAttributes) obj;
       super._shallowCopyFrom(src);
       this.point = src.point;
       this.series = src.series;
       this.ambient = src.ambient;
       // The map is shared by reference, so after the copy both instances see the same stored
       // values. The store is copied through copyFrom.
       this.values = src.values;
       this.store.copyFrom(src.store);
       return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        this.initializeStore();
    }

    public void initializeStore() {
        /* Initialize the store field */
        this.store = new PropertyManager();
    }

    /**
     * Records which codes were set, reset or loaded, and decides which codes readValues and
     * writeTo handle.
     */
    private PropertyManager store = new PropertyManager();
    /**
     * Point index within the series; -1 after the default constructor.
     */
    private int point = 0;
    private int series = 0;
    /**
     * Equals the end-of-stream marker that readValues and writeTo use as a literal.
     */
    private static final long MAX_UNSIGNED_INT = 4294967295L;
    private IAmbient ambient = null;
    /**
     * Sparse map from attribute code to value, compared with KeyComparer; removeValue and
     * readValues set it to null when it empties.
     */
    private Dictionary<Integer, com.belnevo.sfxnet.System.Object> values = null;
    /**
     * Used as the modulus in resolveValue for code 22, written there as the literal 53.
     */
    public static final int PATTERN_COUNT = 53;
    /**
     * Indexed by attribute code: each entry is the type used to persist that code. Its length of
     * 51 bounds the loops in handleChange, readValues and writeTo.
     */
    private static Type[] attributeTypes;

    static {
        attributeTypes = null;

        // The null entries 44 to 46 are the fill, label style and border objects created by
        // getFill, getLabelStyle and getBorder; they are never persisted.
        attributeTypes = new Type[]{
                /* 0*/ Type.typeOf(BarShape.Underlying.class),
                /* 1*/ Type.typeOf(MarkerShape.Underlying.class),
                /* 2*/ Type.typeOf(Int16.class),
                /* 3*/ Type.typeOf(Image.class),
                /* 4*/ Type.typeOf(Int16.class),
                /* 5*/ Type.typeOf(Int16.class),
                /* 6*/ Type.typeOf(DashStyle.Underlying.class),
                /* 7*/ Type.typeOf(Int16.class),
                /* 8*/ Type.typeOf(DashStyle.Underlying.class),
                /* 9*/ Type.typeOf(Color.class),
                /* 10*/ Type.typeOf(StringAlignment.Underlying.class),
                /* 11*/ Type.typeOf(Int16.class),
                /* 12*/ Type.typeOf(FillMode.Underlying.class),
                /* 13*/ Type.typeOf(BorderEffect.Underlying.class),
                /* 14*/ Type.typeOf(Color.class),
                /* 15*/ Type.typeOf(Color.class),
                /* 16*/ Type.typeOf(Link.class),
                /* 17*/ Type.typeOf(Int16.class),
                /* 18*/ Type.typeOf(Stacked.Underlying.class),
                /* 19*/ Type.typeOf(AxisY.class),
                /* 20*/ Type.typeOf(AxisX.class),
                /* 21*/ Type.typeOf(Gallery.Underlying.class),
                /* 22*/ Type.typeOf(Int16.class),
                /* 23*/ Type.typeOf(com.belnevo.sfxnet.System.Boolean.class),
                /* 24*/ Type.typeOf(com.belnevo.sfxnet.System.Boolean.class),
                /* 25*/ Type.typeOf(com.belnevo.sfxnet.System.Boolean.class),
                /* 26*/ Type.typeOf(Int16.class),
                /* 27*/ Type.typeOf(Color.class),
                /* 28*/ Type.typeOf(Color.class),
                /* 29*/ Type.typeOf(Color.class),
                /* 30*/ Type.typeOf(Int16.class),
                /* 31*/ Type.typeOf(Font.class),
                /* 32*/ Type.typeOf(com.belnevo.sfxnet.System.Object.class),
                /* 33*/ Type.typeOf(com.belnevo.sfxnet.System.String.class),
                /* 34*/ Type.typeOf(LineCap.Underlying.class),
                /* 35*/ Type.typeOf(LineCap.Underlying.class),
                /* 36*/ Type.typeOf(com.belnevo.sfxnet.System.Boolean.class),
                /* 37*/ Type.typeOf(Font.class),
                /* 38*/ Type.typeOf(StringAlignment.Underlying.class),
                /* 39*/ Type.typeOf(Point.class),
                /* 40*/ Type.typeOf(com.belnevo.sfxnet.System.String.class),
                /* 41*/ Type.typeOf(com.belnevo.sfxnet.System.Boolean.class),
                /* 42*/ Type.typeOf(com.belnevo.sfxnet.System.Boolean.class),
                /* 43*/ Type.typeOf(Int64.class),
                /* 44*/ null,
                /* 45*/ null,
                /* 46*/ null,
                /* 47*/ Type.typeOf(MonitoredCollection.class),
                /* 48*/ Type.typeOf(Int32.class),
                /* 49*/ Type.typeOf(MarkerStyle.Underlying.class),
                /* 50*/ Type.typeOf(com.belnevo.sfxnet.System.String.class)
        };
    }

    /**
     * A new assembly object is created on each call.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
    
    /**
     * A delegate taking an int code and a value, the signature forEachValue invokes it with.
     */
    public static class ValueHandler extends MethodDelegate {
        public ValueHandler(Object obj, String methodName) {
            super(obj, methodName, new Class<?>[]{int.class, com.belnevo.sfxnet.System.Object.class});
        }

        public ValueHandler(String typeName, String methodName) {
            super(typeName, methodName, new Class[]{int.class, com.belnevo.sfxnet.System.Object.class});
        }

        protected ValueHandler(PointAttributes.ValueHandler handler) {
            super(handler);
        }

        /**
         * The arguments are checked against that signature before the target method is called.
         */
        public void Invoke(Object... args) throws InvocationException {
            checkArguments(args);
            invokeTarget(args);
        }

        public com.belnevo.sfxnet.System.Object Clone() {
            return new PointAttributes.ValueHandler(this);
        }
    }
    
    /**
     * Hashes each code to its own int value.
     */
    static class KeyComparer extends com.belnevo.sfxnet.System.Object implements IEqualityComparer<Integer> {
        public boolean areEqual(Integer x, Integer y) {
            return x == y;
        }

        public int hashOf(Integer i) {
            return i;
        }

        public KeyComparer() { }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }

        public int hashOfObject(Object o) {
            return hashOf((Integer) o);
        }

        public boolean areEqualObjects(Object x, Object y) {
            return areEqual((Integer) x, (Integer) y);
        }

        // IEqualityComparer's names for the two members above.
        public com.belnevo.sfxnet.System.Boolean equals(Integer x, Integer y) { return new com.belnevo.sfxnet.System.Boolean(areEqual(x, y)); }

        public com.belnevo.sfxnet.System.Int32 getHashCode(Integer i) { return new com.belnevo.sfxnet.System.Int32(hashOf(i)); }

        /**
         * A single shared comparer, created once in the static block and used for every values
         * map.
         */
        public static PointAttributes.KeyComparer instance;

        static {
            instance = null;
            instance = new KeyComparer();
        }

    }

    /**
     * Holds one constant, Value, with the underlying number -1.
     */
    enum DefaultEnum {
        Value(-1);

        public final Underlying mUnderlyingValue;

        DefaultEnum(int value) {
            mUnderlyingValue = new Underlying(value);
        }

        public static class Underlying extends com.belnevo.sfxnet.System.Enum {
            public static final int Value = -1;
            public int mValue;

            public Underlying() {
                this(0);
            }

            public Underlying(int mValue) {
                this.mValue = mValue;
            }

            public Underlying(DefaultEnum de) {
                assign(de.mUnderlyingValue);
            }

            @Override
            public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
                super._shallowCopyFrom(object);
                mValue = ((Underlying) object).mValue;
                return this;
            }

            public Underlying assign(Underlying underlying) {
                return (Underlying) _shallowCopyFrom(underlying);
            }

            public Underlying copy() {
                return (Underlying) _memberwiseClone();
            }

            public static Underlying box(int value) {
                return new Underlying(value);
            }

            public static int unbox(Underlying underlying) {
                return underlying.mValue;
            }

            public static int unbox(com.belnevo.sfxnet.System.Enum e) {
                return unbox((Underlying) e);
            }

            public static int unbox(com.belnevo.sfxnet.System.Object object) {
                return unbox((Underlying) object);
            }

            public boolean isFlags() {
                return false;
            }

            public static Underlying fromEnum(DefaultEnum de) {
                return de.mUnderlyingValue;
            }

            /**
             * ORs the numbers of all members in the set; an empty set gives 0.
             */
            public static Underlying fromEnumSet(EnumSet<DefaultEnum> set) {
                int value = 0;
                for (DefaultEnum de : set) {
                    value |= de.mUnderlyingValue.mValue;
                }
                return new Underlying(value);
            }

            /**
             * A linear search over the members; a number matching none, such as 0, throws
             * IllegalArgumentException.
             */
            public static DefaultEnum toEnum(Underlying underlying) {
                for (DefaultEnum de : DefaultEnum.values()) {
                    if (de.mUnderlyingValue.mValue == underlying.mValue) {
                        return de;
                    }
                }
                throw new IllegalArgumentException();
            }

            /**
             * Adds each member whose bits are all present in the number. With the single member
             * -1, only -1 yields a non-empty set.
             */
            public static EnumSet<DefaultEnum> toEnumSet(Underlying underlying) {
                DefaultEnum[] des = DefaultEnum.values();
                Arrays.sort(des);
                EnumSet set = EnumSet.noneOf(DefaultEnum.class);
                int mValue = underlying.mValue;
                for (DefaultEnum de : des) {
                    if ((de.mUnderlyingValue.mValue & mValue) == de.mUnderlyingValue.mValue) {
                        mValue -= de.mUnderlyingValue.mValue;
                        set.add(de);
                    }
                }
                return set;
            }

            public Enum<?> toJavaEnum() {
                return toEnum(this);
            }

            public EnumSet<?> toJavaEnumSet() {
                return toEnumSet(this);
            }

            /**
             * Equal only to an object of exactly the Underlying class with the same number.
             */
            protected boolean equalsValue(com.belnevo.sfxnet.System.Object object) {
                if (object == null) {
                    return false;
                }
                if (!((Object) object).getClass().equals(Underlying.class)) {
                    return false;
                }
                return mValue == ((Underlying) object).mValue;
            }

            protected int hashValue() {
                return Underlying.class.hashCode() + mValue;
            }

            public static Assembly GetAssembly() {
                return new PelvoRix_WebForms_8();
            }

            public com.belnevo.sfxnet.System.Enum copyEnum() {
                return copy();
            }

            public CloneableValue copyValue() {
                return copy();
            }
        }
    }

    /**
     * Carries the store visit's inputs (target, level and index) and its outputs hasValue and
     * isEmpty for readState.
     */
    public static class PropertyStateArgs {
        public DataItem target = null;
        public int level = 0;
        public int index = 0;
        public boolean isDeclared = false;
        public boolean hasValue = false;
        public boolean isEmpty = false;
        public PropertyStateArgs(DataItem target, int level, int index, boolean isDeclared, boolean hasValue, boolean isEmpty) {
            this.target = target;
            this.level = level;
            this.index = index;
            this.isDeclared = isDeclared;
            this.hasValue = hasValue;
            this.isEmpty = isEmpty;
        }

        public boolean getHasValue() {
            return this.hasValue;
        }

        public boolean getIsEmpty() {
            return this.isEmpty;
        }
    }

    /**
     * value goes in as the existing value offered to the reader and comes out holding what was
     * read.
     */
    static class ValueReadArgs {
        public IPersistReader reader = null;
        public String propertyName = null;
        public com.belnevo.sfxnet.System.Object value = null;
        public Type valueType = null;

        private ValueReadArgs(IPersistReader reader, String propertyName, com.belnevo.sfxnet.System.Object value, Type valueType) {
            this.reader = reader;
            this.propertyName = propertyName;
            this.value = value;
            this.valueType = valueType;
        }

        public com.belnevo.sfxnet.System.Object getValue4() {
            return this.value;
        }
    }

    /** The hatch style of the fill: the browser series form's name of the pattern. */
    public int getHatchStyle() { return getPattern(); }

    /**
     * Goes through setPattern, so the value is truncated to 16 bits in the same way.
     */
    public void setHatchStyle(int value) { setPattern(value); }
}
