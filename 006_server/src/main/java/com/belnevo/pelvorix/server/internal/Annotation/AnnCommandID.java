/*
 * Maps annotation editor command names to fixed integer codes and mirrors them in the nested
 * Underlying class, a mutable holder of an int that the sfxnet Enum base can copy, compare and
 * hash. Each constant builds its own Underlying in its constructor. fromInt, toInt, toEnum and
 * toEnumSet convert between raw ints, holders and constants, while fromSet folds a set back into
 * one int with bitwise OR. Conversions back to a constant search values() in declaration order, so
 * where two constants share a code the earlier one wins.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableEnum;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum AnnCommandID {
    /**
     * FirstCommand and Selector both carry 25856, so toEnum(25856) yields FirstCommand, which is
     * declared first. Reserved and LastCommand sit above the 25856 to 25887 run that the commands
     * use.
     */
    FirstCommand(25856),
    Reserved(26111),
    LastCommand(26112),

    Selector(25856),
    NewRectangle(25857),
    NewCircle(25858),
    NewArrow(25859),
    NewArc(25860),
    NewPicture(25861),
    NewText(25862),
    NewBalloon(25863),
    NewPolygon(25864),


    FillColor(25865),
    BorderColor(25866),
    Cut(25867),
    Copy(25868),
    Paste(25869),
    BringToFront(25870),
    SendToBack(25871),
    Group(25872),
    Ungroup(25873),
    FlipVertical(25874),
    FlipHorizontal(25875),
    RotateRight(25876),
    RotateLeft(25877),
    Attach(25878),
    Detach(25879),
    AttachCenter(25880),
    AttachElastic(25881),

    Lock(25882),
    Delete(25883),
    Object(25884),

    BorderStyle(25885),
    ChangeFont(25886),
    LoadPicture(25887);

    /**
     * Runs once per constant at class load and creates a new holder for each, so no two constants
     * share a holder.
     */
    private AnnCommandID(int undVal) {
        this.mUnderlyingValue = new AnnCommandID.Underlying(undVal);
    }

    /**
     * The field is final, but the holder's mValue is public and writable. Changing it through this
     * reference changes the code that every later conversion sees for this constant.
     */
    public final AnnCommandID.Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int FirstCommand = 25856;
        public static final int Reserved = 26111;
        public static final int LastCommand = 26112;
        public static final int Selector = 25856;
        public static final int NewRectangle = 25857;
        public static final int NewCircle = 25858;
        public static final int NewArrow = 25859;
        public static final int NewArc = 25860;
        public static final int NewPicture = 25861;
        public static final int NewText = 25862;
        public static final int NewBalloon = 25863;
        public static final int NewPolygon = 25864;
        public static final int FillColor = 25865;
        public static final int BorderColor = 25866;
        public static final int Cut = 25867;
        public static final int Copy = 25868;
        public static final int Paste = 25869;
        public static final int BringToFront = 25870;
        public static final int SendToBack = 25871;
        public static final int Group = 25872;
        public static final int Ungroup = 25873;
        public static final int FlipVertical = 25874;
        public static final int FlipHorizontal = 25875;
        public static final int RotateRight = 25876;
        public static final int RotateLeft = 25877;
        public static final int Attach = 25878;
        public static final int Detach = 25879;
        public static final int AttachCenter = 25880;
        public static final int AttachElastic = 25881;
        public static final int Lock = 25882;
        public static final int Delete = 25883;
        public static final int Object = 25884;
        public static final int BorderStyle = 25885;
        public static final int ChangeFont = 25886;
        public static final int LoadPicture = 25887;
        /**
         * The raw command code. The no-argument constructor leaves it at 0, which no constant here
         * carries.
         */
        public int mValue;

        public Underlying() {
            this(0);
        }

        public Underlying(int v) {
            this.mValue = v;
        }

        /**
         * Copies the constant's int into this new holder's own field, so later writes to this
         * holder leave the constant untouched.
         */
        public Underlying(AnnCommandID v) {
            this.copyFrom(v.mUnderlyingValue);
        }

        /**
         * Casts from to this class after the base copy has run, so a source of another sfxnet type
         * fails with ClassCastException.
         */
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
            super._shallowCopyFrom(from);
            AnnCommandID.Underlying tFrom = (AnnCommandID.Underlying) from;
            this.mValue = tFrom.mValue;
            return this;
        }

        public AnnCommandID.Underlying copyFrom(AnnCommandID.Underlying src) {
            return (AnnCommandID.Underlying) this._shallowCopyFrom(src);
        }

        public AnnCommandID.Underlying copy() {
            return (AnnCommandID.Underlying) this._memberwiseClone();
        }

        public static AnnCommandID.Underlying fromInt(int v) {
            return new AnnCommandID.Underlying(v);
        }

        public static int toInt(AnnCommandID.Underlying v) {
            return v.mValue;
        }

        /**
         * Both overloads only cast and delegate, so a holder of another enum type raises
         * ClassCastException rather than being converted.
         */
        public static int toInt(com.belnevo.sfxnet.System.Enum v) {
            return toInt((AnnCommandID.Underlying) v);
        }

        public static int toInt(com.belnevo.sfxnet.System.Object v) {
            return toInt((AnnCommandID.Underlying) v);
        }

        public boolean isFlags() {
            return false;
        }

        /**
         * Returns the constant's own holder rather than a copy, the same object that
         * mUnderlyingValue exposes.
         */
        public static AnnCommandID.Underlying underlyingOf(AnnCommandID e) {
            return e.mUnderlyingValue;
        }

        /**
         * ORs each member's code into r, starting from 0, so an empty set gives 0. For example,
         * {NewRectangle, NewCircle} yields 25857 | 25858 = 25859, which toEnum maps to NewArrow.
         */
        public static AnnCommandID.Underlying fromSet(EnumSet<AnnCommandID> set) {
            int r = 0;

            AnnCommandID e;
            for (Iterator iterator = set.iterator(); iterator.hasNext(); r |= e.mUnderlyingValue.mValue) {
                e = (AnnCommandID) iterator.next();
            }

            return new AnnCommandID.Underlying(r);
        }

        /**
         * A linear scan that compares ints. A code with no constant, such as 0 or 26000, ends in
         * an IllegalArgumentException with no message.
         */
        public static AnnCommandID toEnum(AnnCommandID.Underlying underlying) {
            AnnCommandID[] values = AnnCommandID.values();
            int count = values.length;

            for(int index = 0; index < count; ++index) {
                AnnCommandID e = values[index];
                if (e.mUnderlyingValue.mValue == underlying.mValue) {
                    return e;
                }
            }

            throw new IllegalArgumentException();
        }

        // Collects every member whose bits are all contained in the value.
        public static EnumSet<AnnCommandID> toEnumSet(AnnCommandID.Underlying underlying) {
            AnnCommandID[] arr = AnnCommandID.values();
            // The natural order of enum constants is declaration order, so the scan below tests
            // FirstCommand first.
            Arrays.sort(arr);
            EnumSet<AnnCommandID> set = EnumSet.noneOf(AnnCommandID.class);
            int temp = underlying.mValue;
            AnnCommandID[] items = arr;
            int count = arr.length;

            for(int index = 0; index < count; ++index) {
                AnnCommandID e = items[index];
                // For 25856, FirstCommand matches and drops temp to 0. No later nonzero code ANDs
                // with 0 to itself, so the result is {FirstCommand}, and Selector is left out even
                // though its code is equal.
                if ((e.mUnderlyingValue.mValue & temp) == e.mUnderlyingValue.mValue) {
                    temp -= e.mUnderlyingValue.mValue;
                    set.add(e);
                }
            }

            return set;
        }

        public Enum<?> asEnum() {
            return toEnum(this);
        }

        public EnumSet<?> asEnumSet() {
            return toEnumSet(this);
        }

        /**
         * Requires exactly this Underlying class, so null or a subclass compares unequal even with
         * the same mValue.
         */
        protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null) {
                return false;
            } else if (!obj.getClass().equals(AnnCommandID.Underlying.class)) {
                return false;
            } else {
                AnnCommandID.Underlying cast = (AnnCommandID.Underlying) obj;
                return this.mValue == cast.mValue;
            }
        }

        /**
         * Adds mValue to a per-class constant, so holders that are equal under valueEquals hash
         * alike.
         */
        protected int hashValue() {
            return AnnCommandID.Underlying.class.hashCode() + this.mValue;
        }

        /**
         * Builds a new assembly descriptor object on each call.
         */
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_Annotation_8();
        }

        /**
         * Both copy methods return copy(), a memberwise clone, typed for the two interfaces that
         * ask for it.
         */
        public com.belnevo.sfxnet.System.Enum copyAsEnum() {
            return this.copy();
        }

        public CloneableEnum copyAsObject() {
            return this.copy();
        }
    }
}
