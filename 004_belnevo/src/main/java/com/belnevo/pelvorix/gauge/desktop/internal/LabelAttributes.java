/*
 * Holds the label settings of a gauge label host (orientation, position, a custom position value
 * and a font) and lets each one either be assigned locally or be taken from the label of a parent
 * tickmark. A bit mask in flags records which settings were assigned on this instance: the four
 * property setters set a bit, the orientation and position reset methods clear it again, and the
 * getters read the parent's value through getSource while the bit is clear and a parent exists.
 * Each property setter calls onChanged so the gauge is drawn again. The fields are persisted by
 * persistProperties, through a serializer bound to the flags by ValueBinding, and by the Java
 * writeObject/readObject pair, which begins with a version byte.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseColorable;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

/**
 * Parent lookups always go through owner. Only an owner that is a Tickmark with a parent tickmark
 * yields a parent label. For any other owner the inheriting branch of each getter is never taken,
 * though getFont can still fall back to the gauge font.
 */
@SuppressWarnings({
    "UnusedReturnValue",
    "WeakerAccess",
})
public final class LabelAttributes extends BaseColorable implements AttributesSource, Colorable, Labeled, Persistable, Serializable
{
    // Defaults used by the constructor, the reset methods and the ShouldSerialize checks:
    // orientation and position use underlying value 0, and the custom position uses 0.0.
    private static final LabelOrientation.Underlying defaultOrientation = new LabelOrientation.Underlying(0);
    private static final Position.Underlying defaultPosition = new Position.Underlying(0);
    private static final float defaultSingle = 0.0F;
    private static final Single defaultPositionCustom = new Single(0.0F);
    // Visibility given to the constructor and returned by getDefaultVisible. copyFrom and
    // initFields leave it alone, and readObject reads it back only when the stored version byte is
    // above 0.
    private com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
    private LabelOrientation.Underlying orientation = new LabelOrientation.Underlying();
    private Position.Underlying position = new Position.Underlying();
    private Single positionCustom = new Single(0.0F);
    // Locally assigned font, or null when none is assigned; getFont then falls back to the gauge
    // font.
    private GaugeFont font = (GaugeFont)null;
    private LabelHost owner = (LabelHost)null;
    // Bit mask of LabelPart values. A set bit means the property was assigned on this instance and
    // overrides the parent. It starts at None, so with a parent every property is inherited until
    // it is set.
    private LabelAttributes.LabelPart.Underlying flags = new LabelAttributes.LabelPart.Underlying();

    // Stores owner as given and copies visible into enabled. All flag bits start clear, so each
    // property is inherited as soon as a parent label exists.
    public LabelAttributes(LabelHost owner, com.belnevo.sfxnet.System.Boolean visible)
    {
        this.owner = owner;
        enabled.assign(visible);
        orientation.assign(defaultOrientation);
        position.assign(defaultPosition);
        positionCustom = new Single(defaultSingle);
        flags.assign(LabelAttributes.LabelPart.None.mUnderlyingValue);
    }

    public LabelHost getOwner()
    {
        return owner;
    }

    // A null owner is rejected with NullArgumentException, because getGauge and the parent lookups
    // all go through owner.
    public void setOwner(LabelHost owner)
    {
        if(com.belnevo.sfxnet.System.Object.areEqual(owner, (LabelHost)null).mValue)
        {
            com.belnevo.sfxnet.internal.NullArgumentException t = new com.belnevo.sfxnet.internal.NullArgumentException();
            throw t;
        }
        this.owner = owner;
    }

    // Returns the label attributes of the parent tickmark when the owner is a Tickmark that has
    // one. For other owners, or for a tickmark without a parent, it returns null, and that null
    // turns inheritance off in every isXSet check.
    @Override
    public AttributesSource getParent()
    {
        if(owner instanceof Tickmark)
        {
            Tickmark tickmark = (Tickmark)owner;
            if(Tickmark.areNotEqual(tickmark.getParentTickmark(), (Tickmark)null).mValue)
            {
                return tickmark.getParentTickmark().getLabel();
            }
        }
        return (AttributesSource)null;
    }

    // Same lookup as getParent, cast to this class; null when there is no parent label.
    public LabelAttributes getSource()
    {
        return (LabelAttributes)getParent();
    }

