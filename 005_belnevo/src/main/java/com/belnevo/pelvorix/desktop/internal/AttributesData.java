/*
 * Holds every drawing attribute of a series or point as public fields, with defaults from the
 * field initialisers and the constructor. getAttribute and setAttribute map an integer attribute
 * code (0 to 43) onto those fields, and setAttribute also ORs the code's bit from FLAG_MASKS into
 * changedFlags. Four attributes are single bits of flags rather than fields; two of them are
 * stored inverted. assign copies another instance field by field and copy builds on it. Equality
 * is reference identity.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.desktop.internal.Internal.LineInfo;
import com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.PointLabelAttributesBase;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PointD;

import java.io.Serializable;

/**
 * The drawing attributes of a series or point (the state of GlobalAttributes, and the paint
 * attributes the chart builds for each point). getAttribute and setAttribute reach them by
 * attribute code, and changedFlags collects the MultiFlag bit of every code that has been set.
 */
public final class AttributesData extends com.belnevo.sfxnet.System.Object implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Shared by every instance; each new instance's markerShape takes defaultMarkerShape.copy()
     * rather than this object, so assigning into one instance's marker shape leaves the default
     * alone.
     */
    public static final MarkerShape.Underlying defaultMarkerShape = new MarkerShape.Underlying(5);

    // Attribute bits kept in flags beside the AttributesFlags values. Visible and Border_Visible
    // are stored inverted, so a new instance reads as visible.
    private static final int HIDDEN = 8192;
    /**
     * BORDER_HIDDEN and HIDDEN are read through a negation in getAttribute and written through one
     * in setAttribute (codes 23 and 24), so a cleared bit means visible.
     */
    private static final int BORDER_HIDDEN = 67108864;
    /**
     * BORDER_FOR_LINES and BORDER_BETWEEN_SEGMENTS are stored as they are, so a new instance
     * reports false for codes 42 and 36.
     */
    private static final int BORDER_FOR_LINES = 1;
    private static final int BORDER_BETWEEN_SEGMENTS = 33554432;

    /**
     * Starting at 0 means visible, border visible, no border for lines and no border between
     * segments, all at once.
     */
    public AttributesFlags.Underlying flags = new AttributesFlags.Underlying(0);
    /**
     * Grows only through setAttribute and is copied whole by assign; nothing in this class clears
     * it.
     */
    public MultiFlag.Underlying changedFlags = new MultiFlag.Underlying(0L);
    public com.belnevo.sfxnet.System.Object owner = null;
    public Color color = new Color();
    public Color alternateColor = new Color();
    public LineInfo border = new LineInfo();
    public LineInfo lineInfo = new LineInfo();
    public BorderEffect.Underlying borderEffect = new BorderEffect.Underlying(3);
    public FillMode.Underlying fillMode = new FillMode.Underlying(0);
    public HatchStyle.Underlying pattern = new HatchStyle.Underlying(-1);
    public Int16 volume = new Int16((short) 75);
    public Int16 markerSize = new Int16((short) 3);
    public Int16 markerStep = new Int16((short) 1);
    public Int16 separateSlice = new Int16((short) 0);
    public MarkerShape.Underlying markerShape = defaultMarkerShape.copy();
    public BarShape.Underlying barShape = new BarShape.Underlying(0);
    public Image picture = null;
    public Link link = null;
    public Stacked.Underlying stacked = new Stacked.Underlying(0);
    public Gallery.Underlying gallery = new Gallery.Underlying(1);
    public AxisX axisX = null;
    public AxisY axisY = null;
    public PointLabelAttributesBase pointLabels = new PointLabelAttributesBase();
    public Font markerFont = null;
    public String text = null;
    public Int32 galleryIndex = new Int32(0);
    public IGalleryType galleryType = null;
    public IGalleryTypeEx galleryTypeEx = null;
    public GalleryProp.Underlying galleryProps = new GalleryProp.Underlying(0L);

    /**
     * The initialisers give both line holders the same starting state, so the constructor then
     * sets a line width of 2 and a border width of 1. It also sets the label alignments to 1 and
     * 2.
     */
    public AttributesData() {
        this.lineInfo.width.assign(new Int16((short) 2));
        this.border.width.assign(new Int16((short) 1));
        this.pointLabels.alignment.assign(new StringAlignment.Underlying(1));
        this.pointLabels.lineAlignment.assign(new StringAlignment.Underlying(2));
    }

    /**
     * True if any bit of flag is set.
     */
    public Boolean hasFlag(AttributesFlags.Underlying flag) {
        // Any overlap is enough, not all bits: with flags 1, a flag of 3 gives true; a flag of 0
        // always gives false.
        return new Boolean((this.flags.mValue & flag.mValue) != 0);
    }

    /**
     * Sets or clears every bit of flag in one step and replaces flags with a new Underlying
     * instead of changing the old one. Something holding the previous flags object keeps its old
     * value.
     */
    public void setFlag(AttributesFlags.Underlying flag, Boolean value) {
        if (value.mValue)
            this.flags = new AttributesFlags.Underlying(this.flags.mValue | flag.mValue);
        else
            this.flags = new AttributesFlags.Underlying(this.flags.mValue & ~flag.mValue);
    }

    /**
     * Tests one of the private bit constants; the attribute switches use this instead of building
     * an AttributesFlags.
     */
    private boolean hasBit(int bit) {
        return (this.flags.mValue & bit) != 0;
    }

    /**
     * Routes through setFlag so the private bits obey the same replace-not-mutate rule as public
     * flags.
     */
    private void setBit(int bit, boolean value) {
        setFlag(new AttributesFlags.Underlying(bit), new Boolean(value));
    }

    /**
     * The value of the attribute of the given code: enums as their Underlying values, sizes as
     * Int16, the visibility flags as Boolean. Tag and DelayedMultiMask hold nothing.
     */
    public com.belnevo.sfxnet.System.Object getAttribute(AttributeCode.Underlying code) {
        // Value attributes go out through copy(), and reference attributes (picture, link, axes,
        // fonts, text, format) go out as the stored object. An unknown code, negative included,
        // falls past the switch to the throw.
        switch (code.mValue) {
        case 0: return barShape.copy();
        case 1: return markerShape.copy();
        case 2: return markerSize.copy();
        case 3: return picture;
        case 4: return volume.copy();
        case 5: return lineInfo.width.copy();
        case 6: return lineInfo.dashStyle.copy();
        case 7: return border.width.copy();
        case 8: return border.dashStyle.copy();
        case 9: return border.color.copy();
        case 10: return pointLabels.alignment.copy();
        case 11: return pointLabels.angle.copy();
        case 12: return fillMode.copy();
        case 13: return borderEffect.copy();
        case 14: return color.copy();
        case 15: return alternateColor.copy();
        case 16: return link;
        case 17: return markerStep.copy();
        case 18: return stacked.copy();
        case 19: return axisY;
        case 20: return axisX;
        case 21: return gallery.copy();
        case 22: return pattern.copy();
        // Negated because the bit stores hidden: with flags 0 this returns true.
        case 23: return new Boolean(!hasBit(HIDDEN));
        case 24: return new Boolean(!hasBit(BORDER_HIDDEN));
        case 25: return pointLabels.visible.copy();
        case 26: return separateSlice.copy();
        case 27: return pointLabels.textColor.copy();
        case 28: return pointLabels.backColor.copy();
        case 29: return pointLabels.borderColor.copy();
        case 30: return pointLabels.borderWidth.copy();
        case 31: return pointLabels.font;
        case 32: return null;
        case 33: return text;
        case 34: return lineInfo.startCap.copy();
        case 35: return lineInfo.endCap.copy();
        case 36: return new Boolean(hasBit(BORDER_BETWEEN_SEGMENTS));
        case 37: return markerFont;
        case 38: return pointLabels.lineAlignment.copy();
        case 39: return pointLabels.offset.copy();
        case 40: return pointLabels.format;
        case 41: return pointLabels.richText.copy();
        case 42: return new Boolean(hasBit(BORDER_FOR_LINES));
        // Returns a new zero on every call; setAttribute ignores the value for this code.
        case 43: return new Int32(0);
        }
        throw new IllegalArgumentException("attribute code " + code.mValue);
    }

    /**
     * Stores the attribute of the given code and marks its MultiFlag bit in changedFlags. An
     * unknown code throws before anything changes.
     */
    public void setAttribute(AttributeCode.Underlying code, com.belnevo.sfxnet.System.Object value) {
        // Each case casts before storing, so a value of the wrong type throws ClassCastException
        // and leaves that field unchanged.
        switch (code.mValue) {
        case 0: barShape.assign((BarShape.Underlying) value); break;
        case 1: markerShape.assign((MarkerShape.Underlying) value); break;
        case 2: markerSize.assign((Int16) value); break;
        case 3: picture = (Image) value; break;
        case 4: volume.assign((Int16) value); break;
        case 5: lineInfo.width.assign((Int16) value); break;
        case 6: lineInfo.dashStyle.assign((DashStyle.Underlying) value); break;
        case 7: border.width.assign((Int16) value); break;
        case 8: border.dashStyle.assign((DashStyle.Underlying) value); break;
        case 9: border.color.assign((Color) value); break;
        case 10: pointLabels.alignment.assign((StringAlignment.Underlying) value); break;
        case 11: pointLabels.angle.assign((Int16) value); break;
        case 12: fillMode.assign((FillMode.Underlying) value); break;
        case 13: borderEffect.assign((BorderEffect.Underlying) value); break;
        case 14: color.assign((Color) value); break;
        case 15: alternateColor.assign((Color) value); break;
        case 16: link = (Link) value; break;
        case 17: markerStep.assign((Int16) value); break;
        case 18: stacked.assign((Stacked.Underlying) value); break;
        case 19: axisY = (AxisY) value; break;
        case 20: axisX = (AxisX) value; break;
        case 21: gallery.assign((Gallery.Underlying) value); break;
        case 22: pattern.assign((HatchStyle.Underlying) value); break;
        // The caller passes visible and the bit stores hidden: passing true clears HIDDEN. Passing
        // null throws a NullPointerException at the unboxing.
        case 23: setBit(HIDDEN, !((Boolean) value).mValue); break;
        case 24: setBit(BORDER_HIDDEN, !((Boolean) value).mValue); break;
        case 25: pointLabels.visible.assign((Boolean) value); break;
        case 26: separateSlice.assign((Int16) value); break;
        case 27: pointLabels.textColor.assign((Color) value); break;
        case 28: pointLabels.backColor.assign((Color) value); break;
        case 29: pointLabels.borderColor.assign((Color) value); break;
        case 30: pointLabels.borderWidth.assign((Int16) value); break;
        case 31: pointLabels.font = (Font) value; break;
        // Stores nothing, but execution still reaches the changedFlags update, which marks bit
        // 1073741824 for code 32.
        case 32: break;
        case 33: text = (String) value; break;
        case 34: lineInfo.startCap.assign((LineCap.Underlying) value); break;
        case 35: lineInfo.endCap.assign((LineCap.Underlying) value); break;
        case 36: setBit(BORDER_BETWEEN_SEGMENTS, ((Boolean) value).mValue); break;
        case 37: markerFont = (Font) value; break;
        case 38: pointLabels.lineAlignment.assign((StringAlignment.Underlying) value); break;
        case 39: pointLabels.offset.assign((PointD) value); break;
        case 40: pointLabels.format = (String) value; break;
        case 41: pointLabels.richText.assign((Boolean) value); break;
        case 42: setBit(BORDER_FOR_LINES, ((Boolean) value).mValue); break;
        // Also stores nothing; its mask entry is 0, so changedFlags is left as it was.
        case 43: break;
        default: throw new IllegalArgumentException("attribute code " + code.mValue);
        }
        // Several codes share a bit, so changedFlags cannot tell them apart.
        this.changedFlags = new MultiFlag.Underlying(this.changedFlags.mValue | getMultiFlag(code).mValue);
    }

    // The MultiFlag bit of each attribute code 0..43; 43 marks nothing.
    private static final long[] FLAG_MASKS = new long[] {2L, 4L, 8L, 16L, 32L, 64L, 128L, 64L, 128L, 256L, 512L,
        1024L, 2048L, 4096L, 8192L, 16384L, 32768L, 65536L, 131072L, 262144L, 4294967296L, 524288L, 1048576L,
        2097152L, 4194304L, 8388608L, 16777216L, 33554432L, 67108864L, 134217728L, 268435456L, 536870912L,
        1073741824L, 2147483648L, 8589934592L, 8589934592L, 68719476736L, 17179869184L, 512L, 512L, 8388608L,
        8388608L, 4194304L, 0L};

    /**
     * Looks up the mask for the code's index. A code outside 0..43 throws
     * ArrayIndexOutOfBoundsException. Shared bits, traced through the table: codes 5 and 7 both
     * give 64, 6 and 8 give 128, 10, 38 and 39 give 512, and 25, 40 and 41 give 8388608. Code 20
     * gives 4294967296, above 32 bits, so the mask needs a long.
     */
    public static MultiFlag.Underlying getMultiFlag(AttributeCode.Underlying code) {
        return new MultiFlag.Underlying(FLAG_MASKS[code.mValue]);
    }

    /**
     * Values and line, label and colour holders go into this object's own instances; the picture,
     * link, axes, fonts, owner and gallery types are shared references.
     */
    public AttributesData assign(AttributesData source) {
        // The flags and changedFlags Underlyings are taken through copy() and not as the source's
        // objects, so a later setFlag on either object keeps them apart.
        this.flags = source.flags.copy();
        this.changedFlags = source.changedFlags.copy();
        // Shared, not copied: both instances keep the same owner.
        this.owner = source.owner;
        this.color.assign(source.color);
        this.alternateColor.assign(source.alternateColor);
        // The line holders use copyFrom and most value holders use assign, filling this object's
        // existing instances rather than replacing them. Code that kept a reference to this.border
        // still sees the new values.
        this.border.copyFrom(source.border);
        this.lineInfo.copyFrom(source.lineInfo);
        this.borderEffect.assign(source.borderEffect);
        this.fillMode.assign(source.fillMode);
        this.pattern.assign(source.pattern);
        this.volume.assign(source.volume);
        this.markerSize.assign(source.markerSize);
        this.markerStep.assign(source.markerStep);
        this.separateSlice.assign(source.separateSlice);
        this.markerShape.assign(source.markerShape);
        this.barShape.assign(source.barShape);
        // Picture, link, axes, marker font, text and gallery types are plain reference
        // assignments, so a change made inside one of these objects shows through both instances.
        this.picture = source.picture;
        this.link = source.link;
        this.stacked.assign(source.stacked);
        this.gallery.assign(source.gallery);
        this.axisX = source.axisX;
        this.axisY = source.axisY;
        this.pointLabels.assign(source.pointLabels);
        this.markerFont = source.markerFont;
        this.text = source.text;
        this.galleryIndex.assign(source.galleryIndex);
        this.galleryType = source.galleryType;
        this.galleryTypeEx = source.galleryTypeEx;
        this.galleryProps = source.galleryProps.copy();
        return this;
    }

    /**
     * Starts from a fresh instance, whose constructor defaults are then overwritten by assign. The
     * result therefore has the source's values, including changedFlags.
     */
    public AttributesData copy() {
        return new AttributesData().assign(this);
    }

    /**
     * Compares references only: two instances with equal fields, such as x and x.copy(), are
     * unequal here.
     */
    public static Boolean opInequality(AttributesData a, AttributesData b) {
        return new Boolean(a != b);
    }

    /**
     * True only for the same instance or two nulls; no field is compared.
     */
    public static Boolean opEquality(AttributesData a, AttributesData b) {
        return new Boolean(a == b);
    }

    /**
     * Builds a new PelvoRix_WinForms on each call; no instance is cached.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }
}
