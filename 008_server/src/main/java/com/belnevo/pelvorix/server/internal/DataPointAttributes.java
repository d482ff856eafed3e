/*
 * Stores how one chart point or series looks: shape, size, depth, fill and alternate colours, line
 * and border settings, label settings, axes, gallery type and a word of switch bits in flags. The
 * constructor supplies the defaults. getAttribute and setAttribute read and write the same
 * settings by an integer code from 0 to 43. setAttribute also ORs that code's bit from FLAG_MASKS
 * into changedFlags, which therefore accumulates which groups of settings have been written. a
 * copies every field from another instance, while copy clones and then drops tag and cacheKey.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.LineInfo;
import com.belnevo.pelvorix.server.internal.Internal.PointLabelAttributesBase;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DataPointAttributes extends com.belnevo.sfxnet.System.Object
{
    /**
     * Read and written through hasFlag and setFlag. Attribute codes 42, 36, 23 and 24 map onto
     * bits 1, 33554432, 8192 and 67108864.
     */
    public int flags;

    /**
     * Equal to the marker shape 5 and depth 3 that the constructor assigns.
     */
    public static final int DEFAULT_MARKER_SHAPE = 5,
        DEFAULT_DEPTH = 3;

    /**
     * The constructor sets this to 75; attribute code 4 reads and writes it as an Int16.
     */
    public short size = 0;

    public int borderEffect = 0;
    public int barShape = 0;
    public Image image = null;
    public int fillMode = 0;
    public Color fillColor = new Color();
    public Color altColor = new Color();

    public int explodeIndex = 0;
    public Link link = null;
    public short order = 0;
    public LineInfo borderInfo = new LineInfo();
    public LineInfo lineInfo = new LineInfo();
    public short depth = 0;
    public int markerShape = 0;
    public PointLabelAttributesBase labelAttributes = new PointLabelAttributesBase();

    public AxisX axisX = null;
    public AxisY axisY = null;
    public String text = null;
    public int stacked = 0;
    public int gallery = 0;
    public short borderWidth = 0;
    public Font font = null;

    public int elementId = 0;

    public int groupId = 0;

    /** The palette entry the point's fill colour is taken from (its series, or its point when colours go by point). */
    public int paletteIndex = 0;

    public com.belnevo.sfxnet.System.Object tag = null;
    /**
     * copy resets tag and cacheKey, but a carries both over from its source.
     */
    public long cacheKey = 0L;
    /**
     * Only grows, by OR, in setAttribute. a is the one place shown that can lower it, by
     * overwriting it with the source's value.
     */
    public long changedFlags = 0L;

    /**
     * Null until assigned; getGalleryIndex dereferences it, so it must be set before that call.
     */
    public IGalleryType galleryType = null;

    public IGalleryTypeEx galleryTypeEx = null;
    public int galleryPosition = 0;

    public long extraFlags = 0L;

    public DataPointAttributes() {
        // Line width defaults to 2 and border width to 1, both held as Int16 objects; codes 5 and
        // 7 expose them.
        this.lineInfo.width = new Int16((short)2);
        this.borderInfo.width = new Int16((short)1);

        this.flags = 0;
        this.size = 75;

        // init runs before alignment and lineAlignment are assigned, so those two fields hold 1
        // and 2 once the constructor ends.
        this.labelAttributes.init();
        this.labelAttributes.alignment = 1;
        this.labelAttributes.lineAlignment = 2;

        this.fillMode = 0;
        this.fillColor.set(Color.Empty);
        this.altColor.set(Color.Empty);
        this.gallery = 1;
        this.stacked = 0;
        this.borderWidth = 1;

        // Same values as DEFAULT_MARKER_SHAPE and DEFAULT_DEPTH.
        this.markerShape = 5;
        this.depth = 3;

        this.borderEffect = 3;

        this.text = com.belnevo.sfxnet.System.String.Cm;
        this.barShape = 0;
        // explodeIndex starts at -1; code 22 returns it narrowed to a short, and -1 comes back
        // unchanged through that path.
        this.explodeIndex = -1;
    }

    // The version-8 point descriptor's name for copy.
    public DataPointAttributes copyForEdit() { return copy(); }

    public DataPointAttributes copy()
    {
        // memberwiseClone makes the copy. tag and cacheKey are then cleared, so the clone carries
        // neither the source's tag object nor its cache key.
        DataPointAttributes result = (DataPointAttributes) memberwiseClone();
        result.tag = null;
        result.cacheKey = 0L;
        return result;
    }

    public boolean hasFlag(int flag)
    {
        return (this.flags & flag) != 0;
    }

    public void setFlag(int flag, boolean fVal) {
        // Clearing ANDs with flag ^ 0xFFFFFFFF, which equals ~flag. Example: flags 0b1011 with
        // setFlag(0b0010, false) becomes 0b1001, and setFlag(0b0100, true) then makes it 0b1101.
        if (fVal) this.flags |= flag; else
            this.flags &= (flag ^ 0xFFFFFFFF);
    }

    public int getGalleryIndex()
    {
        // Maps galleryPosition through galleryType; throws NullPointerException while galleryType
        // is still null.
        return this.galleryType.getIndex(this.galleryPosition);
    }

    // Returns the boxed value of the attribute identified by the given code.
    public com.belnevo.sfxnet.System.Object getAttribute(int iVal)
    {
        // Every code from 0 to 43 returns a value: 32 yields null and 43 a boxed zero. Any other
        // code, negative ones included, falls out of the switch and throws
        // InvalidArgumentException with the text looked up under "ErrAttrCode".
        switch (iVal) {
        case 0:
            return BarShape.Underlying.valueOf(this.barShape);
        case 1:
            return MarkerShape.Underlying.valueOf(this.markerShape);
        case 2:
            return Int16.box(this.depth);
        case 3:
            return this.image;
        case 4:
            return Int16.box(this.size);
        case 5:
            return Int16.box(this.lineInfo.width.mValue);
        case 6:
            return DashStyle.Underlying.box(this.lineInfo.dashStyle.mValue);
        case 7:
            return Int16.box(this.borderInfo.width.mValue);
        case 8:
            return DashStyle.Underlying.box(this.borderInfo.dashStyle.mValue);
        case 9:
            // The colour, image, link, axis and font codes return the stored object itself, not a
            // copy, so a caller that changes it changes this point as well.
            return this.borderInfo.color;
        case 10:
            return com.belnevo.sfxnet.internal.TextAlignment.Underlying.toObject(this.labelAttributes.alignment);
        case 11:
            return Int16.box(this.labelAttributes.angle);
        case 12:
            return FillMode.Underlying.valueOf(this.fillMode);
        case 13:
            return BorderEffect.Underlying.valueOf(this.borderEffect);
        case 21:
            return Gallery.Underlying.valueOf(this.gallery);
        case 22:
            // explodeIndex is cast to short here, so only values within the short range come back
            // unchanged.
            return Int16.box((short) this.explodeIndex);
        case 14:
            return this.fillColor;
        case 15:
            return this.altColor;
        case 16:
            return this.link;
        case 17:
            return Int16.box(this.borderWidth);
        case 18:
            return Stacked.Underlying.valueOf(this.stacked);
        case 19:
            return this.axisY;
        case 20:
            return this.axisX;
        case 23:
            // The switch is inverted: the attribute reads true while bit 8192 is clear, and code
            // 24 works the same way with bit 67108864.
            return com.belnevo.sfxnet.System.Boolean.valueOf(!hasFlag(8192));
        case 24:
            return com.belnevo.sfxnet.System.Boolean.valueOf(!hasFlag(67108864));
        case 25:
            return com.belnevo.sfxnet.System.Boolean.valueOf(this.labelAttributes.visible);
        case 26:
            return Int16.box(this.order);
        case 27:
            return this.labelAttributes.textColor;
        case 28:
            return this.labelAttributes.backColor;
        case 29:
            return this.labelAttributes.borderColor;
        case 30:
            return Int16.box(this.labelAttributes.borderWidth);
        case 31:
            return this.labelAttributes.font;
        case 32:
            return null;
        case 33:
            return com.belnevo.sfxnet.System.String.box(this.text);
        case 34:
            return LineCap.Underlying.box(this.lineInfo.startCap);
        case 35:
            return LineCap.Underlying.box(this.lineInfo.endCap);
        case 42:
            return com.belnevo.sfxnet.System.Boolean.valueOf(hasFlag(1));
        case 36:
            return com.belnevo.sfxnet.System.Boolean.valueOf(hasFlag(33554432));
        case 37:
            return this.font;
        case 38:
            return com.belnevo.sfxnet.internal.TextAlignment.Underlying.toObject(this.labelAttributes.lineAlignment);
        case 39:
            return this.labelAttributes.offset;
        case 40:
            return com.belnevo.sfxnet.System.String.box(this.labelAttributes.format);
        case 41:
            return com.belnevo.sfxnet.System.Boolean.valueOf(this.labelAttributes.richText);
        case 43:
            return Int32.box(0);
        }
        throw new com.belnevo.sfxnet.internal.InvalidArgumentException(Chart.lookupString("ErrAttrCode"));
    }

    // Stores the attribute identified by the given code and records it as changed.
    public void setAttribute(int iVal, com.belnevo.sfxnet.System.Object oVal) {
        // oVal must have the type that the same code's getAttribute returns; cases that cast, such
        // as the colours, image, link, axes and fonts, throw ClassCastException otherwise.
        switch (iVal) {
        case 0:
            this.barShape = BarShape.Underlying.objectToInt(oVal);
            break;
        case 1:
            this.markerShape = MarkerShape.Underlying.objectToInt(oVal);
            break;
        case 2:
            this.depth = Int16.Unbox(oVal);
            break;
        case 3:
            this.image = (Image) oVal;
            break;
        case 4:
            this.size = Int16.Unbox(oVal);
            break;
        case 5:
            this.lineInfo.width = Int16.box(Int16.Unbox(oVal));
            break;
        case 6:
            this.lineInfo.dashStyle = new DashStyle.Underlying(DashStyle.Underlying.unbox(oVal));
            break;
        case 7:
            this.borderInfo.width = Int16.box(Int16.Unbox(oVal));
            break;
        case 8:
            this.borderInfo.dashStyle = new DashStyle.Underlying(DashStyle.Underlying.unbox(oVal));
            break;
        case 9:
            // The Color is copied into the existing borderInfo.color with set. The font, link and
            // axis cases instead store the passed reference.
            this.borderInfo.color.set((Color) oVal); break;
        case 10:
            this.labelAttributes.alignment = com.belnevo.sfxnet.internal.TextAlignment.Underlying.fromObject((com.belnevo.sfxnet.System.Enum)oVal);
            break;
        case 11:
            this.labelAttributes.angle = Int16.Unbox(oVal);
            break;
        case 12:
            this.fillMode = FillMode.Underlying.objectToInt(oVal);
            break;
        case 13:
            this.borderEffect = BorderEffect.Underlying.objectToInt(oVal);
            break;
        case 21:
            this.gallery = Gallery.Underlying.objectToInt(oVal);
            break;
        case 22:
            // Unboxed from an Int16, so values set through this code stay within the short range.
            this.explodeIndex = Int16.Unbox(oVal);
            break;
        case 14:
            this.fillColor.set((Color) oVal); break;
        case 15:
            this.altColor.set((Color) oVal); break;
        case 16:
            this.link = ((Link) oVal); break;
        case 17:
            this.borderWidth = Int16.Unbox(oVal);
            break;
        case 18:
            this.stacked = Stacked.Underlying.objectToInt(oVal);
            break;
        case 19:
            this.axisY = ((AxisY) oVal); break;
        case 20:
            this.axisX = ((AxisX) oVal); break;
        case 23:
            // Inverted as in getAttribute: passing true clears bit 8192 and passing false sets it,
            // and code 24 does the same for bit 67108864.
            setFlag(8192, !com.belnevo.sfxnet.System.Boolean.asJavaBoolean(oVal));
            break;
        case 24:
            setFlag(67108864, !com.belnevo.sfxnet.System.Boolean.asJavaBoolean(oVal));
            break;
        case 42:
            setFlag(1, com.belnevo.sfxnet.System.Boolean.asJavaBoolean(oVal));
            break;
        case 25:
            this.labelAttributes.visible = com.belnevo.sfxnet.System.Boolean.asJavaBoolean(oVal);
            break;
        case 26:
            this.order = Int16.Unbox(oVal);
            break;
        case 27:
            this.labelAttributes.textColor.set((Color) oVal); break;
        case 28:
            this.labelAttributes.backColor.set((Color) oVal); break;
        case 29:
            this.labelAttributes.borderColor.set((Color) oVal); break;
        case 30:
            this.labelAttributes.borderWidth = Int16.Unbox(oVal);
            break;
        case 31:
            this.labelAttributes.font = ((Font) oVal); break;
        // Code 32 stores nothing but still records its change bit below. Code 43 stores nothing
        // and has mask 0, so it leaves changedFlags unchanged.
        case 32:
            break;
        case 33:
            this.text = com.belnevo.sfxnet.System.String.unbox(oVal);
            break;
        case 34:
            this.lineInfo.startCap = LineCap.Underlying.unbox(oVal);
            break;
        case 35:
            this.lineInfo.endCap = LineCap.Underlying.unbox(oVal);
            break;
        case 36:
            setFlag(33554432, com.belnevo.sfxnet.System.Boolean.asJavaBoolean(oVal));
            break;
        case 37:
            this.font = ((Font) oVal); break;
        case 38:
            this.labelAttributes.lineAlignment = com.belnevo.sfxnet.internal.TextAlignment.Underlying.fromObject((com.belnevo.sfxnet.System.Enum)oVal);
            break;
        case 39:
            this.labelAttributes.offset.set((com.belnevo.sfxnet.System.Drawing.Point) oVal); break;
        case 40:
            this.labelAttributes.format = com.belnevo.sfxnet.System.String.unbox(oVal);
            break;
        case 41:
            this.labelAttributes.richText = com.belnevo.sfxnet.System.Boolean.asJavaBoolean(oVal);
            break;
        case 43:
            break;
        default:
            // An unknown code throws here, before changedFlags is touched.
            throw new com.belnevo.sfxnet.internal.InvalidArgumentException(Chart.lookupString("ErrAttrCode"));
        }
        // Only reached for codes 0 to 43, so getFlagMask never indexes out of range here. Example:
        // setAttribute(14, colour) ORs 8192 into changedFlags.
        this.changedFlags |= getFlagMask(iVal);
    }

    // Change bit recorded for each attribute code.
    private static long[] FLAG_MASKS = null;

    static {
        // Several codes share a bit. 5 and 7 share 64, 6 and 8 share 128, and 10, 38 and 39 share
        // 512. 25, 40 and 41 share 8388608, 24 and 42 share 4194304, and 34 and 35 share
        // 8589934592. Entries above 2^31 need the long element type.
        FLAG_MASKS = new long[]{2L, 4L, 8L, 16L, 32L, 64L, 128L, 64L, 128L, 256L, 512L, 1024L, 2048L, 4096L, 8192L, 16384L,
                32768L, 65536L, 131072L, 262144L, 4294967296L, 524288L, 1048576L, 2097152L, 4194304L, 8388608L,
                16777216L, 33554432L, 67108864L, 134217728L, 268435456L, 536870912L, 1073741824L, 2147483648L,
                8589934592L, 8589934592L, 68719476736L, 17179869184L, 512L, 512L, 8388608L, 8388608L, 4194304L, 0L};
    }

    public static long getFlagMask(int code) {
        // A code outside 0 to 43 throws ArrayIndexOutOfBoundsException.
        return FLAG_MASKS[code];
    }

    /**
     * Copies all fields from value. The colours go through set, and borderInfo, lineInfo and
     * labelAttributes through their own a, so this object keeps its nested instances. image, link,
     * the axes, font, tag and the gallery types become shared references. Unlike copy, tag and
     * cacheKey are taken over too.
     */
    @Override
    public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object value)
    {
        super.a((DataPointAttributes) value);
        this.flags = ((DataPointAttributes) value).flags;
        this.size = ((DataPointAttributes) value).size;
        this.borderEffect = ((DataPointAttributes) value).borderEffect;
        this.barShape = ((DataPointAttributes) value).barShape;
        this.image = ((DataPointAttributes) value).image;
        this.fillMode = ((DataPointAttributes) value).fillMode;
        this.fillColor.set(((DataPointAttributes) value).fillColor);
        this.altColor.set(((DataPointAttributes) value).altColor);
        this.explodeIndex = ((DataPointAttributes) value).explodeIndex;
        this.link = ((DataPointAttributes) value).link;
        this.order = ((DataPointAttributes) value).order;
        this.borderInfo.a(((DataPointAttributes) value).borderInfo);
        this.lineInfo.a(((DataPointAttributes) value).lineInfo);
        this.depth = ((DataPointAttributes) value).depth;
        this.markerShape = ((DataPointAttributes) value).markerShape;
        this.labelAttributes.a(((DataPointAttributes) value).labelAttributes);
        this.axisX = ((DataPointAttributes) value).axisX;
        this.axisY = ((DataPointAttributes) value).axisY;
        this.text = ((DataPointAttributes) value).text;
        this.stacked = ((DataPointAttributes) value).stacked;
        this.gallery = ((DataPointAttributes) value).gallery;
        this.borderWidth = ((DataPointAttributes) value).borderWidth;
        this.font = ((DataPointAttributes) value).font;
        this.elementId = ((DataPointAttributes) value).elementId;
        this.groupId = ((DataPointAttributes) value).groupId;
        this.paletteIndex = ((DataPointAttributes) value).paletteIndex;
        this.tag = ((DataPointAttributes) value).tag;
        this.cacheKey = ((DataPointAttributes) value).cacheKey;
        this.changedFlags = ((DataPointAttributes) value).changedFlags;
        this.galleryType = ((DataPointAttributes) value).galleryType;
        this.galleryTypeEx = ((DataPointAttributes) value).galleryTypeEx;
        this.galleryPosition = ((DataPointAttributes) value).galleryPosition;
        this.extraFlags = ((DataPointAttributes) value).extraFlags;

        return this;
    }

    @Override
    public void initFields()
    {
        super.initFields();
        resetFields();
    }

    /**
     * Gives the five nested mutable fields fresh default instances; scalars and the other
     * references are left as they are.
     */
    public void resetFields() {
        this.fillColor = new Color();
        this.altColor = new Color();
        this.borderInfo = new LineInfo();
        this.lineInfo = new LineInfo();
        this.labelAttributes = new PointLabelAttributesBase();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}