    // Color lookup order for a tickmark owner: first the tickmark set of its section, when that
    // set's color differs from Color.Empty, then the parent tickmark's label. The result is null
    // for other owners or when neither applies. A colored tickmark set therefore wins even when a
    // parent tickmark exists.
    @Override
    public ColorSource getParentColorable()
    {
        if(owner instanceof Tickmark)
        {
            Tickmark tickmark = (Tickmark)owner;
            if(Color.notEqual(tickmark.getSection().getTickmarkSet().getColor().copy(), Color.Empty.copy()).mValue)
            {
                return tickmark.getSection().getTickmarkSet();
            }
            if(Tickmark.areNotEqual(tickmark.getParentTickmark(), (Tickmark)null).mValue)
            {
                return tickmark.getParentTickmark().getLabel();
            }
        }
        return (ColorSource)null;
    }

    @Override
    public com.belnevo.sfxnet.System.Boolean getDefaultVisible()
    {
        return enabled;
    }

    // Delegates to owner, so an owner must be present before the gauge or the gauge font is asked
    // for.
    @Override
    public BaseGauge getGauge()
    {
        return owner.getGauge();
    }

    // The isOrientationSet test is true when the value must be inherited. In that case the
    // parent's getOrientation is called, which can itself climb further up the tickmark chain;
    // otherwise the local field is returned.
    @SuppressWarnings("DanglingJavadoc")
    public LabelOrientation.Underlying getOrientation()
    {
        /**
         * Specifies the orientation of the tickmark labels.
         */
        return isOrientationSet().mValue ? getSource().getOrientation() : orientation;
    }

    /** A label setting changed: the gauge is drawn again. */
    public void onChanged() { invalidateGauge(); }

    // Validation runs first. Then the Orientation bit is OR-ed in (for example flags 1 becomes 1|2
    // = 3), so this value overrides the parent's. After that the value is assigned and the gauge
    // is redrawn.
    public void setOrientation(LabelOrientation.Underlying value)
    {
        SizeValidator.validateOrientation(value.asUnderlying());
        flags = LabelAttributes.LabelPart.Underlying.or(flags, LabelAttributes.LabelPart.Orientation.mUnderlyingValue);
        orientation.assign(value);
        onChanged();
    }

    // Inherits from the parent while isPositionSet is true; otherwise returns the local field.
    @SuppressWarnings("DanglingJavadoc")
    public Position.Underlying getPosition()
    {
        /**
         * Specifies the position of tickmark labels.
         */
        return isPositionSet().mValue ? getSource().getPosition() : position;
    }

    // Validation gets a duplicate of the value. Then bit 4 is set, the value is assigned and the
    // gauge is redrawn; for example flags 2 becomes 2|4 = 6.
    public void setPosition(Position.Underlying value)
    {
        SizeValidator.validatePosition(value.duplicate());
        flags = LabelAttributes.LabelPart.Underlying.or(flags, LabelAttributes.LabelPart.Position.mUnderlyingValue);
        position.assign(value);
        onChanged();
    }

    // Inherits from the parent while isPositionCustomSet is true; otherwise returns the local
    // field.
    @SuppressWarnings("DanglingJavadoc")
    public Single getPositionCustom()
    {
        /**
         * Custom position of the labels corresponding to the tickmark.
         */
        return isPositionCustomSet().mValue ? getSource().getPositionCustom() : positionCustom;
    }

    // No validation runs here, so any float is accepted. Bit 8 is set so the value overrides the
    // parent's, and the gauge is redrawn.
    public void setPositionCustom(Single value)
    {
        flags = LabelAttributes.LabelPart.Underlying.or(flags, LabelAttributes.LabelPart.PositionCustom.mUnderlyingValue);
        positionCustom.assign(value);
        onChanged();
    }

    // Resolution order: the parent's font while the Font bit is clear and a parent exists. Next
    // comes the gauge font when no local font is assigned and the gauge is non-null. Last comes
    // the local field, which can still be null when there is no gauge.
    @SuppressWarnings("DanglingJavadoc")
    public GaugeFont getFont()
    {
        /**
         * Font of the labels corresponding to the tickmark; falls back to the gauge font.
         */
        if(isFontSet().mValue)
        {
            return getSource().getFont();
        }
        if(GaugeFont.areEqual(font, (GaugeFont)null).mValue && BaseGauge.areNotEqual(owner.getGauge(), (BaseGauge)null).mValue)
        {
            return owner.getGauge().getFont();
        }
        return font;
    }

