package com.belnevo.pelvorix.server.internal.Maps;

import com.belnevo.sfxnet.System.Boolean;

/**
 * Which text of a label link a search compares: the data text, the SVG text or the display text.
 */
public enum LabelLinkSearchTypes {
    FromData(0),
    FromSvg(1),
    FromDisplay(2);

    public final Underlying mUnderlyingValue;

    LabelLinkSearchTypes(int value) {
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

        public Underlying toUnderlying() {
            return copy();
        }

        public static Boolean areEqual(Underlying a, Underlying b) {
            return new Boolean(a.mValue == b.mValue);
        }
    }
}
