/*
 * Holds the spacing, border, color, gradient and sub-item settings of an adornment style, and
 * fills them from a NameProvider entry. load finds the entry, then reads values in a fixed order:
 * flags, then border type and border color if the flags ask for them, then title, name, insets,
 * counts, stops, shadow offset and sub items, and finally gradient settings if flagged. The code
 * relies on each getCount and getDisplayName call returning the next stored value, so the order of
 * reads must match the entry's layout. After the base values, load calls the onLoaded hook and
 * then resets the reader. readStyle reads only the leading flags; assign and resetFields copy or
 * renew the same set of fields.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.NameFlags;
import com.belnevo.pelvorix.server.internal.Adornments.PainterFlags;
import com.belnevo.pelvorix.server.internal.Adornments.RectangleDock;
import com.belnevo.pelvorix.server.internal.Adornments.SimpleBorderType;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LinearGradientMode;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.Bounds;

public abstract class AdornmentStyleBase extends Object implements AdornmentBase {
    public Bounds margin = new Bounds();
    
    public Bounds padding = new Bounds();
    
    public Bounds borderWidths = new Bounds();
    
    public Bounds shadowOffset = new Bounds();
    
    public Bounds cornerRadius = new Bounds();
    
    public Bounds innerMargin = new Bounds();
    
    public Bounds outerMargin = new Bounds();
    
    public Int32 itemCount = new Int32(0);
    
    public Int32 gradientCount = new Int32(0);
    
    public String styleName = null;
    
    public String styleTitle = null;
    
    /**
     * Flags describing which optional settings the style carries.
     */
    public PainterFlags.Underlying flags = new PainterFlags.Underlying();
    
    public AdornmentLayout [] subItems = null;
    
    public Padding2 [] stops = null;
    
    public Bounds contentPadding = new Bounds();
    
    public Bounds textPadding = new Bounds();
    
    public SimpleBorderType.Underlying borderType = new SimpleBorderType.Underlying();
    
    public Padding2 [] hoverStops = null;
    
    public LinearGradientMode.Value gradientMode = new LinearGradientMode.Value();
    
    public ElementColor.Underlying gradientColor = new ElementColor.Underlying();
    
    public Color borderColor = new Color();
    
    public ElementColor.Underlying borderColorKind = new ElementColor.Underlying();
    
    {
        // Runs for every new instance. A style whose flags lack BorderColor keeps the Border kind.
        this.borderColorKind.copyFrom(ElementColor.Border.mUnderlyingValue);
    }
    
    /**
     * Reads four successive counts as left, top, right and bottom. For example, stored values 1,
     * 2, 3, 4 give Bounds(1, 2, 3, 4). Each call consumes exactly four values.
     */
    public static Bounds readInsets(final NameProvider reader) {
        final Int32 left = new Int32(0);
        final Int32 top = new Int32(0);
        final Int32 right = new Int32(0);
        final Int32 bottom = new Int32(0);
        left.copyFrom(reader.getCount());
        top.copyFrom(reader.getCount());
        right.copyFrom(reader.getCount());
        bottom.copyFrom(reader.getCount());
        return new Bounds(left.copyValue(), top.copyValue(), right.copyValue(), bottom.copyValue());
    }
    
    /**
     * Parses a color written as "a,r,g,b" or "r,g,b".
     */
    public static Color parseColor(final String s) {
        // A null or zero-length string yields a transparent color rather than Color.Empty.
        if (String.areEqual(s, null).mValue || Int32.isEqual(s.getLength(), new Int32(0)).mValue) {
            return Color.getTransparent();
        }
        // The string is split on commas only, and the number of parts decides the layout.
        final String [] values = s.split(new Char [] {new Char(',')});
        final Int32 alpha = new Int32(255);
        final Int32 r = new Int32(0);
        final Int32 g = new Int32(0);
        final Int32 b = new Int32(0);
        int ix = 0;
        // With three parts, ix becomes -1 so that parts 0..2 feed r, g and b and alpha stays 255.
        // Example: "255,10,20,30" gives a=255, r=10, g=20, b=30, while "10,20,30" gives a=255, r=10,
        // g=20, b=30.
        if (Int32.isEqual(new Int32(values.length), new Int32(3)).mValue) {
            ix = -1;
        } else {
            // Any part count other than three or four, such as "10,20", returns Color.Empty.
            if (!Int32.isEqual(new Int32(values.length), new Int32(4)).mValue) {
                return Color.Empty;
            }
            // With four parts, ix stays 0, so part 0 becomes alpha and parts 1 to 3 feed r, g and
            // b.
            alpha.copyFrom(Int32.parse(values[0]));
        }
        r.copyFrom(Int32.parse(values[ix + 1]));
        g.copyFrom(Int32.parse(values[ix + 2]));
        b.copyFrom(Int32.parse(values[ix + 3]));
        return Color.fromArgb(alpha.copyValue(), r.copyValue(), g.copyValue(), b.copyValue());
    }
    
    /**
     * Consumes the next display name from the reader and interprets it with parseColor.
     */
    public static Color readColor(final NameProvider reader) {
        final String s = reader.getDisplayName();
        return parseColor(s);
    }
    
    /**
     * Reads a count and then five values per stop, in the order dock, left, top, right, bottom.
     * Two stops therefore consume 1 + 10 values.
     */
    public static Padding2 [] readStops(final NameProvider reader) {
        final Int32 ix = new Int32(0);
        final Int32 count = new Int32(0);
        count.copyFrom(reader.getCount());
        // A zero count returns null, not an empty array, so callers of stops and hoverStops must
        // allow for null.
        if (Int32.isEqual(count, new Int32(0)).mValue) {
            return null;
        }
        final Padding2 [] items = Padding2.createArray(count);
        while (Int32.isLess(ix, count).mValue) {
            items[ix.mValue].dock = RectangleDock.Underlying.fromValue(reader.getCount()).mValue;
            items[ix.mValue].left = reader.getCount().mValue;
            items[ix.mValue].top = reader.getCount().mValue;
            items[ix.mValue].right = reader.getCount().mValue;
            items[ix.mValue].bottom = reader.getCount().mValue;
            Int32.postIncrement(ix);
        }
        return items;
    }
    
    /**
     * Consumes the next display name and converts it to a member of enumType. The true argument
     * asks for case-insensitive matching of the member name.
     */
    private static Enum readEnum(final NameProvider reader, final Type enumType) {
        return (Enum)Enum.parse(enumType, reader.getDisplayName(), new Boolean(true));
    }
    
    /**
     * Reads the style settings when the named entry is present in the reader.
     */
    protected void load(final NameProvider reader, final String name, final String typeName) {
        // With a null reader, nothing is read and every field keeps its current value.
        if (Object.referenceNotEquals(reader, null).mValue) {
            String _typeName = typeName;
            // Without an explicit typeName, the looked-up name is built from name with a ".txt"
            // suffix and the NoPath flag.
            if (String.areEqual(_typeName, null).mValue) {
                _typeName = reader.formatName(null, name, new String(".txt"), NameFlags.NoPath.mUnderlyingValue);
            }
            // If the entry is absent, the style is left unchanged and the reader is not reset.
            if (reader.isPresent(_typeName).mValue) {
                this.flags.copyFrom((PainterFlags.Underlying)readEnum(reader, Type.fromClass(PainterFlags.Underlying.class)));
                // The border type value is stored only when the InternalRectObj flag is set.
                // Otherwise nothing is read for it, and the next value goes to the border color or
                // title.
                if (PainterFlags.Underlying.isNotEqual(PainterFlags.Underlying.and(this.flags, PainterFlags.InternalRectObj.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue) {
                    this.borderType.copyFrom((SimpleBorderType.Underlying)readEnum(reader, Type.fromClass(SimpleBorderType.Underlying.class)));
                }
                if (PainterFlags.Underlying.isNotEqual(PainterFlags.Underlying.and(this.flags, PainterFlags.BorderColor.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue) {
                    final String colorText = reader.getDisplayName();
                    // Text containing a comma is treated as a color literal. For example,
                    // "0,0,255" fills borderColor. Text without a comma, such as "Border", is
                    // parsed as an ElementColor member and fills borderColorKind instead.
                    if (Int32.isGreater(colorText.indexOf(new Char(',')), Int32.negate(new Int32(1))).mValue) {
                        this.borderColor.copyFrom(parseColor(colorText));
                    } else {
                        final ElementColor.Underlying k = (ElementColor.Underlying)Enum.parse(Type.fromClass(ElementColor.Underlying.class), colorText, new Boolean(true));
                        this.borderColorKind.copyFrom(k);
                    }
                }
                // The title is read before the name. Swapping these two lines would exchange the
                // values.
                this.styleTitle = reader.getDisplayName();
                this.styleName = reader.getDisplayName();
                this.padding.copyFrom(readInsets(reader));
                this.borderWidths.copyFrom(readInsets(reader));
                this.cornerRadius.copyFrom(readInsets(reader));
                this.margin.copyFrom(readInsets(reader));
                this.outerMargin.copyFrom(readInsets(reader));
                // itemCount sits between outerMargin and innerMargin in the stream, and
                // gradientCount comes after innerMargin. Moving either read shifts every later
                // value.
                this.itemCount.copyFrom(reader.getCount());
                this.innerMargin.copyFrom(readInsets(reader));
                this.gradientCount.copyFrom(reader.getCount());
                this.contentPadding.copyFrom(readInsets(reader));
                this.textPadding.copyFrom(readInsets(reader));
                // stops is null when the stored count is zero.
                this.stops = readStops(reader);
                this.shadowOffset.copyFrom(readInsets(reader));
                // This count of sub items is read here, and each AdornmentLayout then reads its
                // own values from the same reader. A count of zero or less leaves subItems
                // unchanged, which is null on a fresh instance.
                final Int32 ciItems = reader.getCount().copyValue();
                if (Int32.isGreater(ciItems, new Int32(0)).mValue) {
                    this.subItems = new AdornmentLayout[ciItems.mValue];
                    final Int32 i = new Int32(0);
                    while (Int32.isLess(i, ciItems).mValue) {
                        this.subItems[i.mValue] = new AdornmentLayout(reader);
                        Int32.postIncrement(i);
                    }
                }
                // The gradient mode, gradient color and hover stops are read only when
                // GradientList is set. They follow the sub items in the stream.
                if (PainterFlags.Underlying.isNotEqual(PainterFlags.Underlying.and(this.flags, PainterFlags.GradientList.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue) {
                    this.gradientMode.copyFrom((LinearGradientMode.Value)(java.lang.Object)(readEnum(reader, Type.fromClass(LinearGradientMode.Value.class))));
                    this.gradientColor.copyFrom((ElementColor.Underlying)readEnum(reader, Type.fromClass(ElementColor.Underlying.class)));
                    this.hoverStops = readStops(reader);
                }
                // onLoaded receives the reader positioned after all base values, so a subclass
                // continues reading where the base stopped.
                onLoaded(reader);
                // The reset comes after onLoaded, so subclass reads happen before the reader is
                // rewound.
                reader.reset();
            }
        }
    }
    
    /**
     * Polymorphic subclasses can initialize themselves within this method.
     */
    protected void onLoaded(final NameProvider reader) {
    }
    
    /**
     * Each subclass decides how its loaded settings are applied.
     */
    public abstract void applyStyle();
    
    /**
     * Each subclass builds the painter that draws with these settings.
     */
    public abstract PainterBase createPainter();
    
    /**
     * Reads only the painter flags of the named style.
     */
    public static PainterFlags.Underlying readStyle(final StyleLoadArgs jobStack) {
        // If the file is not present, zero flags are returned.
        PainterFlags.Underlying flags = new PainterFlags.Underlying(0);
        // resolvedName is cleared here and not assigned again in this method.
        jobStack.resolvedName = null;
        if (jobStack.reader.isPresent(jobStack.fileName).mValue) {
            flags.copyFrom((PainterFlags.Underlying)readEnum(jobStack.reader, Type.fromClass(PainterFlags.Underlying.class)));
            if (PainterFlags.Underlying.isNotEqual(PainterFlags.Underlying.and(flags, PainterFlags.InternalRectObj.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue) {
                // The border type text is read and discarded so that the reader advances the same
                // way as in load.
                jobStack.reader.getDisplayName();
            }
            jobStack.reader.reset();
        }
        return flags;
    }
    
    @Override
    public Object assign(final Object r) {
        // r must be an AdornmentStyleBase, or the cast throws ClassCastException. Value fields are
        // copied into this instance's holders with copyFrom. styleName, styleTitle, subItems,
        // stops and hoverStops are assigned by reference, so their arrays are shared with r.
        super.assign((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r);
        this.padding.copyFrom(((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).padding);
        this.borderWidths.copyFrom(((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).borderWidths);
        this.shadowOffset.copyFrom(((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).shadowOffset);
        this.cornerRadius.copyFrom(((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).cornerRadius);
        this.innerMargin.copyFrom(((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).innerMargin);
        this.outerMargin.copyFrom(((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).outerMargin);
        this.margin.copyFrom(((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).margin);
        this.itemCount.copyFrom(((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).itemCount);
        this.gradientCount.copyFrom(((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).gradientCount);
        this.styleName = ((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).styleName;
        this.styleTitle = ((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).styleTitle;
        this.flags.copyFrom(((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).flags);
        this.subItems = ((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).subItems;
        this.stops = ((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).stops;
        this.contentPadding.copyFrom(((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).contentPadding);
        this.textPadding.copyFrom(((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).textPadding);
        this.borderType.copyFrom(((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).borderType);
        this.hoverStops = ((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).hoverStops;
        this.gradientMode.copyFrom(((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).gradientMode);
        this.gradientColor.copyFrom(((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).gradientColor);
        this.borderColor.copyFrom(((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).borderColor);
        this.borderColorKind.copyFrom(((com.belnevo.pelvorix.server.internal.AdornmentStyleBase)r).borderColorKind);
        return this;
    }
    
    @Override
    public void resetFields() {
        // Value fields get fresh default instances. styleName, styleTitle, subItems, stops and
        // hoverStops keep their current references.
        super.resetFields();
        this.margin = new Bounds();
        this.padding = new Bounds();
        this.borderWidths = new Bounds();
        this.shadowOffset = new Bounds();
        this.cornerRadius = new Bounds();
        this.innerMargin = new Bounds();
        this.outerMargin = new Bounds();
        this.itemCount = new Int32();
        this.gradientCount = new Int32();
        this.flags = new PainterFlags.Underlying();
        this.contentPadding = new Bounds();
        this.textPadding = new Bounds();
        this.borderType = new SimpleBorderType.Underlying();
        this.gradientMode = new LinearGradientMode.Value();
        this.gradientColor = new ElementColor.Underlying();
        this.borderColor = new Color();
        this.borderColorKind = new ElementColor.Underlying();
    }
    
    /**
     * Bundles the reader and the entry name that readStyle looks up.
     */
    public static class StyleLoadArgs {
        /**
         * The reader used to read the style items.
         */
        public NameProvider reader = null;
        
        /**
         * The name looked up in the reader.
         */
        public String fileName = null;
        
        /**
         * readStyle sets this to null.
         */
        public String resolvedName = null;
        
        public StyleLoadArgs(final NameProvider reader, final String fileName, final String resolvedName) {
            super();
            this.reader = reader;
            this.fileName = fileName;
            this.resolvedName = resolvedName;
        }
    }
    
    /**
     * Each call returns a new assembly object.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Adornments();
    }
}