    // The previously held font is disposed before it is replaced, even when the new value is null.
    // Passing null still sets the Font bit, so the parent's font is no longer used.
    public void setFont(GaugeFont value)
    {
        if(GaugeFont.areNotEqual(font, (GaugeFont)null).mValue)
        {
            font.disposeFont();
        }
        flags = LabelAttributes.LabelPart.Underlying.or(flags, LabelAttributes.LabelPart.Font.mUnderlyingValue);
        font = value;
        onChanged();
    }

    // Labels always map to the Label palette target, whatever the settings hold.
    @Override
    @SuppressWarnings("JavadocReference")
    public PaletteMappingTarget.Underlying getPaletteMappingTarget()
    {
        /**
         * Specifies the <see cref="PaletteMappingTarget.Label"/>
         */
        return PaletteMappingTarget.Label.mUnderlyingValue;
    }

    // The base class properties are handled first. Then a serializer that TickmarkFactory builds
    // around a ValueBinding for this object handles the flags and, after them, font, orientation,
    // position and custom position. Each persistValue call gets the current value and its default,
    // and its result is assigned back to the field.
    @Override
    @SuppressWarnings("JavadocReference")
    protected void persistProperties(com.belnevo.sfxnet.System.Boolean deep, ObjectSerializer serializer)
    {
        super.persistProperties(deep.copy(), serializer);
        ObjectSerializer os = TickmarkFactory.createSerializer(new ValueBinding(this), deep.copy(), serializer);
        // The flag mask is handled under TickmarkFactory.FLAGS_NAME with None (0) as its default.
        flags.assign((LabelAttributes.LabelPart.Underlying)os.persistValue(TickmarkFactory.FLAGS_NAME, flags.asUnderlying(), LabelAttributes.LabelPart.None.mUnderlyingValue.asUnderlying()));
        // Font
        font = (GaugeFont)os.persistObject(new com.belnevo.sfxnet.System.String("Font"), font, (com.belnevo.sfxnet.System.String)null, ObjFlags.None.mUnderlyingValue.intValue());
        // Orientation
        orientation.assign((LabelOrientation.Underlying)os.persistValue(new com.belnevo.sfxnet.System.String("Orientation"), orientation.asUnderlying(), defaultOrientation.asUnderlying()));
        // Position
        position.assign((Position.Underlying)os.persistValue(new com.belnevo.sfxnet.System.String("Position"), position.duplicate(), defaultPosition.duplicate()));
        // PositionCustom
        ObjectSerializer.SingleProperty positionCustomEntry = new ObjectSerializer.SingleProperty(new com.belnevo.sfxnet.System.String("PositionCustom"), positionCustom, defaultPositionCustom);
        // The entry carries positionCustom and its default into persistProperty. The call's return
        // value is discarded, and the entry's value field is copied back into positionCustom on
        // the next line.
        os.persistProperty(positionCustomEntry).copy();
        positionCustom.assign(positionCustomEntry.value);
    }

    // Returns true only when a parent label exists and bit 2 is clear. Example with a parent:
    // flags 6 gives 6&2 = 2, so the result is false and the local value is used; flags 1 gives 1&2
    // = 0, so the result is true and the parent's value is used.
    @SuppressWarnings({
        "DanglingJavadoc",
        "SameParameterValue"
    })
    public com.belnevo.sfxnet.System.Boolean isOrientationSet()
    {
        /**
         * Gets a value indicating whether the orientation is taken from the parent label attributes.
         * @return <b>true</b> if a parent exists and no orientation was assigned locally, otherwise <b>false</b>.
         */
        return new com.belnevo.sfxnet.System.Boolean((areNotEqual(getSource(), (LabelAttributes)null).mValue && LabelAttributes.LabelPart.Underlying.equal(LabelAttributes.LabelPart.Underlying.and(flags, LabelAttributes.LabelPart.Orientation.mUnderlyingValue), new LabelAttributes.LabelPart.Underlying(0)).mValue));
    }

    // Without a parent, the value is persisted only when it differs from default 0. With a parent,
    // it is persisted exactly when the Orientation bit is set, even if the local value equals the
    // default.
    @SuppressWarnings("DanglingJavadoc")
    public com.belnevo.sfxnet.System.Boolean ShouldSerializeOrientation()
    {
        /**
         * Determines whether the <see cref="LabelAttributes.Orientation"/> property should be persisted.
         * @return <b>true</b> if the current state is not equal to the state before the <see cref="LabelAttributes.ResetOrientation"/>
         *             method call; otherwise, <b>false</b>.
         */
        if(areEqual(getSource(), (LabelAttributes)null).mValue)
        {
            return LabelOrientation.Underlying.notEqualsValue(orientation, defaultOrientation);
        }
        return com.belnevo.sfxnet.System.Boolean.not(isOrientationSet());
    }

