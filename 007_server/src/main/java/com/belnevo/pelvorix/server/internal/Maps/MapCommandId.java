package com.belnevo.pelvorix.server.internal.Maps;

import com.belnevo.sfxnet.System.Int32;

/**
 * The map's own commands, numbered as the API's MapCommandId codes; the gallery adds the value to
 * the first command id it reserved.
 */
public enum MapCommandId {
    ZoomTo(0),
    DrillDown(1),
    CancelDrillDown(2),
    DetailLevel(3),
    LessDetailed(4),
    MoreDetailed(5),
    ContextMenuMap(6);

    public final Underlying mUnderlyingValue;

    MapCommandId(int value) {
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

        public static Int32 toInt32(Underlying value) {
            return new Int32(value.mValue);
        }
    }
}
