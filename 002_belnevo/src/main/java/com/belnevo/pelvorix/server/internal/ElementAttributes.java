/*
 * Stores the drawing attributes of one chart element: colours, line, outline and label styles,
 * marker, gallery, stacking, axes and several free object slots. getAttribute, setAttribute and
 * resetAttribute each switch on the same attribute codes 0 to 50 and convert between fields and
 * boxed framework objects. getFlagMask maps each code to a long mask held in a static table. Four
 * codes are kept as bits in flags through setFlag and hasFlag rather than in fields of their own.
 * The Color, Rectangle, LineStyleInfo and LabelInfo fields are objects owned by each instance and
 * are written in place with set, assign, setTo, copyFrom or copyPoint; copyForEdit relies on
 * _initializeValueTypeFields and _shallowCopyFrom to give a clone its own such objects.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.server.internal.Internal.Vector.DataTemplate;
import com.belnevo.server.internal.Link;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class ElementAttributes extends com.belnevo.sfxnet.System.Object
{

    /**
     * Attribute code 15; an owned Color that setAttribute and resetAttribute overwrite in place
     * rather than replace.
     */
    public Color outlineColor = new Color();
    public AxisX axisX = null;
    public AxisY axisY = null;
    /**
     * Attribute code 0, converted through BarShape.Underlying.
     */
    public int barShape = 0;
    public LineStyleInfo outlineStyle = new LineStyleInfo();
    /**
     * Attribute code 45; it is stored and returned exactly as given, with no conversion, and
     * resetAttribute leaves it unchanged.
     */
    public com.belnevo.sfxnet.System.Object tag = null;
    /**
     * Attribute code 13; resetDefaults and resetAttribute both set it to 3.
     */
    public int borderEffect = 0;
    /** The version-8 marker border mode (1: the border takes the fill colour unless its colour is set); the version-7 attributes set none. */
    public int borderMode = 0;
    public static final int DEFAULT_BORDER_EFFECT = 3;
    public Rectangle bounds = new Rectangle();
    public Color fillColor = new Color();
    public static final int DEFAULT_INDEX = 1;
    public com.belnevo.sfxnet.System.Object extraData = null;
    public int fillMode = 0;
    /**
     * Bit set behind codes 23 (8192), 24 (67108864), 36 (33554432) and 42 (1). Codes 23 and 24 are
     * kept inverted: a set bit reads back as false.
     */
    public int flags = 0;
    /**
     * Attribute code 21, 1 after reset; getGalleryIndex passes it to galleryMapper.
     */
    public int galleryType = 0;
    public IGalleryType galleryMapper = null;
    public IGalleryTypeEx galleryExtension = null;
    public Image image = null;
    public LineStyleInfo lineStyle = new LineStyleInfo();
    public com.belnevo.sfxnet.System.Object userData = null;
    public Link link = null;
    /**
     * Filled once by the static initializer below and indexed by attribute code, so it always has
     * 51 entries.
     */
    private static long[] FLAG_MASKS;
    public DataTemplate dataTemplate = null;
    public Font font = null;
    public int markerShape = 0;
    public static final int DEFAULT_MARKER_SHAPE = 2;
    /**
     * Attribute code 2, boxed as Int16 and 2 after reset; stepSize (code 17) and zOrder (code 26)
     * are boxed the same way.
     */
    public short markerSize = 0;
    public short stepSize = 0;
    public int markerStyle = 0;
    public String labelFormat = null;
    /**
     * Attribute code 48, boxed as Int32 rather than Int16 and 2 after reset.
     */
    public int decimals = 0;
    public long lastModified = 0L;
    /**
     * Attribute code 22; -1 after reset, and setAttribute reads it from an Int16.
     */
    public int hatchStyle = 0;
    public int revision = 0;
    public com.belnevo.sfxnet.System.Object tagValue = null;
    public LabelInfo labelStyle = new LabelInfo();
    public ScaleSection axisScale = null;
    public int sortIndex = 0;
    public short zOrder = 0;
    /**
     * copyForEdit clears this to null on the copy; getAttribute and setAttribute have no code for
     * it.
     */
    public com.belnevo.sfxnet.System.Object sourceRef = null;
    public int stacked = 0;
    /** The version-8 stacking style of the item's gallery (2 and 3 stack to a total, as stacked 2 does); the version-7 galleries set none. */
    public int stackStyle = 0;
    public String text = null;
    public long lastUpdate = 0L;
    /**
     * Attribute code 4, 75 after reset.
     */
    public short transparency = 0;
    /**
     * Reads the table directly, so a code outside 0 to 50 throws ArrayIndexOutOfBoundsException
     * and a code with no entry returns 0; for example, getFlagMask(45) is 0. Some codes share a
     * mask: 5 and 7 both give 64, and 34 and 35 both give 8589934592.
     */
    public static long getFlagMask(int index)
    {
        return FLAG_MASKS[index];
    }
    // Bit mask for each attribute code; codes 43 to 47 and 50 have none.
    static {
        // The static field is assigned only after the local array is full, so getFlagMask never
        // sees a partly built table.
        FLAG_MASKS = null;
        long[] flagMasks = new long[51];

        flagMasks[0] = 2L;
        flagMasks[1] = 4L;
        flagMasks[2] = 8L;
        flagMasks[3] = 16L;
        flagMasks[4] = 32L;
        flagMasks[5] = 64L;
        flagMasks[6] = 128L;
        flagMasks[7] = 64L;
        flagMasks[8] = 128L;
        flagMasks[9] = 256L;
        flagMasks[10] = 512L;
        flagMasks[11] = 1024L;
        flagMasks[12] = 2048L;
        flagMasks[13] = 4096L;
        flagMasks[14] = 8192L;
        flagMasks[15] = 16384L;
        flagMasks[16] = 32768L;
        flagMasks[17] = 65536L;
        flagMasks[18] = 131072L;
        flagMasks[19] = 262144L;
        flagMasks[20] = 4294967296L;
        flagMasks[21] = 524288L;
        flagMasks[22] = 1048576L;
        flagMasks[23] = 2097152L;
        flagMasks[24] = 4194304L;
        flagMasks[25] = 8388608L;
        flagMasks[26] = 16777216L;
        flagMasks[27] = 33554432L;
        flagMasks[28] = 67108864L;
        flagMasks[29] = 134217728L;
        flagMasks[30] = 268435456L;
        flagMasks[31] = 536870912L;
        flagMasks[32] = 1073741824L;
        flagMasks[33] = -2147483648L;
        flagMasks[34] = 8589934592L;
        flagMasks[35] = 8589934592L;
        flagMasks[36] = 68719476736L;
        flagMasks[37] = 17179869184L;
        flagMasks[38] = 512L;
        flagMasks[39] = 512L;
        flagMasks[40] = 8388608L;
        flagMasks[41] = 8388608L;
        flagMasks[42] = 4194304L;
        flagMasks[48] = 274877906944L;
        flagMasks[49] = 549755813888L;

        FLAG_MASKS = flagMasks;
    }

    /**
     * Field initializers have already created the owned Color and style objects, so resetDefaults
     * can write into them.
     */
    public ElementAttributes()
    {
        this.resetDefaults();
    }

    /**
     * The copy comes from MemberwiseClone, whose value fields (colours, bounds, line and label
     * styles) are the copy's own, as .NET copies value types: the runtime's clone shares them, so
     * the copy gets new ones holding the same values. Only sourceRef and lastModified are changed
     * afterwards, to null and 0.
     */
    public ElementAttributes copyForEdit()
    {
        // The clone at first shares the original's Color, Rectangle and style objects.
        ElementAttributes res = (ElementAttributes)super.memberwiseClone();
        res._initializeValueTypeFields();
        // _initializeValueTypeFields left those objects blank, so this refills them with the
        // original's values; the reference fields are shared with the original.
        res._shallowCopyFrom(this);
        res.sourceRef = null;
        res.lastModified = 0L;
        return res;
    }

    // Returns the boxed value stored for the given attribute code.
    public com.belnevo.sfxnet.System.Object getAttribute(int index)
    {
        com.belnevo.sfxnet.System.Object obj = null;

        switch (index)
        {
            case 0:
                obj = BarShape.Underlying.valueOf(barShape);
                break;

            case 1:
                obj = MarkerShape.Underlying.box(markerShape);
                break;

            case 2:
                obj = Int16.box(markerSize);
                break;

            case 3:
                obj = image;
                break;

            case 4:
                obj = Int16.box(transparency);
                break;

            case 5:
                obj = Int16.box(lineStyle.width);
                break;

            case 6:
                obj = DashStyle.Underlying.box(lineStyle.dashStyle);
                break;

            case 7:
                obj = Int16.box(outlineStyle.width);
                break;

            case 8:
                obj = DashStyle.Underlying.box(outlineStyle.dashStyle);
                break;

            case 9:
                obj = (com.belnevo.sfxnet.System.Object)outlineStyle.color;
                break;

            case 10:
                obj = new StringAlignment.Underlying(labelStyle.alignment);
                break;

            case 11:
                obj = Int16.box(labelStyle.borderWidth);
                break;

            case 12:
                obj = FillMode.Underlying.fromInt(fillMode);
                break;

            case 13:
                obj = BorderEffect.Underlying.valueOf(borderEffect);
                break;

            case 14:
                obj = (com.belnevo.sfxnet.System.Object)fillColor;
                break;

            case 15:
                obj = (com.belnevo.sfxnet.System.Object)outlineColor;
                break;

            case 16:
                obj = (com.belnevo.sfxnet.System.Object)link;
                break;

            case 17:
                obj = Int16.box(stepSize);
                break;

            case 18:
                obj = Stacked.Underlying.fromInt(stacked);
                break;

            case 19:
                obj = (com.belnevo.sfxnet.System.Object)axisY;
                break;

            case 20:
                obj = (com.belnevo.sfxnet.System.Object)axisX;
                break;

            case 21:
                obj = Gallery.Underlying.fromInt(galleryType);
                break;

            case 22:
                obj = HatchStyle.Underlying.box(hatchStyle);
                break;

            // The inverted flag: with bit 8192 clear this returns true.
            case 23:
                obj = com.belnevo.sfxnet.System.Boolean.valueOf(hasFlag(8192) == false);
                break;

            case 24:
                obj = com.belnevo.sfxnet.System.Boolean.valueOf(hasFlag(67108864) == false);
                break;

            case 25:
                obj = com.belnevo.sfxnet.System.Boolean.valueOf(labelStyle.visible);
                break;

            case 26:
                obj = Int16.box(zOrder);
                break;

            case 27:
                obj = (com.belnevo.sfxnet.System.Object)labelStyle.borderColor;
                break;

            case 28:
                obj = (com.belnevo.sfxnet.System.Object)labelStyle.foreColor;
                break;

            case 29:
                obj = (com.belnevo.sfxnet.System.Object)labelStyle.backColor;
                break;

            case 30:
                obj = Int16.box(labelStyle.shadowWidth);
                break;

            case 31:
                obj = (com.belnevo.sfxnet.System.Object)labelStyle.font;
                break;

            case 33:
                obj = (com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.String.box(text);
                break;

            case 34:
                obj = (com.belnevo.sfxnet.System.Object)LineCap.Underlying.box(lineStyle.endCap);
                break;

            case 35:
                obj = (com.belnevo.sfxnet.System.Object)LineCap.Underlying.box(lineStyle.startCap);
                break;

            case 36:
                obj = com.belnevo.sfxnet.System.Boolean.valueOf(hasFlag(33554432));
                break;

            case 37:
                obj = (com.belnevo.sfxnet.System.Object)font;
                break;

            case 38:
                obj = new StringAlignment.Underlying(labelStyle.lineSpacing);
                break;

            case 39:
                obj = (com.belnevo.sfxnet.System.Object)labelStyle.location;
                break;

            case 40:
                obj = com.belnevo.sfxnet.System.String.box(labelStyle.caption);
                break;

            case 41:
                obj = com.belnevo.sfxnet.System.Boolean.valueOf(labelStyle.wrapText);
                break;

            case 42:
                obj = com.belnevo.sfxnet.System.Boolean.valueOf(hasFlag(1));
                break;

            // No field stands behind code 43; it always returns a boxed 0.
            case 43:
                obj = Int32.box(0);
                break;

            case 44:
                obj = tagValue;
                break;

            case 45:
                obj = tag;
                break;

            case 46:
                obj = userData;
                break;

            case 47:
                obj = extraData;
                break;

            case 48:
                obj = Int32.box(decimals);
                break;

            case 49:
                obj = MarkerStyle.Underlying.ofValue(markerStyle);
                break;

            case 50:
                obj = com.belnevo.sfxnet.System.String.box(labelFormat);
                break;

            // Code 32 has no field and returns null. Any code outside 0 to 50 reaches the default
            // case and throws.
            case 32:
                break;

            default:
                throw new com.belnevo.sfxnet.internal.InvalidArgumentException(Chart.getLocalizedString("ErrAttrCode"));
        }
        return obj;
    }

    // The mask under the name the point attributes read it by.
    public static long getAttributeFlag(int code) { return getFlagMask(code); }

    /**
     * galleryMapper starts out null and is only copied in _shallowCopyFrom, so it must be assigned
     * first or this call throws NullPointerException.
     */
    public int getGalleryIndex()
    {
        return galleryMapper.getItemCount(galleryType);
    }

    /**
     * True if any bit of flag is set; for example, with flags 1, hasFlag(3) is true.
     */
    public boolean hasFlag(int flag)
    {
        return ((flags & flag) != 0);
    }

    /**
     * Also used by the constructor. It leaves the dash styles, caps, outline style colour, image,
     * link, axes, fonts, zOrder and object slots unchanged.
     */
    public void resetDefaults()
    {
        lineStyle.width = 3;
        outlineStyle.width = 1;
        flags = 0;
        transparency = 75;
        // This must come before the next three assignments, because reset sets alignment,
        // lineSpacing and shadowWidth back to 0.
        labelStyle.reset();
        labelStyle.alignment = 1;
        labelStyle.lineSpacing = 2;
        labelStyle.shadowWidth = 1;
        fillMode = 0;
        fillColor.set(Color.Empty);
        outlineColor.set(Color.Empty);
        galleryType = 1;
        stacked = 0;
        stepSize = 1;
        markerShape = DEFAULT_MARKER_SHAPE;
        decimals = 2;
        markerSize = 2;
        markerStyle = 1;
        borderEffect = DEFAULT_BORDER_EFFECT;
        text = null;
        barShape = 0;
        hatchStyle = -1;
        labelFormat = null;
    }

    /**
     * Restores a single code to its resetDefaults value. Code 33 becomes an empty string rather
     * than null, code 16 gets a new Link, and code 37 gets a new 8-point font. Codes 19, 20, 32
     * and 43 to 47 change nothing, so axes and object slots survive. Any code outside 0 to 50
     * throws.
     */
    public void resetAttribute(int index)
    {
        switch (index)
        {
            case 0:
                barShape = 0;
                break;

            case 1:
                markerShape = 2;
                break;

            case 2:
                markerSize = 2;
                break;

            case 3:
                image = null;
                break;

            case 4:
                transparency = 75;
                break;

            case 5:
                lineStyle.width = 3;
                break;

            case 6:
                lineStyle.dashStyle = 0;
                break;

            case 7:
                outlineStyle.width = 1;
                break;

            case 8:
                outlineStyle.dashStyle = 0;
                break;

            case 9:
                outlineStyle.color.set(Color.Empty);
                break;

            case 10:
                labelStyle.alignment = 1;
                break;

            case 11:
                labelStyle.borderWidth = 0;
                break;

            case 12:
                fillMode = 0;
                break;

            case 13:
                borderEffect = 3;
                break;

            case 14:
                fillColor.set(Color.Empty);
                break;

            case 15:
                outlineColor.set(Color.Empty);
                break;

            case 16:
                link = new Link();
                break;

            case 17:
                stepSize = 1;
                break;

            case 18:
                stacked = 0;
                break;

            case 21:
                galleryType = 1;
                break;

            case 22:
                hatchStyle = -1;
                break;

            case 23:
                // Clearing bit 8192 makes getAttribute(23) return true again.
                setFlag(8192, false);
                break;

            case 24:
                setFlag(67108864, false);
                break;

            case 25:
                labelStyle.visible = false;
                break;

            case 26:
                zOrder = 0;
                break;

            case 27:
                labelStyle.borderColor.set(Color.Empty);
                break;

            case 28:
                labelStyle.foreColor.set(Color.Empty);
                break;

            case 29:
                labelStyle.backColor.set(Color.Empty);
                break;

            case 30:
                labelStyle.shadowWidth = 1;
                break;

            case 31:
                labelStyle.font = null;
                break;

            case 33:
                text = "";
                break;

            case 34:
                lineStyle.endCap = 0;
                break;

            case 35:
                lineStyle.startCap = 0;
                break;

            case 36:
                setFlag(33554432, false);
                break;

            // A new font instance on each call, not a shared one.
            case 37:
                font = new Font("Wingdings", 8F);
                break;

            case 38:
                labelStyle.lineSpacing = 2;
                break;

            case 39:
                // Copies into the existing location object rather than replacing it.
                labelStyle.location.copyPoint(Point.Empty);
                break;

            case 40:
                labelStyle.caption = null;
                break;

            case 41:
                labelStyle.wrapText = false;
                break;

            case 42:
                setFlag(1, false);
                break;

            case 48:
                decimals = 2;
                break;

            case 49:
                markerStyle = 1;
                break;

            case 50:
                labelFormat = null;
                break;

            case 19:
                break;

            case 20:
                break;

            case 32:
                break;

            case 43:
                break;

            case 44:
                break;

            case 45:
                break;

            case 46:
                break;

            case 47:
                break;

            default:
                throw new com.belnevo.sfxnet.internal.InvalidArgumentException(Chart.getLocalizedString("ErrAttrCode"));
        }
    }

    /**
     * value must be the boxed type getAttribute returns for the same code; a wrong type makes the
     * cast or unbox fail. Colour and point codes are copied into this element's own objects, so
     * the caller's object is not kept. Object codes (3, 16, 19, 20, 31, 37 and 44 to 47) keep the
     * reference given. Codes 32 and 43 are accepted and ignored.
     */
    public void setAttribute(int index, com.belnevo.sfxnet.System.Object value)
    {
        switch (index)
        {
            case 0:
                barShape = BarShape.Underlying.getValueOfObject(value);
                break;

            case 1:
                markerShape = MarkerShape.Underlying.unbox(value);
                break;

            case 2:
                markerSize = Int16.unboxShort(value);
                break;

            case 3:
                image = (Image)value;
                break;

            case 4:
                transparency = Int16.unboxShort(value);
                break;

            case 5:
                lineStyle.width = Int16.unboxShort(value);
                break;

            case 6:
                lineStyle.dashStyle = DashStyle.Underlying.unbox(value);
                break;

            case 7:
                outlineStyle.width = Int16.unboxShort(value);
                break;

            case 8:
                outlineStyle.dashStyle = DashStyle.Underlying.unbox(value);
                break;

            case 9:
                outlineStyle.color.set((Color)value);
                break;

            case 10:
                labelStyle.alignment = ((StringAlignment.Underlying)value).mValue;
                break;

            case 11:
                labelStyle.borderWidth = Int16.unboxShort(value);
                break;

            case 12:
                fillMode = FillMode.Underlying.toInt(value);
                break;

            case 13:
                borderEffect = BorderEffect.Underlying.objectToInt(value);
                break;

            case 14:
                fillColor.set((Color)value);
                break;

            case 15:
                outlineColor.set((Color)value);
                break;

            case 16:
                link = (Link)value;
                break;

            case 17:
                stepSize = Int16.unboxShort(value);
                break;

            case 18:
                stacked = Stacked.Underlying.objectToInt(value);
                break;

            case 19:
                axisY = (AxisY)value;
                break;

            case 20:
                axisX = (AxisX)value;
                break;

            case 21:
                galleryType = Gallery.Underlying.toInt(value);
                break;

            case 22:
                hatchStyle = Int16.unboxShort(value);
                break;

            // Inverted storage: setAttribute(23, false) sets bit 8192, and getAttribute(23) then
            // gives false.
            case 23:
                setFlag(8192, com.belnevo.sfxnet.System.Boolean.asJavaBoolean(value) == false);
                break;

            case 24:
                setFlag(67108864, com.belnevo.sfxnet.System.Boolean.asJavaBoolean(value) == false);
                break;

            case 25:
                labelStyle.visible = com.belnevo.sfxnet.System.Boolean.asJavaBoolean(value);
                break;

            case 26:
                zOrder = Int16.unboxShort(value);
                break;

            case 27:
                labelStyle.borderColor.set((Color)value);
                break;

            case 28:
                labelStyle.foreColor.set((Color)value);
                break;

            case 29:
                labelStyle.backColor.set((Color)value);
                break;

            case 30:
                labelStyle.shadowWidth = Int16.unboxShort(value);
                break;

            case 31:
                labelStyle.font = (Font)value;
                break;

            case 33:
                text = com.belnevo.sfxnet.System.String.unbox(value);
                break;

            case 34:
                lineStyle.endCap = LineCap.Underlying.unbox(value).mValue;
                break;

            case 35:
                lineStyle.startCap = LineCap.Underlying.unbox(value).mValue;
                break;

            case 36:
                setFlag(33554432, com.belnevo.sfxnet.System.Boolean.asJavaBoolean(value));
                break;

            case 37:
                font = (Font)value;
                break;

            case 38:
                labelStyle.lineSpacing = ((StringAlignment.Underlying)value).mValue;
                break;

            case 39:
                labelStyle.location.copyPoint((Point)value);
                break;

            case 40:
                labelStyle.caption = com.belnevo.sfxnet.System.String.unbox(value);
                break;

            case 41:
                labelStyle.wrapText = com.belnevo.sfxnet.System.Boolean.asJavaBoolean(value);
                break;

            case 42:
                setFlag(1, com.belnevo.sfxnet.System.Boolean.asJavaBoolean(value));
                break;

            case 44:
                tagValue = value;
                break;

            case 45:
                tag = value;
                break;

            case 46:
                userData = value;
                break;

            case 47:
                extraData = value;
                break;

            case 48:
                decimals = Int32.unbox(value);
                break;

            case 49:
                markerStyle = MarkerStyle.Underlying.toInt(value);
                break;

            case 50:
                labelFormat = com.belnevo.sfxnet.System.String.unbox(value);
                break;

            case 32:
                break;

            case 43:
                break;

            default:
                throw new com.belnevo.sfxnet.internal.InvalidArgumentException(Chart.getLocalizedString("ErrAttrCode"));
        }
    }

    /**
     * flag ^ -1 is the bitwise complement, so only the given bits are cleared. For example, flags
     * 8193 with setFlag(8192, false) becomes 1, and setFlag(8192, true) turns 1 back into 8193.
     */
    public void setFlag(int flag, boolean value)
    {
        if (value)
            flags |= flag;
        else
            flags &= (flag ^ -1);
    }

    /**
     * src must be an ElementAttributes, or the casts throw. Colour, bounds and style contents are
     * copied into this instance's own objects, which must already exist. Axes, image, link, fonts,
     * gallery helpers and object slots are shared by reference.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src)
    {
        super._shallowCopyFrom((ElementAttributes)src);
        this.outlineColor.set(((ElementAttributes)src).outlineColor);
        this.axisX = ((ElementAttributes)src).axisX;
        this.axisY = ((ElementAttributes)src).axisY;
        this.barShape = ((ElementAttributes)src).barShape;
        this.outlineStyle.assign(((ElementAttributes)src).outlineStyle);
        this.tag = ((ElementAttributes)src).tag;
        this.borderEffect = ((ElementAttributes)src).borderEffect;
        this.bounds.setTo(((ElementAttributes)src).bounds);
        this.fillColor.set(((ElementAttributes)src).fillColor);
        this.extraData = ((ElementAttributes)src).extraData;
        this.fillMode = ((ElementAttributes)src).fillMode;
        this.flags = ((ElementAttributes)src).flags;
        this.galleryType = ((ElementAttributes)src).galleryType;
        this.galleryMapper = ((ElementAttributes)src).galleryMapper;
        this.galleryExtension = ((ElementAttributes)src).galleryExtension;
        this.image = ((ElementAttributes)src).image;
        this.lineStyle.assign(((ElementAttributes)src).lineStyle);
        this.userData = ((ElementAttributes)src).userData;
        this.link = ((ElementAttributes)src).link;
        this.dataTemplate = ((ElementAttributes)src).dataTemplate;
        this.font = ((ElementAttributes)src).font;
        this.markerShape = ((ElementAttributes)src).markerShape;
        this.markerSize = ((ElementAttributes)src).markerSize;
        this.stepSize = ((ElementAttributes)src).stepSize;
        this.markerStyle = ((ElementAttributes)src).markerStyle;
        this.labelFormat = ((ElementAttributes)src).labelFormat;
        this.decimals = ((ElementAttributes)src).decimals;
        this.lastModified = ((ElementAttributes)src).lastModified;
        this.hatchStyle = ((ElementAttributes)src).hatchStyle;
        this.revision = ((ElementAttributes)src).revision;
        this.tagValue = ((ElementAttributes)src).tagValue;
        // copyFrom also writes into this style's existing location and colour objects.
        this.labelStyle.copyFrom(((ElementAttributes)src).labelStyle);
        this.axisScale = ((ElementAttributes)src).axisScale;
        this.sortIndex = ((ElementAttributes)src).sortIndex;
        this.zOrder = ((ElementAttributes)src).zOrder;
        this.sourceRef = ((ElementAttributes)src).sourceRef;
        this.stacked = ((ElementAttributes)src).stacked;
        this.text = ((ElementAttributes)src).text;
        this.lastUpdate = ((ElementAttributes)src).lastUpdate;
        this.transparency = ((ElementAttributes)src).transparency;

        return (com.belnevo.sfxnet.System.Object)this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        this.initValueFields();
    }

    /**
     * Replaces the six owned objects with new blank ones and discards their contents. copyForEdit
     * runs this before _shallowCopyFrom, which refills them.
     */
    public void initValueFields()
    {
        this.outlineColor = new Color();
        this.outlineStyle = new LineStyleInfo();
        this.bounds = new Rectangle();
        this.fillColor = new Color();
        this.lineStyle = new LineStyleInfo();
        this.labelStyle = new LabelInfo();
    }

    /**
     * Returns a new PelvoRix_WebForms_8 on each call.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }

    /**
     * The point-label style of an element (attribute codes 10, 11, 25, 27 to 31 and 38 to 41):
     * alignment (10), angle in borderWidth (11), visible (25), text color in borderColor (27), back
     * color in foreColor (28), border color in backColor (29), border width in shadowWidth (30),
     * font (31), line alignment in lineSpacing (38), offset in location (39), format in caption
     * (40) and rich text in wrapText (41). noClip lets the label run outside the plot area.
     */
    public static final class LabelInfo extends com.belnevo.sfxnet.System.Object
    {
        public int alignment = 0;
        public short borderWidth = 0;
        public boolean visible = false;
        public Color borderColor = new Color();
        public Color foreColor = new Color();
        public Color backColor = new Color();
        public short shadowWidth = 0;
        public Font font = null;
        public int lineSpacing = 0;
        public Point location = new Point();
        public String caption = null;
        public boolean wrapText = false;
        public boolean noClip = false;

        /**
         * Every field back to zero, empty or null; resetDefaults then sets the ones that differ.
         */
        public void reset()
        {
            alignment = 0;
            borderWidth = 0;
            visible = false;
            borderColor.set(Color.Empty);
            foreColor.set(Color.Empty);
            backColor.set(Color.Empty);
            shadowWidth = 0;
            font = null;
            lineSpacing = 0;
            // Copies into the existing location object, so a Point passed earlier by a caller is
            // not changed.
            location.copyPoint(Point.Empty);
            caption = null;
            wrapText = false;
            noClip = false;
        }

        /**
         * Copies every field of src; colors and the offset go into this style's own objects.
         */
        public LabelInfo copyFrom(LabelInfo src)
        {
            alignment = src.alignment;
            borderWidth = src.borderWidth;
            visible = src.visible;
            borderColor.set(src.borderColor);
            foreColor.set(src.foreColor);
            backColor.set(src.backColor);
            shadowWidth = src.shadowWidth;
            font = src.font;
            lineSpacing = src.lineSpacing;
            location.copyPoint(src.location);
            caption = src.caption;
            wrapText = src.wrapText;
            noClip = src.noClip;
            // Returns this style so the call can be chained.
            return this;
        }
    }

}
