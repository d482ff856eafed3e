/*
 * Builds gauge palettes for the built-in styles: each static factory hands a display name and a
 * copy of one NativeStyle's underlying value to the GaugeStyle constructor, so every call returns
 * a new, independent palette. Copying, assigning and comparing all go through the inherited
 * assignStyle and sameStyle, which carry all the palette state. NativeStyle ties each built-in
 * style to a fixed integer held in a mutable Underlying holder, and Underlying converts such
 * integers back into enum constants or sets.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * A gauge palette: the colours a gauge's parts take unless set. A native palette's colours are
 * read from "<name>.gpal" and its part-to-colour mapping from "<name>_Mapping.gpal".
 */
public class InternalPalette extends GaugeStyle implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * An empty style, to be filled with assign.
     */
    public InternalPalette()
    {
    }

    /**
     * Copying the enum's holder gives the style its own Underlying object rather than the one
     * every caller of that NativeStyle constant shares.
     */
    private InternalPalette(java.lang.String name, NativeStyle nativeStyle)
    {
        super(new String(name), nativeStyle.mUnderlyingValue.copy());
    }

    /**
     * Each factory passes the constant's own name as the style name, for example "Autumn" with
     * NativeStyle.Autumn, whose value is 2; a new palette is built on each call, so changing one
     * never changes another.
     */
    public static InternalPalette defaultPalette()
    {
        return new InternalPalette("Default", NativeStyle.Default);
    }

    public static InternalPalette alternate()
    {
        return new InternalPalette("Alternate", NativeStyle.Alternate);
    }

    public static InternalPalette autumn()
    {
        return new InternalPalette("Autumn", NativeStyle.Autumn);
    }

    public static InternalPalette bellTown()
    {
        return new InternalPalette("BellTown", NativeStyle.BellTown);
    }

    public static InternalPalette blackForest()
    {
        return new InternalPalette("BlackForest", NativeStyle.BlackForest);
    }

    public static InternalPalette breeze()
    {
        return new InternalPalette("Breeze", NativeStyle.Breeze);
    }

    public static InternalPalette brownSugar()
    {
        return new InternalPalette("BrownSugar", NativeStyle.BrownSugar);
    }

    public static InternalPalette cardinal()
    {
        return new InternalPalette("Cardinal", NativeStyle.Cardinal);
    }

    public static InternalPalette pelvoRix6()
    {
        return new InternalPalette("PelvoRix6", NativeStyle.PelvoRix6);
    }

    public static InternalPalette classic()
    {
        return new InternalPalette("Classic", NativeStyle.Classic);
    }

    public static InternalPalette spClassic()
    {
        return new InternalPalette("SpClassic", NativeStyle.SpClassic);
    }

    public static InternalPalette colorful()
    {
        return new InternalPalette("Colorful", NativeStyle.Colorful);
    }

    public static InternalPalette citrus()
    {
        return new InternalPalette("Citrus", NativeStyle.Citrus);
    }

    public static InternalPalette darkPastels()
    {
        return new InternalPalette("DarkPastels", NativeStyle.DarkPastels);
    }

    public static InternalPalette spDefaultTheme()
    {
        return new InternalPalette("SpDefaultTheme", NativeStyle.SpDefaultTheme);
    }

    public static InternalPalette defaultTheme()
    {
        return new InternalPalette("DefaultTheme", NativeStyle.DefaultTheme);
    }

    public static InternalPalette earthtones()
    {
        return new InternalPalette("Earthtones", NativeStyle.Earthtones);
    }

    public static InternalPalette granite()
    {
        return new InternalPalette("Granite", NativeStyle.Granite);
    }

    public static InternalPalette highContrast()
    {
        return new InternalPalette("HighContrast", NativeStyle.HighContrast);
    }

    public static InternalPalette jet()
    {
        return new InternalPalette("Jet", NativeStyle.Jet);
    }

    public static InternalPalette lacquer()
    {
        return new InternalPalette("Lacquer", NativeStyle.Lacquer);
    }

    public static InternalPalette lichen()
    {
        return new InternalPalette("Lichen", NativeStyle.Lichen);
    }

    public static InternalPalette lilacsInMist()
    {
        return new InternalPalette("LilacsInMist", NativeStyle.LilacsInMist);
    }

    public static InternalPalette mesa()
    {
        return new InternalPalette("Mesa", NativeStyle.Mesa);
    }

    public static InternalPalette modernBusiness()
    {
        return new InternalPalette("ModernBusiness", NativeStyle.ModernBusiness);
    }

    public static InternalPalette natureAdventure()
    {
        return new InternalPalette("NatureAdventure", NativeStyle.NatureAdventure);
    }

    public static InternalPalette natureSky()
    {
        return new InternalPalette("NatureSky", NativeStyle.NatureSky);
    }

    public static InternalPalette obsidian()
    {
        return new InternalPalette("Obsidian", NativeStyle.Obsidian);
    }

    public static InternalPalette oceanica()
    {
        return new InternalPalette("Oceanica", NativeStyle.Oceanica);
    }

    public static InternalPalette petal()
    {
        return new InternalPalette("Petal", NativeStyle.Petal);
    }

    public static InternalPalette plastic()
    {
        return new InternalPalette("Plastic", NativeStyle.Plastic);
    }

    public static InternalPalette professional()
    {
        return new InternalPalette("Professional", NativeStyle.Professional);
    }

    public static InternalPalette rainyDay()
    {
        return new InternalPalette("RainyDay", NativeStyle.RainyDay);
    }

    public static InternalPalette reflector()
    {
        return new InternalPalette("Reflector", NativeStyle.Reflector);
    }

    public static InternalPalette sandAndSky()
    {
        return new InternalPalette("SandAndSky", NativeStyle.SandAndSky);
    }

    public static InternalPalette spSimple()
    {
        return new InternalPalette("SpSimple", NativeStyle.SpSimple);
    }

    public static InternalPalette simple()
    {
        return new InternalPalette("Simple", NativeStyle.Simple);
    }

    public static InternalPalette slate()
    {
        return new InternalPalette("Slate", NativeStyle.Slate);
    }

    public static InternalPalette snowyPine()
    {
        return new InternalPalette("SnowyPine", NativeStyle.SnowyPine);
    }

    public static InternalPalette verdant()
    {
        return new InternalPalette("Verdant", NativeStyle.Verdant);
    }

    public static InternalPalette vintage()
    {
        return new InternalPalette("Vintage", NativeStyle.Vintage);
    }

    public static InternalPalette vivid()
    {
        return new InternalPalette("Vivid", NativeStyle.Vivid);
    }

    public static InternalPalette wheat()
    {
        return new InternalPalette("Wheat", NativeStyle.Wheat);
    }

    public static InternalPalette windows()
    {
        return new InternalPalette("Windows", NativeStyle.Windows);
    }

    /**
     * A native style is its own resolved style.
     */
    public InternalPalette getResolvedStyle()
    {
        return this;
    }

    /**
     * The state is taken from the other palette through assignStyle, and this same object is
     * returned so the call can be chained or used as an expression.
     */
    public InternalPalette assign(InternalPalette from)
    {
        assignStyle(from);
        return this;
    }

    /**
     * A fresh Default palette is returned on every call, not a shared instance, so callers may
     * change it freely.
     */
    public static InternalPalette getDefault()
    {
        return defaultPalette();
    }

    /**
     * The copy starts as an empty style and then receives this palette's state through
     * assignStyle, so it holds exactly what assignStyle transfers and is a separate object from
     * this one.
     */
    public InternalPalette copy()
    {
        InternalPalette copy = new InternalPalette();
        copy.assignStyle(this);
        return copy;
    }

    /**
     * The result is the negation of sameStyle, wrapped in the framework Boolean, so two palettes
     * with the same style state report false.
     */
    public static Boolean isNotEqual(InternalPalette a, InternalPalette b)
    {
        return new Boolean(!sameStyle(a, b).mValue);
    }

    /**
     * The built-in InternalPalette styles, in the order of the public enum.
     */
    public enum NativeStyle
    {
        /**
         * The numbers run from 0 to 43 in declaration order, so each one equals the constant's
         * ordinal; they must stay equal to the matching Underlying constants, because toEnum
         * matches by number.
         */
        Default(0),
        Alternate(1),
        Autumn(2),
        BellTown(3),
        BlackForest(4),
        Breeze(5),
        BrownSugar(6),
        Cardinal(7),
        PelvoRix6(8),
        Classic(9),
        SpClassic(10),
        Colorful(11),
        Citrus(12),
        DarkPastels(13),
        SpDefaultTheme(14),
        DefaultTheme(15),
        Earthtones(16),
        Granite(17),
        HighContrast(18),
        Jet(19),
        Lacquer(20),
        Lichen(21),
        LilacsInMist(22),
        Mesa(23),
        ModernBusiness(24),
        NatureAdventure(25),
        NatureSky(26),
        Obsidian(27),
        Oceanica(28),
        Petal(29),
        Plastic(30),
        Professional(31),
        RainyDay(32),
        Reflector(33),
        SandAndSky(34),
        SpSimple(35),
        Simple(36),
        Slate(37),
        SnowyPine(38),
        Verdant(39),
        Vintage(40),
        Vivid(41),
        Wheat(42),
        Windows(43);

        /**
         * The field is final, but the holder it points to is mutable; code that keeps the value
         * takes copy(), as the palette constructor does, so the constant's holder is left
         * unchanged.
         */
        public final Underlying mUnderlyingValue;

        private NativeStyle(int value)
        {
            this.mUnderlyingValue = new Underlying(value);
        }

        /**
         * Mutable int holder standing in for the enum in property and serialization code.
         */
        public static class Underlying extends com.belnevo.sfxnet.System.Enum
        {
            /**
             * These integers repeat the numbers given to the enum constants above, so code can
             * switch on a holder's mValue without first converting it to the enum.
             */
            public static final int Default = 0;
            public static final int Alternate = 1;
            public static final int Autumn = 2;
            public static final int BellTown = 3;
            public static final int BlackForest = 4;
            public static final int Breeze = 5;
            public static final int BrownSugar = 6;
            public static final int Cardinal = 7;
            public static final int PelvoRix6 = 8;
            public static final int Classic = 9;
            public static final int SpClassic = 10;
            public static final int Colorful = 11;
            public static final int Citrus = 12;
            public static final int DarkPastels = 13;
            public static final int SpDefaultTheme = 14;
            public static final int DefaultTheme = 15;
            public static final int Earthtones = 16;
            public static final int Granite = 17;
            public static final int HighContrast = 18;
            public static final int Jet = 19;
            public static final int Lacquer = 20;
            public static final int Lichen = 21;
            public static final int LilacsInMist = 22;
            public static final int Mesa = 23;
            public static final int ModernBusiness = 24;
            public static final int NatureAdventure = 25;
            public static final int NatureSky = 26;
            public static final int Obsidian = 27;
            public static final int Oceanica = 28;
            public static final int Petal = 29;
            public static final int Plastic = 30;
            public static final int Professional = 31;
            public static final int RainyDay = 32;
            public static final int Reflector = 33;
            public static final int SandAndSky = 34;
            public static final int SpSimple = 35;
            public static final int Simple = 36;
            public static final int Slate = 37;
            public static final int SnowyPine = 38;
            public static final int Verdant = 39;
            public static final int Vintage = 40;
            public static final int Vivid = 41;
            public static final int Wheat = 42;
            public static final int Windows = 43;
            /**
             * Public and mutable: assign, copyFrom and direct writes all change this one field,
             * and every holder that refers to this object sees the change.
             */
            public int mValue;

            public Underlying()
            {
                this(0);
            }

            public Underlying(int value)
            {
                this.mValue = value;
            }

            @Override
            public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object objectFrom)
            {
                // The argument is cast to Underlying, so passing any other framework object throws
                // ClassCastException after the base copy has already run.
                super.copyFrom(objectFrom);
                this.mValue = ((Underlying)objectFrom).mValue;
                return this;
            }

            public Underlying assign(Underlying from)
            {
                return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)from);
            }

            public Underlying copy()
            {
                return new Underlying(this.mValue);
            }

            /**
             * The styles are plain numbered choices rather than bit flags, so callers should read
             * mValue as a single value, not as a combination.
             */
            public boolean isFlags()
            {
                return false;
            }

            /**
             * Linear search over the constants; a value with no constant throws IllegalArgumentException.
             */
            public static NativeStyle toEnum(Underlying value)
            {
                // For example, a holder with value 23 returns Mesa, and a holder with 44 or -1
                // matches no constant and reaches the throw; a null holder fails when its mValue
                // is read.
                for (NativeStyle item : NativeStyle.values())
                {
                    if (item.mUnderlyingValue.mValue == value.mValue)
                        return item;
                }
                throw new IllegalArgumentException();
            }

            /**
             * Each constant whose bits are all set in value, the zero constant included.
             */
            public static EnumSet<NativeStyle> toEnumSet(Underlying value)
            {
                // The check is a bitwise test on plain sequential numbers, so it can match more
                // than one constant: value 3 yields Default, Alternate, Autumn and BellTown (0, 1,
                // 2 and 3 all fit inside 3), and value 0 yields only Default.
                EnumSet<NativeStyle> resultSet = EnumSet.noneOf(NativeStyle.class);
                for (NativeStyle item : NativeStyle.values())
                {
                    if ((item.mUnderlyingValue.mValue & value.mValue) == item.mUnderlyingValue.mValue)
                        resultSet.add(item);
                }
                return resultSet;
            }

            public java.lang.Enum<?> getJavaEnum()
            {
                // This goes through toEnum, so a holder whose mValue lies outside 0 to 43 throws
                // IllegalArgumentException here.
                return toEnum(this);
            }

            public com.belnevo.sfxnet.System.Enum getRawValue()
            {
                // A new holder is returned, so a caller that changes it leaves this holder's
                // mValue as it was.
                return copy();
            }

            public EnumSet<?> getEnumSet()
            {
                return toEnumSet(this);
            }

            protected Boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
            {
                // The exact class must be Underlying, so null, other enum holders and any subclass
                // of Underlying all compare unequal, even when their numbers match.
                if (obj == null || !obj.getClass().equals(Underlying.class))
                    return new Boolean(false);
                return new Boolean(this.mValue == ((Underlying)obj).mValue);
            }

            protected Int32 hashValue()
            {
                // The hash adds the value to the class's hash, so two holders that equalsValue
                // accepts, being the same class with the same mValue, always get the same hash.
                return new Int32(Underlying.class.hashCode() + this.mValue);
            }

            public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
            {
                // A new assembly descriptor object is created on every call rather than cached.
                return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
            }
        }
    }
}
