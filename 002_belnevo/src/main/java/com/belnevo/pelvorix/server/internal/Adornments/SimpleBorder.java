/*
 * Draws a border adornment whose look comes from an integer type, which is mapped to a style code
 * and handed to BorderPainter. A host, when one is attached, supplies a fallback color and is told
 * to update its state after each property setter runs. layout and paintWithFlags take the same
 * part and order arguments and use getStyleFlags and BorderPainter.insetByBorders, so the space
 * layout removes from a rectangle lines up with the strips painting draws. Type, color and
 * internalOpposite are also held in a PropertyManager, keyed by PropertyKeys, which governs what
 * load reads, what save writes and what the reset methods restore.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.pelvorix.server.internal.Adornments.Internal.AdornmentElement;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornmentHost;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IBorderAdornmentPainter;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.pelvorix.server.internal.AdornmentState;
import com.belnevo.pelvorix.server.internal.AdornmentPainter;
import com.belnevo.pelvorix.server.internal.AdornmentSettings;
import com.belnevo.pelvorix.server.internal.BorderPainter;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.BaseAdornment;

public final class SimpleBorder
    extends BaseAdornment
    implements IBorderAdornment, IAdornment, AdornmentElement, IBorderAdornmentPainter, IPersistable, IPropertyManagerContainer, Disposable
{
    /**
     * Stays null until setHost is called; while it is null, getColor returns the stored color as
     * is and the setters skip the host state update.
     */
    private IAdornmentHost host = null;
    /**
     * An empty color here means the border takes its color from the host (see getColor), or
     * failing that from the fill color passed to paintWithFlags.
     */
    private Color color = new Color();
    /**
     * Holds one of the SimpleBorderType.Underlying constants; None (0) makes paintWithFlags and
     * layout skip all border drawing and insets.
     */
    private int type = 0;
    private boolean internalOpposite = false;
    private PropertyManager properties = new PropertyManager();

    public SimpleBorder()
    {
        // The default border is type Color with an empty color, so it follows the host color.
        this(SimpleBorderType.Underlying.Color);
    }

    public SimpleBorder(int type)
    {
        this(type, Color.Empty);
    }

    public SimpleBorder(int type, Color color)
    {
        // The property manager is set up with the names before the fields are assigned, because
        // the setters and load rely on it through the PropertyKeys indices.
        properties.initialize(propertyNames, new int[0]);

        this.type = type;
        // Copies into this object's own Color instance, so later changes to the caller's Color do
        // not reach the border.
        this.color.copyFrom(color);
    }

    @Override
    public int getFlags()
    {
        // Every type gets bits 0x14; types None, Color, Dark and Light (values 0 to 3) also get
        // 0x20.
        int flags = 0x14;

        if (type <= SimpleBorderType.Underlying.Light)
        {
            flags |= 0x20;
        }

        return flags;
    }

    @Override
    public IAdornmentHost getHost()
    {
        return host;
    }

    @Override
    public void setHost(IAdornmentHost host)
    {
        this.host = host;
    }

    /**
     * Returns a new Color each time, so callers cannot change the stored field; an empty stored
     * color is replaced by host.colorAt(2) when a host is attached.
     */
    public Color getColor()
    {
        Color color = new Color();
        if (host != null && this.color.isEmpty().mValue)
        {
            color.copyFrom(host.colorAt(2));
        }
        else
        {
            color.copyFrom(this.color);
        }
        return color;
    }

    public void setColor(Color value)
    {
        // The manager's setValue result is stored rather than the argument, so the value kept here
        // is whatever the manager records.
        Color color = (Color)properties.setValue(value.copy(), PropertyKeys.Color);
        this.color.copyFrom(color);
        if (host != null)
        {
            host.updateState(false, false);
        }
    }

    public boolean getInternalOpposite()
    {
        return internalOpposite;
    }

    public void setInternalOpposite(boolean value)
    {
        internalOpposite = (boolean)properties.setValue(value, PropertyKeys.InternalOpposite);
        if (host != null)
        {
            host.updateState(false, false);
        }
    }

    public int getType()
    {
        return type;
    }

    public void setType(int value)
    {
        // Unlike the color and internalOpposite setters, a type change passes true to both
        // updateState arguments.
        type = (int)properties.setValue(value, PropertyKeys.Type);
        if (host != null)
        {
            host.updateState(true, true);
        }
    }

    @Override
    public int paintWithFlags(int part, IGraphicsEx g, Rectangle rect, AdornmentState state, AdornmentSettings settings)
    {
        if (type != SimpleBorderType.Underlying.None)
        {
            int order = state.zOrder;
            // getStyleFlags gives a per-side mask only for part 1; parts 0 and 2 get the all-sides
            // mask 143.
            int flags = getStyleFlags(part, order);
            int style = getStyle();
            Color color = getColor().copy();

            // A color that is still empty after getColor (no host, or an empty host color) falls
            // back to the state's fill color.
            if (color.isEmpty().mValue)
            {
                color.copyFrom(state.fillColor);
            }

            Rectangle innerRect = new Rectangle();
            Rectangle borderRect = new Rectangle();

            int x = 0, y = 0, z = 0;

            // Part 0 draws the full border around rect; part 1 draws one side strip and shrinks
            // rect by its thickness; part 2 draws the internal style, and also the plain style
            // when internalOpposite is false.
            switch (part)
            {
                case 0:
                    BorderPainter.drawBorder(g, rect, style, flags, color.copy(), false);
                    break;

                case 1:
                {
                    // innerRect starts as an empty rectangle so that, after insetByBorders, its
                    // negated width and height give the border thickness on each axis.
                    innerRect.setBounds(0, 0, 0, 0);
                    borderRect.copyFrom(rect);

                    boolean borderFn = true;

                    // For styles 99 and 147, and for any style with bit 4 set, bits 0xc are
                    // cleared from the side mask; the first two also skip the extension from a
                    // second adornment. Every other style gets 0x100 added.
                    if (style == 99 || style == 147)
                    {
                        borderFn = false;
                        flags &= ~0xc;
                    }
                    else if ((style & 4) != 0)
                    {
                        flags &= ~0xc;
                    }
                    else
                    {
                        flags |= 0x100;
                    }

                    BorderPainter.insetByBorders(innerRect, style, flags, true);

                    // If the inset leaves innerRect at width -2, x becomes 2, the thickness of a
                    // vertical strip; y is found the same way for horizontal strips.
                    x = -innerRect.getWidth();
                    y = -innerRect.getHeight();

                    // Orders 0 and 2 give a vertical strip of width x, order 0 at the right edge
                    // and order 2 at the left; orders 1 and 3 give a horizontal strip of height y,
                    // order 1 at the bottom and order 3 at the top.
                    if (AdornmentPainter.isPrimaryState(order))
                    {
                        if (order == 0)
                        {
                            // With rect at x 10, width 100 and a thickness of 2, the strip starts
                            // at 110 - 2 = 108 and is 2 wide.
                            borderRect.setX(borderRect.getRight() - x);
                        }

                        borderRect.setWidth(x);
                    }
                    else
                    {
                        if (order == 1)
                        {
                            borderRect.setY(borderRect.getBottom() - y);
                        }

                        borderRect.setHeight(y);
                    }

                    // The neighbouring adornment reports through attachPlacement how far this
                    // strip should reach past each end, so that adjacent borders meet at the
                    // corners.
                    if (state.secondAdornment != null && borderFn)
                    {
                        AdornmentPlacement placement = new AdornmentPlacement(this, order, 0, 0);
                        state.secondAdornment.attachPlacement(placement);
                        int start = placement.start;
                        int end = placement.end;

                        if (AdornmentPainter.isPrimaryState(order))
                        {
                            // The strip is moved back by start and lengthened by start + end; with
                            // start 1 and end 1, a strip at y 0 with height 50 becomes y -1 with
                            // height 52.
                            borderRect.setY(borderRect.getY() - start);
                            borderRect.setHeight(borderRect.getHeight() + (start + end));
                        }
                        else
                        {
                            borderRect.setX(borderRect.getX() - start);
                            borderRect.setWidth(borderRect.getWidth() + (start + end));
                        }
                    }

                    BorderPainter.drawBorder(g, borderRect, style, flags, color.copy(), false);

                    // rect is shrunk by the thickness of the strip just drawn, so the caller is
                    // left with the remaining inner area; for order 2 the left edge also moves
                    // right, and for order 3 the top edge moves down.
                    if (AdornmentPainter.isPrimaryState(order))
                    {
                        if (order == 2)
                        {
                            rect.setX(rect.getX() + x);
                        }

                        rect.setWidth(rect.getWidth() - x);
                    }
                    else
                    {
                        if (order == 3)
                        {
                            rect.setY(rect.getY() + y);
                        }

                        rect.setHeight(rect.getHeight() - y);

                    }

                    break;
                }

                // The internal style differs from getStyle only for the sunken, raised, sunken and
                // raised outer and inner types, where the two maps swap values.
                case 2:
                    style = getInternalStyle();
                    if (!internalOpposite)
                    {
                        // When internalOpposite is false, the internal style is drawn first unless
                        // the plain style has bit 4 set, and then the plain style is drawn over
                        // the same rectangle.
                        if ((getStyle() & 4) == 0)
                        {
                            BorderPainter.drawBorder(g, rect, style, flags, color.copy(), false);
                        }
                        BorderPainter.drawBorder(g, rect, getStyle(), flags, color.copy(), false);
                    }
                    else
                    {
                        BorderPainter.drawBorder(g, rect, style, flags, color.copy(), false);
                    }
                    break;
            }
        }

        // Set only when the state's border type is 2 and its border color equals both the fill
        // color and transparent.
        boolean fillWithFrameColor = false;
        if (state.borderType == 2 &&
                Color.areEqual(state.borderColor.copy(), state.fillColor.copy()).mValue &&
                Color.areEqual(state.borderColor.copy(), Color.getTransparent().copy()).mValue)
        {
            fillWithFrameColor = true;
        }

        // This fill runs even when type is None, for disabled states and for the frame-color case
        // when settings flag 4 is set.
        if (!state.isEnabled || (fillWithFrameColor && (settings.flags & 4) != 0))
        {
            AdornmentPainter.drawFill(settings, rect, settings.endAdornment, state.borderColor.copy());
        }

        // Always returns 1.
        return 1;
    }

    @Override
    public void paintBorder(IGraphicsEx g, AdornmentSettings settings, Rectangle r)
    {
    }

    @Override
    public void paintBorderSide(IGraphicsEx g, int side, AdornmentSettings settings, Rectangle r)
    {
    }

    /**
     * Tells a neighbouring border how far to extend its strip: start and end are both set to the
     * count of bits 1 and 2 set in this style, and end is one less for secondary orders.
     */
    @Override
    public void attachPlacement(AdornmentPlacement placement)
    {
        int order = placement.order;
        int flags = getStyleFlags(1, order);
        int style = getStyle();
        int size = 0;

        // Style 6 has bit 2 set but not bit 1, giving size 1; style 99 has both, giving size 2.
        if ((style & 2) != 0)
        {
            size++;
        }

        if ((style & 1) != 0)
        {
            size++;
        }

        placement.start = size;
        placement.end = size;
        if (AdornmentPainter.isSecondaryState(placement.order))
        {
            placement.end--;
        }
    }

    @Override
    public void paint(IGraphicsEx g, Rectangle rect, Color fill)
    {
        // Builds an enabled state with the given fill color and default settings naming this
        // border as the start adornment, then paints part 0, the full border.
        AdornmentState state = new AdornmentState().clone();
        state.fillColor.copyFrom(fill);
        state.isEnabled = true;

        AdornmentSettings settings = new AdornmentSettings().getDefaultSettings();
        settings.startAdornment = this;
        settings.graphics = g;
        paintWithFlags(0, g, rect, state, settings);
    }

    @Override
    public void layout(int part, Rectangle inner, Rectangle outer, int order)
    {
        if (type != SimpleBorderType.Underlying.None)
        {
            int flags = getStyleFlags(part, order);
            int style = getStyle();

            Rectangle rect = inner.copy();
            // Clears bits 0xc for the same styles as paintWithFlags part 1, so the inset here
            // matches the strip that part draws.
            if (part == 1 && (style == 99 || style == 147 || (style & 4) != 0))
            {
                flags &= ~0xc;
            }

            BorderPainter.insetByBorders(inner, style, flags, true);

            // For part 1, order 0 puts the left edge back to its pre-inset x and order 1 puts the
            // top edge back to its pre-inset y.
            if (part == 1)
            {
                if (order == 0)
                {
                    inner.setX(rect.getX());
                }
                else if (order == 1)
                {
                    inner.setY(rect.getY());
                }
            }
            else if (part == 2 && !internalOpposite && (style & 4) == 0)
            {
                // A second inset for the extra border that paintWithFlags part 2 draws when
                // internalOpposite is false and style bit 4 is clear.
                BorderPainter.insetByBorders(inner, style, flags, true);
            }
        }
    }


    /**
     * For part 1, orders 0 and 2 get 134 and orders 1 and 3 get 137; every other part or order
     * gets 143.
     */
    private int getStyleFlags(int part, int order)
    {
        if (part == 1)
        {
            switch (order)
            {
                case 0: return 134;
                case 1: return 137;
                case 2: return 134;
                case 3: return 137;
            }
        }

        return 143;
    }

    /**
     * Any type outside the listed constants, including None, maps to 0.
     */
    private int getInternalStyle()
    {
        switch (type)
        {
            case SimpleBorderType.Underlying.Color: return 6;
            case SimpleBorderType.Underlying.Dark: return 262;
            case SimpleBorderType.Underlying.Light: return 518;
            case SimpleBorderType.Underlying.SunkenOuter: return 130;
            case SimpleBorderType.Underlying.SunkenInner: return 33;
            case SimpleBorderType.Underlying.RaisedOuter: return 66;
            case SimpleBorderType.Underlying.RaisedInner: return 17;
            case SimpleBorderType.Underlying.Raised: return 83;
            case SimpleBorderType.Underlying.Etched: return 99;
            case SimpleBorderType.Underlying.Bump: return 147;
            case SimpleBorderType.Underlying.Sunken: return 163;
        }
        return 0;
    }

    private PropertyManager.PropertyState getPropertyInfo()
    {
        return null;
    }

    /**
     * Same values as getInternalStyle for Color, Dark, Light, Etched and Bump, but the outer,
     * inner and full sunken and raised pairs are swapped.
     */
    private int getStyle()
    {
        switch (type)
        {
            case SimpleBorderType.Underlying.Color: return 6;
            case SimpleBorderType.Underlying.Dark: return 262;
            case SimpleBorderType.Underlying.Light: return 518;
            case SimpleBorderType.Underlying.SunkenOuter: return 66;
            case SimpleBorderType.Underlying.SunkenInner: return 17;
            case SimpleBorderType.Underlying.RaisedOuter: return 130;
            case SimpleBorderType.Underlying.RaisedInner: return 33;
            case SimpleBorderType.Underlying.Raised: return 163;
            case SimpleBorderType.Underlying.Etched: return 99;
            case SimpleBorderType.Underlying.Bump: return 147;
            case SimpleBorderType.Underlying.Sunken: return 83;
        }

        return 0;
    }

    @Override
    public String ToString()
    {
        return "Simple Border";
    }

    private void load(IPersistReader reader)
    {
        if (null == this)
        {
            return;
        }

        // beginRead must come before the canRead checks, because the manager uses it to set up
        // reading.
        properties.beginRead(reader);

        boolean loadedByStyle = (reader.getStyle() & 2) != 0;
        // properties that are not found in the reader are reset unless bit 1 of the style is set
        boolean fullStyle = (reader.getStyle() & 1) == 0;

        boolean found = false;
        // Each property follows the same pattern: read it only if the manager allows, store it
        // through setValue when the reader found it, otherwise reset it when the reader's style
        // bit 1 is clear.
        if (properties.canRead(reader, PropertyKeys.Type))
        {
            IPersistReader.EnumProperty params = new IPersistReader.EnumProperty("Type", Type.typeOf(SimpleBorderType.Underlying.class), found);
            long typeVal = reader.readEnum(params);
            found = params.found;

            if (found)
            {
                // The enum is read as a long and narrowed to int before it is stored.
                type = (int)properties.setValue((int)typeVal, PropertyKeys.Type);
            }
        }

        if (fullStyle && !found)
        {
            resetType();
        }

        found = false;
        if (properties.canRead(reader, PropertyKeys.Color))
        {
            Color val = new Color().copy();
            found = reader.readColor("Color", val);
            if (found)
            {
                color.copyFrom((Color)properties.setValue(val.copy(), PropertyKeys.Color));
            }
        }

        if (fullStyle && !found)
        {
            resetColor();
        }

        found = false;
        if (properties.canRead(reader, PropertyKeys.InternalOpposite))
        {
            IPersistReader.BooleanProperty params = new IPersistReader.BooleanProperty("InternalOpposite", false);
            found = reader.readBoolean(params);
            boolean val = params.value;

            if (found)
            {
                internalOpposite = (boolean)properties.setValue(val, PropertyKeys.InternalOpposite);
            }
        }

        if (fullStyle && !found)
        {
            resetInternalOpposite();
        }
    }

    private void resetPropertyValues()
    {
        properties.resetValues();
    }

    public void resetColor()
    {
        Color color = Color.Empty.copy();

        // resetValue takes the default and returns the value to keep, which is then copied into
        // the field; the other reset methods work the same way.
        Object obj = properties.resetValue(PropertyKeys.Color, color);
        color = (Color)obj;
        this.color.copyFrom(color);
    }

    private void discardPropertyValues()
    {
        properties.store();
    }

    public void resetInternalOpposite()
    {
        boolean internalOpposite = false;

        Object obj = properties.resetValue(PropertyKeys.InternalOpposite, internalOpposite);
        internalOpposite = (boolean)obj;
        this.internalOpposite = internalOpposite;
    }

    public void resetType()
    {
        int type = SimpleBorderType.Underlying.Color;

        Object obj = properties.resetValue(PropertyKeys.Type, type);
        type = (int)obj;
        this.type = type;
    }

    private void fillPropertyInfo(PropertyState state)
    {
        // Visits the node in the manager and then reads back whether it is modified and whether it
        // is removed, the latter reported as local.
        properties.visit(state.property, state.level, state.index);
        state.modified = properties.isModified();
        state.local = properties.isRemoved();
    }

    private void applyValue(ChartItem property, int level, int index, boolean userApply)
    {
        properties.insert(property, level, index);
    }

    private void save(IPersistWriter writer)
    {
        if (null == this)
        {
            return;
        }

        // beginWrite must come before the canWrite checks, and only properties the manager allows
        // are written, under the same names load reads.
        properties.beginWrite(writer);

        boolean loadedByStyle = (writer.getStyle() & 2) != 0;

        if (properties.canWrite(writer, PropertyKeys.Type))
        {
            writer.writeEnum("Type", type, Type.typeOf(SimpleBorderType.Underlying.class));
        }
        if (properties.canWrite(writer, PropertyKeys.Color))
        {
            writer.writeColor("Color", color.copy());
        }
        if (properties.canWrite(writer, PropertyKeys.InternalOpposite))
        {
            writer.writeBoolean("InternalOpposite", internalOpposite);
        }
    }

    private boolean ShouldSerializeColor()
    {
        return properties.shouldSerialize(PropertyKeys.Color);
    }

    private boolean shouldSerializeInternalOpposite()
    {
        return properties.shouldSerialize(PropertyKeys.InternalOpposite);
    }

    private boolean shouldSerializeType()
    {
        return properties.shouldSerialize(PropertyKeys.Type);
    }

    public void read(IPersistReader reader)
    {
        load(reader);
    }

    public void write(IPersistWriter writer)
    {
        save(writer);
    }

    /**
     * onLoad resets the manager's values and onSave stores them, so each pairs with the read and
     * write calls above.
     */
    @Override
    public void onLoad()
    {
        resetPropertyValues();
    }

    @Override
    public void onSave()
    {
        discardPropertyValues();
    }

    @Override
    public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args)
    {
        // The recursive flag of args becomes the initialized field of the state.
        PropertyState state = new PropertyState(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
        fillPropertyInfo(state);
        args.modified = state.modified;
        // args.complete receives the removed flag from the manager, not a completion result.
        args.complete = state.local;
    }

    @Override
    public void loadData(ChartItem property, int level, int index, boolean userApply)
    {
        applyValue(property, level, index, userApply);
    }

    @Override
    public void onDetach()
    {

    }

    /** A simple border holds no brush or image of its own, so there is nothing to release. */
    public void dispose()
    {
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
    {
        // Color is copied into this object's own instance, while host is shared by reference with
        // the source border.
        SimpleBorder other = (SimpleBorder)obj;
        super._shallowCopyFrom(other);
        color.copyFrom(other.color);
        host = other.host;
        internalOpposite = other.internalOpposite;
        type = other.type;
        properties.copyFrom(other.properties);
        return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        createValueTypeFields();
    }

    /**
     * Replaces the color and property manager with fresh instances, discarding any values they
     * held.
     */
    public void createValueTypeFields()
    {
        color = new Color();
        properties = new PropertyManager();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_Adornments_8();
    }

    /// <summary>
    /// Indexes of the managed properties.
    /// </summary>        
    static final class PropertyKeys extends com.belnevo.sfxnet.System.Object
    {
        /**
         * These indices match the positions in propertyNames: Type 0, Color 1, InternalOpposite 2.
         */
        public static final int Color = 1;
        public static final int InternalOpposite = 2;
        public static final int Type = 0;

        private PropertyKeys()
        {
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_Adornments_8();
        }
    }

    /**
     * Carries one property node with its level and index into fillPropertyInfo and brings back its
     * modified and local flags.
     */
    static class PropertyState
    {
        private PropertyState(DataItem property, int level, int index, boolean initialized, boolean modified, boolean local)
        {
            this.property = property;
            this.level = level;
            this.index = index;
            this.initialized = initialized;
            this.modified = modified;
            this.local = local;
        }

        public DataItem property = null;
        public int level = 0;
        public int index = 0;
        public boolean initialized = false;
        public boolean modified = false;
        public boolean local = false;

        public boolean getModified()
        {
            return modified;
        }

        public boolean getLocal()
        {
            return local;
        }
    }

    /// <summary>
    /// array of property names
    /// </summary>
    private static String[] propertyNames = null;
    static
    {
        // The order must match the PropertyKeys indices, since the manager is initialized with
        // this array.
        propertyNames = new String[]
        {
            "Type",
            "Color",
            "InternalOpposite"
        };
    }    
}