    // setOrientation runs first: it validates, assigns the default, redraws and sets the bit. Only
    // after that is the bit cleared, by AND with its complement (for example 6 & ~2 = 4). In the
    // other order the bit would stay set and the default would keep overriding the parent.
    @SuppressWarnings("DanglingJavadoc")
    public void resetOrientation()
    {
        /**
         * Resets the <see cref="LabelAttributes.Orientation"/> property to the parent object value.
         */
        setOrientation(defaultOrientation);
        flags = LabelAttributes.LabelPart.Underlying.and(flags, LabelAttributes.LabelPart.Underlying.complementOf(LabelAttributes.LabelPart.Orientation.mUnderlyingValue));
    }

    // Returns true only when a parent label exists and bit 4 is clear; then getPosition reads the
    // parent.
    @SuppressWarnings({
        "DanglingJavadoc",
        "SameParameterValue"
    })
    public com.belnevo.sfxnet.System.Boolean isPositionSet()
    {
        /**
         * Gets a value indicating whether the position is taken from the parent label attributes.
         * @return <b>true</b> if a parent exists and no position was assigned locally, otherwise <b>false</b>.
         */
        return new com.belnevo.sfxnet.System.Boolean((areNotEqual(getSource(), (LabelAttributes)null).mValue && LabelAttributes.LabelPart.Underlying.equal(LabelAttributes.LabelPart.Underlying.and(flags, LabelAttributes.LabelPart.Position.mUnderlyingValue), new LabelAttributes.LabelPart.Underlying(0)).mValue));
    }

    // Without a parent, the value is compared with default 0. With a parent, it is persisted
    // exactly when bit 4 is set.
    @SuppressWarnings("DanglingJavadoc")
    public com.belnevo.sfxnet.System.Boolean ShouldSerializePosition()
    {
        /**
         * Determines whether the <see cref="LabelAttributes.Position"/> property should be persisted.
         * @return <b>true</b> if the current state is not equal to the state before the <see cref="LabelAttributes.ResetPosition"/>
         *             method call; otherwise, <b>false</b>.
         */
        if(areEqual(getSource(), (LabelAttributes)null).mValue)
        {
            return Position.Underlying.notEqual(position, defaultPosition);
        }
        return com.belnevo.sfxnet.System.Boolean.not(isPositionSet());
    }

    // Assigns the default through setPosition and then clears bit 4. The order matters because
    // setPosition sets that bit; for example 6 & ~4 = 2.
    @SuppressWarnings("DanglingJavadoc")
    public void resetPosition()
    {
        /**
         * Resets the <see cref="LabelAttributes.Position"/> property to the parent object value.
         */
        setPosition(defaultPosition);
        flags = LabelAttributes.LabelPart.Underlying.and(flags, LabelAttributes.LabelPart.Underlying.complementOf(LabelAttributes.LabelPart.Position.mUnderlyingValue));
    }

    // Returns true only when a parent label exists and bit 8 is clear.
    @SuppressWarnings({
        "DanglingJavadoc",
        "SameParameterValue"
    })
    public com.belnevo.sfxnet.System.Boolean isPositionCustomSet()
    {
        /**
         * Gets a value indicating whether the custom position is taken from the parent label attributes.
         * @return <b>true</b> if a parent exists and no custom position was assigned locally, otherwise <b>false</b>.
         */
        return new com.belnevo.sfxnet.System.Boolean((areNotEqual(getSource(), (LabelAttributes)null).mValue && LabelAttributes.LabelPart.Underlying.equal(LabelAttributes.LabelPart.Underlying.and(flags, LabelAttributes.LabelPart.PositionCustom.mUnderlyingValue), new LabelAttributes.LabelPart.Underlying(0)).mValue));
    }

    // Without a parent, positionCustom is compared with 0.0. With a parent, it is persisted
    // exactly when bit 8 is set.
    @SuppressWarnings("DanglingJavadoc")
    public com.belnevo.sfxnet.System.Boolean ShouldSerializePositionCustom()
    {
        /**
         * Determines whether the <see cref="LabelAttributes.PositionCustom"/> property should be persisted.
         * @return <b>true</b> if the current state is not equal to the state before the <see cref="LabelAttributes.ResetPositionCustom"/>
         *             method call; otherwise, <b>false</b>.
         */
        if(areEqual(getSource(), (LabelAttributes)null).mValue)
        {
            return Single.notEqual(positionCustom, defaultPositionCustom);
        }
        return com.belnevo.sfxnet.System.Boolean.not(isPositionCustomSet());
    }

