/*
 * Holds the attributes of one legend item (visibility, inversion, order, text color, font style,
 * expansion and a child flag) as plain fields that mirror a PropertyManager store. Each setter
 * writes through store.setValue under a fixed key, keeps the returned value in the field, and in
 * most cases tells the attached ambient what to refresh. readProperties loads the entries the
 * store allows and can fall back to reset methods, and writeProperties emits only what the store
 * permits. applyState copies explicitly set values into a FontContext, and the PropertyManagerArgs
 * entry points forward to the store's visit and insert.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

public class LegendItemAttributes extends com.belnevo.sfxnet.System.Object implements IRequiresAmbient, IPersistable, IPropertyManagerContainer
{
    /**
     * Null until setAmbient is called; while it is null, invalidate and markDirty do nothing.
     */
    private IAmbient ambient = null;
    private boolean expanded = false;
    private int fontStyle = 0;
    private boolean hasChildren = false;
    private boolean inverted = false;
    private int orderIndex = 0;
    /**
     * Setters, resets, reads and copies write into this instance rather than replacing it, so a
     * reference obtained from getTextColor sees later changes.
     */
    private Color textColor = new Color();
    private boolean visible = false;
    private PropertyManager store = new PropertyManager();
    static final class PropertyKeys extends com.belnevo.sfxnet.System.Object
    {
        /**
         * Each key equals its position in propertyNames, so propertyNames[k] is the persisted name
         * for key k.
         */
        public static final int Expanded = 5;
        public static final int FontStyle = 4;
        public static final int HasChildren = 6;
        public static final int Inverted = 1;
        public static final int OrderIndex = 2;
        public static final int TextColor = 3;
        public static final int Visible = 0;

        private PropertyKeys() { }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }
    }


    public LegendItemAttributes()
    {
        // propertyNames is filled by the static initializer, which runs before any instance is
        // constructed.
        store.registerProperties(LegendItemAttributes.propertyNames, new int[0]);
        // These assignments bypass the store, so they are not counted as set. fontStyle becomes 0
        // - 1 = -1. The constructor starts with orderIndex -1, fontStyle -1 and visible true,
        // while the reset methods restore 0, 0 and true.
        orderIndex = -1;
        fontStyle = this.getFontStyle() - 1;
        visible = true;
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    public void setExpanded(boolean value)
    {
        // The field takes whatever the store returns, not the raw argument. Changes to expansion,
        // order and visibility pass 512 | 48 = 560 to the ambient.
        expanded = (Boolean)store.setValue(Boolean.valueOf(value), 5);
        invalidate(48);
    }

    public int getFontStyle()
    {
        return fontStyle;
    }

    public void setFontStyle(int value)
    {
        fontStyle = (Integer)store.setValue(Integer.valueOf(value), 4);
        // Changes that affect only appearance use markDirty, which passes 512 alone.
        markDirty();
    }

    public boolean hasChildren()
    {
        return hasChildren;
    }

    public void setHasChildren(boolean value)
    {
        // Unlike the other setters, this one sends nothing to the ambient.
        hasChildren = (Boolean)store.setValue(Boolean.valueOf(value), 6);
    }

    public boolean getInverted()
    {
        return inverted;
    }

    public void setInverted(boolean value)
    {
        inverted = (Boolean)store.setValue(Boolean.valueOf(value), 1);
        markDirty();
    }

    public int getOrderIndex()
    {
        return orderIndex;
    }

    public void setOrderIndex(int value)
    {
        orderIndex = (Integer)store.setValue(Integer.valueOf(value), 2);
        invalidate(48);
    }

    public Color getTextColor()
    {
        return textColor;
    }

    public void setTextColor(Color value)
    {
        // The argument is copied before it is stored, so later changes to the caller's Color do
        // not reach this object; a null argument throws at copy().
        textColor.copyFrom((Color)store.setValue(value.copy(), 3));
        markDirty();
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(boolean value)
    {
        visible = (Boolean)store.setValue(Boolean.valueOf(value), 0);
        invalidate(48);
    }

    public static class FontContext
    {
        public Color textColor = new Color();
        public Font font = null;

        public FontContext(Color color, Font font)
        {
            // Keeps the caller's Color object itself, so applyState writes into that caller-owned
            // instance.
            textColor = color;
            this.font = font;
        }

        public Font getFont()
        {
            return font;
        }
    }


    public void applyState(FontContext context)
    {
        // Only values explicitly set in the store override the context; unset attributes leave its
        // color and font as they were.
        if (this.hasTextColorValue())
        {
            context.textColor.copyFrom(this.getTextColor());
        }
        if (this.hasFontStyleValue())
        {
            // Builds a new Font from the current one with this style and swaps the context's
            // reference, leaving the old Font unchanged.
            context.font = new Font(context.font, this.getFontStyle());
        }
    }

    public void setAmbient(IAmbient value)
    {
        this.ambient = value;
    }

    private PropertyManager.PropertyState findEntry()
    {
        return null;
    }

    protected void readProperties(IPersistReader reader)
    {
        store.beginRead(reader);

        boolean isBinary = (reader.getStyle() & 2) != 0;
        // When style bit 1 is clear, each missing entry except Visible is restored through its
        // reset method, which also calls markDirty.
        boolean shouldApplyDefaults = (reader.getStyle() & 1) == 0;

        boolean useValue = false;
        {
            // Visible has no default branch, so when its entry is absent the field keeps its
            // current value.
            boolean loadValue = store.canRead(reader, 0);
            if (loadValue)
            {
                IPersistReader.BooleanEntry entry = new IPersistReader.BooleanEntry(propertyNames[0], false);
                useValue = reader.readBoolean(entry);
                boolean value__ = entry.value;

                if (useValue)
                {
                    visible = (Boolean)store.setValue(Boolean.valueOf(value__), 0);
                }
            }
        }

        useValue = false;
        {
            boolean loadValue = store.canRead(reader, 1);
            if (loadValue)
            {
                IPersistReader.BooleanEntry entry = new IPersistReader.BooleanEntry(propertyNames[1], false);
                useValue = reader.readBoolean(entry);
                boolean value_ = entry.value;

                if (useValue)
                {
                    inverted = (Boolean)store.setValue(Boolean.valueOf(value_), 1);
                }
            }
            if (shouldApplyDefaults && !useValue)
            {
                this.resetInverted();
            }
        }

        useValue = false;
        {
            boolean loadValue = store.canRead(reader, 2);
            if (loadValue)
            {
                IPersistReader.IntEntry entry = new IPersistReader.IntEntry(propertyNames[2], 0);
                useValue = reader.readInt(entry);
                int value = entry.value;

                if (useValue)
                {
                    orderIndex = (Integer)store.setValue(Integer.valueOf(value), 2);
                }
            }
            if (shouldApplyDefaults && !useValue)
            {
                this.resetOrderIndex();
            }
        }

        useValue = false;
        {
            boolean loadValue = store.canRead(reader, 3);
            if (loadValue)
            {
                Color color = new Color().copy();
                // Uses the same name as propertyNames[3]; the reader fills a fresh Color, which is
                // copied again before it is stored.
                useValue = reader.readColor("TextColor", color);
                if (useValue)
                {
                    textColor.copyFrom((Color)store.setValue(color.copy(), 3));
                }
            }
            if (shouldApplyDefaults && !useValue)
            {
                this.resetTextColor();
            }
        }

        useValue = false;
        {
            boolean loadValue = store.canRead(reader, 4);
            if (loadValue)
            {
                // The found flag starts false and is set by the read; the long result is narrowed
                // to int before storing.
                IPersistReader.EnumEntry enm = new IPersistReader.EnumEntry(propertyNames[4], Type.fromClass(FontStyle.Underlying.class), useValue);
                long enum_long = reader.readEnum(enm);
                int value = (int)enum_long;
                useValue = enm.found;

                if (useValue)
                {
                    fontStyle = (Integer)store.setValue(Integer.valueOf(value), 4);
                }
            }
            if (shouldApplyDefaults && !useValue)
            {
                this.resetFontStyle();
            }
        }

        useValue = false;
        {
            boolean loadValue = store.canRead(reader, 5);
            if (loadValue)
            {
                IPersistReader.BooleanEntry entry = new IPersistReader.BooleanEntry(propertyNames[5], false);
                useValue = reader.readBoolean(entry);
                boolean value__ = entry.value;

                if (useValue)
                {
                    expanded = (Boolean)store.setValue(Boolean.valueOf(value__), 5);
                }
            }
            if (shouldApplyDefaults && !useValue)
            {
                this.resetExpanded();
            }
        }

        useValue = false;
        {
            boolean loadValue = store.canRead(reader, 6);
            if (loadValue)
            {
                IPersistReader.BooleanEntry entry = new IPersistReader.BooleanEntry(propertyNames[6], false);
                useValue = reader.readBoolean(entry);
                boolean value__ = entry.value;

                if (useValue)
                {
                    hasChildren = (Boolean)store.setValue(Boolean.valueOf(value__), 6);
                }
            }
            if (shouldApplyDefaults && !useValue)
            {
                this.resetHasChildren();
            }
        }
    }

    protected void resetValues()
    {
        store.resetValues();
    }

    private void markDirty()
    {
        invalidate(0);
    }

    private void invalidate(int flags)
    {
        if (ambient != null)
        {
            // Bit 512 is set on every call, and callers add 48 for changes to visibility, order or
            // expansion.
            ambient.setActiveIndex(512 | flags);
        }
    }

    protected void clearValues()
    {
        store.clearValues();
    }

    public void resetExpanded()
    {
        // Each reset restores its default through the store and then calls markDirty, including
        // the reset for HasChildren, whose setter notifies nothing.
        expanded = (Boolean)store.resetValue(5, Boolean.valueOf(false));
        this.markDirty();
    }

    public void resetFontStyle()
    {
        fontStyle = (Integer)store.resetValue(4, Integer.valueOf(0));
        this.markDirty();
    }

    public void resetHasChildren()
    {
        hasChildren = (Boolean)store.resetValue(6, Boolean.valueOf(false));
        this.markDirty();
    }

    public void resetInverted()
    {
        inverted = (Boolean)store.resetValue(1, Boolean.valueOf(false));
        this.markDirty();
    }

    public void resetOrderIndex()
    {
        orderIndex = (Integer)store.resetValue(2, Integer.valueOf(0));
        this.markDirty();
    }

    public void resetTextColor()
    {
        // The default color is copied so the shared Color.DEFAULT instance is not handed to the
        // store.
        textColor.copyFrom((Color)store.resetValue(3, Color.DEFAULT.copy()));
        this.markDirty();
    }

    public void resetVisible()
    {
        visible = (Boolean)store.resetValue(0, Boolean.valueOf(true));
        this.markDirty();
    }

    public static class PersistState
    {
        public DataItem owner = null;
        public int level = 0;
        public int index = 0;
        public boolean allowed = false;
        public boolean found = false;
        public boolean changed = false;

        public PersistState(DataItem _owner, int _level, int _index, boolean _allowed, boolean _found, boolean _changed)
        {
            owner = _owner;
            level = _level;
            index = _index;
            allowed = _allowed;
            found = _found;
            changed = _changed;
        }

        public boolean isFound()
        {
            return found;
        }

        public boolean isChanged()
        {
            return changed;
        }
    }


    protected void captureState(PersistState state)
    {
        // The store visits the owner first, and only afterwards are isModified and isRemoved read
        // into found and changed.
        store.visit(state.owner, state.level, state.index);
        state.found = store.isModified();
        state.changed = store.isRemoved();
    }

    protected void loadRangeInternal(ChartItem source, int startIndex, int count, boolean includeDefaults)
    {
        store.insert(source, startIndex, count);
    }

    protected void writeProperties(IPersistWriter writer)
    {
        // Each property is written only if canWrite allows it, in key order 0 to 6, under the same
        // names as propertyNames.
        store.beginWrite(writer);
        boolean b = (writer.getStyle() & 2) != 0;
        if (store.canWrite(writer, 0))
        {
            writer.writeBoolean("Visible", visible);
        }
        if (store.canWrite(writer, 1))
        {
            writer.writeBoolean("Inverted", inverted);
        }
        if (store.canWrite(writer, 2))
        {
            writer.writeInt("OrderIndex", orderIndex);
        }
        if (store.canWrite(writer, 3))
        {
            writer.writeColor("TextColor", textColor.copy());
        }
        if (store.canWrite(writer, 4))
        {
            writer.writeEnum("FontStyle", fontStyle, Type.fromClass(FontStyle.Underlying.class));
        }
        if (store.canWrite(writer, 5))
        {
            writer.writeBoolean("Expanded", expanded);
        }
        if (store.canWrite(writer, 6))
        {
            writer.writeBoolean("HasChildren", hasChildren);
        }
    }

    private boolean hasExpandedValue()
    {
        return store.isSet(5);
    }

    private boolean hasFontStyleValue()
    {
        return store.isSet(4);
    }

    private boolean hasHasChildrenValue()
    {
        return store.isSet(6);
    }

    private boolean hasInvertedValue()
    {
        return store.isSet(1);
    }

    private boolean hasOrderIndexValue()
    {
        return store.isSet(2);
    }

    private boolean hasTextColorValue()
    {
        return store.isSet(3);
    }

    private boolean ShouldSerializeVisible()
    {
        return store.isSet(0);
    }

    private static String[] propertyNames = null;
    static
    {
        propertyNames = new String[]
        {
            "Visible",
            "Inverted",
            "OrderIndex",
            "TextColor",
            "FontStyle",
            "Expanded",
            "HasChildren"
        };
    }

    public void read(IPersistReader reader) { load(reader); }

    public void write(IPersistWriter writer) { save(writer); }

    public void load(IPersistReader reader)
    {
        this.readProperties(reader);
    }

    public void save(IPersistWriter writer)
    {
        this.writeProperties(writer);
    }

    public void resetAllValues()
    {
        this.resetValues();
    }

    public void clearAllValues()
    {
        this.clearValues();
    }

    /**
     * onLoad resets every stored value through resetValues, whereas onSave clears them through
     * clearValues.
     */
    public void onLoad() { resetAllValues(); }

    public void onSave() { clearAllValues(); }

    public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args)
    {
        // recursive becomes allowed, and the incoming modified and complete values seed found and
        // changed. captureState then overwrites both, and they are copied back into args.
        PersistState state = new PersistState(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
        this.captureState(state);
        args.modified = state.found;
        args.complete = state.changed;
    }

    /**
     * The level argument is passed as the index and the index argument as the count, and only the
     * item, index and count reach store.insert.
     */
    public void loadData(ChartItem item, int level, int index, boolean recursive) { loadRange(item, level, index, recursive); }

    public void loadRange(ChartItem start, int index, int count, boolean useDefaults)
    {
        this.loadRangeInternal(start, index, count, useDefaults);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _source)
    {
        super._shallowCopyFrom((LegendItemAttributes)_source);
        // The ambient reference is shared with the source, while the text color and store contents
        // are copied into this object's own instances.
        ambient = ((LegendItemAttributes)_source).ambient;
        expanded = ((LegendItemAttributes)_source).expanded;
        fontStyle = ((LegendItemAttributes)_source).fontStyle;
        hasChildren = ((LegendItemAttributes)_source).hasChildren;
        inverted = ((LegendItemAttributes)_source).inverted;
        orderIndex = ((LegendItemAttributes)_source).orderIndex;
        textColor.copyFrom(((LegendItemAttributes)_source).textColor);
        visible = ((LegendItemAttributes)_source).visible;
        store.copyFrom(((LegendItemAttributes)_source).store);
        return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        initFields();
    }

    public void initFields()
    {
        // Replaces textColor and store with fresh instances, so any values held by the old ones
        // are dropped.
        textColor = new Color();
        store = new PropertyManager();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
