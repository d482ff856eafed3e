/*
 * Assigns integer codes 0 to 35 to annotation shape types and object actions: the Type_ codes are
 * 0 to 9 and the Object_ codes are 10 to 35. They are paired with an Underlying holder that the
 * sfxnet Enum base can copy, compare and hash. fromInt wraps an int, toEnum scans values() for the
 * constant with the same code, fromSet ORs a set of constants into one int, and toEnumSet splits
 * an int back into constants. The codes run without gaps in declaration order, so each constant's
 * ordinal equals its code.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableEnum;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

/**
 * toEnum compares codes, not ordinals, so a constant added out of order still converts, although
 * its ordinal would then no longer equal its code.
 */
public enum AnnotateCommand {
    Type_None(0),
    Type_Rect(1),
    Type_Circle(2),
    Type_Line(3),
    Type_Arc(4),
    Type_Picture(5),
    Type_Text(6),
    Type_Balloon(7),
    Type_Group(8),
    Type_Polygon(9),

    Object_BackColor(10),
    Object_BorderColor(11),
    Object_Cut(12),
    Object_Copy(13),
    Object_BringToFront(14),
    Object_SendToBack(15),
    Object_FlipHorizontal(16),
    Object_FlipVertical(17),
    Object_RotateRight(18),
    Object_RotateLeft(19),
    Object_Delete(20),
    Object_AttachNone(21),
    Object_AttachCenter(22),
    Object_AttachElastic(23),
    Object_Paste(24),

    Object_Group(25),
    Object_UnGroup(26),

    Object_Properties(27),
    Object_Menu(28),
    Object_Attach(29),

    Object_RotateFlip(30),
    Object_Lock(31),

    /**
     * These three attach commands use codes 32 to 34, separate from the earlier attach commands at
     * 21 to 23, so they convert to separate constants.
     */
    Object_AttachNone2(32),
    Object_AttachCenter2(33),
    Object_AttachElastic2(34),

    Object_Delete_All(35);

    private AnnotateCommand(int undVal) {
        this.mUnderlyingValue = new AnnotateCommand.Underlying(undVal);
    }

    /**
     * Each constant gets one holder, created in the constructor. Its mValue is public, so a write
     * through this field alters the code this constant reports.
     */
    public final AnnotateCommand.Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int Type_None = 0;
        public static final int Type_Rect = 1;
        public static final int Type_Circle = 2;
        public static final int Type_Line = 3;
        public static final int Type_Arc = 4;
        public static final int Type_Picture = 5;
        public static final int Type_Text = 6;
        public static final int Type_Balloon = 7;
        public static final int Type_Group = 8;
        public static final int Type_Polygon = 9;
        public static final int Object_BackColor = 10;
        public static final int Object_BorderColor = 11;
        public static final int Object_Cut = 12;
        public static final int Object_Copy = 13;
        public static final int Object_BringToFront = 14;
        public static final int Object_SendToBack = 15;
        public static final int Object_FlipHorizontal = 16;
        public static final int Object_FlipVertical = 17;
        public static final int Object_RotateRight = 18;
        public static final int Object_RotateLeft = 19;
        public static final int Object_Delete = 20;
        public static final int Object_AttachNone = 21;
        public static final int Object_AttachCenter = 22;
        public static final int Object_AttachElastic = 23;
        public static final int Object_Paste = 24;
        public static final int Object_Group = 25;
        public static final int Object_UnGroup = 26;
        public static final int Object_Properties = 27;
        public static final int Object_Menu = 28;
        public static final int Object_Attach = 29;
        public static final int Object_RotateFlip = 30;
        public static final int Object_Lock = 31;
        public static final int Object_AttachNone2 = 32;
        public static final int Object_AttachCenter2 = 33;
        public static final int Object_AttachElastic2 = 34;
        public static final int Object_Delete_All = 35;
        /**
         * Starts at 0, the Type_None code, when no value is given.
         */
        public int mValue;

        public Underlying() {
            this(0);
        }

        public Underlying(int v) {
            this.mValue = v;
        }

        /**
         * Copies the constant's code into this new holder's field, so the two holders are
         * independent afterwards.
         */
        public Underlying(AnnotateCommand v) {
            this.copyFrom(v.mUnderlyingValue);
        }

