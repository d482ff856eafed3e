/*
 * Defines draw-item state bits as an enum whose Underlying class holds the raw int, so a value can
 * move between an int, a single constant and an EnumSet. Underlying reports itself as a flags enum
 * and compares and hashes by that int.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum DrawItemCmdState {
    None(0),
    Selected(1),
    Grayed(2),
    Disabled(4),
    Checked(8),
    Focus(16),
    Default(32),
    ComboBoxEdit(4096),
    Toolbar(8192);
    
    /**
     * Each constant's own holder; fromState hands out this instance, while of and fromSet build
     * new ones.
     */
    public final Underlying mUnderlyingValue;

    DrawItemCmdState(int v) {
        this.mUnderlyingValue = new Underlying(v);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public int mValue;
        public static final int None = 0;
        public static final int Selected = 1;
        public static final int Grayed = 2;
        public static final int Disabled = 4;
        public static final int Checked = 8;
        public static final int Focus = 16;
        public static final int Default = 32;
        public static final int ComboBoxEdit = 4096;
        public static final int Toolbar = 8192;

        public Underlying() {
            this(0);
        }

        public Underlying(int v) {
            this.mValue = v;
        }

        public Underlying(DrawItemCmdState initializer) {
            assign(initializer.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object val) {
            super.copyFrom(val);
            this.mValue = ((Underlying) val).mValue;
            return this;
        }

        public Underlying assign(Underlying val) {
            return (Underlying) copyFrom((com.belnevo.sfxnet.System.Object) val);
        }

        public Underlying copyValue() {
            return (Underlying) cloneObject();
        }

        public static Underlying of(int v) {
            return new Underlying(v);
        }

        public static int getValue(Underlying e) {
            return e.mValue;
        }

        public static int getEnumValue(com.belnevo.sfxnet.System.Enum v) {
            return getValue((Underlying) v);
        }

        public static int getObjectValue(com.belnevo.sfxnet.System.Object v) {
            return getValue((Underlying) v);
        }

        public boolean isFlagsEnum() {
            return true;
        }

        public static Underlying fromState(DrawItemCmdState state) {
            return state.mUnderlyingValue;
        }

        /**
         * ORs the values of the set; an empty set gives 0, and {Selected, Checked} gives 9.
         */
        public static Underlying fromSet(EnumSet<DrawItemCmdState> states) {
            int val = 0;
            for (DrawItemCmdState state : states) {
                val |= state.mUnderlyingValue.mValue;
            }
            return new Underlying(val);
        }

        /**
         * Only an exact match succeeds: 0 gives None, while a combination such as 9 throws
         * IllegalArgumentException.
         */
        public static DrawItemCmdState toState(Underlying iVal) {
            DrawItemCmdState[] states = DrawItemCmdState.values();
            for (DrawItemCmdState ret : states) {
                if (ret.mUnderlyingValue.mValue == iVal.mValue) {
                    return ret;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Walks the constants in declaration order and adds each whose bits all lie in the value;
         * None (0) always matches, and bits no constant has, such as 64, are dropped. E.g. 9 gives
         * None, Selected and Checked.
         */
        public static EnumSet<DrawItemCmdState> toSet(Underlying iVal) {
            DrawItemCmdState[] arr = DrawItemCmdState.values();
            Arrays.sort(arr);
            EnumSet<DrawItemCmdState> ret = EnumSet.noneOf(DrawItemCmdState.class);
            int val = iVal.mValue;
            for (DrawItemCmdState state : arr) {
                if ((state.mUnderlyingValue.mValue & val) == state.mUnderlyingValue.mValue) {
                    val -= state.mUnderlyingValue.mValue;
                    ret.add(state);
                }
            }
            return ret;
        }

        public Enum<?> toEnum() {
            return toState(this);
        }

        public EnumSet<?> toEnumSet() {
            return toSet(this);
        }

        /**
         * Equal only to an object of exactly this class holding the same int.
         */
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object ob) {
            if (ob == null) {
                return false;
            }
            if (!ob.getClass().equals(Underlying.class)) {
                return false;
            }
            return this.mValue == ((Underlying) ob).mValue;
        }

        /**
         * Adds the int to the class hash, so equal values hash alike, in step with equalsValue.
         */
        protected int hashValue() {
            return Underlying.class.hashCode() + this.mValue;
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms();
        }

        public com.belnevo.sfxnet.System.Enum toEnumBase() {
            return copyValue();
        }

        public IEnumValue toEnumValue() {
            return copyValue();
        }
    }
}