    // Assigns 0.0 through setPositionCustom and then clears bit 8, in that order, so the parent's
    // custom position applies again.
    @SuppressWarnings("DanglingJavadoc")
    public void resetPositionCustom()
    {
        /**
         * Resets the <see cref="LabelAttributes.PositionCustom"/> property to the parent object value.
         */
        setPositionCustom(defaultPositionCustom);
        flags = LabelAttributes.LabelPart.Underlying.and(flags, LabelAttributes.LabelPart.Underlying.complementOf(LabelAttributes.LabelPart.PositionCustom.mUnderlyingValue));
    }

    // Returns true only when a parent label exists and bit 1 is clear.
    @SuppressWarnings({
        "DanglingJavadoc",
        "SameParameterValue"
    })
    public com.belnevo.sfxnet.System.Boolean isFontSet()
    {
        /**
         * Gets a value indicating whether the font is taken from the parent label attributes.
         * @return <b>true</b> if a parent exists and no font was assigned locally, otherwise <b>false</b>.
         */
        return new com.belnevo.sfxnet.System.Boolean((areNotEqual(getSource(), (LabelAttributes)null).mValue && LabelAttributes.LabelPart.Underlying.equal(LabelAttributes.LabelPart.Underlying.and(flags, LabelAttributes.LabelPart.Font.mUnderlyingValue), new LabelAttributes.LabelPart.Underlying(0)).mValue));
    }

    // Unlike the other reset methods, this one leaves the Font bit set, because setFont sets it
    // and nothing clears it. isFontSet therefore stays false and getFont skips the parent: it
    // returns the gauge font when there is a gauge, and null otherwise.
    @SuppressWarnings({
        "JavadocReference",
        "DanglingJavadoc"
    })
    public void resetFont()
    {
        /**
         * Clears the assigned font so the gauge font is used.
         */
        setFont((GaugeFont)null);
    }

    // Depends only on the local field, not on the flag bits or on a parent.
    @SuppressWarnings({
        "JavadocReference",
        "DanglingJavadoc"
    })
    public com.belnevo.sfxnet.System.Boolean ShouldSerializeFont()
    {
        /**
         * Determines whether the <see cref="LabelAttributes.getFont()"/> property should be persisted.
         * @return <b>true</b> if a font is assigned; otherwise, <b>false</b>.
         */
        return GaugeFont.areNotEqual(font, (GaugeFont)null);
    }

    // Copies every field except enabled, including owner and flags. The font reference is shared
    // with the source rather than duplicated. The argument must be a LabelAttributes, or the cast
    // throws ClassCastException.
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
    {
        super.copyFrom((LabelAttributes)object);
        orientation.assign(((LabelAttributes)object).orientation);
        position.assign(((LabelAttributes)object).position);
        positionCustom.assign(((LabelAttributes)object).positionCustom);
        font = ((LabelAttributes)object).font;
        owner = ((LabelAttributes)object).owner;
        flags.assign(((LabelAttributes)object).flags);
        return this;
    }

    // The base reset runs before the local value fields are replaced.
    @Override
    public void reset()
    {
        super.reset();
        initFields();
    }

    // enabled, font and owner keep their current values. flags becomes a fresh instance with value
    // 0, so every property is inherited again when a parent exists.
    @Override
    @SuppressWarnings("DanglingJavadoc")
    public void initFields()
    {
        /**
         * Replaces the value fields with fresh instances.
         */
        orientation = new LabelOrientation.Underlying();
        position = new Position.Underlying();
        positionCustom = new Single();
        flags = new LabelAttributes.LabelPart.Underlying();
    }

    @SuppressWarnings("DanglingJavadoc")
    public static Assembly GetAssembly()
    {
        /**
         * Returns the assembly.
         */
        return new PelvoRix_WinForms_Gauge();
    }

    private static final long serialVersionUID = -353663501L;

    // Writes version byte 1 and then the seven fields in a fixed order, which readObject must read
    // in the same order.
    private void writeObject(ObjectOutputStream oos) throws IOException
    {
        oos.write(1);
        oos.writeObject(enabled);
        oos.writeObject(orientation);
        oos.writeObject(position);
        oos.writeObject(positionCustom);
        oos.writeObject(font);
        oos.writeObject(owner);
        oos.writeObject(flags);
    }

