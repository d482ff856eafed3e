/*
 * Holds the display settings of a point label and keeps them in step with a PersistenceHost. The
 * settings cover visibility, angle, alignments, font, colors, border width, offset, format string
 * and a rich-text switch. onStateChanged runs the host exchange for up to three groups of
 * settings, each chosen by a bit in the host's index. The class also supplies field-by-field
 * copying through assignFrom and copy, value equality and hashing, and Java serialization that
 * writes the fields in a fixed order.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.FileContents;
import com.belnevo.pelvorix.desktop.internal.PersistenceHost;
import com.belnevo.pelvorix.desktop.internal.StateListener;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.CloneableBase;
import com.belnevo.sfxnet.internal.PointD;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class PointLabelAttributesBase extends CloneableBase implements StateListener, Serializable {
    public Boolean visible;
    public Int16 angle;
    public StringAlignment.Underlying alignment;
    public StringAlignment.Underlying lineAlignment;
    /**
     * The font may be null, and equality, hashing and serialization handle null for it.
     */
    public Font font;
    public Color textColor;
    public Color backColor;
    public Color borderColor;
    public Int16 borderWidth;
    public PointD offset;
    /**
     * The format may be null. Like font, it is copied by reference.
     */
    public String format;
    public Boolean richText;
    /**
     * The value is fixed, and writeObject and readObject must keep the same field order for older
     * streams to load.
     */
    private static final long serialVersionUID = -1493746862L;

    /**
     * Every field except font and format starts as a non-null object, so methods that call assign
     * on them need no null checks.
     */
    public PointLabelAttributesBase() {
        this.visible = new Boolean(false);
        this.angle = new Int16((short)0);
        this.alignment = new StringAlignment.Underlying();
        this.lineAlignment = new StringAlignment.Underlying();
        this.font = null;
        this.textColor = new Color();
        this.backColor = new Color();
        this.borderColor = new Color();
        this.borderWidth = new Int16((short)0);
        this.offset = new PointD();
        this.format = null;
        this.richText = new Boolean(false);
        // Runs only after all fields have their defaults.
        this.init();
    }

    /**
     * Each setting is wrapped in an entry holding its name, its current value and sometimes a
     * default. The entry is passed to the host, and the field is then set from the entry. Whatever
     * the entry holds after the host call becomes the field's value. The state argument is not
     * read.
     */
    public void onStateChanged(Boolean state, PersistenceHost host) {
        // Treats the host's index as a FileContents bit mask. Each block below runs only when its
        // group bit is set, so a mask with General and Fonts but not ColorsAndStyles leaves the
        // colors and border width untouched.
        FileContents.Underlying contents = FileContents.Underlying.fromInt(host.getIndex()).copy();
        if(FileContents.Underlying.notEqual(FileContents.Underlying.bitAnd(contents, FileContents.General.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
            PersistenceHost.StringEntry visibleEntry = new PersistenceHost.StringEntry(new String("Visible"), this.visible, new Boolean(false));
            host.tryWriteString(visibleEntry).copy();
            this.visible.assign(visibleEntry.enabled);
            PersistenceHost.Int16Entry angleEntry = new PersistenceHost.Int16Entry(new String("Angle"), this.angle, new Int16((short)0));
            host.tryWriteInt16(angleEntry).copy();
            this.angle.assign(angleEntry.first);
            PersistenceHost.TextEntry formatEntry = new PersistenceHost.TextEntry(new String("Format"), this.format);
            host.tryWriteText(formatEntry).copy();
            this.format = formatEntry.text;
            // The enum defaults passed are Center for Alignment and Far for LineAlignment.
            this.alignment.assign((StringAlignment.Underlying)host.readEnum(new String("Alignment"), this.alignment.copy(), StringAlignment.Center.mUnderlyingValue.copy()));
            this.lineAlignment.assign((StringAlignment.Underlying)host.readEnum(new String("LineAlignment"), this.lineAlignment.copy(), StringAlignment.Far.mUnderlyingValue.copy()));
            PersistenceHost.ObjectEntry offsetEntry = new PersistenceHost.ObjectEntry(new String("Offset"), this.offset);
            host.tryWriteObject(offsetEntry).copy();
            this.offset.assign(offsetEntry.value);
            PersistenceHost.StringEntry richTextEntry = new PersistenceHost.StringEntry(new String("RichText"), this.richText, new Boolean(false));
            host.tryWriteString(richTextEntry).copy();
            this.richText.assign(richTextEntry.enabled);
        }

        // This group holds the three colors and the border width.
        if(FileContents.Underlying.notEqual(FileContents.Underlying.bitAnd(contents, FileContents.ColorsAndStyles.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
            PersistenceHost.ColorEntry colorEntry = new PersistenceHost.ColorEntry(new String("TextColor"), this.textColor);
            host.tryWriteColor(colorEntry).copy();
            this.textColor.assign(colorEntry.color);
            colorEntry = new PersistenceHost.ColorEntry(new String("BackColor"), this.backColor);
            host.tryWriteColor(colorEntry).copy();
            this.backColor.assign(colorEntry.color);
            colorEntry = new PersistenceHost.ColorEntry(new String("BorderColor"), this.borderColor);
            host.tryWriteColor(colorEntry).copy();
            this.borderColor.assign(colorEntry.color);
            // The host is given a default border width of 1. The constructor and reset start the
            // field at 0.
            PersistenceHost.Int16Entry borderWidthEntry = new PersistenceHost.Int16Entry(new String("BorderWidth"), this.borderWidth, new Int16((short)1));
            host.tryWriteInt16(borderWidthEntry).copy();
            this.borderWidth.assign(borderWidthEntry.first);
        }

        if(FileContents.Underlying.notEqual(FileContents.Underlying.bitAnd(contents, FileContents.Fonts.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
            PersistenceHost.FontEntry fontEntry = new PersistenceHost.FontEntry(new String("Font"), this.font);
            host.tryWriteFont(fontEntry).copy();
            // Replaces the font reference outright, so the field can become null here.
            this.font = fontEntry.font;
        }

    }

    @Override
    public Object assignFrom(Object source) {
        super.assignFrom((PointLabelAttributesBase)source);
        this.visible.assign(((PointLabelAttributesBase)source).visible);
        this.angle.assign(((PointLabelAttributesBase)source).angle);
        this.alignment.assign(((PointLabelAttributesBase)source).alignment);
        this.lineAlignment.assign(((PointLabelAttributesBase)source).lineAlignment);
        this.font = ((PointLabelAttributesBase)source).font;
        this.textColor.assign(((PointLabelAttributesBase)source).textColor);
        this.backColor.assign(((PointLabelAttributesBase)source).backColor);
        this.borderColor.assign(((PointLabelAttributesBase)source).borderColor);
        this.borderWidth.assign(((PointLabelAttributesBase)source).borderWidth);
        this.offset.assign(((PointLabelAttributesBase)source).offset);
        this.format = ((PointLabelAttributesBase)source).format;
        this.richText.assign(((PointLabelAttributesBase)source).richText);
        return this;
    }

    @Override
    public void reinitialize() {
        super.reinitialize();
        this.reset();
    }

    /**
     * Installs fresh default objects. Font and format are not touched, so they keep their current
     * references.
     */
    public void reset() {
        this.visible = new Boolean();
        this.angle = new Int16();
        this.alignment = new StringAlignment.Underlying();
        this.lineAlignment = new StringAlignment.Underlying();
        this.textColor = new Color();
        this.backColor = new Color();
        this.borderColor = new Color();
        this.borderWidth = new Int16();
        this.offset = new PointD();
        this.richText = new Boolean();
    }

    public final PointLabelAttributesBase assign(PointLabelAttributesBase source) {
        return (PointLabelAttributesBase)this.assignFrom((Object)source);
    }

    public final PointLabelAttributesBase copy() {
        return (PointLabelAttributesBase)this.duplicate();
    }

    /**
     * Fills every slot with a new instance. A count of 0 gives an empty array, and a negative
     * count makes Java throw NegativeArraySizeException.
     */
    public static PointLabelAttributesBase[] createArray(Int32 count) {
        PointLabelAttributesBase[] bases = new PointLabelAttributesBase[count.mValue];

        for(Int32 index = new Int32(0); Int32.less(index, count).mValue; Int32.postIncrement(index)) {
            bases[index.mValue] = new PointLabelAttributesBase();
        }

        return bases;
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch. A null
     * font or format matches only another null.
     */
    protected Boolean equalsCore(Object other) {
        return Object.referenceEquals(other, (Object)null).mValue?new Boolean(false):
            (Boolean.not(new Boolean(other instanceof PointLabelAttributesBase)).mValue?new Boolean(false):
            (Boolean.not(this.visible.netEquals(((PointLabelAttributesBase)other).visible.copy())).mValue?new Boolean(false):
            (Boolean.not(this.angle.netEquals((Object)((PointLabelAttributesBase)other).angle.copy())).mValue?new Boolean(false):
            (Boolean.not(this.alignment.netEquals(((PointLabelAttributesBase)other).alignment.copy())).mValue?new Boolean(false):
            (Boolean.not(this.lineAlignment.netEquals(((PointLabelAttributesBase)other).lineAlignment.copy())).mValue?new Boolean(false):
            ((this.font == null ? ((PointLabelAttributesBase)other).font != null : Boolean.not(this.font.netEquals(((PointLabelAttributesBase)other).font)).mValue)?new Boolean(false):
            (Boolean.not(this.textColor.netEquals((Object)((PointLabelAttributesBase)other).textColor.copy())).mValue?new Boolean(false):
            (Boolean.not(this.backColor.netEquals((Object)((PointLabelAttributesBase)other).backColor.copy())).mValue?new Boolean(false):
            (Boolean.not(this.borderColor.netEquals((Object)((PointLabelAttributesBase)other).borderColor.copy())).mValue?new Boolean(false):
            (Boolean.not(this.borderWidth.netEquals((Object)((PointLabelAttributesBase)other).borderWidth.copy())).mValue?new Boolean(false):
            (Boolean.not(this.offset.netEquals(((PointLabelAttributesBase)other).offset.copy())).mValue?new Boolean(false):
            ((this.format == null ? ((PointLabelAttributesBase)other).format != null : Boolean.not(this.format.netEquals(((PointLabelAttributesBase)other).format)).mValue)?new Boolean(false):
            (Boolean.not(this.richText.netEquals(((PointLabelAttributesBase)other).richText.copy())).mValue?new Boolean(false):
            new Boolean(true))))))))))))));
    }

    /**
     * Folds each field's hash into one value in the same order equality uses. A null font or
     * format is skipped, so two objects that both hold null still hash alike.
     */
    protected Int32 hashCodeCore() {
        Int32 hash = new Int32(0);
        Int32.combine(hash, this.visible.getHashCodeValue());
        Int32.combine(hash, this.angle.getHashCodeValue());
        Int32.combine(hash, this.alignment.getHashCodeValue());
        Int32.combine(hash, this.lineAlignment.getHashCodeValue());
        if(this.font != null) {
            Int32.combine(hash, this.font.getHashCodeValue());
        }
        Int32.combine(hash, this.textColor.getHashCodeValue());
        Int32.combine(hash, this.backColor.getHashCodeValue());
        Int32.combine(hash, this.borderColor.getHashCodeValue());
        Int32.combine(hash, this.borderWidth.getHashCodeValue());
        Int32.combine(hash, this.offset.getHashCodeValue());
        if(this.format != null) {
            Int32.combine(hash, this.format.getHashCodeValue());
        }
        Int32.combine(hash, this.richText.getHashCodeValue());
        return hash;
    }

    /**
     * Called last by the constructor. It currently does nothing.
     */
    public void init() {
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }

    /**
     * Writes a leading byte of 0, then the twelve fields in a fixed order. readObject must consume
     * them in the same order, so a new field has to be added at the same position in both methods.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.write(0);
        stream.writeObject(this.visible);
        stream.writeObject(this.angle);
        stream.writeObject(this.alignment);
        stream.writeObject(this.lineAlignment);
        stream.writeObject(this.font);
        stream.writeObject(this.textColor);
        stream.writeObject(this.backColor);
        stream.writeObject(this.borderColor);
        stream.writeObject(this.borderWidth);
        stream.writeObject(this.offset);
        stream.writeObject(this.format);
        stream.writeObject(this.richText);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        // The leading byte is read and discarded.
        stream.readByte();
        // Deserialization does not run this class's constructor, so the fields start from reset's
        // defaults before the stored values replace them.
        this.reset();
        this.visible = (Boolean)stream.readObject();
        this.angle = (Int16)stream.readObject();
        this.alignment = (StringAlignment.Underlying)stream.readObject();
        this.lineAlignment = (StringAlignment.Underlying)stream.readObject();
        this.font = (Font)stream.readObject();
        this.textColor = (Color)stream.readObject();
        this.backColor = (Color)stream.readObject();
        this.borderColor = (Color)stream.readObject();
        this.borderWidth = (Int16)stream.readObject();
        this.offset = (PointD)stream.readObject();
        this.format = (String)stream.readObject();
        this.richText = (Boolean)stream.readObject();
    }

    /**
     * Returns the result of duplicate through copy, for callers that only know CloneableBase.
     */
    public CloneableBase createCopy() {
        return this.copy();
    }
}
