package com.belnevo.pelvorix.server.internal.Maps;

import com.belnevo.sfxnet.System.Boolean;

/**
 * How map labels are shown (flags): only the current level, without the parent levels, with the
 * region borders, or no labels at all.
 */
public enum LabelStyles {
    ShowThisLevelOnly(1),
    DontShowParentLevels(2),
    ShowRegionBorders(4),
    ShowNothing(8);

    public final Underlying mUnderlyingValue;

    LabelStyles(int value) {
        mUnderlyingValue = new Underlying(value);
    }

    /** The mutable numeric value of a member or of a combination of flags. */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        private static final long serialVersionUID = 1L;

        public int mValue;

        public Underlying() {
        }

        public Underlying(int value) {
            mValue = value;
        }

        public Underlying assign(Underlying value) {
            mValue = value.mValue;
            return this;
        }

        public Underlying box() {
            return new Underlying(mValue);
        }

        public static Underlying bitwiseAnd(Underlying a, Underlying b) {
            return new Underlying(a.mValue & b.mValue);
        }

        public static Underlying opBitwiseAnd(Underlying a, Underlying b) {
            return bitwiseAnd(a, b);
        }

        public static Underlying bitwiseOr(Underlying a, Underlying b) {
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying bitwiseNot(Underlying a) {
            return new Underlying(~a.mValue);
        }

        public static Boolean notEqual(Underlying a, Underlying b) {
            return new Boolean(a.mValue != b.mValue);
        }

        public static Boolean opInequality(Underlying a, Underlying b) {
            return notEqual(a, b);
        }
    }
}