    // The version byte decides whether enabled is present. A byte of 0 means the stream goes
    // straight to orientation, and enabled is not assigned here. initFields runs before the reads,
    // and the reads then replace the value fields.
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
    {
        final int VERSION = 0;
        int ver = ois.readByte();
        initFields();
        if(ver > VERSION)
        {
            enabled = (com.belnevo.sfxnet.System.Boolean)ois.readObject();
        }
        orientation = (LabelOrientation.Underlying)ois.readObject();
        position = (Position.Underlying)ois.readObject();
        positionCustom = (Single)ois.readObject();
        font = (GaugeFont)ois.readObject();
        owner = (LabelHost)ois.readObject();
        flags = (LabelAttributes.LabelPart.Underlying)ois.readObject();
    }

    // Single-bit values combined in flags: None is 0 and each other part owns one bit, so any
    // combination of the four fits in 0 to 15.
    private enum LabelPart
    {
        None(0),
        Font(1),
        Orientation(2),
        Position(4),
        PositionCustom(8);

        LabelPart(int newValue)
        {
            mUnderlyingValue = new Underlying(newValue);
        }

        /**
         * One shared instance per constant. The or and and helpers build new objects from it, so
         * the setters never modify it.
         */
        public final Underlying mUnderlyingValue;

        /**
         * Mutable int wrapper used for the flag arithmetic. Most static helpers return new
         * instances; the static assign and the increment and decrement helpers change their
         * argument.
         */
        public static class Underlying extends com.belnevo.sfxnet.System.Enum
        {
            public static final int None = 0;
            public static final int Font = 1;
            public static final int Orientation = 2;
            public static final int Position = 4;
            public static final int PositionCustom = 8;

            public int mValue;

            public Underlying()
            {
                this(0);
            }

            public Underlying(int newValue)
            {
                mValue = newValue;
            }

            /**
             * Copies the int value out of the constant's shared instance.
             */
            public Underlying(LabelAttributes.LabelPart value)
            {
                this.assign(value.mUnderlyingValue);
            }

            @Override
            public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
            {
                super.copyFrom(object);
                mValue = ((Underlying)object).mValue;
                return this;
            }

            /**
             * Copies right's mValue into this object and returns this object, not a clone.
             */
            public Underlying assign(Underlying value)
            {
                return (Underlying)this.copyFrom((com.belnevo.sfxnet.System.Object)value);
            }

            /**
             * A shallow clone, so the caller gets a separate object whose mValue can change
             * independently.
             */
            public Underlying asUnderlying()
            {
                return (Underlying)this.memberwiseClone();
            }

            /**
             * Writes into left and returns a clone of it rather than left itself.
             */
            public static Underlying assign(Underlying left, Underlying right)
            {
                left.mValue = right.mValue;
                return left.asUnderlying();
            }

            public static Underlying bitAnd(Underlying left, Underlying right)
            {
                return new Underlying(left.mValue & right.mValue);
            }

            public static Underlying bitOr(Underlying left, Underlying right)
            {
                return new Underlying(left.mValue | right.mValue);
            }

            /**
             * Same result as bitAnd. The reset methods use it with complementOf to clear one bit.
             */
            public static Underlying and(Underlying left, Underlying right)
            {
                return new Underlying(left.mValue & right.mValue);
            }

            public static Underlying or(Underlying left, Underlying right)
            {
                // Same result as bitOr. The setters use it to add one bit.
                return new Underlying(left.mValue | right.mValue);
            }

            public static Underlying xor(Underlying left, Underlying right)
            {
                return new Underlying(left.mValue ^ right.mValue);
            }

            /**
             * Arithmetic, not a bit union: 2+2 = 4 lands on the Position bit, while 2|2 stays 2.
             */
            public static Underlying plus(Underlying left, Underlying right)
            {
                return new Underlying(left.mValue + right.mValue);
            }