        /**
         * The cast runs after the base copy, so a source of another type throws
         * ClassCastException.
         */
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
            super._shallowCopyFrom(from);
            AnnotateCommand.Underlying tFrom = (AnnotateCommand.Underlying) from;
            this.mValue = tFrom.mValue;
            return this;
        }

        public AnnotateCommand.Underlying copyFrom(AnnotateCommand.Underlying src) {
            return (AnnotateCommand.Underlying) this._shallowCopyFrom(src);
        }

        public AnnotateCommand.Underlying copy() {
            return (AnnotateCommand.Underlying) this._memberwiseClone();
        }

        public static AnnotateCommand.Underlying fromInt(int v) {
            return new AnnotateCommand.Underlying(v);
        }

        public static int toInt(AnnotateCommand.Underlying v) {
            return v.mValue;
        }

        /**
         * These overloads cast before reading, so a holder from another enum type is rejected with
         * ClassCastException.
         */
        public static int toInt(com.belnevo.sfxnet.System.Enum v) {
            return toInt((AnnotateCommand.Underlying) v);
        }

        public static int toInt(com.belnevo.sfxnet.System.Object v) {
            return toInt((AnnotateCommand.Underlying) v);
        }

        public boolean isFlags() {
            return false;
        }

        public static AnnotateCommand.Underlying underlyingOf(AnnotateCommand e) {
            return e.mUnderlyingValue;
        }

        /**
         * Starts from 0 and ORs in each code. {Type_Rect, Type_Circle} gives 1 | 2 = 3, the
         * Type_Line code, and an empty set gives Type_None's 0.
         */
        public static AnnotateCommand.Underlying fromSet(EnumSet<AnnotateCommand> set) {
            int r = 0;

            AnnotateCommand e;
            for (Iterator iterator = set.iterator(); iterator.hasNext(); r |= e.mUnderlyingValue.mValue) {
                e = (AnnotateCommand) iterator.next();
            }

            return new AnnotateCommand.Underlying(r);
        }

        /**
         * Any int from 0 to 35 returns a constant; anything else, such as 36 or -1, throws
         * IllegalArgumentException.
         */
        public static AnnotateCommand toEnum(AnnotateCommand.Underlying underlying) {
            AnnotateCommand[] values = AnnotateCommand.values();
            int count = values.length;

            for(int index = 0; index < count; ++index) {
                AnnotateCommand e = values[index];
                if (e.mUnderlyingValue.mValue == underlying.mValue) {
                    return e;
                }
            }

            throw new IllegalArgumentException();
        }

        // Collects every member whose bits are all contained in the value.
        public static EnumSet<AnnotateCommand> toEnumSet(AnnotateCommand.Underlying underlying) {
            AnnotateCommand[] arr = AnnotateCommand.values();
            Arrays.sort(arr);
            EnumSet<AnnotateCommand> set = EnumSet.noneOf(AnnotateCommand.class);
            int temp = underlying.mValue;
            AnnotateCommand[] items = arr;
            int count = arr.length;

            for(int index = 0; index < count; ++index) {
                AnnotateCommand e = items[index];
                // For 5: Type_None (0) always matches, and Type_Rect matches and drops temp to 4.
                // Type_Circle and Type_Line fail against 4, then Type_Arc matches and drops temp
                // to 0. The result is {Type_None, Type_Rect, Type_Arc}.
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
         * Null and other classes give false; within the same class only mValue is compared.
         */
        protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null) {
                return false;
            } else if (!obj.getClass().equals(AnnotateCommand.Underlying.class)) {
                return false;
            } else {
                AnnotateCommand.Underlying cast = (AnnotateCommand.Underlying) obj;
                return this.mValue == cast.mValue;
            }
        }

        /**
         * Holders that are equal under valueEquals get the same hash.
         */
        protected int hashValue() {
            return AnnotateCommand.Underlying.class.hashCode() + this.mValue;
        }

        /**
         * Creates a new assembly descriptor on each call.
         */
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_Annotation_8();
        }

        public com.belnevo.sfxnet.System.Enum copyAsEnum() {
            return this.copy();
        }

        public CloneableEnum copyAsObject() {
            return this.copy();
        }
    }
}
