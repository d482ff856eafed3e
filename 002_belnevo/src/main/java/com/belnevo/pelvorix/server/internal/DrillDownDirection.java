package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * The direction of a drill-down step as the internal side codes it (Up is 0, Down is 1).
 */
public enum DrillDownDirection {
    Up(0),
    Down(1);

    public final Underlying mUnderlyingValue;

    DrillDownDirection(int value) {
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