            public static Underlying minus(Underlying left, Underlying right)
            {
                return new Underlying(left.mValue - right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean equal(Underlying left, Underlying right)
            {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying left, Underlying right)
            {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying left, Underlying right)
            {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying left, Underlying right)
            {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean less(Underlying left, Underlying right)
            {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean greater(Underlying left, Underlying right)
            {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
            }

            /**
             * Returns the old value while incrementing the argument in place: value 1 returns 1
             * and leaves the argument at 2. These four helpers change their argument, so they must
             * not be given a constant's shared mUnderlyingValue.
             */
            public static Underlying postIncrement(Underlying value)
            {
                return new Underlying(value.mValue++);
            }

            public static Underlying preIncrement(Underlying value)
            {
                return new Underlying(++value.mValue);
            }

            public static Underlying postDecrement(Underlying value)
            {
                return new Underlying(value.mValue--);
            }

            public static Underlying preDecrement(Underlying value)
            {
                return new Underlying(--value.mValue);
            }

            public static Underlying assign(Underlying left, Int32 right)
            {
                left.mValue = right.mValue;
                return left.asUnderlying();
            }

            public static Underlying bitAnd(Underlying left, Int32 right)
            {
                return new Underlying(left.mValue & right.mValue);
            }

            public static Underlying bitOr(Underlying left, Int32 right)
            {
                return new Underlying(left.mValue | right.mValue);
            }

            public static Underlying and(Underlying left, Int32 right)
            {
                return new Underlying(left.mValue & right.mValue);
            }

            public static Underlying or(Underlying left, Int32 right)
            {
                return new Underlying(left.mValue | right.mValue);
            }

            public static Underlying xor(Underlying left, Int32 right)
            {
                return new Underlying(left.mValue ^ right.mValue);
            }

            public static Underlying plus(Underlying left, Int32 right)
            {
                return new Underlying(left.mValue + right.mValue);
            }

            public static Underlying minus(Underlying left, Int32 right)
            {
                return new Underlying(left.mValue - right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean equal(Underlying left, Int32 right)
            {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying left, Int32 right)
            {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying left, Int32 right)
            {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying left, Int32 right)
            {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean less(Underlying left, Int32 right)
            {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean greater(Underlying left, Int32 right)
            {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
            }

            /**
             * Writes right's value into the Int32 and returns a copy of it.
             */
            public static Int32 assign(Int32 left, Underlying right)
            {
                left.mValue = right.mValue;
                return left.copy();
            }

            public static Int32 bitAnd(Int32 left, Underlying right)
            {
                return new Int32(left.mValue & right.mValue);
            }

            public static Int32 bitOr(Int32 left, Underlying right)
            {
                return new Int32(left.mValue | right.mValue);
            }

            public static Underlying and(Int32 left, Underlying right)
            {
                return new Underlying(left.mValue & right.mValue);
            }

            public static Underlying or(Int32 left, Underlying right)
            {
                return new Underlying(left.mValue | right.mValue);
            }

            public static Underlying xor(Int32 left, Underlying right)
            {
                return new Underlying(left.mValue ^ right.mValue);
            }

            public static Underlying plus(Int32 left, Underlying right)
            {
                return new Underlying(left.mValue + right.mValue);
            }

            public static Underlying minus(Int32 left, Underlying right)
            {
                return new Underlying(left.mValue - right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean equal(Int32 left, Underlying right)
            {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean notEqual(Int32 left, Underlying right)
            {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Int32 left, Underlying right)
            {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Int32 left, Underlying right)
            {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean less(Int32 left, Underlying right)
            {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean greater(Int32 left, Underlying right)
            {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
            }

            /**
             * Used by ValueBinding.setValue. The int is taken as is, with no bit check.
             */
            public static Underlying fromInt(Int32 value)
            {
                return new Underlying(value.mValue);
            }

            public static Int32 toInt(Underlying value)
            {
                return new Int32(value.mValue);
            }

            /**
             * Bitwise NOT: ~2 = -3, which has every bit set except bit 1.
             */
            public Underlying complement()
            {
                return new Underlying(~mValue);
            }

            /**
             * Static form of complement, used by the reset methods: 6 & ~2 = 4 clears only
             * Orientation.
             */
            public static Underlying complementOf(Underlying value)
            {
                return new Underlying(~value.mValue);
            }

            /**
             * Always true, so any int, including combined or unknown bits, counts as valid.
             */
            public boolean isValid()
            {
                return true;
            }

            /**
             * Returns the constant's shared instance itself, not a copy.
             */
            public static Underlying fromPart(LabelAttributes.LabelPart value)
            {
                return value.mUnderlyingValue;
            }

            /**
             * ORs together the values of the parts in the set; an empty set gives 0.
             */
            public static Underlying toValue(EnumSet<LabelAttributes.LabelPart> set)
            {
                int v = 0;
                for(LabelAttributes.LabelPart value : set)
                {
                    v |= value.mUnderlyingValue.mValue;
                }
                return new Underlying(v);
            }

            /**
             * Matches single values only: 0 gives None and 4 gives Position, while a combination
             * such as 3 matches no part and throws IllegalArgumentException.
             */
            public static LabelAttributes.LabelPart fromValue(Underlying underlying)
            {
                for(LabelAttributes.LabelPart part : LabelAttributes.LabelPart.values())
                {
                    if(part.mUnderlyingValue.mValue == underlying.mValue)
                    {
                        return part;
                    }
                }
                throw new IllegalArgumentException();
            }

            /**
             * Parts are visited in ordinal order. A part is added when all of its bits are present
             * in v, and its bits are then removed from v. Trace for 6: None (0&6 = 0) is added;
             * Font (1&6 = 0) is skipped; Orientation is added, leaving 4; Position is added,
             * leaving 0; PositionCustom is skipped. The result is {None, Orientation, Position},
             * and bits above 8 are ignored.
             */
            public static EnumSet<LabelAttributes.LabelPart> toFlagSet(Underlying underlying)
            {
                LabelAttributes.LabelPart[] parts = LabelAttributes.LabelPart.values();
                Arrays.sort(parts);
                EnumSet<LabelAttributes.LabelPart> set = EnumSet.noneOf(LabelAttributes.LabelPart.class);
                int v = underlying.mValue;
                for(LabelAttributes.LabelPart part : parts)
                {
                    if((part.mUnderlyingValue.mValue & v) == part.mUnderlyingValue.mValue)
                    {
                        v -= part.mUnderlyingValue.mValue;
                        set.add(part);
                    }
                }
                return set;
            }

            /**
             * Follows the fromValue rules, so it throws for any combined value.
             */
            public Enum<?> toEnum()
            {
                return fromValue(this);
            }

            public EnumSet<?> toEnumSet()
            {
                return toFlagSet(this);
            }

            /**
             * Requires the exact class, so an instance of any subclass is never equal. Otherwise
             * only mValue is compared.
             */
            protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object object)
            {
                if(object == null) return new com.belnevo.sfxnet.System.Boolean(false);
                if(!object.getClass().equals(Underlying.class)) return new com.belnevo.sfxnet.System.Boolean(false);
                return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)object).mValue);
            }

            /**
             * Equal mValue gives an equal hash, which matches valueEquals.
             */
            protected Int32 hashValue()
            {
                return new Int32(Underlying.class.hashCode() + mValue);
            }

            public static Assembly GetAssembly()
            {
                return new PelvoRix_WinForms_Gauge();
            }

            /**
             * Both conversions return a clone, never this object.
             */
            public com.belnevo.sfxnet.System.Enum asEnum()
            {
                return this.asUnderlying();
            }

            public com.belnevo.sfxnet.internal.Convertible asGkValue()
            {
                return this.asUnderlying();
            }
        }
    }

    // Adapter that gives the serializer built in persistProperties integer read and write access
    // to the owning instance's flags.
    private static final class ValueBinding extends com.belnevo.sfxnet.System.Object implements ValueHolder, Serializable
    {
        private LabelAttributes attributes = (LabelAttributes)null;

        public ValueBinding(LabelAttributes attributes)
        {
            this.attributes = attributes;
        }

        /**
         * Converts the current flag mask to an Int32; for example Font|Position gives 5.
         */
        public Int32 getValue()
        {
            return LabelAttributes.LabelPart.Underlying.toInt(attributes.flags);
        }

        /**
         * Copies the new value into the existing flags object instead of replacing the field.
         */
        public void setValue(Int32 value)
        {
            attributes.flags.assign(LabelAttributes.LabelPart.Underlying.fromInt(value));
        }

        public Persistable getPersistable()
        {
            return attributes;
        }

        public Type getValueType()
        {
            return attributes.flags.getType();
        }

        private static final long serialVersionUID = 1283552984L;

        /**
         * Writes version byte 1 and then the bound attributes object.
         */
        private void writeObject(ObjectOutputStream oos) throws IOException
        {
            oos.write(1);
            oos.writeObject(attributes);
        }

        /**
         * The attributes are read only when the version byte is above 0; writeObject always writes
         * 1.
         */
        private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
        {
            final int VERSION = 0;
            int ver = 0;
            ver = ois.readByte();
            if(ver > VERSION)
            {
                attributes = (LabelAttributes)ois.readObject();
            }
        }
    }
}
