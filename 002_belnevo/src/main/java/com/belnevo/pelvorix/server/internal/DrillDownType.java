package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * The drill-down kinds as the internal side codes them (None is 0, InPlace is 1).
 */
public enum DrillDownType {
    None(0),
    InPlace(1);

    public final Underlying mUnderlyingValue;

    DrillDownType(int value) {
        mUnderlyingValue = new Underlying(value);
    }

    /** The mutable numeric value of a member. */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        private static final long serialVersionUID = 1L;

        public int mValue;

        public Underlying() {
        }

        public Underlying(int value) {
            mValue = value;
        }

        public Underlying copy() {
            return new Underlying(mValue);
        }

        public static Boolean areEqual(Underlying a, Underlying b) {
            return new Boolean(a.mValue == b.mValue);
        }
    }
}
